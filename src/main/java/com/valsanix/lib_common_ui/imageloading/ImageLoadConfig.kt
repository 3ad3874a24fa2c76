/*
 * Keeps shared image-loading settings in one lazily created instance from getInstance; the
 * loader's retry paths read its headers map.
 */
package com.valsanix.lib_common_ui.imageloading

class ImageLoadConfig {
    var enabled = false
    var retryCount = 0
    var headers: MutableMap<String, String>? = null

    companion object Holder {
        fun getInstance(): ImageLoadConfig {
            return SingletonHolder.holder
        }
    }

    private object SingletonHolder {
        val holder = ImageLoadConfig()
    }
}
