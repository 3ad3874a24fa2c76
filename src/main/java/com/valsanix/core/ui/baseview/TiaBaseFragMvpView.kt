/*
 * MVP view bound to a fragment; it borrows the fragment's lifecycle transformer and registers as
 * its lifecycle observer after inflating its layout.
 */
package com.valsanix.core.ui.baseview

import android.content.Context
import com.trello.rxlifecycle4.LifecycleTransformer

abstract class TiaBaseFragMvpView<T : TiaBaseFragment>(val mFragment: T) :
    TiaBaseMvpView() {
    override fun <T> create(): LifecycleTransformer<T> {
        return mFragment.create()
    }

    override fun inflateView(context: Context) {
        super.inflateView(context)
        mFragment.addLifecycleObserver(this)
    }
}
