package com.valsanix.feature.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsanix.feature.R;
import com.valsanix.feature.StartMain;
import com.valsanix.feature.activity.MessageEmailActivity;
import com.valsanix.feature.activity.SignActivity;
import com.valsanix.feature.widget.AppDataCache;
import com.valsanix.lib_utils.util.SPUtil;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.client.ApiClient;
import app.client.TokyoCalendar;
import app.dialog2.RewardDialog2;
import app.dialog2.SignCheckInDialog;
import app.prefs.AppConfig;

/**
 * Personal center, settings, mail, sign-in and push (jobs 61-68) on the screens the app opens them
 * on, through the real ApiClient and the server stand-in: a fresh guest for each test, with what the
 * title and home screens store before they open them.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String userUid;

    @Before
    public void login() throws Exception {
        StartMain.server();
        String transition = ApiClient.INSTANCE.createTransition().execute().body().getTransition_id();
        ApiClient.INSTANCE.loginWithPassword("", transition).execute();
        AppDataCache cache = new AppDataCache(app);
        cache.saveUserDetail(ApiClient.INSTANCE.getUserDetail().execute().body());
        cache.saveBuyGoods(ApiClient.INSTANCE.getGoodsList(1).execute().body());
        userUid = cache.getUserDetail().getUser_uid();
        SPUtil.put(AppConfig.INSTANCE.getCanUpdateBirthday(), cache.getUserDetail().getCan_update_birthday());
    }

    private <T extends Activity> T open(Class<T> screen) throws Exception {
        return screen.cast(StartMain.launch(new Intent(app, screen)).get());
    }

    /** Taps a view, then runs the app until the server's replies have come back. */
    private static void tap(View v) {
        assertTrue(v.performClick());
        StartMain.settle(800);
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The dialog of that class shown last. */
    private static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (type.isInstance(shown.get(i))) return type.cast(shown.get(i));
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.valsanix.lib_common_ui.R.id.content)).getText().toString();
    }

    @Test
    public void job66MailReadClaimAndDelete() throws Exception {
        MessageEmailActivity screen = open(MessageEmailActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        assertEquals(2, list.getAdapter().getItemCount());
        String welcome = ApiClient.INSTANCE.getEmailList().execute().body().getList().get(0).getUid();
        tap(list.getChildAt(0));
        Dialog mail = dialog();
        assertEquals("Welcome", text(mail, R.id.tv_subject));
        tap(mail.findViewById(R.id.btn_receive));
        assertEquals(app.getString(R.string.string_mail_reward_get), toast());
        assertEquals(400, ApiClient.INSTANCE.getAccount().execute().body().getData().getAccount().getCoin_remaining_count());
        Thread.sleep(800);
        tap(mail.findViewById(R.id.btn_receive));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(ApiClient.INSTANCE.getEmailList().execute().body().getList().stream().noneMatch(m -> m.getUid().equals(welcome)));
    }

    @Test
    public void job67CheckInBackfillAndFullMonth() throws Exception {
        SPUtil.put(AppConfig.INSTANCE.getCoinRemain(), 300);
        SignActivity screen = open(SignActivity.class);
        int today = TokyoCalendar.INSTANCE.getTokyoCalendar().get(Calendar.DAY_OF_MONTH);
        tapDay(screen, today);
        assertTrue(dialog(RewardDialog2.class).isShowing());
        assertEquals("1/" + screen.binding.progressBar.getMax(), screen.binding.progressText.getText().toString());
        if (today > 1) {
            Thread.sleep(2100);
            tapDay(screen, 1);
            tap(dialog(SignCheckInDialog.class).findViewById(R.id.sure));
            assertEquals("2/" + screen.binding.progressBar.getMax(), screen.binding.progressText.getText().toString());
        }
        assertEquals(View.GONE, screen.binding.lavView.getVisibility());
        assertEquals(400, ApiClient.INSTANCE.getEmptyStatus().execute().code());
    }

    private static void tapDay(SignActivity screen, int day) {
        screen.binding.recycler.scrollToPosition(day - 1);
        StartMain.settle(100);
        tap(screen.binding.recycler.findViewHolderForAdapterPosition(day - 1).itemView);
    }

}
