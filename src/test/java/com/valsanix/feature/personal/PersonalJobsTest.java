package com.valsanix.feature.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsanix.feature.R;
import com.valsanix.feature.StartMain;
import com.google.firebase.messaging.RemoteMessage;
import com.valsanix.core.data.configManager.VolumeManager;
import com.valsanix.feature.activity.CancelAccountAgreementActivity;
import com.valsanix.feature.activity.AccompanyActivity;
import com.valsanix.feature.activity.InitActivity;
import com.valsanix.feature.activity.MainActivity;
import com.valsanix.feature.activity.MessageEmailActivity;
import com.valsanix.feature.activity.PersonalCenterActivity;
import com.valsanix.feature.activity.SettingActivity;
import com.valsanix.feature.activity.SignActivity;
import com.valsanix.feature.activity.SplashActivity;
import com.valsanix.feature.activity.TravelTaskChat1Activity;
import com.valsanix.feature.service.MusicService;
import com.valsanix.feature.service.MyFirebaseMessagingService;
import com.valsanix.feature.widget.AppDataCache;
import com.valsanix.lib_utils.util.AppManager;
import com.valsanix.lib_utils.util.SPUtil;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.client.ApiClient;
import app.client.TokyoCalendar;
import app.dialog2.RewardDialog2;
import app.dialog2.SignCheckInDialog;
import app.prefs.AppConfig;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Personal center, settings, mail, sign-in and push, each screen opened from the home
 * screen's button as the app opens it, through the real ApiClient and the server stand-in: a fresh
 * guest for each test, with what the title and home screens store before they open them.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {
    /**
     * One application instance for the whole test; every started activity and service, and every
     * intent read back through its shadow, goes through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The guest's uid as login cached it; server hooks that act on this user's data take it as
     * their key.
     */
    private String userUid;

    /**
     * Runs before every test, so each test gets its own transition id and login, and no
     * server-side state carries over between tests.
     */
    @Before
    public void login() throws Exception {
        StartMain.server();
        // A transition id is created first because the login call below takes it as its second
        // argument.
        String transition = ApiClient.INSTANCE.createTransition().execute().body().getTransition_id();
        ApiClient.INSTANCE.loginWithPassword("", transition).execute();
        // The cache is filled the way the start screens fill it, since the screens under test read
        // the user and goods from this cache and not from the server.
        AppDataCache cache = new AppDataCache(app);
        cache.saveUserDetail(ApiClient.INSTANCE.getUserDetail().execute().body());
        cache.saveBuyGoods(ApiClient.INSTANCE.getGoodsList(1).execute().body());
        userUid = cache.getUserDetail().getUser_uid();
        // Copies the server's birthday-change flag into preferences, because the personal center's
        // birthday edit reads that flag from there.
        SPUtil.put(AppConfig.INSTANCE.getCanUpdateBirthday(), cache.getUserDetail().getCan_update_birthday());
    }

    /**
     * The cast fails with ClassCastException if the launch produced another activity class, which
     * shows a wrong redirect at the call site.
     */
    private <T extends Activity> T open(Class<T> screen) throws Exception {
        return screen.cast(StartMain.launch(new Intent(app, screen)).get());
    }

    /** Taps a button of the screen and opens the screen it starts. */
    private <T extends Activity> T from(View button, Class<T> screen) throws Exception {
        // getNextStartedActivity removes the intent from the shadow's queue, so a later call sees
        // only screens started after this tap; it returns null if the tap started nothing.
        tap(button);
        return screen.cast(StartMain.launch(shadowOf(app).getNextStartedActivity()).get());
    }

    /** Opens the home screen, taps one of its buttons and opens the screen it starts. */
    private <T extends Activity> T fromHome(int button, Class<T> screen) throws Exception {
        // Builds a new MainActivity on every call, so each path starts from a freshly created home
        // screen and not from one a previous step left behind.
        return from(open(MainActivity.class).findViewById(button), screen);
    }

    /** Taps a view, then runs the app until the server's replies have come back. */
    private static void tap(View v) {
        // performClick returns false when the view has no click listener, so a button that lost
        // its listener fails here and not later with a missing dialog or intent.
        assertTrue(v.performClick());
        // 800 gives each tap room for the server round trip and the UI update that follows it.
        StartMain.settle(800);
    }

    private static Dialog dialog() {
        // The most recently shown dialog; tests reread it after each tap, because a confirm step
        // often replaces the dialog with a new one.
        return ShadowDialog.getLatestDialog();
    }

    /** The dialog of that class shown last. */
    private static <T extends Dialog> T dialog(Class<T> type) {
        // getShownDialogs keeps showing order, so the walk from the end returns the newest dialog
        // of the type, even when other dialogs were shown after it.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (type.isInstance(shown.get(i))) return type.cast(shown.get(i));
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static String text(Dialog d, int id) {
        // Fails with NullPointerException if the id is not in that dialog, and with
        // ClassCastException if the view is not a TextView.
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // App toasts use a custom layout from the common UI module, so the message is read from
        // that layout's content TextView and not from the toast's default text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.valsanix.lib_common_ui.R.id.content)).getText().toString();
    }

    @Test
    public void profileAndSubscription() throws Exception {
        // The hook runs before the screen opens, so its first load already sees the subscription
        // and shows the subscriber row with an expiry.
        StartMain.serverHook("setSubscribed", userUid, true);
        PersonalCenterActivity screen = fromHome(R.id.userhead, PersonalCenterActivity.class);
        // A new guest has the default name "Traveler"; the uid field shows the cached user number
        // and not the uid.
        assertEquals("Traveler", screen.binding.tvName.getText().toString());
        assertEquals(new AppDataCache(app).getUserDetail().getNumber(), screen.binding.tvUid.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.llSubOnly1.getVisibility());
        assertTrue(screen.binding.tvSubOnly1Expire.getText().length() > 0);
    }

    @Test
    public void renameWithTicketBirthdayWithCoins() throws Exception {
        PersonalCenterActivity screen = fromHome(R.id.userhead, PersonalCenterActivity.class);
        // The first dialog shows the rename tickets held, here 1, and its confirm opens the name
        // entry dialog.
        tap(screen.binding.ivNameEdit);
        assertEquals("1", text(dialog(), R.id.tv_num));
        tap(dialog().findViewById(R.id.sure));
        Dialog name = dialog();
        // Submitting with both name fields empty shows the p_nindexing toast and keeps the same
        // dialog open, which the next lines fill in.
        tap(name.findViewById(R.id.sure));
        assertEquals(app.getString(R.string.p_nindexing), toast());
        ((TextView) name.findViewById(R.id.et_xing)).setText("Sato");
        ((TextView) name.findViewById(R.id.et_ming)).setText("Hana");
        tap(name.findViewById(R.id.sure));
        // One more confirmation follows the entry dialog; afterwards the screen joins family and
        // given name with a space, giving "Sato Hana".
        tap(dialog().findViewById(R.id.sure));
        assertEquals("Sato Hana", screen.binding.tvName.getText().toString());

        // A grant of -1 removes the guest's one birthday card, so the count shows 0 and the change
        // has to be paid in coins.
        StartMain.serverHook("grant", userUid, "BirthdayCard", -1);
        tap(screen.binding.ivBirthEdit);
        assertEquals("0", text(dialog(), R.id.tv_num));
        // Two confirmations lead from the card count to the date picker.
        tap(dialog().findViewById(R.id.sure));
        tap(dialog().findViewById(R.id.sure));
        // Setting month 3 and day 15 on the pickers shows up as "3" and "15" on the screen after
        // the final confirm.
        Dialog picker = dialog();
        ((android.widget.NumberPicker) picker.findViewById(R.id.monthPicker)).setValue(3);
        ((android.widget.NumberPicker) picker.findViewById(R.id.dayPicker)).setValue(15);
        tap(picker.findViewById(R.id.sure));
        tap(dialog().findViewById(R.id.sure));
        assertEquals("3", screen.binding.tvBirthMonth.getText().toString());
        assertEquals("15", screen.binding.tvBirthDay.getText().toString());
        // The balance of 200 is read from the server after the paid birthday change.
        assertEquals(200, ApiClient.INSTANCE.getAccount().execute().body().getData().getAccount().getCoin_remaining_count());
    }

    @Test
    public void bindEmailAndSetTransferPassword() throws Exception {
        PersonalCenterActivity screen = fromHome(R.id.userhead, PersonalCenterActivity.class);
        tap(screen.binding.flEmailBinding);
        Dialog email = dialog();
        ((TextView) email.findViewById(R.id.et_eamil)).setText("not-an-address");
        tap(email.findViewById(R.id.btn_code));
        assertEquals(app.getString(R.string.string_wrong_email), toast());
        ((TextView) email.findViewById(R.id.et_eamil)).setText("me@example.org");
        tap(email.findViewById(R.id.btn_code));
        assertEquals(app.getString(R.string.email_send_success), toast());
        ((TextView) email.findViewById(R.id.et_code)).setText("99999");
        tap(email.findViewById(R.id.btn_confirm));
        assertEquals(app.getString(R.string.email_bind_error6), toast());
        ((TextView) email.findViewById(R.id.et_code)).setText((String) StartMain.serverHook("emailCode", "me@example.org"));
        tap(email.findViewById(R.id.btn_confirm));
        assertEquals("me@example.org", ApiClient.INSTANCE.getUserDetail().execute().body().getBind_email());
        // After a successful bind, the address is on the server and also stored locally in
        // preferences.
        assertEquals("me@example.org", SPUtil.get(AppConfig.INSTANCE.getBindEmail(), ""));

        tap(screen.binding.yinjiPassword);
        Dialog transfer = dialog();
        // The transfer dialog shows the account's transition id, the same one the server returns
        // in the user detail.
        assertEquals(ApiClient.INSTANCE.getUserDetail().execute().body().getTransition_id(), text(transfer, R.id.tv_yinji_id));
        tap(transfer.findViewById(R.id.btn_confirm));
        Dialog password = dialog();
        ((TextView) password.findViewById(R.id.et_pwd)).setText("secret123");
        ((TextView) password.findViewById(R.id.et_pwd2)).setText("secret123");
        // Both password fields match; has_password is checked on the server afterwards to confirm
        // the change was saved there.
        tap(password.findViewById(R.id.btn_confirm));
        assertEquals(app.getString(R.string.password_setyinji_success), toast());
        assertTrue(ApiClient.INSTANCE.getUserDetail().execute().body().getHas_password());
    }

    @Test
    public void feedback() throws Exception {
        PersonalCenterActivity screen = fromHome(R.id.userhead, PersonalCenterActivity.class);
        tap(screen.binding.feedback);
        Dialog feedback = dialog();
        // An empty submit shows the placeholder text as a toast and sends nothing.
        tap(feedback.findViewById(R.id.tv_submit));
        assertEquals(app.getString(R.string.string_feed_back_placeholder), toast());
        // tv_chose opens the choice of feedback types and tv_2 picks one, before text is entered
        // and sent.
        tap(feedback.findViewById(R.id.tv_chose));
        tap(feedback.findViewById(R.id.tv_2));
        ((TextView) feedback.findViewById(R.id.editText)).setText("The map is hard to read at night.");
        tap(feedback.findViewById(R.id.tv_submit));
        assertEquals(app.getString(R.string.fk_success), toast());
    }

    @Test
    public void volumeRedeemLogOutAndDeleteAccount() throws Exception {
        SettingActivity settings = from(fromHome(R.id.userhead, PersonalCenterActivity.class).binding.flSetting, SettingActivity.class);
        // The service is started directly, and its intent is then popped from the shadow, since
        // Robolectric does not run started services by itself.
        settings.startMusicService();
        Intent music = shadowOf(app).getNextStartedService();
        // Resolving through the package manager checks that the intent reaches MusicService as the
        // app's manifest declares it, not only that it names the class.
        assertEquals(MusicService.class.getName(), app.getPackageManager().resolveService(music, 0).serviceInfo.name);
        // Builds the real service from the same intent and runs onStartCommand with flags 0 and
        // start id 1, so its media player exists before the volume changes.
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class, music).create().startCommand(0, 1);
        // Progress 30 of 100 becomes 30 on the server and 0.3 in VolumeManager and in the player's
        // left channel.
        settings.binding.volumeSeekBar1.setProgress(30);
        StartMain.settle(800);
        assertEquals(30, ApiClient.INSTANCE.getUserDetail().execute().body().getBg_volume());
        assertEquals(0.3f, VolumeManager.INSTANCE.getBgmVolume(), 0.001f);
        // mediaPlayer is private, so reflection reads the service's own player to check the volume
        // really reached playback.
        java.lang.reflect.Field player = MusicService.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        assertEquals(0.3f, shadowOf((MediaPlayer) player.get(service.get())).getLeftVolume(), 0.001f);
        service.destroy();

        // The hook adds a code worth 20 coins; it is redeemed twice, and only the first attempt
        // counts.
        StartMain.serverHook("addRedeemCode", "SPRING", "Coin", 20);
        for (int i = 0; i < 2; i++) {
            tap(settings.binding.welfareRedemptionLayout);
            ((TextView) dialog().findViewById(R.id.et_code)).setText("SPRING");
            tap(dialog().findViewById(R.id.sure));
        }
        // The second redemption gets the expired toast, and the balance of 320 includes the code's
        // 20 coins once.
        assertEquals(app.getString(R.string.string_exchange_code_expired), toast());
        assertEquals(320, ApiClient.INSTANCE.getAccount().execute().body().getData().getAccount().getCoin_remaining_count());

        tap(settings.binding.exitLayout);
        tap(dialog().findViewById(R.id.sure));
        // Logging out sends the app back to InitActivity, read from the shadow's queue of started
        // activities.
        assertEquals(InitActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        settings = from(fromHome(R.id.userhead, PersonalCenterActivity.class).binding.flSetting, SettingActivity.class);
        tap(settings.binding.cancelLayout);
        CancelAccountAgreementActivity cancel = (CancelAccountAgreementActivity) StartMain.launch(shadowOf(app).getNextStartedActivity()).get();
        // Confirming before the agreement box is ticked shows the agreement tip and goes no
        // further.
        tap(cancel.binding.sure);
        assertEquals(app.getString(R.string.string_agreement_tip), toast());
        cancel.binding.checkBox.setChecked(true);
        tap(cancel.binding.sure);
        tap(dialog().findViewById(R.id.sure));
        assertEquals(InitActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // After deletion the server answers 401 for this account's user detail.
        assertEquals(401, ApiClient.INSTANCE.getUserDetail().execute().code());
    }

    @Test
    public void mailReadClaimAndDelete() throws Exception {
        MessageEmailActivity screen = fromHome(R.id.ib_email, MessageEmailActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // A new guest starts with two mails; the first mail's uid is kept so its deletion can be
        // checked against the server list.
        assertEquals(2, list.getAdapter().getItemCount());
        String welcome = ApiClient.INSTANCE.getEmailList().execute().body().getList().get(0).getUid();
        tap(list.getChildAt(0));
        Dialog mail = dialog();
        assertEquals("Welcome", text(mail, R.id.tv_subject));
        tap(mail.findViewById(R.id.btn_receive));
        // Claiming the welcome mail's reward raises the server balance to 400.
        assertEquals(app.getString(R.string.string_mail_reward_get), toast());
        assertEquals(400, ApiClient.INSTANCE.getAccount().execute().body().getData().getAccount().getCoin_remaining_count());
        // Lets wall-clock time pass before the second tap, which StartMain.settle does not do.
        Thread.sleep(800);
        // The same button, tapped again after the claim, removes the mail: the list drops to one
        // item and the server no longer lists the welcome mail.
        tap(mail.findViewById(R.id.btn_receive));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(ApiClient.INSTANCE.getEmailList().execute().body().getList().stream().noneMatch(m -> m.getUid().equals(welcome)));
    }

    @Test
    public void checkInBackfillAndFullMonth() throws Exception {
        assertEquals(400, ApiClient.INSTANCE.getEmptyStatus().execute().code());
        // Seeds the coin count stored in preferences before the sign screen opens.
        SPUtil.put(AppConfig.INSTANCE.getCoinRemain(), 300);
        Calendar now = TokyoCalendar.INSTANCE.getTokyoCalendar();
        // Day numbers come from the app's Tokyo calendar, so "today" is the same day for the test
        // and for the server.
        int today = now.get(Calendar.DAY_OF_MONTH), days = now.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Checks in every day except day 1 and today. For a 30-day month with today on the 12th,
        // the hook covers 28 days, tapping the 12th makes 29 and backfilling day 1 makes 30/30. If
        // today is day 1, the loop covers 2 to 30 and tapping today completes the month.
        for (int d = 2; d <= days; d++) if (d != today) StartMain.serverHook("checkIn", userUid, d);
        SignActivity screen = fromHome(R.id.activeRel, SignActivity.class);
        tapDay(screen, today);
        assertTrue(dialog(RewardDialog2.class).isShowing());
        if (today > 1) {
            // Lets 2.1 seconds of real time pass before the next day tap.
            Thread.sleep(2100);
            tapDay(screen, 1);
            // A past day goes through the backfill dialog, and its confirm records the missed
            // check-in.
            tap(dialog(SignCheckInDialog.class).findViewById(R.id.sure));
        }
        assertEquals(days + "/" + days, screen.binding.progressText.getText().toString());
        int gold = ApiClient.INSTANCE.getAccount().execute().body().getData().getAccount().getGold_card_draw_remaining_count();
        assertEquals(View.VISIBLE, screen.binding.lavView.getVisibility());
        // With the whole month signed, the claim animation is visible; tapping it shows the
        // claimed mark and adds one gold card draw on the server.
        tap(screen.binding.lavView);
        assertEquals(View.VISIBLE, screen.binding.llYlq.getVisibility());
        assertEquals(gold + 1, ApiClient.INSTANCE.getAccount().execute().body().getData().getAccount().getGold_card_draw_remaining_count());
    }

    @Test
    public void signTabShowsNoClaimBeforeTheMonthIsDone() throws Exception {
        // Built straight from an intent rather than from home, with a new guest who has not
        // checked in, so the month is never complete.
        SignActivity screen = Robolectric.buildActivity(SignActivity.class, new Intent(app, SignActivity.class)).setup().get();
        assertTrue(screen.binding.signBtn.performClick());
        StartMain.settle(800);
        // Switching to the other tab and back makes the sign tab draw again; the claim animation
        // must stay gone.
        tap(screen.binding.activeBtn);
        tap(screen.binding.signBtn);
        assertEquals(View.GONE, screen.binding.lavView.getVisibility());
    }

    private static void tapDay(SignActivity screen, int day) {
        // RecyclerView binds only rows near the visible area, so it scrolls to the day first;
        // otherwise findViewHolderForAdapterPosition would return null.
        screen.binding.recycler.scrollToPosition(day - 1);
        StartMain.settle(100);
        tap(screen.binding.recycler.findViewHolderForAdapterPosition(day - 1).itemView);
    }

    @Test
    public void pushTapOpensTheRightScreen() throws Exception {
        // With no activity alive, a push tap starts SplashActivity, as a cold start would; once a
        // screen is open, the same payload goes straight to the chat.
        AppManager.getInstance().finishAllActivity();
        assertEquals(SplashActivity.class.getName(), pushOpened("{\"source_type\":\"1\",\"npc_uid\":\"n1\"}").getComponent().getClassName());
        open(PersonalCenterActivity.class);
        Intent chat = pushOpened("{\"source_type\":\"1\",\"npc_uid\":\"n1\"}");
        assertEquals(AccompanyActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("n1", chat.getStringExtra("npcUid"));
        // Source type 11 opens the travel task chat and passes the session id on; source type 1
        // opens AccompanyActivity with the npc uid.
        Intent task = pushOpened("{\"source_type\":\"11\",\"npc_uid\":\"n1\",\"session_id\":\"s1\",\"message_uid\":\"m1\"}");
        assertEquals(TravelTaskChat1Activity.class.getName(), task.getComponent().getClassName());
        assertEquals("s1", task.getStringExtra("session_id"));

        Bundle fcm = new Bundle();
        // The gcm.n.* keys give the RemoteMessage a notification part with a title and body; the
        // other keys travel as data.
        fcm.putString("gcm.n.e", "1");
        fcm.putString("gcm.n.title", "Haru");
        fcm.putString("gcm.n.body", "Are you there?");
        fcm.putString("source_type", "11");
        fcm.putString("session_id", "s2");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(fcm));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's PendingIntent is read through its shadow to get the intent that
        // tapping it would start.
        Intent tapped = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(TravelTaskChat1Activity.class.getName(), tapped.getComponent().getClassName());
        assertEquals("s2", tapped.getStringExtra("session_id"));
    }

    @Test
    public void olderPushNotificationOpensItsOwnSession() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Two notifications for different sessions are posted one after the other.
        for (String session : new String[] {"s1", "s2"}) {
            Bundle fcm = new Bundle();
            fcm.putString("gcm.n.e", "1");
            fcm.putString("gcm.n.title", "Haru");
            fcm.putString("gcm.n.body", "Are you there?");
            fcm.putString("source_type", "11");
            fcm.putString("session_id", session);
            service.onMessageReceived(new RemoteMessage(fcm));
            StartMain.settle(100);
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        java.util.Set<String> sessions = new java.util.HashSet<>();
        for (android.app.Notification n : shadowOf(manager).getAllNotifications()) {
            sessions.add(shadowOf(n.contentIntent).getSavedIntent().getStringExtra("session_id"));
        }
        // Comparing sets ignores the order of notifications, but requires each posted notification
        // to still open its own session and not the newest one.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("s1", "s2")), sessions);
    }

    /** The push service's broadcast for a tapped notification; returns the screen it starts. */
    private Intent pushOpened(String extras) {
        // setPackage limits delivery to this app's own receivers; the extras carry the push
        // payload as a JSON string.
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_TYPE, JPushMessageReceiver.TYPE_OPENED)
                .putExtra(JPushMessageReceiver.EXTRA_NOTIFICATION_EXTRAS, extras));
        StartMain.settle(100);
        // Pops the activity the receiver started, so successive calls each see only their own
        // result.
        return shadowOf(app).getNextStartedActivity();
    }
}
