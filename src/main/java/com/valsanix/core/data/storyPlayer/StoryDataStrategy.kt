/*
 * Defines the contract that a story source implements: four required calls for page loading and
 * for the start, progress and end reports. The default methods adapt them for StoryRepository,
 * turning a null page list into an empty list and treating a story as ready when its first page
 * loads. A play calls reportStoryStart first; its record uid is then needed by updateStoryProgress
 * and reportStoryEnd.
 */
package com.valsanix.core.data.storyPlayer

import com.valsanix.core.model.live2d.play.CardStoryData
import com.valsanix.core.model.network.storyPlay.mainline.LinkBondDetail
import com.valsanix.core.model.network.storyPlay.mainline.StartRecordInfo
import com.valsanix.core.network.execCall.DataResponse
import com.valsanix.core.storyPlayer.pagePlayerManager.control.StoryResourceCache

/**
 * Where a story's pages come from and where its start, progress and end are reported: the main
 * line (MainLineDataStrategy) or a card story (CardDataStrategy). StoryRepository reaches the
 * strategy through load, fetchStartRecord, isStoryReady and removeStory, which rest on the four
 * calls each strategy makes.
 */
interface StoryDataStrategy {

    /** Pages from beginId on; null when the request failed. */
    suspend fun loadStartStoryData(beginId: Int): List<CardStoryData>?

    /** Opens a play record; its data names the record and the page to start from. */
    suspend fun reportStoryStart(): DataResponse<out StartRecordInfo?>

    /** Reports that the record reached storyId; with wait false it returns before the answer. */
    suspend fun updateStoryProgress(recordUid: String, storyId: Int, wait: Boolean): Boolean

    /** Closes the record; the bond it gained, when the server tells. */
    suspend fun reportStoryEnd(recordUid: String): LinkBondDetail?

    /** Pages from begin on; none when the request failed. */
    suspend fun load(begin: Int): List<CardStoryData> = loadStartStoryData(begin) ?: emptyList()

    /**
     * This is only a pass-through to reportStoryStart, so the result, failure included, is
     * unchanged.
     */
    suspend fun fetchStartRecord(): DataResponse<out StartRecordInfo?> = reportStoryStart()

    /** The story can be played from playFrom once that page loads. */
    suspend fun isStoryReady(storyId: String, playFrom: Int, force: Boolean): Boolean =
        !loadStartStoryData(playFrom).isNullOrEmpty()

    /** Forgets the downloaded resources of the story (the files stay for the next play). */
    suspend fun removeStory(storyId: String) {
        // The cache is cleared whatever storyId is given, so every story's cached resources are
        // dropped, not only this one's.
        StoryResourceCache.clearCache()
    }
}
