/*
 * Forwards startup initialisation to NPCWearsConfigCache.initData, passing the context through.
 */
package com.valsanix.core.data.user

import android.content.Context

object NPCWearsConfigCacheHelper {
    fun init(context: Context) {
        NPCWearsConfigCache.initData(context)
    }
}
