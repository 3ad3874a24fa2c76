/*
 * Keeps a registry of push providers keyed by platform name and fans every call out to each
 * registered provider: initialization, token requests, and topic subscribe and unsubscribe.
 * Providers must be registered first, because each call only walks the map as it is at that
 * moment.
 */
package group.deny.platform_api

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object PushProvider {

    /**
     * Ready-made keys for registerProvider; any other string also works.
     */
    const val HUAWEI = "Huawei"
    const val GOOGLE = "Google"

    interface IPushProvider {
        /**
         * 注册到推送平台
         */
        fun registerDefaultTopics(context: Context, isReg: Boolean = false)

        /**
         * 请求推送 Token
         */
        suspend fun requestPushToken(context: Context): String

        /**
         * 订阅主题
         */
        fun subscribeTopics(context: Context, topics: List<String>)

        /**
         * 订阅主题
         */
        fun subscribeTopicArray(context: Context, vararg topics: String)

        /**
         * 取消订阅主题
         */
        fun unsubscribeTopics(context: Context, topics: List<String>)

        /**
         * 取消订阅主题
         */
        fun unsubscribeTopicArray(context: Context, vararg topics: String)
    }

    /**
     * Registering a name again replaces the earlier provider, so each name has at most one
     * provider.
     */
    private val providers: MutableMap<String, IPushProvider> = mutableMapOf()

    /**
     * Passes isReg unchanged to every provider; with none registered this does nothing.
     */
    fun initialize(context: Context, isReg: Boolean = false) {
        providers.entries.forEach { (_, provider) ->
            provider.registerDefaultTopics(context, isReg)
        }
    }

    /**
     * 注册推送提供方
     */
    fun registerProvider(platformName: String, provider: IPushProvider): PushProvider {
        providers[platformName] = provider
        // Returning the object lets registrations chain, e.g. registerProvider(GOOGLE,
        // a).registerProvider(HUAWEI, b).
        return this
    }

    fun requestPushToken(context: Context, block: (event: String, token: String) -> Unit) {
        // Starts a coroutine on the main dispatcher in a new scope and returns at once; tokens
        // arrive later through block.
        CoroutineScope(
            SupervisorJob() + Dispatchers.Main.immediate
        ).launch {
            // Providers are awaited one after another in insertion order, so block runs once per
            // provider with its name and token, and a slow provider delays the ones after it.
            providers.entries.forEach {
                val token = it.value.requestPushToken(context)
                block(it.key, token)
            }
        }
    }

    fun subscribeTopics(context: Context, topics: List<String>) {
        providers.forEach {
            it.value.subscribeTopics(context, topics)
        }
    }

    fun subscribeTopicArray(context: Context, vararg topics: String) {
        providers.forEach {
            it.value.subscribeTopicArray(context, *topics)
        }
    }

    fun unsubscribeTopics(context: Context, topics: List<String>) {
        providers.forEach {
            it.value.unsubscribeTopics(context, topics)
        }
    }

    fun unsubscribeTopicArray(context: Context, vararg topics: String) {
        providers.forEach {
            it.value.unsubscribeTopicArray(context, *topics)
        }
    }
}
