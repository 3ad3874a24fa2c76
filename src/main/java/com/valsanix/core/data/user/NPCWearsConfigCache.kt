/*
 * Keeps one in-memory NPC wear response, mirrored as JSON in WearsInfoStore. initData creates the
 * store and reloads the saved JSON in the background; getUserWears serves memory or fetches from
 * UserInfoRepository and saves the result. initData must run before anything touches
 * cacheProvider.
 */
package com.valsanix.core.data.user

import android.content.Context
import com.google.gson.Gson
import com.valsanix.core.data.repository.UserInfoRepository
import com.valsanix.core.model.network.user.wears.UserNPCWearsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.wears.WearsInfoStore

/**
 *  如果有NPC更换了外装, 那么当前缓存的NPC的穿戴信息就失效了，需要重新拉取
 */
object NPCWearsConfigCache {

    private val TAG: String = "NPCWearsConfigManager"
    val tag: String get() = TAG

    private var cachedWears: UserNPCWearsResponse? = null


    private lateinit var cacheProvider: WearsInfoStore

    suspend fun getUserWears(npcId: String?, retry: Boolean = false): UserNPCWearsResponse? {

        // For example, retry false with a non-empty list returns at once; an empty list or retry
        // true forces a network fetch.
        if (!retry && cachedWears != null
            && !cachedWears?.list.isNullOrEmpty()) { // 从本地取数据
            return cachedWears
        }

        withContext(Dispatchers.IO) {
            // 从远端接口获取数据
            val deferred =
                async { UserInfoRepository.getNpcWears(npcId) }
            val userWears = deferred.await()
            // A null response clears the memory copy, and saveWearsData then writes nothing, so
            // stored JSON keeps older data.
            cachedWears = userWears?.data
            saveWearsData(cachedWears)
        }

        return cachedWears
    }

    private fun getWearsDataFromCache() {
        GlobalScope.launch(Dispatchers.IO) {
            val wearsJson = cacheProvider.getUserWears()
            // Missing stored JSON leaves the memory value as it is.
            if (wearsJson != null) {
                cachedWears =
                    Gson().fromJson(wearsJson, UserNPCWearsResponse::class.java)
            }
        }
    }



    fun initData(context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            cacheProvider = WearsInfoStore()
            getWearsDataFromCache()
        }
    }

    fun saveWearsData(userWearsResponse: UserNPCWearsResponse?) {
        GlobalScope.launch(Dispatchers.IO) {
            if (userWearsResponse != null) {
                val wearsJson = Gson().toJson(userWearsResponse)
                cacheProvider.saveUserWears(wearsJson)
            }
        }
    }
}
