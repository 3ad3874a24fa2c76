/*
 * Provides the main page's player context. It exposes the injected activity, GL view, input
 * manager and controller, and it builds NPC dialogue lines from hit-area data. Callers set the NPC
 * and language with setNpcLanguage and load the two hit-area lists; until a list is set, speech or
 * getSpeechByHitArea returns null. A tempo controller created during construction resumes the page
 * controller on each tick. It is started in onResume and stopped in onPause.
 */
package app.player

import android.opengl.GLSurfaceView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import app.dialogue.NpcDialogue
import app.events.InputEventManager
import com.valsanix.core.model.live2d.HomeHitAreaInfoModel
import com.valsanix.core.storyPlayer.pagePlayerManager.control.PagePlayerController
import com.valsanix.core.storyPlayer.pagePlayerManager.tempo.MainPageTempoController
import com.valsanix.core.storyPlayer.pagePlayerManager.tempo.TempoListener
import com.valsanix.core.util.DateTimeUtil
import com.valsanix.core.util.LanguageCodes
import com.valsanix.player.LAppDefine

class MainPagePlayerContext(
    val inputActivity: AppCompatActivity,
    val eventManager: InputEventManager,
    val glView: GLSurfaceView,
    val textView: AppCompatTextView?,
    val readerDispatcher: PagePlayerController
) : PlayerContext {
    private var tempoController: MainPageTempoController? = null
    private var npcName: String? = null
    /**
     * Only the value 2 matters here, because buildSpeech passes languageType == 2 to languageCode.
     */
    private var languageType: Int = 2
    private var hitAreas: List<HomeHitAreaInfoModel>? = null
    private var fallbackHitAreas: List<HomeHitAreaInfoModel>? = null

    init {
        // This runs before the directory fields below are assigned, which works because initTempo
        // reads none of them.
        initTempo()
    }

    private val hitAreaMp3Dir = "home_hitarea/home_hitarea_mp3/"
    private val sayHiAudioDir = "home_say_hi/home_say_hi_audio/"
    private val ryutoHitAreaDir = "home_hitarea/RyutoHitArea/"
    private val ryutoSayHiDir = "home_say_hi/Ryuto_sayHi/"

    /**
     * The one special-cased npcName gets its own hit-area and say-hi folders; every other name,
     * including null, uses the default folders.
     */
    private fun getAudioDir(isHitArea: Boolean): String =
        when (npcName) {
            "SPsUI1PcmEvebhPoxGiBl" -> if (isHitArea) ryutoHitAreaDir else ryutoSayHiDir
            else -> if (isHitArea) hitAreaMp3Dir else sayHiAudioDir
        }

    fun setNpcLanguage(npcName: String?, type: Int) {
        this.npcName = npcName
        this.languageType = type
    }

    fun updateHitAreas(list: List<HomeHitAreaInfoModel>?) {
        hitAreas = list
    }

    fun updateFallbackHitAreas(list: List<HomeHitAreaInfoModel>?) {
        fallbackHitAreas = list
    }

    override val activity: AppCompatActivity get() = inputActivity
    override val inputEventManager: InputEventManager get() = eventManager
    override val glSurfaceView: GLSurfaceView get() = glView
    override val dispatcher: PagePlayerController get() = readerDispatcher
    override val toastView: AppCompatTextView? get() = textView

    override val speech: NpcDialogue?
        get() {
            val list = fallbackHitAreas ?: return null
            // Keep the time-based position inside the list bounds
            var index = DateTimeUtil.getSayHiPosForNow()
            // For example, with 3 entries a position of 5 becomes 2 and -1 becomes 0; an empty
            // list ends with index -1, which getOrNull turns into null.
            if (index < 0) index = 0
            if (index >= list.size) index = list.size - 1
            return list.getOrNull(index)?.let { buildSpeech(it, false) }
        }

    override fun getSpeechByHitArea(name: LAppDefine.HitAreaName?): NpcDialogue? {
        if (name == null) return null
        val list = hitAreas ?: return null
        val target = name.id
        val info = list.firstOrNull {
            // Any area id containing "Hand" matches the entry grouped as "Hand", and the first
            // matching entry is used.
            if (target.contains("Hand")) it.Group == "Hand" else it.Group == target
        }
        return info?.let { buildSpeech(it, true) }
    }

    override fun onResume() {
        tempoController?.startTempo()
    }

    override fun onPause() {
        tempoController?.stopTempo()
    }

    private fun buildSpeech(info: HomeHitAreaInfoModel, isHitArea: Boolean): NpcDialogue? {
        // Returns null if no NPC entry matches the language name derived from npcName, or if no
        // locale matches the chosen code.
        val npc = info.NPCs?.firstOrNull { it.NPC == LanguageCodes.INSTANCE.toLanguageName(npcName) }
            ?: return null
        val local = npc.Local?.firstOrNull {
            it.Language == LanguageCodes.INSTANCE.languageCode(languageType == 2)
        } ?: return null
        // Toast must not be empty, because random() on empty indices throws
        // NoSuchElementException.
        val randomPos = local.Toast.indices.random().let { local.Toast[it] }
        val content = randomPos.Text
        // An empty Audio name gives text-only dialogue with a null audio path.
        val audioPath = if (randomPos.Audio.isNotEmpty()) {
            getAudioDir(isHitArea) + randomPos.Audio
        } else null
        return NpcDialogue(content, audioPath)
    }

    private fun initTempo() {
        tempoController = MainPageTempoController(inputActivity).also {
            it.setCallback(object : TempoListener {
                override fun onTempoTick() {
                    readerDispatcher.resume()
                }
            })
        }
    }
}
