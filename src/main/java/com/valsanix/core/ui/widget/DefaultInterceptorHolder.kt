/*
 * Builds the factory's interceptor once, on first access, then reuses it.
 */
package com.valsanix.core.ui.widget

object DefaultInterceptorHolder {
    val lazyInterceptor by lazy(DefaultInterceptorFactory)
    fun getDefaultInterceptor(): TimeSource {
        return lazyInterceptor
    }}
