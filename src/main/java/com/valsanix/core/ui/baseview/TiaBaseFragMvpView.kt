package com.valsanix.core.ui.baseview

import android.content.Context
import za.c

abstract class TiaBaseFragMvpView<T : TiaBaseFragment>(val mFragment: T) :
    TiaBaseMvpView() {
    override fun <T> create(): c<T> {
        // The Rx binding is taken from mFragment.
        return mFragment.bindRxLifeCycle()
    }

    override fun inflateView(context: Context) {
        super.inflateView(context)
        // Registered after super sets root, so lifecycle callbacks see an inflated view.
        mFragment.addLifecycleObserver(this)
    }
}
