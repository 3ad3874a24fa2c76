package live2d;

import annotations.NonNull2;

import com.valsanix.core.storyPlayer.playerComponentManager.audioPlayer.AudioTrack;
import com.valsanix.player.model.Live2dModel;

import scene.BackgroundImage;
import scene.ChatMessageFilter;
import story.StoryUiData;

import java.util.Map;

/**
 * Receives story playback events: the lifecycle (onStart, onPause, onStop), audio, backgrounds,
 * the Live2D model, text and UI updates.
 */
public interface PlayerController {
    void onStart();

    void playAudio(@NonNull2 AudioTrack audioTrack);

    void onPause();

    void showBackground(@NonNull2 BackgroundImage backgroundImage);

    void updateParameters(@NonNull2 Map<String, Float> map);

    void applyChatFilter(@NonNull2 ChatMessageFilter chatMessageFilter);

    void updateStoryUi(@NonNull2 StoryUiData storyUiData);

    void onStop();

    void setIndex(int i);

    void loadModel(@NonNull2 Live2dModel live2dModel);

    void showText(@NonNull2 String str);

    void setVisible(boolean z);
}
