/*
 * Given to launchSkuPurchase to tell a one-time product from a subscription.
 */
package group.deny.platform_api.payment

/**
 * The kind of store product a purchase is for: a one-time product or a subscription.
 */
enum class SkuType {
    INAPP,
    SUBS
}
