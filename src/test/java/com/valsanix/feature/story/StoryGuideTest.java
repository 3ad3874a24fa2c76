package com.valsanix.feature.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.common.Player;

import com.valsanix.core.R;
import com.valsanix.core.model.live2d.play.CardStoryData;
import com.valsanix.core.storyPlayer.storyPlayComponent.ChatInStoryComponent;
import com.valsanix.core.storyPlayer.storyPlayComponent.ChoiceNextComponent;
import com.valsanix.feature.StartMain;
import com.valsanix.feature.activity.GuidePvActivity;
import com.valsanix.feature.activity.PrimaryActivity;
import com.valsanix.feature.activity.StoryLineActivity;
import com.valsanix.feature.fragment.ChatHistoryFragment;
import com.valsanix.lib_utils.util.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import api.client.ApiClient;
import app.dialog2.FingerStartDialog2;
import app.prefs.AppConfig;

/**
 * The new-user guide and the story player against the game-server stand-in, each screen opened
 * with the intent the app opens it with, as a fresh guest (jobs 10, 13, 19, 20 and 21 of the job
 * map; 11 and 12 are in CharacterAvatarTest).
 * The Live2D view's GL thread does not run here, so the tests draw its frames (frame()).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-port-xhdpi")
public class StoryGuideTest {

    @Before
    public void guestLogin() throws Exception {
        StartMain.server();
        String transitionId = ApiClient.INSTANCE.createTransition().execute().body().getTransition_id();
        assertEquals(200, ApiClient.INSTANCE.loginWithPassword("", transitionId).execute().code());
    }

    /** Job 10: the prologue video ends and the first story section opens as the prologue. */
    @Test
    public void prologueVideoLeadsToTheFirstSection() throws Exception {
        GuidePvActivity a = (GuidePvActivity) StartMain.launch(new Intent(app(), GuidePvActivity.class)).get();
        assertTrue(a.videoPlayer.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/" + com.valsanix.feature.R.raw.guide));
        a.videoPlayer.playerListener.onPlaybackStateChanged(Player.STATE_ENDED);
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(StoryLineActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("route", -1));
        assertTrue((Boolean) SPUtil.get(AppConfig.INSTANCE.getFirstVoidPlay(), false));
        StoryLineActivity story = (StoryLineActivity) StartMain.launch(next).get();
        CardStoryData page = playUntil(story, 2);
        assertEquals(2, page.getId());
        assertEquals(View.GONE, story.mainBinding.back.getVisibility());
    }

    /** Jobs 20 and 21: a main-line section plays through its choice to its AI chat, which answers and keeps the history. */
    @Test
    public void mainLineStoryPlaysToItsChat() throws Exception {
        StoryLineActivity a = (StoryLineActivity) StartMain.launch(story(1, 1)).get();
        CardStoryData page = playUntil(a, 6);
        assertTrue(page.getContainAiChat());
        ChatInStoryComponent chat = a.mainBinding.chatInStory;
        assertEquals(View.VISIBLE, chat.getVisibility());
        ((EditText) chat.findViewById(R.id.input)).setText("I like the sea");
        chat.findViewById(R.id.sendChat).performClick();
        StartMain.settle(8000);
        assertEquals("Hmm, \"I like the sea\". I will remember that.",
                ((TextView) chat.findViewById(R.id.aiText)).getText().toString());
        chat.findViewById(R.id.chatHistory).performClick();
        StartMain.settle(3000);
        ChatHistoryFragment history = (ChatHistoryFragment) a.getSupportFragmentManager().findFragmentByTag("MyAlertDialogFragment");
        assertEquals("I like the sea", history.messages.get(history.messages.size() - 2).getContent());
    }

    /** Error path: a section still locked cannot start, so the story screen closes. */
    @Test
    public void lockedSectionClosesTheStory() throws Exception {
        StoryLineActivity a = (StoryLineActivity) StartMain.launch(story(2, 1)).get();
        for (int t = 0; t < 20 && !a.isFinishing(); t++) StartMain.settle(500);
        assertTrue(a.isFinishing());
        assertEquals(null, a.playController.getCurrentStoryUiData());
    }

    /** Jobs 19 and 13: the chapter list with locks, and the guide's finger that moves on to home. */
    @Test
    public void chapterListShowsLocksAndTheGuideStep() throws Exception {
        PrimaryActivity a = (PrimaryActivity) StartMain.launch(new Intent(app(), PrimaryActivity.class)).get();
        for (int t = 0; t < 20 && a.adapter.getData().isEmpty(); t++) StartMain.settle(500);
        assertEquals(3, a.chapterAdapter.getData().size());
        assertFalse(a.chapterAdapter.getData().get(0).is_lock());
        assertTrue(a.chapterAdapter.getData().get(1).is_lock());
        assertEquals(1, a.adapter.getData().size());
        a.binding.rvList.getChildAt(0).performClick();
        Intent story = shadowOf(app()).getNextStartedActivity();
        assertEquals(1, story.getIntExtra("route", -1));
        assertEquals(1, story.getIntExtra("section_id", -1));

        Dialog finger = ShadowDialog.getLatestDialog();
        assertTrue(finger.isShowing());
        ((FingerStartDialog2) finger).binding.startButton.performClick();
        StartMain.settle(3000);
        assertEquals("com.valsanix.feature.activity.MainActivity", shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, ApiClient.INSTANCE.getUserDetail().execute().body().getNew_guide_progress());
    }

    // ---- helpers ----

    static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static Intent story(int chapter, int section) {
        return new Intent(app(), StoryLineActivity.class)
                .putExtra("chapter_id", chapter).putExtra("section_id", section).putExtra("route", 1);
    }

    /** Plays the story (taking the first choice offered) until page id shows. */
    static CardStoryData playUntil(StoryLineActivity a, int id) throws Exception {
        CardStoryData page = null;
        for (int i = 0; i < 20 && (page == null || page.getId() != id); i++) {
            frame(a);
            StartMain.settle(1500);
            page = a.playController.getCurrentStoryUiData().getCardStoryData();
            ChoiceNextComponent choices = find(a.getWindow().getDecorView(), ChoiceNextComponent.class);
            if (choices.getVisibility() == View.VISIBLE) choices.mBinding.tvChoice1.performClick();
        }
        return page;
    }

    /** One frame of the Live2D view, as its GL thread would draw it. */
    static void frame(Activity a) throws Exception {
        GLSurfaceView v = find(a.getWindow().getDecorView(), GLSurfaceView.class);
        Field f = GLSurfaceView.class.getDeclaredField("mRenderer");
        f.setAccessible(true);
        GLSurfaceView.Renderer r = (GLSurfaceView.Renderer) f.get(v);
        r.onSurfaceCreated(null, null);
        r.onSurfaceChanged(null, 720, 1560);
        r.onDrawFrame(null);
    }

    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
