/*
 * Holds one item's identifier, currency, price as text and as a Long, recurrent and subscription
 * flags, and its offers, each read and replaced through a getter and setter pair.
 */
package app.payment.result

/**
 * The flags default to false and offers to empty; as a data class, equals, hashCode and copy use
 * all seven values as they stand, so any setter call changes them.
 */
data class SkuItem(
    private var skuId: String,
    private var currency: String,
    private var price: String,
    private var priceAmountMicros: Long,
    private var recurrent: Boolean = false,
    private var subscription: Boolean = false,
    private var offers: List<SkuOffer> = emptyList(),
) {
    fun getCurrencyCode(): String {
        return currency
    }

    fun getOfferList(): List<SkuOffer> {
        return offers
    }

    fun getPriceText(): String {
        return price
    }

    fun getPriceMicros(): Long {
        return priceAmountMicros
    }

    fun isRecurrentFlag(): Boolean {
        return recurrent
    }

    fun getSkuIdentifier(): String {
        return skuId
    }

    fun isSubscriptionFlag(): Boolean {
        return subscription
    }

    /**
     * No setter checks its value against the others, so price text, Long amount and currency can
     * disagree after a partial update.
     */
    fun setCurrencyCode(value: String) {
        currency = value
    }

    fun setOfferList(value: List<SkuOffer>) {
        offers = value
    }

    fun setPriceText(value: String) {
        price = value
    }

    fun setPriceMicros(value: Long) {
        priceAmountMicros = value
    }

    fun setRecurrentFlag(value: Boolean) {
        recurrent = value
    }

    fun setSkuIdentifier(value: String) {
        skuId = value
    }

    fun setSubscriptionFlag(value: Boolean) {
        subscription = value
    }
}
