/*
 * Always reports 15 ms, the delay delayForSpeed maps to 8x.
 */
package com.valsanix.core.ui.widget

class FixedSpeedInterceptor : TimeSource {
    override fun currentMillis(): Long {
        return TextViewAnimator.delayForSpeed(8f)
    }
}
