package com.valsanix.feature.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.common.Player;

import com.valsanix.core.R;
import com.valsanix.core.model.live2d.play.CardStoryData;
import com.valsanix.core.model.network.accompany.UserCardModel;
import com.valsanix.core.model.network.travel.TravelUserGuideRe;
import com.valsanix.core.storyPlayer.pagePlayerManager.control.PlaySpeed;
import com.valsanix.core.storyPlayer.storyPlayComponent.ChatInStoryComponent;
import com.valsanix.core.storyPlayer.storyPlayComponent.ChoiceNextComponent;
import com.valsanix.core.storyPlayer.storyPlayComponent.EmptyPanelComponent;
import com.valsanix.core.ui.widget.TipDialog;
import com.valsanix.feature.StartMain;
import com.valsanix.feature.activity.GalleryDetailActivity;
import com.valsanix.feature.activity.GenerateImageActivity;
import com.valsanix.feature.activity.GuidePvActivity;
import com.valsanix.feature.activity.PrimaryActivity;
import com.valsanix.feature.activity.StoryLineActivity;
import com.valsanix.feature.fragment.ChatHistoryFragment;
import com.valsanix.feature.viewModel.ChatInStoryViewModel;
import com.valsanix.lib_utils.util.FastClickUtil;
import com.valsanix.lib_utils.util.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.client.ApiClient;
import app.dialog.TaskFailDialog;
import app.dialog.TaskFinishDialog;
import app.dialog2.FingerStartDialog2;
import app.prefs.AppConfig;
import event.StoryEndEvent;

/**
 * The new-user guide and the story player against the game-server stand-in, each screen opened
 * with the intent the app opens it with, as a fresh guest (character creation is in
 * CharacterAvatarTest).
 * The Live2D view's GL thread does not run here, so the tests draw its frames (StartMain.frame()).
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


    /**
     * The prologue video ends and the first section opens as the prologue; its chat
     * ends after its rounds with the task done, and the story opens the character creation (with
     * StoryEndEvent, on which the title screen opens the chapter list beneath).
     */
    @Test
    public void prologueLeadsToCharacterCreation() throws Exception {
        GuidePvActivity a = (GuidePvActivity) StartMain.launch(new Intent(app(), GuidePvActivity.class)).get();
        assertTrue(a.videoPlayer.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/" + com.valsanix.feature.R.raw.guide));
        a.videoPlayer.playerListener.onPlaybackStateChanged(Player.STATE_ENDED);
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(StoryLineActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("route", -1));
        assertTrue((Boolean) SPUtil.get(AppConfig.INSTANCE.getFirstVoidPlay(), false));
        StoryLineActivity story = (StoryLineActivity) StartMain.launch(next).get();
        assertEquals(2, playUntil(story, 2).getId());
        assertEquals(View.GONE, story.mainBinding.back.getVisibility());
        Ends ends = new Ends();
        EventBus.getDefault().register(ends);
        try {
            assertTrue(playUntil(story, 6).getContainAiChat());
            chat(story, "I like the sea", "The sea is calm", "What comes next?");
            ((TaskFinishDialog) ShadowDialog.getLatestDialog()).binding.button.performClick();
            StartMain.settle(1000);
        } finally {
            EventBus.getDefault().unregister(ends);
        }
        assertEquals(GenerateImageActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, ends.count);
        assertTrue(story.isFinishing());
    }

    /** A page shows its speaker and types its line; a tap shows the line whole and goes on. */
    @Test
    public void prologueShowsItsLinesAndATapShowsOneWhole() throws Exception {
        StoryLineActivity a = (StoryLineActivity) StartMain.launch(story(1, 1).putExtra("route", 0)).get();
        CardStoryData page = playUntil(a, 1);
        TextView name = a.findViewById(R.id.card_story_show_name), line = a.findViewById(R.id.card_story_show_content);
        assertTrue(line.isShown() && name.isShown());
        assertEquals(page.getTextPeople(), name.getText().toString());
        assertTrue(line.length() > 0 && line.length() < page.getText().length() && page.getText().startsWith(line.getText().toString()));
        StartMain.find(a.getWindow().getDecorView(), EmptyPanelComponent.class).performClick();
        assertEquals(page.getText(), line.getText().toString());
        StartMain.settle(500);
        assertEquals(2, a.playController.getCurrentStoryUiData().getCardStoryData().getId());
    }

    public static class Ends {
        int count;

        @Subscribe
        public void on(StoryEndEvent e) {
            count++;
        }
    }

    /**
     * A main-line section plays through its choice to its AI chat, which answers,
     * keeps the history and ends after its rounds with the task done (a line past them opens the
     * exit question instead); the section is then read and the next one opens.
     */
    @Test
    public void mainLineStoryPlaysToItsChat() throws Exception {
        StoryLineActivity a = (StoryLineActivity) StartMain.launch(story(1, 1)).get();
        CardStoryData page = playUntil(a, 6);
        assertTrue(page.getContainAiChat());
        ChatInStoryComponent chat = a.mainBinding.chatInStory;
        assertEquals(View.VISIBLE, chat.getVisibility());
        chat(a, "I like the sea");
        assertEquals("Hmm, \"I like the sea\". I will remember that.",
                ((TextView) chat.findViewById(R.id.aiText)).getText().toString());
        chat.findViewById(R.id.chatHistory).performClick();
        StartMain.settle(3000);
        ChatHistoryFragment history = (ChatHistoryFragment) a.getSupportFragmentManager().findFragmentByTag("MyAlertDialogFragment");
        assertEquals("I like the sea", history.messages.get(history.messages.size() - 2).getContent());
        chat(a, "The sea is calm", "What comes next?");
        TaskFinishDialog done = (TaskFinishDialog) ShadowDialog.getLatestDialog();
        chat(a, "One more");
        assertTrue(ShadowDialog.getLatestDialog() instanceof TaskFailDialog);
        done.binding.button.performClick();
        StartMain.settle(2000);
        assertTrue(a.isFinishing());
        assertFalse(ApiClient.INSTANCE.getChapterSections("1").execute().body().getList().get(1).is_lock());
    }

    /** Story memory asked for without its record: the data-error toast, and the loading ends. */
    @Test
    public void memoryWithoutItsRecordEndsTheLoading() {
        ChatInStoryViewModel vm = new ChatInStoryViewModel();
        vm.sendMemoryMessage(app(), 1, "", 0, "");
        StartMain.settle(100);
        assertEquals(app().getString(com.valsanix.feature.R.string.dataError), ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.valsanix.lib_common_ui.R.id.tvToastContent)).getText().toString());
        assertFalse(Boolean.TRUE.equals(vm.getLoading().getValue()));
    }

    /** A card story from its card's detail screen plays faster and ends after its chat with the card story's end mark. */
    @Test
    public void cardStoryPlaysFasterAndEndsAfterItsChat() throws Exception {
        String card = ApiClient.INSTANCE.getUserCard("pool-normal", 3, 1, 1).execute().body().getList().get(0).getUid();
        UserCardModel m = ApiClient.INSTANCE.getUserCardModel(card).execute().body();
        GalleryDetailActivity detail = (GalleryDetailActivity) StartMain.launch(new Intent(app(), GalleryDetailActivity.class)
                .putExtra("cardUid", card).putExtra("cardPoolUid", m.getCard_pool_uid()).putExtra("npc_uid", m.getNpc_uid())
                .putExtra("status", m.getStatus()).putExtra("cur_story_id", 1)).get();
        detail.binding.storyEntry.performClick();
        StoryLineActivity a = (StoryLineActivity) StartMain.launch(shadowOf(app()).getNextStartedActivity()).get();
        assertEquals(2, a.getRoute());
        java.lang.reflect.Field last = FastClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, null); // the clock starts anew for each test; a click time kept from another would block this one
        a.findViewById(R.id.story_speed_text).performClick();
        last.set(null, null);
        assertEquals(PlaySpeed.SPEED_1_5X, a.playController.getPlaySpeed());
        assertTrue(playUntil(a, 6).getContainAiChat());
        chat(a, "Hello", "Nice day", "See you");
        StartMain.settle(2000);
        assertTrue(a.isFinishing());
        assertEquals(3, ApiClient.INSTANCE.getUserCardModel(card).execute().body().getStatus());
    }

    /**
     * The guide's card step: at step 6 the card's detail screen points at its story (step 7); the
     * story's end, announced by the player, moves the guide to step 8 and closes the hint.
     */
    @Test
    public void cardStoryEndsTheGuidesCardStep() throws Exception {
        SPUtil.put(AppConfig.INSTANCE.getNewGuideProgress(), 6);
        String card = ApiClient.INSTANCE.getUserCard("pool-normal", 3, 1, 1).execute().body().getList().get(0).getUid();
        UserCardModel m = ApiClient.INSTANCE.getUserCardModel(card).execute().body();
        GalleryDetailActivity detail = (GalleryDetailActivity) StartMain.launch(new Intent(app(), GalleryDetailActivity.class)
                .putExtra("cardUid", card).putExtra("cardPoolUid", m.getCard_pool_uid()).putExtra("npc_uid", m.getNpc_uid())
                .putExtra("status", m.getStatus()).putExtra("cur_story_id", 1)).get();
        assertEquals(7, ApiClient.INSTANCE.getUserDetail().execute().body().getNew_guide_progress());
        detail.progressDialog2.findViewById(com.valsanix.feature.R.id.appointmentLayout).performClick();
        StartMain.settle(100);
        StoryLineActivity a = (StoryLineActivity) StartMain.launch(shadowOf(app()).getNextStartedActivity()).get();
        assertTrue(playUntil(a, 6).getContainAiChat());
        chat(a, "Hello", "Nice day", "See you");
        StartMain.settle(2000);
        assertTrue(a.isFinishing());
        assertFalse(detail.progressDialog2.isShowing());
        assertEquals(8, ApiClient.INSTANCE.getUserDetail().execute().body().getNew_guide_progress());
    }

    /** Leaving a story: back asks first and pauses the story; leaving closes it with the section still unread. */
    @Test
    public void leavingAStoryAsksFirstAndKeepsItUnread() throws Exception {
        StoryLineActivity a = (StoryLineActivity) StartMain.launch(story(1, 1)).get();
        playUntil(a, 1);
        a.onBackPressed();
        assertTrue(a.playController.isPaused());
        ((TipDialog) ShadowDialog.getLatestDialog()).binding.sure.performClick();
        assertTrue(a.isFinishing());
        assertTrue(ApiClient.INSTANCE.getChapterSections("1").execute().body().getList().get(1).is_lock());
    }

    /** Error path: a section still locked cannot start, so the story screen closes. */
    @Test
    public void lockedSectionClosesTheStory() throws Exception {
        StoryLineActivity a = (StoryLineActivity) StartMain.launch(story(2, 1)).get();
        for (int t = 0; t < 20 && !a.isFinishing(); t++) StartMain.settle(500);
        assertTrue(a.isFinishing());
        assertEquals(null, a.playController.getCurrentStoryUiData());
    }

    /** The chapter list with locks (a locked chapter stays shut), and the guide's finger that moves on to home. */
    @Test
    public void chapterListShowsLocksAndTheGuideStep() throws Exception {
        PrimaryActivity a = (PrimaryActivity) StartMain.launch(new Intent(app(), PrimaryActivity.class)).get();
        for (int t = 0; t < 20 && a.adapter.getData().isEmpty(); t++) StartMain.settle(500);
        assertEquals(3, a.chapterAdapter.getData().size());
        assertFalse(a.chapterAdapter.getData().get(0).is_lock());
        assertTrue(a.chapterAdapter.getData().get(1).is_lock());
        assertEquals(1, a.adapter.getData().size());
        a.binding.recyclerView.getChildAt(1).performClick();
        assertEquals(a.getString(com.valsanix.feature.R.string.string_locked), toast());
        assertEquals(1, a.chapterId);
        a.binding.rvList.getChildAt(0).performClick();
        Intent story = shadowOf(app()).getNextStartedActivity();
        assertEquals(1, story.getIntExtra("route", -1));
        assertEquals(1, story.getIntExtra("section_id", -1));

        Dialog finger = ShadowDialog.getLatestDialog();
        assertTrue(finger.isShowing());
        assertTrue("the finger is drawn", ((FingerStartDialog2) finger).binding.ivHand.getBackground() != null);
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

    /** The guide's finger shows only at its step; a user past it just sees the list. */
    @Test
    public void chapterListPastTheGuideShowsNoFinger() throws Exception {
        ApiClient.INSTANCE.submitTravelUserGuide(new TravelUserGuideRe(1)).execute();
        PrimaryActivity a = (PrimaryActivity) StartMain.launch(new Intent(app(), PrimaryActivity.class)).get();
        for (int t = 0; t < 20 && a.adapter.getData().isEmpty(); t++) StartMain.settle(500);
        assertFalse(a.adapter.getData().isEmpty());
        assertEquals(null, a.chapterJumpDialog);
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.valsanix.lib_common_ui.R.id.content)).getText().toString();
    }

    /** Says each line in the story's chat and waits for the answer to be typed out. */
    static void chat(StoryLineActivity a, String... lines) {
        for (String line : lines) {
            ((EditText) a.mainBinding.chatInStory.findViewById(R.id.input)).setText(line);
            a.mainBinding.chatInStory.findViewById(R.id.sendChat).performClick();
            StartMain.settle(8000);
        }
    }

    /** Plays the story (taking the first choice offered) until page id shows. */
    static CardStoryData playUntil(StoryLineActivity a, int id) throws Exception {
        CardStoryData page = null;
        for (int i = 0; i < 20 && (page == null || page.getId() != id); i++) {
            StartMain.frame(a);
            StartMain.settle(1500);
            page = a.playController.getCurrentStoryUiData().getCardStoryData();
            ChoiceNextComponent choices = StartMain.find(a.getWindow().getDecorView(), ChoiceNextComponent.class);
            if (choices.getVisibility() == View.VISIBLE) choices.mBinding.tvChoice1.performClick();
        }
        return page;
    }

    /** The story's Live2D view has its model while the screen is shown, lets it go while hidden and takes it back when shown again. */
    @Test
    public void storyLive2dStopsWhenHiddenAndResumesWhenShown() throws Exception {
        org.robolectric.android.controller.ActivityController<? extends android.app.Activity> c = StartMain.launch(story(1, 1));
        StoryLineActivity a = (StoryLineActivity) c.get();
        playUntil(a, 1);
        java.lang.reflect.Field view = android.opengl.GLSurfaceView.class.getDeclaredField("mRenderer"), model = renderer.Live2dRenderer.class.getDeclaredField("delegate");
        view.setAccessible(true);
        model.setAccessible(true);
        Object r = view.get(StartMain.find(a.getWindow().getDecorView(), android.opengl.GLSurfaceView.class));
        assertTrue(model.get(r) != null);
        c.pause();
        assertEquals(null, model.get(r));
        c.resume();
        assertTrue(model.get(r) != null);
        StartMain.frame(a);
    }
}
