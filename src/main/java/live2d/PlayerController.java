package live2d;

import annotations.NonNull2;

import com.valsanix.core.storyPlayer.playerComponentManager.audioPlayer.AudioTrack;
import com.valsanix.player.model.Live2dModel;

import scene.BackgroundImage;
import scene.ChatMessageFilter;
import story.StoryUiData;

import java.util.Map;

/**
 * Receives story playback events: speaking start and end (play, release), replay (reset), audio,
 * backgrounds, the Live2D model, text and UI updates.
 */
public interface PlayerController {
    void play();

    void setAudioPlaybackListener(@NonNull2 AudioTrack audioTrack);

    void release();

    void setChatListener(@NonNull2 BackgroundImage backgroundImage);

    void setParameters(@NonNull2 Map<String, Float> map);

    void setMessageFilter(@NonNull2 ChatMessageFilter chatMessageFilter);

    void setMotionGroup(@NonNull2 StoryUiData storyUiData);

    void reset();

    void setExpression(int i);

    void setModel(@NonNull2 Live2dModel live2dModel);

    void setMotion(@NonNull2 String str);

    void setAutoBlink(boolean z);
}
