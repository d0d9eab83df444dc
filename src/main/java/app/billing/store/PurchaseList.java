package app.billing.store;

import java.util.ArrayList;
import java.util.List;

import json.JsonField;

/**
 * Payload for the inventory upload; items is never null after construction.
 */
public class PurchaseList {
    @JsonField("items")
    public List<PurchaseRecord> items = new ArrayList<>();
}
