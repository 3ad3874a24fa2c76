package live2d;

import androidx.annotation.NonNull;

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

    void setAudioPlaybackListener(@NonNull AudioTrack audioTrack);

    void release();

    void setChatListener(@NonNull BackgroundImage backgroundImage);

    void setParameters(@NonNull Map<String, Float> map);

    void setMessageFilter(@NonNull ChatMessageFilter chatMessageFilter);

    void setMotionGroup(@NonNull StoryUiData storyUiData);

    void reset();

    void setExpression(int expressionIndex);

    void setModel(@NonNull Live2dModel live2dModel);

    void setMotion(@NonNull String text);

    void setAutoBlink(boolean autoBlink);
}
