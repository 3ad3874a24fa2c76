/*
 * Supplies a loading callback that ignores the completion event.
 */
package com.valsanix.feature.activity.remaster

import com.valsanix.feature.helper.PageLoadingHelper

class EmptyLoadingCallback : PageLoadingHelper.LoadingCallback {
    override fun onLoadingComplete() {
        //什么都不用做
    }
}
