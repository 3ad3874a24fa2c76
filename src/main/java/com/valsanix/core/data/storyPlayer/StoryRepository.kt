/*
 * Facade that hands story loading, removal, readiness checks and start-record fetching to a
 * StoryDataStrategy and returns its results unchanged. Only load switches to Dispatchers.IO; the
 * other calls run on the caller's dispatcher.
 */
package com.valsanix.core.data.storyPlayer

import com.valsanix.core.model.live2d.play.CardStoryData
import com.valsanix.core.model.network.storyPlay.mainline.StartRecordInfo
import com.valsanix.core.network.execCall.DataResponse
import com.valsanix.core.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 站立看板的主Repository ； 用于对外暴露业务接口
 * @property strategy StoryDataStrategy  具体加载逻辑策略
 */
class StoryRepository(
    private val strategy: StoryDataStrategy,
) {

    // 返回本批次 的 CardStoryData-List
    suspend fun load(begin: Int = 1): List<CardStoryData> {
        // Loading runs on the IO dispatcher, so a main-thread caller is not blocked; begin
        // defaults to 1.
        return withContext(Dispatchers.IO) {
            LogUtil.logByClass(this, "load beginId = $begin")
            strategy.load(begin)
        }
    }

    // 清除 - Story剧情集 的资源; 注意，可能是正在播放的 Story
    suspend fun removeStory(storyId: String) {
        strategy.removeStory(storyId)
    }


    /**
     * playFrom and force are passed through untouched, and the strategy alone decides the result.
     */
    suspend fun isStoryReady(storyId: String, playFrom: Int, force: Boolean): Boolean {
        return strategy.isStoryReady(storyId, playFrom, force)
    }

    suspend fun fetchStartRecord(): DataResponse<out StartRecordInfo?> {
        return strategy.fetchStartRecord()
    }

}
