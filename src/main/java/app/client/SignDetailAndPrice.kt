/*
 * Bundles sign detail data with its price response as one combined result value.
 */
package app.client

import com.valsanix.core.model.network.sign.SignDetailInfoBean
import com.valsanix.core.model.network.sign.SignPriceResponse

class SignDetailAndPrice(val signDetailInfoBean: SignDetailInfoBean, val signPriceResponse: SignPriceResponse) {
}
