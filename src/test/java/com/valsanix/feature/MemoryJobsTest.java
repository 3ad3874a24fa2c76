package com.valsanix.feature;

import static com.valsanix.feature.GachaJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import api.client.ApiClient;
import com.valsanix.feature.activity.AccompanyCgActivity;
import com.valsanix.feature.activity.CalendarActivity;
import com.valsanix.feature.activity.DiaryActivity;
import com.valsanix.feature.activity.FileActivity;
import com.valsanix.feature.activity.FileDetailActivity;
import com.valsanix.feature.activity.GalleryActivity;
import com.valsanix.feature.activity.GalleryDetailActivity;
import com.valsanix.feature.activity.MapActivity;
import com.valsanix.feature.activity.MemorandumActivity;
import com.valsanix.feature.activity.MemoryActivity;
import com.valsanix.feature.activity.PhonoGraphActivity;
import com.valsanix.feature.activity.ShowPhotoActivity;
import com.valsanix.feature.widget.BgmCatalog;

/** Jobs 45-54 (map, gallery, CG files, memory screens) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MemoryJobsTest {
    final String ryo = BgmCatalog.INSTANCE.getRyoKey();

    @Before
    public void login() throws Exception {
        new GachaJobsTest().login();
    }

    /** Clicks v and opens the activity the app starts from it. */
    static Activity follow(View v, Class<? extends Activity> expected) throws Exception {
        v.performClick();
        StartMain.settle(500);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity a = StartMain.launch(next).get();
        StartMain.settle(1500);
        return a;
    }

    static RecyclerView firstPageList(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.recycleView);
    }

    /** Says a line to the partner and returns the uid of the partner's answer. */
    String chat(String line) throws Exception {
        String reply = ApiClient.INSTANCE.sendChatMessage(0, line, ryo, "").execute().body();
        Matcher m = Pattern.compile("reply_message_id\\W+(\\w[\\w-]*)").matcher(reply);
        assertTrue(reply, m.find());
        return m.group(1);
    }

    @Test
    public void mapLeadsToGalleryAndCardDetail() throws Exception {
        ApiClient.INSTANCE.getUserCard("pool-normal", 3, 1, 1).execute();
        MapActivity map = open(MapActivity.class);
        assertNotNull(map.newModelMap);
        GalleryActivity gallery = (GalleryActivity) follow(map.binding.galleryButton, GalleryActivity.class);
        RecyclerView cards = firstPageList(gallery);
        assertEquals(1, cards.getAdapter().getItemCount());
        GalleryDetailActivity detail = (GalleryDetailActivity) follow(cards.getChildAt(0).findViewById(R.id.kuang), GalleryDetailActivity.class);
        assertNotNull(detail.viewModel.getUserCard().getValue());
    }

    @Test
    public void cgFilesAndDetail() throws Exception {
        FileActivity files = open(FileActivity.class);
        RecyclerView cgs = firstPageList(files);
        assertEquals(3, cgs.getAdapter().getItemCount());
        FileDetailActivity detail = (FileDetailActivity) follow(cgs.getChildAt(0).findViewById(R.id.kuang), FileDetailActivity.class);
        assertTrue(detail.viewModel.getUserCgsGroupData().getValue().getCan_chat());
        detail.binding.chatLayout.performClick();
        assertEquals(AccompanyCgActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memoryHubMemorandumUnlockAndCalendar() throws Exception {
        chat("I like green tea");
        // The accompany screen passes the partner's bond level; the thought unlocks from 50.
        MemoryActivity hub = (MemoryActivity) StartMain.launch(new Intent(RuntimeEnvironment.getApplication(), MemoryActivity.class)
                .putExtra("npcUid", ryo).putExtra("bondLevel", 50)).get();
        MemorandumActivity notes = (MemorandumActivity) follow(hub.binding.beiwanglu, MemorandumActivity.class);
        GachaJobsTest.clickAndWait(GachaJobsTest.clickAndWait(notes.findViewById(R.id.jiesuoLayout)).findViewById(R.id.sure));
        assertEquals(View.VISIBLE, notes.findViewById(R.id.xiaoxinsi).getVisibility());
        assertTrue(((TextView) notes.findViewById(R.id.xiaoxinsContent)).getText().toString().contains("green tea"));
        assertEquals(0, GachaJobsTest.cacheAccount().getThought_item_remaining_count());
        CalendarActivity calendar = (CalendarActivity) follow(notes.findViewById(R.id.time), CalendarActivity.class);
        assertTrue(calendar.months.size() > 0);
    }

    @Test
    public void diaryAndPhoto() throws Exception {
        chat("Do you remember the sea?");
        String card = ApiClient.INSTANCE.getUserCard("pool-normal", 3, 1, 1).execute().body().getList().get(0).getUid();
        MemoryActivity hub = open(MemoryActivity.class, "npcUid", ryo);
        DiaryActivity diary = (DiaryActivity) follow(hub.binding.riji, DiaryActivity.class);
        assertTrue(((RecyclerView) diary.findViewById(R.id.recycleView)).getAdapter().getItemCount() >= 2);
        ShowPhotoActivity photo = open(ShowPhotoActivity.class, "show_photo_url", "http://127.0.0.1/p.png", "cardUid", card, "npcUid", ryo);
        photo.binding.memoryButton.performClick();
        StartMain.settle(500);
        assertEquals(View.VISIBLE, photo.binding.blurView.getVisibility());
    }

    @Test
    public void phonographListsCollectedLines() throws Exception {
        String uid = chat("Sing for me");
        assertEquals(200, ApiClient.INSTANCE.getCollectionList(uid, 0).execute().code());
        MemoryActivity hub = open(MemoryActivity.class, "npcUid", ryo);
        PhonoGraphActivity phono = (PhonoGraphActivity) follow(hub.binding.liushengji, PhonoGraphActivity.class);
        assertEquals(1, phono.collectionList.size());
        GachaJobsTest.clickAndWait(GachaJobsTest.clickAndWait(phono.binding.shopLayout).findViewById(R.id.sure));
        assertEquals(1, GachaJobsTest.cacheAccount().getVinyl_record_remaining_count());
        assertEquals("1", phono.binding.changPianCount.getText().toString());
        // Coins spent elsewhere: the server refuses the next purchase in failed_list (10008).
        StartMain.serverHook("grant", GachaJobsTest.account, "Coin", -GachaJobsTest.cacheAccount().getCoin_remaining_count());
        GachaJobsTest.clickAndWait(GachaJobsTest.clickAndWait(phono.binding.shopLayout).findViewById(R.id.sure));
        assertEquals(1, GachaJobsTest.cacheAccount().getVinyl_record_remaining_count());
        assertEquals("1", phono.binding.changPianCount.getText().toString());
    }
}
