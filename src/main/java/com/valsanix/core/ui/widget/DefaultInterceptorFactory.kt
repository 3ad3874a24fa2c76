/*
 * Supplies a new FixedSpeedInterceptor each time it is invoked.
 */
package com.valsanix.core.ui.widget

object DefaultInterceptorFactory : () -> TimeSource {
    override fun invoke() =
        FixedSpeedInterceptor()
}
