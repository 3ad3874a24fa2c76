package com.valsanix.core.storyPlayer.playerComponentManager.audioPlayer

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.PowerManager
import com.valsanix.lib_log.HiLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.IOException

/**
 * Управляет воспроизведением аудиофайлов с помощью Android MediaPlayer.
 * Предоставляет функциональность для проигрывания, паузы, возобновления и остановки аудио с
 * эффективным управлением ресурсами.
 *
 * @param context Контекст Android, необходимый для создания экземпляров MediaPlayer.
 */
class AudioPlayerManager(private val context: Context) : MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    private val TAG = "AudioPlayerManager"


    // --- States for Player ---
    sealed class PlayerState {
        object Idle : PlayerState()
        /**
         * The track is nullable because it is built from currentTrack. loadTrack always fills it
         * with the track just loaded.
         */
        data class Preparing(val track: AudioTrack?) : PlayerState()
        data class Playing(val track: AudioTrack) : PlayerState() // Ensure track is non-null
        data class Paused(val track: AudioTrack) : PlayerState()  // Ensure track is non-null
        /**
         * Carries no track, since onCompletion clears currentTrack.
         */
        object Completed : PlayerState()
        data class Error(val message: String) : PlayerState()
    }

    /**
     * Starts as Idle, and release() always returns it to Idle.
     */
    private val _state = MutableStateFlow<PlayerState>(PlayerState.Idle)

    /** Экспонируемый StateFlow представляющий текущее состояние проигрывателя. */
    val state: StateFlow<PlayerState> = _state.asStateFlow()

    /**
     * В настоящее время загруженная дорожка для воспроизведения.
     * Это обновляется при вызове `loadTrack`.
     * Дорожку можно получить путем извлечения состояния: `(audioPlayerManager.state.value as? PlayerState.Playing)?.track`
     */
    private var currentTrack: AudioTrack? = null

    /**
     * Null until the first load and after release(). Between tracks it is reused through reset().
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Флаг, указывающий, был ли успешно установлен источник данных MediaPlayer.
     * Проверяется в `resume()`.
     */
    private var isDataSourceSet: Boolean = false

    /**
     * Флаг, указывающий, что MediaPlayer выполняет асинхронную подготовку (`prepareAsync()`).
     * Устанавливается в значение true в `loadTrack` и сбрасывается в значение false в `onPrepared`, `onCompletion`, `onError` и `release()`.
     * Используется в `resume()`, чтобы не запускать проигрыватель до окончания подготовки.
     */
    private var isPreparing: Boolean = false // True, когда prepareAsync() был вызван, но onPrepared еще не сработал.

    /**
     * Holds only one receiver. A new setPlaybackCallback call replaces the previous one.
     */
    private var listener: PlaybackCallback? = null

    /**
     * This default applies to every player until setVolume changes it.
     */
    private var volume = 0.5f

    /**
     * Создает новый экземпляр MediaPlayer или сбрасывает существующий.
     * Устанавливает атрибуты аудио, блокировку бодрствования и прослушиватели для подготовки, ошибок и завершения.
     */
    private fun createMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )
                // Keeps the CPU awake during playback with the screen off. This needs the
                // WAKE_LOCK permission.
                setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK)
                setOnPreparedListener(this@AudioPlayerManager)
                setOnErrorListener(this@AudioPlayerManager)
                setOnCompletionListener(this@AudioPlayerManager)
            }
        } else {
            // reset() puts the existing instance back into its idle state, so setDataSource can be
            // called on it again.
            mediaPlayer?.reset() // Сброс MediaPlayer до состояния по умолчанию, если он уже существует.
        }
        // Сброс внутренних флагов управления при создании/сбросе плеера.
        isDataSourceSet = false
        isPreparing = false
    }

    /**
     * Останавливает текущее воспроизведение, освобождает ресурсы MediaPlayer и сбрасывает состояние проигрывателя.
     * Этот метод является комплексным для полной остановки воспроизведения и очистки.
     * Он вызывает `listener?.onStopped()` и очищает `currentTrack`.
     */
    fun stop() {
        try {
            if (mediaPlayer != null) {
                // The player is reset whether or not it was playing, so a paused player is cleared
                // as well.
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer?.stop()
                }
                mediaPlayer?.reset()
            }
            // release() sets the state to Idle before onStopped is called.
            release()
            listener?.onStopped()
        } catch (ex: Throwable) {
            HiLog.logWarn(TAG, ex.message)
        }
    }

    /**
     * Освобождает ресурсы MediaPlayer и сбрасывает состояние проигрывателя до `Idle`.
     * Этот метод следует вызывать, когда проигрыватель больше не нужен.
     */
    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
        currentTrack = null
        isDataSourceSet = false
        isPreparing = false
        _state.value = PlayerState.Idle
    }

    /**
     * Воспроизводит аудиодорожку. Если проигрыватель на паузе, воспроизведение возобновляется.
     * Если идет подготовка, вызов игнорируется. Иначе загружается переданный трек.
     * @param track The [AudioTrack] для воспроизведения.
     */
    fun playTrack(track: AudioTrack) {
        val currentState = _state.value
        // A paused player resumes its own track. The track argument is not checked against it.
        if (currentState is PlayerState.Paused) {
            resume()
            return
        }

        // While a track is preparing, any other track passed here is dropped without notice. The
        // pending one still starts in onPrepared.
        if (currentState is PlayerState.Preparing) return // Don't load another track if already preparing

        // Idle, Playing, Completed and Error all end up here. A playing track is replaced because
        // loadTrack resets the existing player.
        loadTrack(track)
    }

    /**
     * Устанавливает получателя уведомлений о статусе воспроизведения.
     * @param listener Получатель обратных вызовов или null.
     */
    fun setPlaybackCallback(listener: PlaybackCallback?) {
        this.listener = listener
    }

    /**
     * Загружает аудиодорожку и начинает подготовку к воспроизведению.
     * Трек может быть локальным (ассет) или URL-адресом.
     * Проигрыватель создается или сбрасывается перед установкой нового источника данных.
     * При ошибке установки источника данных ресурсы освобождаются.
     */
    private fun loadTrack(track: AudioTrack) {
        currentTrack = track
        // Create the player or reset the existing one
        createMediaPlayer()

        // The stored volume outlives each MediaPlayer, so it is applied to every new or reset
        // instance.
        mediaPlayer?.setVolume(volume, volume)

        try {
            if (track.isLocalSource()) {
                // openFd throws FileNotFoundException, an IOException, for assets stored
                // compressed.
                val afd: AssetFileDescriptor = context.assets.openFd(track.sourceUrl)
                // The descriptor covers the whole package file, so the offset and length select
                // just this asset.
                mediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                // The descriptor can be closed once setDataSource returns.
                afd.close()
            } else {
                mediaPlayer?.setDataSource(track.sourceUrl)
            }
            isDataSourceSet = true // Успешно установлен источник данных.
            // Published before prepareAsync, so observers see Preparing before onPrepared can move
            // the state to Playing.
            _state.value = PlayerState.Preparing(currentTrack)
            // Returns at once. Playback begins in onPrepared.
            mediaPlayer?.prepareAsync() // Начать асинхронную подготовку.
            isPreparing = true // Отметить, что мы теперь готовимся.
        } catch (e: IOException) {
            e.printStackTrace()
            _state.value = PlayerState.Error("Error setting data source: ${e.message}")
            listener?.onError2(currentTrack, "Error setting data source: ${e.message}")
            release() // Clean up on error
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            _state.value = PlayerState.Error("Error setting data source (IllegalState): ${e.message}")
            listener?.onError2(currentTrack, "Error setting data source (IllegalState): ${e.message}")
            release() // Clean up on error
        } catch (e: SecurityException) {
            e.printStackTrace()
            _state.value = PlayerState.Error("Security error setting data source: ${e.message}")
            listener?.onError2(currentTrack, "Security error setting data source: ${e.message}")
            release() // Clean up on error
        }
    }

    /**
     * Возобновляет воспроизведение приостановленной дорожки.
     * Работает, только если источник данных установлен, подготовка завершена и проигрыватель не играет.
     */
    fun resume() {
        // Covers three cases where start() must not run: no player after release, no source after
        // completion or a failed load, or preparation still in progress.
        if (mediaPlayer == null || !isDataSourceSet || isPreparing) { // mediaPlayer may be null if release was called.
            return
        }
        // Nothing to do if already playing.
        if (mediaPlayer!!.isPlaying) {
            return
        }
        try {
            mediaPlayer?.start()
            // Playing needs a non-null track, so the state and callback are skipped when no track
            // is held.
            currentTrack?.let {
                _state.value = PlayerState.Playing(it)
                listener?.onResumed(it)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            _state.value = PlayerState.Error("Error resuming playback: ${e.message}")
            listener?.onError2(currentTrack, "Error resuming playback: ${e.message}")
        }
    }

    /**
     * Приостанавливает текущие воспроизведения.
     * Воспроизведение можно возобновить с помощью [resume].
     * Бездействует, если проигрыватель не играет.
     */
    fun pause() {
        // Does nothing while preparing. onPrepared will still start playback afterwards.
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer?.pause()
            currentTrack?.let {
                _state.value = PlayerState.Paused(it)
                listener?.onPaused(it)
            }
        }
    }

    /**
     * Устанавливает громкость проигрывателя.
     * @param volume Уровень громкости от 0,0 (без звука) до 1,0 (макс).
     */
    fun setVolume(volume: Float) {
        // Kept even when no player exists, so the next loadTrack applies it.
        this.volume = volume
        mediaPlayer?.setVolume(volume, volume)
    }

    /**
     * Переключается с текущего трека на новый трек.
     * Проигрыватель сбрасывается и заново настраивается через [loadTrack].
     * @param newTrack Новый [AudioTrack] для переключения на.
     */
    private fun switchTrack(newTrack: AudioTrack) {
        // Goes straight to loadTrack, skipping the Paused and Preparing checks in playTrack.
        loadTrack(newTrack)
    }

    /**
     * Обратный вызов, уведомляет о завершении шага воспроизведения.
     * Срабатывает, когда MediaPlayer достигает конца аудиодорожки.
     * Обновляет состояние на [PlayerState.Completed], вызывает `listener?.onCompleted`
     * и очищает `currentTrack`.
     * @param mp MediaPlayer, который завершил воспроизведение.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        isPreparing = false
        _state.value = PlayerState.Completed
        // After completion resume() does nothing. A later playTrack reloads from the Completed
        // state. The player instance is kept for reuse.
        isDataSourceSet = false
        // Notify before clearing, so the listener receives the finished track.
        currentTrack?.let { listener?.onCompleted(it) }
        currentTrack = null
    }

    /**
     * Обратный вызов, сообщает об ошибке воспроизведения.
     * Срабатывает, если во время воспроизведения или подготовки происходит ошибка.
     * Обновляет состояние на [PlayerState.Error], вызывает `listener?.onError2` и освобождает ресурсы.
     * The player is generally considered unusable after an error without a new `loadTrack` call.
     * @param mp MediaPlayer, который сообщил об ошибке.
     * @param what Код ошибки.
     * @param extra Дополнительный код ошибки.
     * @return true, если ошибки были обработаны.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        isPreparing = false // No longer preparing if an error occurred.
        // Only two primary codes get names. Any other is shown as its raw number.
        val whatStr = when (what) {
            MediaPlayer.MEDIA_ERROR_UNKNOWN -> "MEDIA_ERROR_UNKNOWN"
            MediaPlayer.MEDIA_ERROR_SERVER_DIED -> "MEDIA_ERROR_SERVER_DIED"
            else -> "Unknown error code: $what"
        }
        val extraStr = when (extra) {
            MediaPlayer.MEDIA_ERROR_IO -> "MEDIA_ERROR_IO"
            MediaPlayer.MEDIA_ERROR_MALFORMED -> "MEDIA_ERROR_MALFORMED"
            MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> "MEDIA_ERROR_UNSUPPORTED"
            MediaPlayer.MEDIA_ERROR_TIMED_OUT -> "MEDIA_ERROR_TIMED_OUT"
            else -> "Unknown extra code: $extra"
        }
        _state.value = PlayerState.Error("MediaPlayer Error: $whatStr, Extra: $extraStr")
        listener?.onError2(currentTrack, "MediaPlayer Error: $whatStr, Extra: $extraStr")
        // Runs after onError2 because release() clears currentTrack, which the listener must still
        // receive.
        release() // Release resources on error
        // Returning true keeps MediaPlayer from also calling onCompletion for this error.
        return true // True because we've handled the error
    }

    /**
     * Обратный вызов, сообщает, что MediaPlayer завершил асинхронную подготовку контента.
     * Вызывается после вызова `mediaPlayer?.prepareAsync()` в `loadTrack`.
     * Здесь сразу вызывается `mp?.start()`.
     * Обновляет состояние на [PlayerState.Playing] и вызывает `listener?.onStarted` или
     * `listener?.onError2` при неудачном запуске.
     * @param mp MediaPlayer, готовый к воспроизведению.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        // Loading always autostarts. Once preparation ends the track goes straight to Playing.
        isPreparing = false // Preparation finished
        try {
            mp?.start()
            currentTrack?.let {
                _state.value = PlayerState.Playing(it)
                listener?.onStarted(it)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            _state.value = PlayerState.Error("Error starting playback after prepared: ${e.message}")
            listener?.onError2(currentTrack, "Error starting playback after prepared: ${e.message}")
        }
    }


    /**
     * Обратные вызовы для AudioPlayerManager для уведомления о событиях воспроизведения.
     */
    interface PlaybackCallback {
        /** Вызывается, когда воспроизведение начинается для дорожки. */
        fun onStarted(track: AudioTrack) {}

        /** Вызывается, когда воспроизведение приостановлено. */
        fun onPaused(track: AudioTrack)

        /** Вызывается, когда воспроизведение продолжается после паузы. */
        fun onResumed(track: AudioTrack) {}

        /** Вызывается при завершении воспроизведения дорожки. */
        fun onCompleted(track: AudioTrack)

        /** Вызывается после остановки воспроизведения через [stop]. */
        fun onStopped() {}

        /** Вызывается при ошибке установки источника, подготовки или воспроизведения. */
        fun onError2(track: AudioTrack?, message: String)
    }
}
