package com.valsanix.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import api.client.ApiClient;

import com.valsanix.core.model.network.travel.LatestTravelResponse;
import com.valsanix.core.model.network.travel.TravelTaskChatRequest;
import com.valsanix.core.model.network.travel.UnLockTaskRequest;
import com.valsanix.core.model.network.travel.TravelInfoResponse;
import com.valsanix.core.model.network.travel.TravelUserGuideRe;

/**
 * The travel modes (jobs 30-40) against the server stand-in, a fresh guest for each test. Each
 * starts from the intent MainActivity's travel button sends for the announced travel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-port-xhdpi")
public class TravelTest {
    private static final String ACT = "com.valsanix.feature.activity.";
    private static final String HARU = "qvMkn0c2tGyEH6H9fFE6u";
    private String userUid;
    private LatestTravelResponse latest;
    private TravelInfoResponse info;

    @Before
    public void login() throws Exception {
        try {
            Class.forName(ACT + "TraverseHomeActivity");
        } catch (ClassNotFoundException e) {
            org.junit.Assume.assumeNoException("the travel screens are not in the build yet", e);
        }
        StartMain.server();
        String transitionId = ApiClient.INSTANCE.createTransition().execute().body().getTransition_id();
        ApiClient.INSTANCE.loginWithPassword("", transitionId).execute();
        userUid = ApiClient.INSTANCE.getUserDetail().execute().body().getUser_uid();
    }

    /** What MainActivity's travel button opens for the archive adventure (type 1). */
    private Intent travelButton() throws Exception {
        latest = ApiClient.INSTANCE.getLatestTravel(2).execute().body();
        info = ApiClient.INSTANCE.getTravelInfo(latest.getTravel_uid()).execute().body();
        Intent i = intent(info.getData().getHas_finish_new_guide() ? "TravelHome2Activity" : "TraverseVideoActivity");
        i.putExtra("url", "");
        i.putExtra("videoName", "intro.mp4");
        i.putExtra("data", latest);
        i.putExtra("travel_id", latest.getTravel_uid());
        i.putExtra("npc_id", info.getData().getLink_npc_uid());
        i.putExtra("guide", true);
        i.putExtra("type", 1);
        return i;
    }

    private static Intent intent(String activity) {
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), ACT + activity);
    }

    /** A public field or Kotlin property of a screen (the screens stay out of this class's imports). */
    private static Object field(Object o, String name) throws Exception {
        try {
            return o.getClass().getField(name).get(o);
        } catch (NoSuchFieldException e) {
            return o.getClass().getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1)).invoke(o);
        }
    }

    private static Activity open(Intent i) throws Exception {
        Activity a = StartMain.launch(i).get();
        StartMain.settle(2500);
        return a;
    }

    /** Finishes Haru's first travel task through the task chat, so her first reward can be received. */
    private static void finishTask() throws Exception {
        String task = ApiClient.INSTANCE.startTask(new UnLockTaskRequest("task-haru-1-1")).execute().body().getUser_task_uid();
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
        return StartMain.waitForNextActivity(2000);
    }

    @Test
    public void job30IntroVideoThenTravelHome() throws Exception {
        try (FileOutputStream o = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getFilesDir(), "intro.mp4"))) {
            o.write(new byte[64]);
        }
        Activity video = open(travelButton());
        assertEquals(ACT + "TraverseVideoActivity", video.getClass().getName());
        Object player = field(video, "videoPlayer");
        Object done = player.getClass().getField("completionListener").get(player);
        done.getClass().getMethod("onCompletion", android.media.MediaPlayer.class).invoke(done, (Object) null);
        Intent next = StartMain.waitForNextActivity(1000);
        assertEquals(ACT + "TravelHome2Activity", next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("guide", false));
    }

    @Test
    public void job37TravelHome2ToRewards() throws Exception {
        ApiClient.INSTANCE.submitTravelUserGuide(new TravelUserGuideRe(10)).execute();
        Activity home = open(travelButton());
        assertEquals(ACT + "TravelHome2Activity", home.getClass().getName());
        assertNotNull(field(home, "travelInfo"));
        Intent rewards = click(home, R.id.btn_lcb);
        assertEquals(ACT + "TraverseRewardsActivity", rewards.getComponent().getClassName());
        assertEquals(latest.getTravel_uid(), rewards.getStringExtra("travelId"));
    }

    @Test
    public void job33ClaimTravelReward() throws Exception {
        ApiClient.INSTANCE.submitTravelUserGuide(new TravelUserGuideRe(10)).execute();
        finishTask();
        travelButton();
        Intent i = intent("TraverseRewardsActivity").putExtra("travelId", latest.getTravel_uid())
                .putExtra("latesttravel", latest).putExtra("npcId", HARU).putExtra("travelInfo", info).putExtra("type", 1);
        Activity rewards = open(i);
        androidx.recyclerview.widget.RecyclerView list = rewards.findViewById(R.id.rv_rewards);
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.btn_lq).performClick();
        StartMain.settle(1500);
        tapDialog();
        assertEquals(3, ApiClient.INSTANCE.getTravelRewards(HARU, latest.getTravel_uid(), false).execute().body().getList().get(0).getState());
        assertEquals(0.5f, list.getChildAt(0).getAlpha(), 0.01f);
    }

    /** The save slots as TravelHome2Activity's start button opens them, the guide done. */
    private Activity saveSlots() throws Exception {
        ApiClient.INSTANCE.submitTravelUserGuide(new TravelUserGuideRe(10)).execute();
        travelButton();
        return open(intent("TravelArchiveActivity").putExtra("travelInfo", info).putExtra("latesttravel", latest)
                .putExtra("travelId", latest.getTravel_uid()).putExtra("npcId", HARU).putExtra("returnhome", false));
    }

    @Test
    public void job38CreateSaveSlot() throws Exception {
        Activity slots = saveSlots();
        androidx.recyclerview.widget.RecyclerView list = slots.findViewById(R.id.recycler);
        list.getChildAt(1).findViewById(R.id.btn_add).performClick();
        StartMain.settle(500);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        StartMain.settle(2000);
        assertTrue(ApiClient.INSTANCE.getTravel2FilesList(latest.getTravel_uid(), HARU).execute().body().getList().get(0).getHas_archive());
        Intent chat = click(slots, R.id.btn_read);
        assertEquals(ACT + "TraverseChatActivity", chat.getComponent().getClassName());
    }
}
