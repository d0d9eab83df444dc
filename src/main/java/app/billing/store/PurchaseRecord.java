/*
 * Holds one purchase combined with its product details as Gson-annotated fields. Values are copied
 * once from a mutable Builder whose public fields the caller fills. The record has no getters or
 * setters, so its values leave it through Gson serialization.
 */
package app.billing.store;

import com.google.gson.annotations.SerializedName;

/**
 * One owned purchase joined with its SKU details, serialized under the SerializedName keys.
 */
public class PurchaseRecord {
    @SerializedName("productId")
    private String productId;
    @SerializedName("purchaseTime")
    private long purchaseTime;
    @SerializedName("purchaseToken")
    private String purchaseToken;
    @SerializedName("developerPayload")
    private String developerPayload;
    @SerializedName("store")
    private String store;
    @SerializedName("purchaseState")
    private int purchaseState;
    @SerializedName("price")
    private String price;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("packageName")
    private String packageName;

    /**
     * Copies every builder field at construction, so later changes to the builder do not affect
     * this record. Builder fields left unset arrive as null, or as 0 for purchaseTime and
     * purchaseState.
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
     * Mutable holder with public fields; buildInventory fills it from an owned-purchase entry and
     * its SKU details, then passes it to the PurchaseRecord constructor.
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
