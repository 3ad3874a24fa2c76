/*
 * Manages a voice-communication capture session on Android. It routes audio between Bluetooth SCO
 * and the speakerphone, starts and stops a recorder with the configured source and PCM format, and
 * attaches an acoustic echo canceler to the recorder's audio session. startRecording or
 * beginRecording first checks whether another capture holds the microphone, then starts capture
 * and applies SCO routing again. stopRecording undoes this: it stops the recorder, restores normal
 * mode and releases the echo canceler, which also frees any sound pool built by loadSound. The
 * recorder, canceler and sound pool live in fields shared by these methods.
 */
package audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.media.audiofx.AcousticEchoCanceler;
import android.util.Log;

import com.valsanix.lib_utils.util.AppGlobals;

import java.util.List;

public class AudioRecordManager {

    /**
     * Negative status codes: startRecording returns RESULT_FAILED when init fails, and
     * beginRecording returns RESULT_MIC_BUSY or 0.
     */
    public static final int RESULT_MIC_BUSY = -2;
    public static final int RESULT_FAILED = -1;
    public static final int RESULT_UNSUPPORTED = -3;
    public final String tag = "AudioRecordManager";
    /**
     * Set true once the recorder is started in beginRecording and false again in stopRecording.
     */
    public boolean started;
    /**
     * Stream id from the latest play of the loaded sound, kept so releaseSoundPool can stop that
     * stream.
     */
    public int streamId;
    public SoundPool soundPool;
    /**
     * Capture settings that startRecording passes to AudioRecorder.init, and that resetConfig
     * restores; at 8000 Hz, mono and 16-bit PCM the stream is 8000 × 2 = 16000 bytes per second.
     */
    public int audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
    /**
     * 单位：Hz
     */
    public int sampleRate = 8000;
    /**
     * 声道数常量
     */
    public int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

    public AcousticEchoCanceler echoCanceler = null;

    public AudioRecorder recorder = null;

    /**
     * isActive and setActive read and write this flag under lock; the recording methods here do
     * not touch it.
     */
    public volatile boolean active = false;
    public final Object lock = new Object();

    /**
     * Chooses the initial route as soon as the manager is built: Bluetooth SCO when A2DP or SCO is
     * already on, otherwise the speakerphone.
     */
    public AudioRecordManager() {
        super();
        if (isBluetoothOn()) {
            enableBluetoothSco();
        } else {
            routeToSpeaker();
        }
    }

    /**
     * Switches to communication mode, starts the SCO link and turns speakerphone off so call audio
     * goes over the Bluetooth headset.
     */
    public static void enableBluetoothSco() {
        AudioManager audioManager = (AudioManager) AppGlobals.INSTANCE.get().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
        audioManager.setSpeakerphoneOn(false);
    }

    /**
     * Ends the SCO link but stays in communication mode with speakerphone off, unlike
     * routeToSpeaker, which turns it on.
     */
    public static void disableBluetoothSco() {
        AudioManager audioManager = (AudioManager) AppGlobals.INSTANCE.get().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setSpeakerphoneOn(false);
    }

    // 切换到扬声器
    public static void routeToSpeaker() {
        AudioManager audioManager = (AudioManager) AppGlobals.INSTANCE.get().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setSpeakerphoneOn(true);
    }

    /**
     * Counts either an A2DP or an SCO connection as Bluetooth being on; A2DP is checked first, so
     * a device with both logs only isA2dpOn.
     */
    public static boolean isBluetoothOn() {
        AudioManager audioManager = (AudioManager) AppGlobals.INSTANCE.get().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.isBluetoothA2dpOn()) {
            Log.e("isUseBlueDevice", "isA2dpOn");
            return true;
        }
        if (audioManager.isBluetoothScoOn()) {
            Log.e("isUseBlueDevice", "isScoOn");
            return true;
        }
        return false;
    }

    public static boolean isWiredHeadsetConnected() {
        AudioManager audioManager = (AudioManager) AppGlobals.INSTANCE.get().getSystemService(Context.AUDIO_SERVICE);
        boolean result = audioManager.isWiredHeadsetOn();
        return result;
    }

    /**
     * Scans the active recordings the system reports; the first one using the MIC or
     * VOICE_COMMUNICATION source yields RESULT_MIC_BUSY, while an empty list or only other sources
     * give 0.
     */
    public int checkMicrophoneBusy() {
        AudioManager audioManager = (AudioManager) AppGlobals.INSTANCE.get().getSystemService(Context.AUDIO_SERVICE);
        List<AudioRecordingConfiguration> recordingConfigurations = audioManager.getActiveRecordingConfigurations();
        for (AudioRecordingConfiguration configuration : recordingConfigurations) {
            if (configuration.getAudioSource() == MediaRecorder.AudioSource.MIC || configuration.getAudioSource() == MediaRecorder.AudioSource.VOICE_COMMUNICATION) {
                Log.e("IceAudioManager", "麦克风占用 ${audioManager.mode}");
                return RESULT_MIC_BUSY;
            }
        }
        return 0;
    }

    // 开启回音消除
    public final boolean enableEchoCanceler(int id) {
        if (echoCanceler != null)
            return false;

        echoCanceler = AcousticEchoCanceler.create(id);
        if (echoCanceler == null)
            return false;
        echoCanceler.setEnabled(true);

        return echoCanceler.getEnabled();
    }

    public void resetConfig() {
        audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
        sampleRate = 8000;
        channelConfig = AudioFormat.CHANNEL_IN_MONO;
        audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    }

    public boolean isActive() {
        synchronized (lock) {
            return active;
        }
    }

    /**
     * Plays the loaded sample at full volume on both channels, priority 1, normal rate and the
     * caller's loop count, and keeps the stream id for releaseSoundPool; soundId is the id that
     * load returned in loadSound.
     */
    public final void playLoaded(int soundId, int loop, SoundPool soundPool, int sampleId, int status) {
        streamId = soundPool.play(soundId, 1, 1, 1, loop, 1);
    }

    /**
     * Each call builds a new pool and stores it in soundPool, replacing any earlier reference;
     * playback is started from the load-complete listener because a sample can be played only once
     * it is loaded.
     */
    public void loadSound(Context context, int res_rawId, int loop) {
        // 实例化soundPool 类
        SoundPool.Builder poolBuilder = new SoundPool.Builder();
        // 传入音频数量
        poolBuilder.setMaxStreams(3);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        poolBuilder.setAudioAttributes(attrBuilder.build());
        soundPool = poolBuilder.build();
        // 加载声音并获得ID
        int sID = soundPool.load(context, res_rawId, 1);
        // 用来监听声音是否加载完毕
        soundPool.setOnLoadCompleteListener((soundPool1, sampleId, status) ->
                // 放音 参数（声音资源、左声道音量、右声道音量、优先级、循环次数、回放速度）
                // 循环次数0-n。n时表示循环n+1次。循环次数为-1时表示无限循环
                // 回放速度（0.5-2）按原速率的一半到2倍
                playLoaded(sID, loop, soundPool1, sampleId, status));
    }

    /**
     * Returns false when no canceler is held; otherwise it disables and releases the canceler,
     * clears the field so enableEchoCanceler can create a new one, and releases the sound pool
     * too.
     */
    public final boolean releaseEchoCanceler() {
        if (echoCanceler == null)
            return false;

        echoCanceler.setEnabled(false);
        echoCanceler.release();
        echoCanceler = null;
        releaseSoundPool();
        return true;
    }

    /**
     * Asks for lasting focus for voice-communication speech and only logs the result; because
     * delayed gain is accepted, a delayed result goes to the failure log branch, and the listener
     * hears about focus changes later.
     */
    public void requestAudioFocus2(Context mContext, AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener) {
        final AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        final AudioAttributes mAttributes =
                new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)              // 设置音频的用途
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)          // 音频内容的类型
                        .build();
        int audioFocusRequestCode = audioManager.requestAudioFocus(new AudioFocusRequest
                .Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(mAttributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(onAudioFocusChangeListener)
                .build()
        );
        if (audioFocusRequestCode != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.e("IceAudioManager", "获取焦点失败O");
        } else {
            Log.e("IceAudioManager", "获取焦点成功O");
        }
    }

    /**
     * Returns false when no canceler exists; otherwise it returns the state the effect reports
     * after the change, which can differ from the argument.
     */
    public final boolean setEchoCancelerEnabled(boolean enabled) {
        if (echoCanceler == null)
            return false;

        echoCanceler.setEnabled(enabled);

        return echoCanceler.getEnabled();
    }

    public void setActive(boolean newValue) {
        synchronized (lock) {
            active = newValue;
        }
    }

    /**
     * Builds a new recorder from the current capture fields; if init fails, RESULT_FAILED is
     * returned and nothing starts, otherwise the result of beginRecording is passed through.
     */
    public int startRecording(AudioRecorder.Callback callback) {
        recorder = new AudioRecorder();
        if (!recorder.init(false, audioSource, sampleRate, channelConfig, audioFormat)) {
            return RESULT_FAILED;
        }

        return beginRecording(recorder, callback);
    }

    public int beginRecording(AudioRecorder recorder, AudioRecorder.Callback callback) {
        // The mic check runs before this recorder is started, and capture still starts when the
        // mic is busy; the status is only handed back to the caller.
        int micStatus = checkMicrophoneBusy();
        if (this.recorder != recorder)
            this.recorder = recorder;
        this.recorder.setCallback(callback);

        // 开启回音消除
        if (AcousticEchoCanceler.isAvailable()) {
            Log.e("isDeviceSupport", "yes");
            // The canceler is bound to the recorder's audio session, so it is created only after
            // the recorder exists; a canceler left from an earlier session makes this return
            // false.
            boolean isSuccess = enableEchoCanceler(this.recorder.getAudioSessionId());
            Log.e("isDeviceSupport", "isSuccess:" + isSuccess);
        } else {
            Log.e("isDeviceSupport", "no");
        }
        this.recorder.start();
        started = true;
        // SCO routing is applied again after capture begins whenever Bluetooth is on.
        if (AudioRecordManager.isBluetoothOn()) {
            AudioRecordManager.enableBluetoothSco();
        }
        return micStatus;
    }

    /**
     * Stops the last played stream before release and nulls the field, so repeated calls do
     * nothing.
     */
    public void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.stop(streamId);
            soundPool.release();
            soundPool = null;
        }
    }

    public void stopRecording() {
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
        started = false;
        AudioManager audioManager = (AudioManager) AppGlobals.INSTANCE.get().getSystemService(Context.AUDIO_SERVICE);
        // Returns the system to normal mode with speakerphone off before the echo canceler, and
        // with it any sound pool, is released.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(false);
        // 关闭回音消除
        releaseEchoCanceler();
    }
}
