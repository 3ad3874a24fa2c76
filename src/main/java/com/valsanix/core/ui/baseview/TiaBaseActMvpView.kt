/*
 * MVP view bound to an activity; it borrows the activity's lifecycle transformer and registers as
 * its lifecycle observer after inflating its layout.
 */
package com.valsanix.core.ui.baseview

import android.content.Context
import com.trello.rxlifecycle4.LifecycleTransformer

abstract class TiaBaseActMvpView<T : TiaBaseActivity>(val mActivity: T) :
    TiaBaseMvpView() {
    override fun <T> create(): LifecycleTransformer<T> {
        return mActivity.create()
    }

    override fun inflateView(
        context: Context
    ) {
        super.inflateView(context)
        mActivity.addLifecycleObserver(this)
    }
}
