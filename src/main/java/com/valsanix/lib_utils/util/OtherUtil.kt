/*
 * Wraps registration on the default EventBus so that repeated calls are harmless.
 */
package com.valsanix.lib_utils.util

import org.greenrobot.eventbus.EventBus
import kotlin.jvm.JvmStatic

/**
 * 其他工具集合
 */
object OtherUtil {
    /**
     * 注册 eventbus
     */
    @JvmStatic
    fun securityRegisterEventBus(subscriber: Any) {
        // Checking isRegistered first avoids the exception EventBus throws when a subscriber
        // registers twice.
        subscriber.let { sub ->
            if (!EventBus.getDefault().isRegistered(sub)) {
                EventBus.getDefault().register(sub)
            }
        }
    }

    /**
     * 反注册 eventbus
     */
    @JvmStatic
    fun securityUnregisterEventBus(subscriber: Any) {
        // An unregistered subscriber is skipped instead of being passed to EventBus.
        subscriber.let { sub ->
            if (EventBus.getDefault().isRegistered(sub)) {
                EventBus.getDefault().unregister(sub)
            }
        }
    }
}
