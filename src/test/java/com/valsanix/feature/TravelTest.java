/*
 * Drives the travel screens under Robolectric on a fixed 360x780 dp portrait screen, against the
 * local server, with a new guest logged in through ApiClient before each test. Screens are
 * addressed by class-name strings via intent(), launched with open(), which waits 2.5 s, and
 * inspected through field() by reflection. Helpers such as guided(), travelButton(),
 * tasksTravel(), finishTask() and unlockSecondTask() set up server and local state in the order a
 * screen expects, filling latest and info for the intent extras. Each test then checks the next
 * started intent and reads the server's state back through ApiClient, and after each test the
 * server's latest travel is set back to the archive adventure.
 */
package com.valsanix.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import api.client.ApiClient;

import com.valsanix.core.model.network.travel.LatestTravelResponse;
import com.valsanix.core.model.network.travel.Travel2FilesListResponse;
import com.valsanix.core.model.network.travel.TravelTaskChatRequest;
import com.valsanix.core.model.network.travel.UnLockTaskRequest;
import com.valsanix.core.model.network.travel.TravelInfoResponse;
import com.valsanix.core.model.network.travel.TravelProgressReportReq;
import com.valsanix.core.model.network.travel.TravelUserGuideRe;

/**
 * The travel modes against the server stand-in, a fresh guest for each test. The travel home
 * starts from MainActivity's travel button; the others from the intent that button sends (or the
 * screen before theirs sends), then work the screens through their views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-port-xhdpi")
public class TravelTest {
    /**
     * Package prefix for the screen class names; intents are built from strings because the screen
     * classes are not imported.
     */
    private static final String ACT = "com.valsanix.feature.activity.";
    /**
     * The npc id passed as npcId or npcUid and used in progress reports, chats and reward queries
     * throughout.
     */
    private static final String HARU = "qvMkn0c2tGyEH6H9fFE6u";
    /**
     * The logged-in guest's uid, needed only by the grant hook that gives a travel key.
     */
    private String userUid;
    /**
     * Set by travelButton(); its travel uid and the object itself fill the intent extras of later
     * screens.
     */
    private LatestTravelResponse latest;
    /**
     * Set by travelButton() from the travel info of latest's uid.
     */
    private TravelInfoResponse info;

    @Before
    public void login() throws Exception {
        // The server comes up first, because the login below goes through it.
        StartMain.server();
        // A new transition is logged in with an empty password, so each test has a guest of its
        // own; ApiClient's later calls act as that guest.
        String transitionId = ApiClient.INSTANCE.createTransition().execute().body().getTransition_id();
        ApiClient.INSTANCE.loginWithPassword("", transitionId).execute();
        userUid = ApiClient.INSTANCE.getUserDetail().execute().body().getUser_uid();
    }

    @After
    public void archiveTravel() throws Exception {
        // Tests that switch to the tasks travel would otherwise leave it as the server's latest
        // travel for the next test.
        StartMain.serverHook("setLatestTravel", "travel-archive");
    }

    /** The account's and the archive adventure's guides done (the save slots' return home reports step 10). */
    private static void guided() throws Exception {
        // Guide step 10 counts as done both for the account and for the travel-archive adventure,
        // so the screens skip their guide dialogs.
        ApiClient.INSTANCE.submitTravelUserGuide(new TravelUserGuideRe(10)).execute();
        ApiClient.INSTANCE.reportTravelProgress(new TravelProgressReportReq(10, HARU, "travel-archive")).execute();
    }

    /** What MainActivity's travel button opens for the archive adventure (type 1), its guide done. */
    private Intent travelButton() throws Exception {
        // The latest travel is fetched first, because its travel uid is needed to read the travel
        // info.
        latest = ApiClient.INSTANCE.getLatestTravel(2).execute().body();
        info = ApiClient.INSTANCE.getTravelInfo(latest.getTravel_uid()).execute().body();
        // The extra name "data" matches what MainActivity's travel button puts.
        return intent("TravelHome2Activity").putExtra("data", latest);
    }

    /** The travel-tasks event (type 0), made the current travel. */
    private void tasksTravel() throws Exception {
        // The server's latest travel must be switched before travelButton(), so that latest and
        // info describe the tasks travel; the returned intent is not needed.
        StartMain.serverHook("setLatestTravel", "travel-tasks");
        travelButton();
    }

    private Activity taskList() throws Exception {
        tasksTravel();
        // The extras carry the info and the latest travel that travelButton() just fetched.
        return open(intent("TravelTaskListActivity").putExtra("travelInfo", info).putExtra("latesttravel", latest));
    }

    private static Intent intent(String activity) {
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), ACT + activity);
    }

    /** A public field or Kotlin property of a screen (the screens stay out of this class's imports). */
    private static Object field(Object o, String name) throws Exception {
        try {
            // A public field is tried first; otherwise the Kotlin getter is called, so
            // "travelInfo" becomes getTravelInfo().
            return o.getClass().getField(name).get(o);
        } catch (NoSuchFieldException e) {
            return o.getClass().getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1)).invoke(o);
        }
    }

    private static Activity open(Intent i) throws Exception {
        Activity a = StartMain.launch(i).get();
        // 2.5 s lets each screen's start-up requests finish and their results reach the views.
        StartMain.settle(2500);
        return a;
    }

    /** Finishes Haru's first travel task through the task chat, so her first reward can be received. */
    private static void finishTask() throws Exception {
        // The task is started first; its user task uid links the chat messages below to it.
        String task = ApiClient.INSTANCE.startTask(new UnLockTaskRequest("task-haru-1-1")).execute().body().getUser_task_uid();
        // Four messages are sent here so that the first reward becomes receivable.
        for (int i = 0; i < 4; i++) {
            ApiClient.INSTANCE.sendTravelTaskChat(new TravelTaskChatRequest("Step " + i, HARU, true, task)).execute();
        }
    }

    private static void tapDialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.view.ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0).performClick();
        StartMain.settle(1500);
    }

    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        // The intent is awaited for up to two seconds, because some buttons start their screen
        // only after a server call.
        return StartMain.waitForNextActivity(2000);
    }

    /** What MainActivity's travel button opens. */
    private static Intent homeTravelButton() throws Exception {
        // The account guide is reported done before MainActivity opens, so its travel button goes
        // straight to the travel flow.
        ApiClient.INSTANCE.submitTravelUserGuide(new TravelUserGuideRe(10)).execute();
        Activity main = open(intent("MainActivity"));
        main.findViewById(R.id.btn_traverse_click).performClick();
        // The button starts its screen at once, so the shadow's queue is read directly rather than
        // waited on.
        return org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void introFilmThenTheGuideReadsTheFirstSave() throws Exception {
        Intent i = homeTravelButton();
        // A new guest's first travel begins with the intro film.
        assertEquals(ACT + "TraverseVideoActivity", i.getComponent().getClassName());
        open(i);
        // The film is downloaded into the files dir under the intent's videoName, so a non-empty
        // file proves that the download happened.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), i.getStringExtra("videoName")).length() > 0);
        Intent next = StartMain.waitForNextActivity(3000);
        assertEquals(ACT + "TravelHome2Activity", next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("guide", false));
        // For a new guest: the travel home's guide leads to the save slots, whose guide reads the first save.
        open(next);
        // The guide dialog's relativeLayout3 is the step that leads on to the save slots, with the
        // guide flag carried along.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.relativeLayout3).performClick();
        Intent slots = StartMain.waitForNextActivity(2000);
        assertEquals(ACT + "TravelArchiveActivity", slots.getComponent().getClassName());
        assertTrue(slots.getBooleanExtra("guide", false));
        open(slots);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("First journey", ((android.widget.TextView) d.findViewById(R.id.tv_name)).getText().toString());
        // The save is selected before the read button is pressed.
        d.findViewById(R.id.rl_conent).performClick();
        d.findViewById(R.id.btn_read).performClick();
        Intent chat = StartMain.waitForNextActivity(3000);
        assertEquals(ACT + "TraverseChatActivity", chat.getComponent().getClassName());
        assertTrue(chat.getBooleanExtra("guide", false));
        assertEquals("First journey", ((Travel2FilesListResponse.Travel2FileInfo) chat.getSerializableExtra("archieve")).getName());
        // Reading the first save under the guide moves the archive adventure's progress on the
        // server to 3.
        assertEquals(3, ApiClient.INSTANCE.getTravelInfo("travel-archive").execute().body().getData().getCur_progress());
        assertEquals(ACT + "TraverseChatActivity", open(chat).getClass().getName());
    }

    @Test
    public void tasksTravelHomeFromHomeButton() throws Exception {
        StartMain.serverHook("setLatestTravel", "travel-tasks");
        Intent video = homeTravelButton();
        // type 0 in the film intent marks the tasks travel, which then leads to
        // TraverseHomeActivity rather than to the second home.
        assertEquals(0, video.getIntExtra("type", -1));
        open(video);
        Intent i = StartMain.waitForNextActivity(3000);
        assertEquals(ACT + "TraverseHomeActivity", i.getComponent().getClassName());
        // The home that is opened must hold the tasks travel's info, read through field() because
        // the screen class is not imported.
        assertEquals("travel-tasks", ((TravelInfoResponse) field(open(i), "travelInfo")).getData().getUid());
    }

    @Test
    public void travelHome2FromMainToRewards() throws Exception {
        guided();
        Intent i = homeTravelButton();
        assertEquals(ACT + "TravelHome2Activity", i.getComponent().getClassName());
        // The latest travel is taken from the intent, so the check below compares against what the
        // home screen actually received.
        latest = (LatestTravelResponse) i.getSerializableExtra("data");
        Activity home = open(i);
        assertEquals(ACT + "TravelHome2Activity", home.getClass().getName());
        assertNotNull(field(home, "travelInfo"));
        Intent rewards = click(home, R.id.btn_lcb);
        assertEquals(ACT + "TraverseRewardsActivity", rewards.getComponent().getClassName());
        // The rewards screen must get the travel uid of the home it came from.
        assertEquals(latest.getTravel_uid(), rewards.getStringExtra("travelId"));
    }

    @Test
    public void eventNotesListEvenWithoutAProductImage() throws Exception {
        guided();
        Activity home = open(travelButton());
        Object data = ((TravelInfoResponse) field(home, "travelInfo")).getData();
        // The product image field is private on the loaded data, so reflection blanks it on the
        // very object the screen holds, before the button is tapped.
        java.lang.reflect.Field image = data.getClass().getDeclaredField("link_product_image");
        image.setAccessible(true);
        image.set(data, ""); // an event whose product has no image
        home.findViewById(R.id.btn_activity).performClick();
        StartMain.settle(1500);
        androidx.recyclerview.widget.RecyclerView list = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        assertNotNull(list.getAdapter());
        // Each introduction of the latest travel must give one row, even though the product image
        // is empty.
        assertEquals(latest.getIntroduction_list().size(), list.getAdapter().getItemCount());
    }

    @Test
    public void claimTravelReward() throws Exception {
        guided();
        // finishTask makes Haru's first reward receivable before the rewards screen loads.
        finishTask();
        travelButton();
        Intent i = intent("TraverseRewardsActivity").putExtra("travelId", latest.getTravel_uid())
                .putExtra("latesttravel", latest).putExtra("npcId", HARU).putExtra("travelInfo", info).putExtra("type", 1);
        Activity rewards = open(i);
        androidx.recyclerview.widget.RecyclerView list = rewards.findViewById(R.id.rv_rewards);
        // The rewards list has three rows, and only row 0 is receivable.
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.btn_lq).performClick();
        StartMain.settle(1500);
        tapDialog();
        // State 3 on the server marks the first reward as received, and its row is dimmed to half
        // alpha.
        assertEquals(3, ApiClient.INSTANCE.getTravelRewards(HARU, latest.getTravel_uid(), false).execute().body().getList().get(0).getState());
        assertEquals(0.5f, list.getChildAt(0).getAlpha(), 0.01f);
        // Row 1 may not be laid out yet, so the list is scrolled to it and given time to bind
        // before its view holder is read.
        list.scrollToPosition(1);
        StartMain.settle(200);
        android.view.View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.fra_qw).getVisibility());
        // The fra_qw button on row 1 leads to the save slots.
        row.findViewById(R.id.btn_qw).performClick();
        assertEquals(ACT + "TravelArchiveActivity", StartMain.waitForNextActivity(1000).getComponent().getClassName());
    }

    /** The save slots as TravelHome2Activity's start button opens them, the guide done. */
    private Activity saveSlots() throws Exception {
        guided();
        travelButton();
        // returnhome false matches the extras that the second home's start button sends.
        return open(intent("TravelArchiveActivity").putExtra("travelInfo", info).putExtra("latesttravel", latest)
                .putExtra("travelId", latest.getTravel_uid()).putExtra("npcId", HARU).putExtra("returnhome", false));
    }

    @Test
    public void createSaveSlot() throws Exception {
        Activity slots = saveSlots();
        androidx.recyclerview.widget.RecyclerView list = slots.findViewById(R.id.recycler);
        // Row 2 is the slot tapped to create a new save.
        list.getChildAt(2).findViewById(R.id.btn_add).performClick(); // the first slot holds the account's first save
        StartMain.settle(500);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        StartMain.settle(2000);
        // After the confirm, the second entry of the server's slot list has an archive.
        assertTrue(ApiClient.INSTANCE.getTravel2FilesList(latest.getTravel_uid(), HARU).execute().body().getList().get(1).getHas_archive());
        Intent chat = click(slots, R.id.btn_read);
        assertEquals(ACT + "TraverseChatActivity", chat.getComponent().getClassName());
    }

    @Test
    public void unlockSlotWithTooFewCoinsOffersShop() throws Exception {
        // With only 50 coins stored, unlocking a slot goes to the shop instead.
        com.valsanix.lib_utils.util.SPUtil.put(app.prefs.AppConfig.INSTANCE.getCoinRemain(), 50);
        Activity slots = saveSlots();
        androidx.recyclerview.widget.RecyclerView list = slots.findViewById(R.id.recycler);
        // The view holder at position 3 holds the locked slot's button.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.btn_lock).performClick();
        StartMain.settle(500);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        StartMain.settle(1000);
        assertEquals("TravelToShopDialog", org.robolectric.shadows.ShadowDialog.getLatestDialog().getClass().getSimpleName());
        // The server still lists just two slots, so nothing was unlocked.
        assertEquals(2, ApiClient.INSTANCE.getTravel2FilesList(latest.getTravel_uid(), HARU).execute().body().getList().size());
    }

    /** The adventure chat of the account's first save, as the slots screen's read button opens it. */
    private Activity adventure() throws Exception {
        guided();
        travelButton();
        Travel2FilesListResponse.Travel2FileInfo slot =
                ApiClient.INSTANCE.getTravel2FilesList(latest.getTravel_uid(), HARU).execute().body().getList().get(0);
        return open(intent("TraverseChatActivity").putExtra("travelId", latest.getTravel_uid()).putExtra("npcUid", HARU)
                .putExtra("archieve", slot).putExtra("travelinfo", info));
    }

    @Test
    public void adventureChat() throws Exception {
        Activity chat = adventure();
        // The chat must go on after an empty send.
        chat.findViewById(R.id.sendChat).performClick(); // empty: nothing is sent, the chat goes on
        ((android.widget.EditText) chat.findViewById(R.id.input)).setText("Where does this train go?");
        chat.findViewById(R.id.sendChat).performClick();
        StartMain.settle(2500);
        String archive = ((Travel2FilesListResponse.Travel2FileInfo) chat.getIntent().getSerializableExtra("archieve")).getArchive_uid();
        // Page 1 of 10 holds one message, so only the non-empty send reached the server.
        assertEquals(1, ApiClient.INSTANCE.getTravel2ChatHistory(1, 10, archive).execute().body().getMessages().size());
        androidx.recyclerview.widget.RecyclerView list = chat.findViewById(R.id.rc_content);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void fallenWithoutCardOrCoinsOffersShop() throws Exception {
        // No coins and no revive cards are stored, so a death can be answered only by the shop.
        com.valsanix.lib_utils.util.SPUtil.put(app.prefs.AppConfig.INSTANCE.getCoinRemain(), 0);
        com.valsanix.lib_utils.util.SPUtil.put(app.prefs.AppConfig.INSTANCE.getReviveCardRemainingCount(), 0);
        Activity chat = adventure();
        String archive = ((Travel2FilesListResponse.Travel2FileInfo) chat.getIntent().getSerializableExtra("archieve")).getArchive_uid();
        // Five chats are sent straight to the server first, so that the single UI send that
        // follows triggers the death.
        for (int i = 0; i < 5; i++) {
            ApiClient.INSTANCE.travel2Chat(new com.valsanix.core.model.network.travel.Travel2ChatRequest("Into the dark.", HARU, 1, 1, archive)).execute();
        }
        ((android.widget.EditText) chat.findViewById(R.id.input)).setText("Into the dark.");
        chat.findViewById(R.id.sendChat).performClick();
        StartMain.settle(2500);
        assertEquals(android.view.View.VISIBLE, chat.findViewById(R.id.cl_death).getVisibility());
        // The shown-dialog list is copied first, because clicking sure can dismiss dialogs and
        // change the list during the loop.
        for (android.app.Dialog d : new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs())) {
            if (d.getClass().getSimpleName().equals("DeathDialog")) d.findViewById(R.id.sure).performClick();
        }
        StartMain.settle(500);
        assertEquals("TravelToShopDialog", org.robolectric.shadows.ShadowDialog.getLatestDialog().getClass().getSimpleName());
        // Status 2 on the first save is the server's state for the fallen save.
        assertEquals(2, ApiClient.INSTANCE.getTravel2FilesList(latest.getTravel_uid(), HARU).execute().body().getList().get(0).getStatus());
    }

    /** Talks three times in each room, opening the doors to room 3, whose talk finds carriage 1's fragment; a tap on it reads it. */
    @Test
    public void doorsLeadToAFragmentInTheRuleBook() throws Exception {
        Activity chat = adventure();
        // Three talks fill each room; the door is opened after rooms 1 and 2, and the loop breaks
        // in room 3 before any door, since its talk finds the fragment.
        for (int room = 1; room <= 3; room++) {
            for (int i = 0; i < 3; i++) {
                ((android.widget.EditText) chat.findViewById(R.id.input)).setText("Look around.");
                chat.findViewById(R.id.sendChat).performClick();
                StartMain.settle(1000);
            }
            if (room == 3) break;
            chat.findViewById(R.id.ll_open_the_door).performClick();
            StartMain.settle(1500);
            // After each door the room counter must show the next room number.
            assertEquals(String.valueOf(room + 1), ((android.widget.TextView) chat.findViewById(R.id.tv_num_2)).getText().toString());
        }
        Intent book = click(chat, R.id.ll_rulebook);
        assertEquals(ACT + "Travel2RuleBookActivity", book.getComponent().getClassName());
        Activity rules = open(book);
        rules.findViewById(R.id.btn_bookhand).performClick();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The rule dialog starts with the rule that the rooms follow.
        assertTrue(((android.widget.TextView) d.findViewById(R.id.content)).getText().toString().startsWith("Talk three times"));
        d.dismiss();
        android.view.View fragment = rules.findViewById(R.id.view_1);
        // The fragment's position in the window is used to send a down and an up at its centre, so
        // the tap goes through the screen's own touch handling.
        int[] at = new int[2];
        fragment.getLocationInWindow(at);
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            rules.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + fragment.getWidth() / 2f, at[1] + fragment.getHeight() / 2f, 0));
        }
        d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The content of the tapped fragment must be read out in a dialog.
        assertEquals("A memory from carriage 1.", ((android.widget.TextView) d.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void unlockTaskWithoutKeysAsksToBuy() throws Exception {
        Activity tasks = taskList();
        // rl_level2 is Haru's second task, which is locked.
        tasks.findViewById(R.id.rl_level2).performClick();
        StartMain.settle(500);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        StartMain.settle(1000);
        assertEquals("BuyStaringDialog", org.robolectric.shadows.ShadowDialog.getLatestDialog().getClass().getSimpleName());
        // With no key, the second task's state stays 1 on the server, and a buy dialog opens.
        assertEquals(1, ApiClient.INSTANCE.getTravelCharacters("travel-tasks", HARU).execute().body().getList().get(0).getTask_list().get(1).getState());
    }

    /** Unlocks Haru's second task with a key; the task chat opens on it. */
    private Intent unlockSecondTask() throws Exception {
        // The key is granted on the server and also stored locally as 1, so the client check and
        // the server check both pass.
        StartMain.serverHook("grant", userUid, "TravelKey", 1);
        com.valsanix.lib_utils.util.SPUtil.put(app.prefs.AppConfig.INSTANCE.getTravelKeyRemain(), 1);
        Activity tasks = taskList();
        tasks.findViewById(R.id.rl_level2).performClick();
        StartMain.settle(500);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Confirming with a key starts the task chat, and its intent is returned without opening
        // it.
        return StartMain.waitForNextActivity(3000);
    }

    @Test
    public void unlockTaskWithKey() throws Exception {
        Intent chat = unlockSecondTask();
        assertEquals(ACT + "TravelTaskChat1Activity", chat.getComponent().getClassName());
        // The second task's state becomes 2 on the server once it is unlocked.
        assertEquals(2, ApiClient.INSTANCE.getTravelCharacters("travel-tasks", HARU).execute().body().getList().get(0).getTask_list().get(1).getState());
    }

    @Test
    public void taskChat() throws Exception {
        Intent i = unlockSecondTask();
        Activity chat = open(i);
        ((android.widget.EditText) chat.findViewById(R.id.input)).setText("Let me help you.");
        chat.findViewById(R.id.sendChat).performClick();
        StartMain.settle(3000);
        // One message raises the task's value to 25; the task uid is read from the chat intent's
        // taskuid extra.
        assertEquals(25, ApiClient.INSTANCE.getTaskDetail(i.getStringExtra("taskuid")).execute().body().getTravel_task_value());
    }

    /** After a chat, the reply's voice brings back its favorite button. */
    @Test
    public void taskChatReplyCanBeFavorited() throws Exception {
        Activity chat = open(unlockSecondTask());
        ((android.widget.EditText) chat.findViewById(R.id.input)).setText("Let me help you.");
        chat.findViewById(R.id.sendChat).performClick();
        StartMain.settle(3000);
        // The reply's voice is played, and only after that must the favorite button be visible.
        chat.findViewById(R.id.playVoice).performClick();
        StartMain.settle(1500);
        assertEquals(android.view.View.VISIBLE, chat.findViewById(R.id.collection).getVisibility());
    }

    @Test
    public void changeCompanion() throws Exception {
        guided();
        // The role button on the second home opens the companion screen.
        Intent change = click(open(travelButton()), R.id.rl_changeRole);
        assertEquals(ACT + "TravelChangeRoleActivity", change.getComponent().getClassName());
        Activity roles = open(change);
        roles.findViewById(R.id.img_role_haru).performClick();
        Intent play = click(roles, R.id.btn_hero_select);
        // Choosing Haru and confirming changes the travel's linked npc on the server before the
        // play screen starts.
        assertEquals("xI3Dqv2OnZtsO3i4jOcK4", ApiClient.INSTANCE.getTravelInfo(latest.getTravel_uid()).execute().body().getData().getLink_npc_uid());
        assertEquals(ACT + "TravelPlayActivity", play.getComponent().getClassName());
        // The play screen gets type 1, the archive adventure's type.
        assertEquals(1, play.getIntExtra("type", -1));
        open(play); // the partner's film is fetched and played to its end: play goes on home
        assertEquals(ACT + "TravelHome2Activity", StartMain.waitForNextActivity(3000).getComponent().getClassName());
    }

    @Test
    public void travelHomeOpensTasksRolesAndRewards() throws Exception {
        // Only the account guide is done; the progress of 4 on the tasks travel keeps its home
        // from starting its own guide.
        ApiClient.INSTANCE.submitTravelUserGuide(new TravelUserGuideRe(10)).execute();
        tasksTravel();
        ApiClient.INSTANCE.reportTravelProgress(new TravelProgressReportReq(4, HARU, "travel-tasks")).execute();
        Activity home = open(intent("TraverseHomeActivity").putExtra("data", latest));
        assertNotNull(field(home, "travelInfo"));
        // Each button is clicked on the same home screen, and each must open its own screen.
        assertEquals(ACT + "TravelTaskListActivity", click(home, R.id.tv_task_alt).getComponent().getClassName());
        assertEquals(ACT + "TravelChangeRoleActivity", click(home, R.id.iv_change_role).getComponent().getClassName());
        assertEquals(ACT + "TraverseRewardsActivity", click(home, R.id.iv_header).getComponent().getClassName());
    }

    @Test
    public void guideRewardScratchCardThenHome() throws Exception {
        // Without guided(), the tasks home starts its guide, whose dialog button leads to the
        // rewards.
        tasksTravel();
        open(intent("TraverseHomeActivity").putExtra("data", latest));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_lcb).performClick();
        Intent rewards = StartMain.waitForNextActivity(1000);
        // The rewards screen must get the guide flag from the guide dialog.
        assertTrue(rewards.getBooleanExtra("guide", false));
        open(rewards);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_lq).performClick();
        StartMain.settle(1500);
        // Closing the reward dialog moves the guide on to the scratch card.
        tapDialog();
        Intent scratch = StartMain.waitForNextActivity(1000);
        assertEquals(ACT + "ScratchCardActivity", scratch.getComponent().getClassName());
        String travel = ((TravelInfoResponse) scratch.getSerializableExtra("travelInfo")).getData().getUid();
        Activity card = open(scratch);
        // On the server the tasks travel reaches progress 3 when the scratch card opens.
        assertEquals(3, ApiClient.INSTANCE.getTravelInfo(travel).execute().body().getData().getCur_progress());
        // onComplete is invoked by reflection, which stands in for finishing the scratch without
        // touch gestures.
        card.getClass().getMethod("onComplete").invoke(card);
        Intent home = StartMain.waitForNextActivity(2000);
        assertEquals(ACT + "TraverseHomeActivity", home.getComponent().getClassName());
        // The home after the scratch card gets toastTips 1.
        assertEquals(1, home.getIntExtra("toastTips", 0));
        open(home);
        StartMain.settle(1500); // the guide is over: home starts it no more (it would report step 1)
        // Progress 4 after the home opens shows that the guide was not started again.
        assertEquals(4, ApiClient.INSTANCE.getTravelInfo(travel).execute().body().getData().getCur_progress());
    }
}
