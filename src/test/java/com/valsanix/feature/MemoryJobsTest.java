/*
 * Walks the map, gallery, CG file, memory hub, memorandum, calendar, diary and phonograph screens
 * by clicking through from MainActivity. It reuses GachaJobsTest's login and its open, follow and
 * clickAndWait helpers, so each test starts as a logged-in guest. Server state is built up with
 * direct ApiClient calls before the screens open: finishedCard draws a gold card and reports its
 * story ended, and chat sends a line to partner and returns the uid of the reply. Screens are then
 * inspected through their bindings, view models and the first-page lists under fragment tag "f0".
 * Account counts are re-read with GachaJobsTest.cacheAccount after purchases.
 */
package com.valsanix.feature;

import static com.valsanix.feature.GachaJobsTest.follow;
import static com.valsanix.feature.GachaJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import api.client.ApiClient;
import com.valsanix.core.model.network.accompany.UserCardModel;
import com.valsanix.core.model.network.storyPlay.card.CardReportEndRequest;
import com.valsanix.feature.activity.AccompanyActivity;
import com.valsanix.feature.activity.AccompanyCgActivity;
import com.valsanix.feature.activity.CalendarActivity;
import com.valsanix.feature.activity.DiaryActivity;
import com.valsanix.feature.activity.FileActivity;
import com.valsanix.feature.activity.FileDetailActivity;
import com.valsanix.feature.activity.GalleryActivity;
import com.valsanix.feature.activity.GalleryDetailActivity;
import com.valsanix.feature.activity.MainActivity;
import com.valsanix.feature.activity.MapActivity;
import com.valsanix.feature.activity.MemorandumActivity;
import com.valsanix.feature.activity.MemoryActivity;
import com.valsanix.feature.activity.PhonoGraphActivity;
import com.valsanix.feature.activity.ShowPhotoActivity;
import com.valsanix.feature.activity.StoryLineActivity;
import com.valsanix.feature.widget.BgmCatalog;

/** The map, gallery, CG files and memory screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MemoryJobsTest {
    /**
     * diaryAlbumAndPhoto overwrites this with the drawn card's npc uid. That affects only that
     * test, because JUnit creates a new test instance for each test method.
     */
    String partner = BgmCatalog.INSTANCE.getHaruKey(); // the one the home screen opens for a new account

    @Before
    public void login() throws Exception {
        // Runs GachaJobsTest.login on a throwaway instance. It sets the static
        // GachaJobsTest.account that the serverHook calls below rely on.
        new GachaJobsTest().login();
    }

    /** Home, its chat button, then the partner screen's memories button. */
    static MemoryActivity hub() throws Exception {
        // Two hops: MainActivity's chat button must start AccompanyActivity, then its huiyi button
        // must start MemoryActivity.
        Activity accompany = follow(open(MainActivity.class).findViewById(R.id.chat), AccompanyActivity.class);
        return (MemoryActivity) follow(accompany.findViewById(R.id.huiyi), MemoryActivity.class);
    }

    static MapActivity map() throws Exception {
        // Reaches MapActivity through the home screen's map button, not by a direct launch.
        return (MapActivity) follow(open(MainActivity.class).findViewById(R.id.map), MapActivity.class);
    }

    /** Waits until the text has been typed out and returns it. */
    static String typed(TextView t) {
        // Polls at most 40 times, 300 ms apart (about 12 s of settling in all), until the text is
        // non-empty and unchanged since the previous poll, which means typing has stopped. last
        // starts as null, so the first pass always settles once. When the limit runs out, whatever
        // is shown is returned, so callers must assert on the content.
        String last = null;
        for (int i = 0; i < 40 && (t.length() == 0 || !t.getText().toString().equals(last)); i++) {
            last = t.getText().toString();
            StartMain.settle(300);
        }
        return t.getText().toString();
    }

    static RecyclerView firstPageList(FragmentActivity a) {
        // Takes the fragment tagged "f0" and its recycleView. If no fragment has that tag yet,
        // findFragmentByTag returns null and this throws NullPointerException.
        return a.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.recycleView);
    }

    /** Draws a golden card (SR or better, so it has a story) and finishes its story. */
    static UserCardModel finishedCard() throws Exception {
        // The draw result is not checked. The first card in the user's list is then taken as the
        // one drawn, so this relies on that card coming first.
        ApiClient.INSTANCE.getUserCard("pool-gold", 3, 1, 1).execute();
        UserCardModel owned = ApiClient.INSTANCE.getUserCards("", "").execute().body().getList().get(0);
        // reportCardEnd is a suspend function, so Java calls it through runBlocking and passes the
        // continuation c as its last argument. This blocks the test thread until the report
        // completes.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ApiClient.INSTANCE.reportCardEnd(new CardReportEndRequest(owned.getCard_pool_uid()), c));
        return owned;
    }

    /** Says a line to the partner and returns the uid of the partner's answer. */
    String chat(String line) throws Exception {
        // The reply body is read as raw text and the id is pulled out by regex: the text
        // reply_message_id, then any run of non-word characters such as quote and colon, then a
        // word character followed by word characters or hyphens. For example,
        // "reply_message_id":"ab-12" yields ab-12. The reply is used as the assertion message, so
        // a miss shows what came back.
        String reply = ApiClient.INSTANCE.sendChatMessage(0, line, partner, "").execute().body();
        Matcher m = Pattern.compile("reply_message_id\\W+(\\w[\\w-]*)").matcher(reply);
        assertTrue(reply, m.find());
        return m.group(1);
    }

    @Test
    public void mapLeadsToGalleryAndCardDetail() throws Exception {
        ApiClient.INSTANCE.getUserCard("pool-gold", 3, 1, 1).execute(); // SR or better: a card with a story
        MapActivity map = map();
        // newModelMap must be set once the map screen has loaded.
        assertNotNull(map.newModelMap);
        GalleryActivity gallery = (GalleryActivity) follow(map.binding.galleryButton, GalleryActivity.class);
        RecyclerView cards = firstPageList(gallery);
        // Exactly one card is expected in the gallery: the one just drawn.
        assertEquals(1, cards.getAdapter().getItemCount());
        GalleryDetailActivity detail = (GalleryDetailActivity) follow(cards.getChildAt(0).findViewById(R.id.kuang), GalleryDetailActivity.class);
        // The view model's user card must hold a value before storyEntry is followed to
        // StoryLineActivity.
        assertNotNull(detail.viewModel.getUserCard().getValue());
        follow(detail.binding.storyEntry, StoryLineActivity.class);
    }

    @Test
    public void finishedCardStoryOpensItsMemory() throws Exception {
        finishedCard();
        GalleryActivity gallery = (GalleryActivity) follow(map().binding.galleryButton, GalleryActivity.class);
        GalleryDetailActivity detail = (GalleryDetailActivity) follow(firstPageList(gallery).getChildAt(0).findViewById(R.id.kuang), GalleryDetailActivity.class);
        // Unlike mapLeadsToGalleryAndCardDetail, this click is not followed as an activity start.
        // The test only checks that the detail screen has added its memoryFragment.
        detail.binding.storyEntry.performClick();
        StartMain.settle(1500);
        assertTrue(detail.memoryFragment.isAdded());
    }

    @Test
    public void cgFilesDetailAndChat() throws Exception {
        for (int i = 0; i < 9; i++) chat("Hello " + i); // one free chat left today
        FileActivity files = (FileActivity) follow(map().binding.fileButton, FileActivity.class);
        RecyclerView cgs = firstPageList(files);
        assertEquals(3, cgs.getAdapter().getItemCount());
        FileDetailActivity detail = (FileDetailActivity) follow(cgs.getChildAt(0).findViewById(R.id.kuang), FileDetailActivity.class);
        // The first CG group must allow chat before its chat layout is followed.
        assertTrue(detail.viewModel.getUserCgsGroupData().getValue().getCan_chat());
        Activity cg = follow(detail.binding.chatLayout, AccompanyCgActivity.class);
        ((TextView) cg.findViewById(R.id.input)).setText("What a view");
        cg.findViewById(R.id.sendChat).performClick();
        // The reply is expected to contain the sent line with its spaces removed, "Whataview". It
        // is read only after typed reports that typing has stopped.
        assertTrue(typed(cg.findViewById(R.id.aiText)).contains("Whataview"));
        ((TextView) cg.findViewById(R.id.input)).setText("And then?"); // the daily free chats are used up
        // Nine chats before and one here make ten, so this send opens OneButtonTipsDialog instead
        // of going out.
        assertTrue(GachaJobsTest.clickAndWait(cg.findViewById(R.id.sendChat)) instanceof app.dialog2.OneButtonTipsDialog);
    }

    @Test
    public void memoryHubMemorandumUnlockAndCalendar() throws Exception {
        // This chat line gives the memorandum a note, whose content is checked after the unlock.
        chat("I like green tea");
        // A new account's bond level: the thought stays shut.
        MemorandumActivity locked = (MemorandumActivity) follow(hub().binding.beiwanglu, MemorandumActivity.class);
        assertEquals(locked.getString(R.string.string_unlock_at_50_bond), ((TextView) locked.findViewById(R.id.hisLittleSecret)).getText().toString());
        // A null result shows that the unlock tap opened no dialog below the bond level.
        assertEquals(null, GachaJobsTest.clickAndWait(locked.findViewById(R.id.jiesuoLayout)));
        // The accompany screen passes the partner's bond level; the thought unlocks from 50.
        MemoryActivity hub = (MemoryActivity) StartMain.launch(new Intent(RuntimeEnvironment.getApplication(), MemoryActivity.class)
                .putExtra("npcUid", partner).putExtra("bondLevel", 50)).get();
        // The hub here is launched directly with npcUid and bondLevel 50, so the memorandum it
        // opens starts unlocked.
        MemorandumActivity notes = (MemorandumActivity) follow(hub.binding.beiwanglu, MemorandumActivity.class);
        // Nested clickAndWait: the unlock tap opens a dialog, and that dialog's sure button is
        // tapped next. The outer result is not checked; its effect is checked below.
        GachaJobsTest.clickAndWait(GachaJobsTest.clickAndWait(notes.findViewById(R.id.jiesuoLayout)).findViewById(R.id.sure));
        assertEquals(View.VISIBLE, notes.findViewById(R.id.xiaoxinsi).getVisibility());
        assertTrue(((TextView) notes.findViewById(R.id.xiaoxinsContent)).getText().toString().contains("green tea"));
        // The unlock spent the thought item, so the server count drops to 0.
        assertEquals(0, GachaJobsTest.cacheAccount().getThought_item_remaining_count());
        CalendarActivity calendar = (CalendarActivity) follow(notes.findViewById(R.id.time), CalendarActivity.class);
        // today's note is marked on today's cell of today's month
        app.client.TimeGroup month = calendar.months.stream().filter(g -> g.getHour() == calendar.targetYear && g.getMinute() == calendar.targetMonth).findFirst().get();
        assertEquals(2, month.getItems().stream().filter(d -> d.getRow() == calendar.targetDay).findFirst().get().getColumn());
    }

    @Test
    public void calendarDayReturnsToTheOpenNotesPage() throws Exception {
        chat("I like green tea");
        // The memorandum is opened by a click and then launched by hand, not through follow, so
        // that its ActivityController is kept. The controller is needed later to deliver newIntent
        // to this same page.
        hub().binding.beiwanglu.performClick();
        StartMain.settle(500);
        ActivityController<? extends Activity> page = StartMain.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        StartMain.settle(1500);
        MemorandumActivity notes = (MemorandumActivity) page.get();
        chat("And jasmine too"); // a second note today, after the page has loaded
        CalendarActivity calendar = (CalendarActivity) follow(notes.findViewById(R.id.time), CalendarActivity.class);
        app.client.TimeGroup month = calendar.months.stream().filter(g -> g.getHour() == calendar.targetYear && g.getMinute() == calendar.targetMonth).findFirst().get();
        // Finds the month's row view by its index in calendar.months, then the day cell inside
        // recycleViewChild by its index in the month's items. findViewByPosition returns null for
        // rows that are not laid out, so this relies on today's month and day being on screen.
        RecyclerView days = calendar.binding.recycleView.getLayoutManager().findViewByPosition(calendar.months.indexOf(month)).findViewById(R.id.recycleViewChild);
        days.getLayoutManager().findViewByPosition(month.getItems().indexOf(month.getItems().stream().filter(d -> d.getRow() == calendar.targetDay).findFirst().get())).performClick();
        // Tapping the day starts the notes page again and finishes the calendar. The intent is
        // read back so it can be delivered by hand.
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(calendar.isFinishing());
        // Robolectric applies no launch mode: as Android does, a singleTask page that is open gets the intent.
        Activity shown;
        // Reads the target's launch mode from the manifest. If the page is singleTask, the intent
        // goes to the existing page through newIntent. Otherwise a fresh activity is launched, and
        // then assertSame fails.
        if (notes.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            page.newIntent(back);
            shown = notes;
        } else shown = StartMain.launch(back).get();
        StartMain.settle(1500);
        assertSame(notes, shown); // no second notes page
        String text = ((TextView) notes.findViewById(R.id.diandiContent)).getText().toString();
        // "2 time(s)" counts both of today's chats, which shows that the page reloaded after the
        // second note was added following its first load.
        assertTrue(text, text.contains("2 time(s)") && text.contains("green tea"));
    }

    @Test
    public void diaryAlbumAndPhoto() throws Exception {
        // partner becomes the npc of the card whose story is finished, so both chat and the hub
        // target that npc.
        partner = finishedCard().getNpc_uid();
        chat("Do you remember the sea?");
        MemoryActivity hub = open(MemoryActivity.class, "npcUid", partner); // as the partner's screen opens it
        DiaryActivity diary = (DiaryActivity) follow(hub.binding.riji, DiaryActivity.class);
        // At least two entries must be listed before the album is opened.
        assertTrue(((RecyclerView) diary.findViewById(R.id.recycleView)).getAdapter().getItemCount() >= 2);
        diary.findViewById(R.id.album).performClick();
        RecyclerView album = diary.findViewById(R.id.recycleViewAlbum);
        // Tapping album shows recycleViewAlbum, and its first child's layout must open
        // ShowPhotoActivity.
        ShowPhotoActivity photo = (ShowPhotoActivity) follow(album.getChildAt(0).findViewById(R.id.layout), ShowPhotoActivity.class);
        photo.binding.memoryButton.performClick();
        StartMain.settle(500);
        // After memoryButton and a 500 ms settle, blurView must be visible.
        assertEquals(View.VISIBLE, photo.binding.blurView.getVisibility());
    }

    @Test
    public void phonographListsCollectedLines() throws Exception {
        // The reply's uid is collected through getCollectionList, which gives the phonograph one
        // collected line.
        String uid = chat("Sing for me");
        assertEquals(200, ApiClient.INSTANCE.getCollectionList(uid, 0).execute().code());
        MemoryActivity hub = hub();
        PhonoGraphActivity phono = (PhonoGraphActivity) follow(hub.binding.liushengji, PhonoGraphActivity.class);
        assertEquals(1, phono.collectionList.size());
        // The shop tap opens a dialog and its sure button buys. Afterwards both the server's count
        // and the screen's changPianCount show 1 record.
        GachaJobsTest.clickAndWait(GachaJobsTest.clickAndWait(phono.binding.shopLayout).findViewById(R.id.sure));
        assertEquals(1, GachaJobsTest.cacheAccount().getVinyl_record_remaining_count());
        assertEquals("1", phono.binding.changPianCount.getText().toString());
        // Coins spent elsewhere: the server refuses the next purchase in failed_list (10008).
        StartMain.serverHook("grant", GachaJobsTest.account, "Coin", -GachaJobsTest.cacheAccount().getCoin_remaining_count());
        GachaJobsTest.clickAndWait(GachaJobsTest.clickAndWait(phono.binding.shopLayout).findViewById(R.id.sure));
        // A refused purchase must leave the server count and the label at 1, as they were.
        assertEquals(1, GachaJobsTest.cacheAccount().getVinyl_record_remaining_count());
        assertEquals("1", phono.binding.changPianCount.getText().toString());
    }
}
