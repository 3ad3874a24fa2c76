/*
 * Immutable offer record pairing an identifier with its price as text and as a Long, read through
 * three getters.
 */
package app.payment.result

data class SkuOffer(
    private val id: String,
    private val price: String,
    private val microsPrice: Long
) {
    fun getIdentifier(): String {
        return id
    }

    fun getMicrosPriceValue(): Long {
        return microsPrice
    }

    fun getPriceText(): String {
        return price
    }
}
