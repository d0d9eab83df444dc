package app.billing.store;

import json.JsonField;

/**
 * One owned purchase joined with its SKU details, serialized under the JsonField keys.
 */
public class PurchaseRecord {
    @JsonField("productId")
    private String productId;
    @JsonField("purchaseTime")
    private long purchaseTime;
    @JsonField("purchaseToken")
    private String purchaseToken;
    @JsonField("developerPayload")
    private String developerPayload;
    @JsonField("store")
    private String store;
    @JsonField("purchaseState")
    private int purchaseState;
    @JsonField("price")
    private String price;
    @JsonField("title")
    private String title;
    @JsonField("type")
    private String type;
    @JsonField("packageName")
    private String packageName;

    /**
     * Copies every builder field; unset fields keep Java defaults, which are null strings and zero
     * time and state.
     */
    public PurchaseRecord(PurchaseRecord.Builder builder) {
        this.productId = builder.productId;
        this.purchaseTime = builder.purchaseTime;
        this.purchaseToken = builder.purchaseToken;
        this.developerPayload = builder.developerPayload;
        this.store = builder.store;
        this.purchaseState = builder.purchaseState;
        this.price = builder.price;
        this.title = builder.title;
        this.type = builder.type;
        this.packageName = builder.packageName;
    }

    /**
     * Mutable holder filled field by field before construction; the record itself has no setters.
     */
    public static class Builder {
        public String productId;
        public long purchaseTime;
        public String purchaseToken;
        public String developerPayload;
        public String store;
        public int purchaseState;
        public String price;
        public String title;
        public String type;
        public String packageName;
    }
}
