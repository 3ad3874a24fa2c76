/*
 * Builds ActivityHomeBinding instances ahead of time, one per locale in a fixed list, each
 * inflated through a Context whose configuration carries that locale, and keeps them in a map
 * keyed by language code. startPreload keeps a weak reference to the application context and
 * schedules one inflation per locale on the main looper, the first after 1000 ms and each next one
 * 200 ms later. takePreloadedBinding removes and returns the binding for the default locale's
 * language, so each cached binding goes to at most one caller. release empties the cache, drops
 * the context and cancels any inflation still queued on the handler.
 */
package com.valsanix.feature.helper

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.valsanix.feature.databinding.ActivityHomeBinding
import com.valsanix.lib_log.HiLog
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/** ViewBinding预加载管理器 单例模式，统一管理ViewBinding的预加载和多语言切换 */
object ViewBindingPreloadManager {

    private const val TAG = "ViewBindingPreloadManager"
    /**
     * Work is posted to the main looper, so every preloadBinding call inflates views on the UI
     * thread, whichever thread called startPreload.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // 预加载状态
    private const val STATE_IDLE = 0
    private const val STATE_LOADING = 1
    private const val STATE_DONE = 2
    private const val STATE_FAILED = 3

    @Volatile private var preloadState = STATE_IDLE
    @Volatile private var preloadedBinding: ActivityHomeBinding? = null
    @Volatile private var currentLanguage: String? = null
    /**
     * Once this is cleared or its referent is collected, any preloadBinding call still queued
     * returns without inflating anything.
     */
    private var contextWeakRef: WeakReference<Context>? = null

    // 支持的语言列表 - 仅预加载中文和日文
    private val SUPPORTED_LOCALES =
            listOf(
                    Locale.SIMPLIFIED_CHINESE, // 中文
                    Locale.JAPAN // 日文
            )

    // 多语言ViewBinding缓存 - Key: 语言代码, Value: 对应语言的ViewBinding
    private val languageBindingCache = ConcurrentHashMap<String, ActivityHomeBinding>()
    private const val INITIAL_DELAY_MS = 1000L

    /** 清理预加载资源 */
    fun release() {
        languageBindingCache.clear()
        preloadedBinding = null
        currentLanguage = null
        setPreloadState(STATE_IDLE)
        contextWeakRef?.clear()
        contextWeakRef = null
        // Passing null removes every pending callback on this handler, so preloads scheduled by
        // startPreload that have not run yet are dropped.
        mainHandler.removeCallbacksAndMessages(null)
        HiLog.logDebug(TAG, "ViewBinding预加载缓存已清理")
    }

    /**
     * 预加载指定语言的ViewBinding
     *
     * @param locale 要预加载的语言
     */
    private fun preloadBinding(locale: Locale) {
        val context = contextWeakRef?.get() ?: return
        // 创建该语言环境的配置
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        val languageContext = context.createConfigurationContext(configuration)

        val languageCode = locale.language
        try {
            // 创建该语言环境的ViewBinding并缓存
            val binding = ActivityHomeBinding.inflate(LayoutInflater.from(languageContext))
            // A second preload of the same language overwrites the earlier entry.
            languageBindingCache[languageCode] = binding
            HiLog.logDebug(TAG, "语言 $languageCode 的 ViewBinding 预加载完成")
        } catch (e: Exception) {
            HiLog.logError(
                    TAG,
                    "语言 $languageCode 的 ViewBinding 预加载失败: ${e.message}"
            )
        }
    }

    /** 获取状态 */
    fun getPreloadState(): Int = preloadState

    /** 获取预加载状态文本 */
    fun getPreloadStateText(): String {
        val state = getPreloadState()
        return when (state) {
            STATE_IDLE -> "未开始"
            STATE_LOADING -> "加载中"
            STATE_DONE -> "已完成"
            STATE_FAILED -> "加载失败"
            else -> "未知状态"
        }
    }

    /**
     * 获取当前语言的预加载ViewBinding
     *
     * @return ViewBinding实例，如果不存在则返回null
     */
    fun takePreloadedBinding(): ActivityHomeBinding? {
        // The default locale is read at call time, so a default of zh_TW has language "zh" and
        // receives the binding that was inflated with SIMPLIFIED_CHINESE resources.
        val currentLocale = Locale.getDefault()
        val languageCode = currentLocale.language

        // 优先从当前语言的缓存中获取
        val languageBinding = languageBindingCache.remove(languageCode)
        if (languageBinding != null) {
            HiLog.logDebug(
                        TAG,
                        "命中语言 $languageCode 的预加载 ViewBinding"
                )
            return languageBinding
        }

        HiLog.logDebug(
                    TAG,
                    "未命中语言 $languageCode 的预加载 ViewBinding"
            )
        return null
    }

    /**
     * 设置预加载状态
     *
     * @param state 新状态
     */
    private fun setPreloadState(state: Int) {
        preloadState = state
    }

    private fun isPreloadEnabled(): Boolean {
        return true
    }

    /** 启动预加载 */
    fun startPreload(context: Context) {
        if (!isPreloadEnabled()) {
            HiLog.logDebug(
                        TAG,
                        "ViewBinding预加载功能已禁用，跳过预加载"
                )
            return
        }
        val currentState = getPreloadState()
        // Only LOADING and DONE block a start; from IDLE or FAILED the context is captured again
        // and both locales are rescheduled.
        if (currentState == STATE_LOADING || currentState == STATE_DONE) {
            HiLog.logDebug(
                        TAG,
                        "ViewBinding预加载已在进行中或已完成，状态: $currentState"
                )
            return
        }

        // 存储Context的弱引用，避免内存泄漏
        contextWeakRef = WeakReference(context.applicationContext)

        // 延迟1秒后开始多语言预加载
        SUPPORTED_LOCALES.forEachIndexed { index, locale ->
            val delayMs = INITIAL_DELAY_MS + (index * 200L) // 每个语言间隔200ms
            mainHandler.postDelayed({ preloadBinding(locale) }, delayMs)
        }

        HiLog.logDebug(
                    TAG,
                    "ViewBinding多语言预加载已启动，将在${INITIAL_DELAY_MS}ms后依次执行"
            )
    }
}
