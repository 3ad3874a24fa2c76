/*
 * Bundles sign detail data with an empty response as one combined result.
 */
package app.client

import com.valsanix.core.model.network.decoration.EmptyResponse
import com.valsanix.core.model.network.sign.SignDetailInfoBean

class SignDetailAndEmpty(val signDetailInfoBean: SignDetailInfoBean, val response: EmptyResponse) {
}
