/*
 * Base for MVP views. Subclasses supply a layout id, an optional container and an attach flag, and
 * inflateView inflates that layout into root. inflateView must run before root is read.
 */
package com.valsanix.core.ui.baseview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver

abstract class TiaBaseMvpView : Providers.Provider, LifecycleObserver , DefaultLifecycleObserver{

    lateinit var root: View
    abstract val layoutId: Int
    abstract val container: ViewGroup?
    abstract fun attachToRoot() : Boolean

    open fun inflateView(context: Context) {
        val view = LayoutInflater.from(context).inflate(
            layoutId, container, attachToRoot()
        )
        root = view
    }
}
