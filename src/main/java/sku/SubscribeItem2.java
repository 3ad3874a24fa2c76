/*
 * Holds a product id and its kind code exactly as given; nothing checks that type is 0 or 2.
 */
package sku;

/**
 * A store product id to look up with the billing client, with its kind as the callers pass it:
 * 0 for a one-time product, 2 for a subscription.
 */
public class SubscribeItem2 {
    private final String sku;
    private final int type;

    public SubscribeItem2(String sku, int type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public int getType() {
        return type;
    }
}
