/*
 * Works out which of four language codes the app shows (English, Indonesian, simplified or
 * traditional Chinese) and applies a chosen Locale to the resources. currentLanguage first reads a
 * saved choice from SPUtil under the key "language". Only when nothing is saved does it fall back
 * to the first system locale of the AppGlobals context. changeLanguage updates the default Locale,
 * the resource configuration and isId, but does not write the saved key.
 */
package com.valsanix.lib_utils.util

import android.content.Context
import android.text.TextUtils
import com.valsanix.lib_log.HiLog
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * 国际化工具
 */
object LanguageUtil {

    private const val TAG = "LanguageUtil"
    private const val ZH = "zh"
    const val EN = "en"
    const val ID = "id"
    const val ID_ID = "id-ID"
    const val ID_UPPER = "ID"
    const val IN = "in"
    const val CN_HANS = "zh-Hans"
    const val CN_HANT = "zh-Hant"
    const val PT_BR = "pt-BR"
    const val CN = "CN"
    const val TW = "TW"
    const val HK = "HK"
    const val MO = "MO"
    const val LANGUAGE = "language"

    /**
     * Set only by changeLanguage, and currentLanguage does not read it.
     */
    var isId = false


    /**
     * 获取当前语言及是否繁体中文
     */
    @JvmStatic
    val currentLanguage: String
        get() {
            val language = SPUtil.get(LANGUAGE, "")
            if (!TextUtils.isEmpty(language)) {
                //选中了语言
                return when (language) {
                    // These tags are "zh-CN" and "zh-TW". Any other saved value not listed here,
                    // such as "pt-BR", maps to EN.
                    Locale.SIMPLIFIED_CHINESE.toLanguageTag() -> {
                        CN_HANS
                    }
                    Locale.TRADITIONAL_CHINESE.toLanguageTag() -> {
                        CN_HANT
                    }
                    ID,
                    IN,
                    ID_ID -> {
                        ID_ID
                    }
                    else -> {
                        EN
                    }
                }
            }
            //常态下根据系统语言确定
            val context: Context? = AppGlobals.get()
            if (context == null) {
                HiLog.warn(TAG, "context is null")
                return EN
            }
            val locales = context.resources.configuration.locales
            if (locales.size() == 0) {
                HiLog.warn(TAG, "locales is empty")
                return EN
            }
            val locale = locales[0]
            // The tag checks are case-sensitive substring tests, so "zh-Hant-HK" gives CN_HANT
            // while "zh-SG" matches neither and ends as EN. Indonesian may be reported as the
            // legacy "in", hence both codes are checked.
            if (locale.language == ZH) {
                val tag = locale.toLanguageTag()
                if (tag.contains(CN_HANT) || tag.contains(TW) || tag.contains(HK) || tag.contains(MO)) {
                    return CN_HANT
                } else if (tag.contains(CN_HANS) || tag.contains(CN)) {
                    return CN_HANS
                }
            } else if (locale.language == ID || locale.language == IN) {
                return ID_ID
            }
            return EN
        }

    /**
     * 修改语言设置
     */
    fun changeLanguage(context: Context, locale: Locale) {
        // toLanguageTag turns the legacy "in" into "id", so Locale("in", "ID") also sets isId.
        isId = locale.toLanguageTag() == ID_ID
        Locale.setDefault(locale)
        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        val configuration = resources.configuration
        configuration.locale = locale
        resources.updateConfiguration(configuration, displayMetrics)
    }

}
