/*
 * The abstract base that each store's payment client extends. Product queries return Observables
 * of SkuItem lists, and observeConnection streams the connection state as Booleans. getChannel and
 * setChannel hold which payment channel the client serves.
 */
package group.deny.platform_api.payment

import android.content.Intent
import androidx.fragment.app.Fragment
import app.payment.result.SkuItem
import io.reactivex.rxjava3.core.Observable
import sku.SubscribeItem2

/**
 * A store's payment client as the app sees it: connection state, product look-ups and the
 * purchase calls, for one payment channel.
 */
abstract class IPaymentClient {

    abstract fun refresh()

    abstract fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    abstract fun startPurchase(productId: String, sourceUUID: String)

    abstract fun consumeProduct(productId: String)

    /**
     * launchPurchase takes the product kind as an Int, while launchSkuPurchase takes it as a
     * SkuType.
     */
    abstract fun launchPurchase(fragment: Fragment, productId: String, type: Int, sourceName: String)

    abstract fun launchSkuPurchase(fragment: Fragment, productId: String, type: SkuType, sourceName: String)

    abstract fun dispose()

    abstract fun querySkuItems(productIds: List<@JvmSuppressWildcards SubscribeItem2>): Observable<List<SkuItem>>

    abstract fun querySkuItemsById(unProductIds: List<String>, subsOrInApp: Int): Observable<List<SkuItem>>

    abstract fun getChannel(): String

    abstract fun setChannel(type: String)

    abstract fun observeConnection(): Observable<Boolean>
}
