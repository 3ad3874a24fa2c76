/*
 * Drives the page loop of a story: initStory must run before start, because strategy and
 * repository are lateinit. The flow is start, playFrom, showPage, the background's setListener,
 * then element reports, completePage and advance. Per-page state (sceneShownId, pageDone, textJob)
 * is reset in showPage. paused, playMode and ended decide whether a finished page moves on, and
 * ended stops all further progress. All coroutines run in the activity's lifecycleScope and stop
 * when it is destroyed.
 */
package com.valsanix.core.storyPlayer.pagePlayerManager.control

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import animation.ComponentManager
import app.event.CardStoryPlayProgressUpdateEvent
import app.event.TextInfo
import com.valsanix.core.data.storyPlayer.CardDataStrategy
import com.valsanix.core.data.storyPlayer.MainLineDataStrategy
import com.valsanix.core.data.storyPlayer.StoryDataStrategy
import com.valsanix.core.data.storyPlayer.StoryRepository
import com.valsanix.core.model.live2d.play.CardDetailInfo
import com.valsanix.core.model.live2d.play.CardStoryData
import com.valsanix.core.model.live2d.play.MainLineChapterDetail
import com.valsanix.core.storyPlayer.pagePlayerManager.control.PlayControllerExt.createStoryUiData
import com.valsanix.core.storyPlayer.pagePlayerManager.control.PlayControllerExt.isCompletedFor
import com.valsanix.core.storyPlayer.storyPlayComponent.ComponentType
import com.valsanix.lib_log.HiLog
import event.StoryEndEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import player.StoryPlayer
import player.StoryPlayerListener
import story.StoryUiData
import story.hasConversation
import ui.storyexit.LeaveStoryDialog

/**
 * Plays one story on the story screen: a main-line section (routes 0 and 1) or a card story
 * (route 2). Pages come from StoryRepository; every page goes to the components through the
 * renderer's events: first "show_live2d_model" (the Live2D view, which passes the page on to the
 * background), then, once the background reports the scene shown (setListener), "play_new_scenes"
 * (voice, music, video, chat, panels). A page is done when the element that decides it (voice or
 * text, see PlayControllerExt.isCompletedFor) reports complete; then its choices show, its AI chat
 * runs, or the next page follows (at once in auto play, on a tap in manual play).
 *
 * A card story announces each page (CardStoryPlayProgressUpdateEvent) and its end (TextInfo: card
 * uid, pool uid) to the card's detail screen and the gallery.
 *
 * The player methods are named as StoryPlayer declares them; each does what its callers ask of it
 * (named at each method).
 */
class PlayControllerImpl(
    val activity: AppCompatActivity,
    private val renderer: ComponentManager
) : StoryPlayer {
    /**
     * Tag for HiLog messages.
     */
    private val TAG = "PlayControllerImpl"

    /**
     * Started when the prologue (route 0) ends: the character creation, over the chapter list that
     * InitActivity opens on the StoryEndEvent posted then.
     */
    var settingIntent: Intent? = null

    var callback: StoryPlayerListener? = null

    var currentStoryUiData: StoryUiData? = null

    /**
     * The speed cycled by previousPage; startText and, through getPlaySpeed, ConversationComponent
     * read it to time pages.
     */
    var playSpeed2: PlaySpeed = PlaySpeed.SPEED_1X

    /**
     * In manual play a finished page waits for a tap (finish) instead of advancing.
     */
    private var playMode: PlayMode = PlayMode.AutoPlay

    private var route = 0
    /**
     * Start page: stays 1 on the main line unless the record gives a positive startStoryId; on
     * route 2 it is replaced by cardStoryId.
     */
    private var beginId = 1
    /**
     * Empty until start's record arrives; progress and end reports are skipped while it is empty.
     */
    private var recordUid = ""
    private var cardUid = ""
    private var cardPoolUid = ""
    private lateinit var strategy: StoryDataStrategy
    private lateinit var repository: StoryRepository

    /**
     * Pages loaded so far, by id; every loaded batch is added so later pages need no request.
     * Entries are only ever added.
     */
    private val pages = HashMap<Int, CardStoryData>()
    /**
     * Id of the page whose elements already started; null after showPage, so a page shown again
     * starts once more.
     */
    private var sceneShownId: Int? = null
    /**
     * Set when the page finished or was tapped to its end; completePage runs once per page because
     * of it.
     */
    private var pageDone = false
    private var paused = false
    /**
     * Marks a pause made by mute, so release resumes only that pause and not one the user made.
     */
    private var pausedForDialog = false
    /**
     * Once set, completePage ignores reports and endStory does not run again.
     */
    private var ended = false
    /**
     * The timer of a page without text; canceled on each new page, on a tap and at the end.
     */
    private var textJob: Job? = null

    fun currentPlayMode(): PlayMode = playMode

    /**
     * Chooses the story: a card story on route 2 (card cardUid of pool cardPoolUid, from page
     * cardStoryId), otherwise section sectionId of chapter chapterId, from where the record says.
     */
    fun initStory(
        route: Int, chapterId: Int, sectionId: Int, cardUid: String, cardPoolUid: String,
        cardStoryId: Int, languageType: String, npcUid: String, cardType: String?, cardStatus: Int,
        noviceProgress: Boolean
    ) {
        this.route = route
        this.cardUid = cardUid
        this.cardPoolUid = cardPoolUid
        // A language that is not a number, for example "abc", falls back to 1.
        val language = languageType.toIntOrNull() ?: 1
        strategy = if (route == 2) {
            beginId = cardStoryId
            CardDataStrategy(CardDetailInfo(cardPoolUid, cardUid, language))
        } else {
            MainLineDataStrategy(MainLineChapterDetail(chapterId, sectionId, language))
        }
        // Both lateinit fields are set here; start or playFrom before initStory would throw.
        repository = StoryRepository(strategy)
        HiLog.logWarn(TAG, "initStory route:$route npc:$npcUid cardType:$cardType status:$cardStatus novice:$noviceProgress")
    }

    /**
     * Opens the play record, then plays from its start page. The listener hears onPlay first, then
     * the record id through onError (the story screen keeps it for the chat), and onComplete once
     * the first page shows or the story cannot start.
     */
    override fun start() {
        callback?.onPlay()
        activity.lifecycleScope.launch {
            val record = repository.fetchStartRecord()
            val info = record.data
            if (!record.success || info == null) {
                HiLog.logWarn(TAG, "story start failed: ${record.err} ${record.errMsg}")
                callback?.onComplete()
                activity.finish()
                return@launch
            }
            recordUid = info.recordUid
            callback?.onError(recordUid)
            // For example, a record with startStoryId 7 on route 1 plays from page 7; 0 keeps the
            // current beginId.
            if (route != 2 && info.startStoryId > 0) {
                beginId = info.startStoryId
            }
            playFrom(beginId)
        }
    }

    private suspend fun playFrom(id: Int) {
        // The cache is tried first. Otherwise load(id) fetches a batch, caches each page by its
        // own id, and takes the asked page or, when the batch lacks it, the batch's first page.
        // For example, load(5) returning 5, 6 and 7 lets pages 6 and 7 play without another
        // request.
        val page = pages[id] ?: repository.load(id).let { list ->
            list.forEach { pages[it.id] = it }
            pages[id] ?: list.firstOrNull()
        }
        // An empty batch ends the story.
        if (page == null) {
            endStory()
            return
        }
        showPage(page)
    }

    private fun showPage(page: CardStoryData) {
        // The old page's timer stops, and the flags are reset before the renderer shows the page,
        // so the background's report for it passes the guard in setListener.
        textJob?.cancel()
        val uiData = createStoryUiData(page)
        currentStoryUiData = uiData
        sceneShownId = null
        pageDone = false
        // Called for every page shown, so the listener hears onComplete on each page, not only the
        // first.
        callback?.onComplete()
        if (recordUid.isNotEmpty()) {
            // The progress report runs in its own coroutine with wait false, so the page shows
            // without waiting for the server.
            activity.lifecycleScope.launch { strategy.updateStoryProgress(recordUid, page.id, false) }
        }
        if (route == 2) EventBus.getDefault().post(CardStoryPlayProgressUpdateEvent(cardPoolUid, cardUid, page.id))
        // Only the Live2D event goes out here; the page's elements start later, when the
        // background calls setListener.
        renderer.notifyShowLive2dModel(uiData)
    }

    /**
     * The page's voice, text or video finished (voice from AudioPlayComponent, with the page id).
     */
    override fun onElementPlayComplete(target: ComponentType, param: Int?) {
        activity.lifecycleScope.launch {
            val page = currentStoryUiData?.cardStoryData ?: return@launch
            // A report carrying another page's id is late and dropped; a null param always counts
            // for the current page.
            if (param != null && param != page.id) return@launch
            // Only the target that decides this page ends it; reports from other elements are
            // ignored.
            if (isCompletedFor(target)) {
                completePage()
            }
        }
    }

    private fun completePage() {
        if (pageDone || ended) return
        pageDone = true
        val uiData = currentStoryUiData ?: return
        val page = uiData.cardStoryData
        // A page with choices waits for seekTo and a page with AI chat waits for
        // stopElement(TYPE_CHAT). Any other page moves on only in auto play without pause;
        // otherwise finish, resumePlay or nextPage moves it on later.
        when {
            page.containChoices -> renderer.notifyShowNextCandidates(uiData)
            page.containAiChat -> Unit
            playMode == PlayMode.AutoPlay && !paused -> advance()
        }
    }

    private fun advance() {
        val page = currentStoryUiData?.cardStoryData ?: return
        activity.lifecycleScope.launch {
            // A nextId of 0 or less ends the story.
            if (page.nextId > 0) playFrom(page.nextId) else endStory()
        }
    }

    /**
     * Called by the background when the page's scene is on screen (the page itself, or null for
     * the current one): the page's elements start.
     */
    override fun setListener(listener: StoryUiData?) {
        // A null argument stands for the current page; with no current page nothing happens.
        val uiData = listener ?: currentStoryUiData ?: return
        val page = uiData.cardStoryData
        // A second report for the same page would restart its elements, so it is ignored.
        if (sceneShownId == page.id) return
        sceneShownId = page.id
        renderer.notifyNewScenes(uiData)
        startText(uiData)
    }

    /**
     * A page's text is timed by ConversationComponent, which reports TYPE_CONVERSATION. A page
     * without text completes after a second, shortened by the speed; paused time does not count.
     */
    private fun startText(uiData: StoryUiData) {
        textJob?.cancel()
        // A page with text is ended by ConversationComponent, so no timer runs.
        if (uiData.hasConversation()) return
        val page = uiData.cardStoryData
        textJob = activity.lifecycleScope.launch {
            // The duration is divided by the speed and counted down in 100 ms ticks, only while
            // not paused. For example, 1.5x gives 666 ms, which ends after 7 unpaused ticks (700
            // ms), and 2x gives 500 ms, or 5 ticks.
            var left = (1000L / playSpeed2.speed).toLong()
            while (left > 0) {
                delay(100)
                if (!paused) left -= 100
            }
            // The timer reports with the page's id, so a report arriving after the page changed is
            // dropped.
            onElementPlayComplete(ComponentType.TYPE_ANIMATION, page.id)
        }
    }

    /** A choice was picked (the id of the page it leads to); null goes on to the next page. */
    override fun seekTo(position: Int?) {
        if (position == null) {
            advance()
            return
        }
        // The chosen page may need loading, hence the coroutine.
        activity.lifecycleScope.launch { playFrom(position) }
    }

    /**
     * A tap on the story: a page still playing jumps to its end; a finished page that waits for
     * the tap (manual play or paused) goes on.
     */
    override fun finish() {
        val uiData = currentStoryUiData ?: return
        // The page is marked done here, so a complete report arriving later from one of its
        // elements finds it done and changes nothing.
        if (!pageDone) {
            textJob?.cancel()
            renderer.notifyFastToScenesEnd(uiData)
            val page = uiData.cardStoryData
            pageDone = true
            if (page.containChoices || page.containAiChat) return
            if (playMode == PlayMode.AutoPlay && !paused) advance()
            return
        }
        val page = uiData.cardStoryData
        // A second tap on a finished page moves on, unless the page waits for a choice or a chat.
        if (!page.containChoices && !page.containAiChat) advance()
    }

    /** The chat of the page ended (TYPE_CHAT) or its video did (TYPE_VIDEO). */
    override fun stopElement(target: ComponentType) {
        when (target) {
            // A finished chat moves on directly, without completePage's checks; other targets go
            // through them with a null param, meaning the current page.
            ComponentType.TYPE_CHAT -> advance()
            else -> onElementPlayComplete(target, null)
        }
    }

    /** The play/pause button: pauses, or resumes and goes on if the page finished meanwhile. */
    override fun reset() {
        if (paused) resumePlay() else pausePlay()
    }

    private fun pausePlay() {
        paused = true
        renderer.notifyPlayPause()
    }

    private fun resumePlay() {
        paused = false
        renderer.notifyPlayResume()
        val page = currentStoryUiData?.cardStoryData ?: return
        // Resuming moves on only in auto play; in manual play the finished page still waits for a
        // tap.
        if (pageDone && playMode == PlayMode.AutoPlay && !page.containChoices && !page.containAiChat) advance()
    }

    /** The auto button: switches between auto and manual play. */
    override fun nextPage() {
        playMode = if (playMode == PlayMode.AutoPlay) PlayMode.ManualPlay else PlayMode.AutoPlay
        renderer.notifyPlayModeChanged()
        val page = currentStoryUiData?.cardStoryData ?: return
        // Switching to auto play on a finished page moves on at once, unless the page is paused or
        // waits for a choice or a chat.
        if (pageDone && playMode == PlayMode.AutoPlay && !paused && !page.containChoices && !page.containAiChat) advance()
    }

    /** The speed button: 1x, 1.5x, 2x and round again. */
    override fun previousPage() {
        val speeds = PlaySpeed.values()
        // The index wraps with modulo: for the three listed speeds, 2x at ordinal 2 gives (2 + 1)
        // % 3 = 0, which is 1x.
        playSpeed2 = speeds[(playSpeed2.ordinal + 1) % speeds.size]
        renderer.notifyPlaySpeedChanged()
    }

    /** The chat task is tried again: the current page plays anew. */
    override fun pause() {
        val page = currentStoryUiData?.cardStoryData ?: return
        // showPage resets sceneShownId and pageDone, so the background's next report starts the
        // page's elements again.
        showPage(page)
    }

    /** The stop button: asks whether to leave the story. */
    override fun resume() {
        LeaveStoryDialog.show(activity, this)
    }

    /** Back: asks whether to leave, except in the prologue, which cannot be left. */
    override fun unmute() {
        if (route != 0) LeaveStoryDialog.show(activity, this)
    }

    /** The leave question is up: playback waits. */
    override fun mute() {
        // A pause the user already made is left as it is, and pausedForDialog stays false, so
        // release does not undo it.
        if (!paused) {
            pausedForDialog = true
            pausePlay()
        }
    }

    /** The leave question was turned down: playback goes on. */
    override fun release() {
        if (pausedForDialog) {
            pausedForDialog = false
            resumePlay()
        }
    }

    /** Leaves the story (leave confirmed, or the chat task given up). */
    override fun hideControls() {
        textJob?.cancel()
        // Leaving sends no end report and posts no events; only endStory does those.
        ended = true
        renderer.notifyPlayExit()
        activity.finish()
    }

    private suspend fun endStory() {
        // A story ends only once, even if advance is reached again before the activity finishes.
        if (ended) return
        ended = true
        textJob?.cancel()
        renderer.notifyPlayExit()
        // The end report is awaited before the events are posted and the activity finishes.
        if (recordUid.isNotEmpty()) strategy.reportStoryEnd(recordUid)
        if (route == 2) EventBus.getDefault().post(TextInfo(cardUid, cardPoolUid, null, 0))
        if (route == 0) {
            // The event is posted before the creation screen starts, so InitActivity can open the
            // chapter list beneath it.
            EventBus.getDefault().post(StoryEndEvent())
            settingIntent?.let { activity.startActivity(it) }
        }
        activity.finish()
    }

    /** True once the story ended or was left: the speed panel stays away then. */
    override fun isPlaying(): Boolean = ended

    override fun isPaused(): Boolean = paused

    /** The route: 0 is the prologue, whose stop button stays hidden. */
    override fun getSelectedIndex(): Int = route

    override fun getPlayMode(): PlayMode = playMode

    override fun getPlaySpeed(): PlaySpeed = playSpeed2

    /**
     * The renderer looks up the view that shows the given page.
     */
    override fun createView(data: CardStoryData?): View? = renderer.findStoryView(data)
}
