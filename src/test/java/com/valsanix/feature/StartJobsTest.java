/*
 * Drives the title screen (InitActivity) and the dialogs it opens under Robolectric, against the
 * local server that StartMain.server() starts, covering language choice, app and resource updates,
 * guest start, transfer login, password reset, notices, terms, re-login and the music service.
 * Tests open screens through title() and open(), which record each controller in screens so
 * tearDown can wind them all down. setUp clears static flags and LiveData first, so a test does
 * not inherit the previous test's state. Server-side setup goes over raw HTTP in account() and
 * http(), and serverHook changes to server behaviour are undone in finally blocks so later tests
 * see the defaults.
 */
package com.valsanix.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.valsanix.core.model.network.update.ResourceUpdateResponse;
import com.valsanix.core.ui.widget.ConfirmDialog;
import com.valsanix.core.ui.widget.TipDialog;
import com.valsanix.feature.activity.ContractActivity;
import com.valsanix.feature.activity.GuidePvActivity;
import com.valsanix.feature.activity.InitActivity;
import com.valsanix.feature.activity.MapActivity;
import com.valsanix.feature.activity.MainActivity;
import com.valsanix.feature.activity.StoryLineActivity;
import com.valsanix.feature.listener.GlobalEventDispatcher;
import com.valsanix.feature.service.MusicService;
import com.valsanix.feature.viewModel.SharedLiveData;
import com.valsanix.feature.viewModel.UserViewModel;
import com.valsanix.lib_utils.util.AppManager;
import com.valsanix.lib_utils.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.dialog2.AppVersionDialog;
import app.dialog2.EmailVerifyDialog;
import app.dialog2.LanguageDialog;
import app.dialog2.LoginDialog;
import app.dialog2.NoticeDialog;
import app.dialog2.PasswordSetDialog;
import app.dialog2.ResourceUpdateDialog;
import app.prefs.AppConfig;

/** The title screen, through InitActivity and its dialogs, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * The Robolectric application, used for string lookups, permission grants and the
     * started-activity and started-service queues of its shadow.
     */
    private Application app;
    /**
     * Controllers in launch order; tearDown pauses, stops and destroys each one, and a test that
     * destroys a screen early removes it from this list first so it is not wound down twice.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The server must be up before title() runs, because InitActivity makes its start-up calls
        // as soon as it is created.
        StartMain.server();
        app = RuntimeEnvironment.getApplication();
        // AppManager's static singleton is set back to null by reflection, so activities tracked
        // during an earlier test are not seen by this one.
        Field manager = AppManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        manager.set(null, null);
        // exitDialogShown is a static AtomicBoolean that lets the re-login dialog show only once;
        // it is reset here because the 401 tests depend on the first call showing it.
        Field shown = GlobalEventDispatcher.class.getDeclaredField("exitDialogShown");
        shown.setAccessible(true);
        ((AtomicBoolean) shown.get(null)).set(false);
        // Granting the notification permission up front means a screen that checks it finds it
        // already granted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The shared transition LiveData keeps its last value, so it is cleared here; otherwise a
        // new observer would receive a value posted in an earlier test.
        SharedLiveData.instance.getTransitionLiveData().setValue(null);
    }

    @After
    public void tearDown() {
        // Each screen goes through the full lifecycle to destroy, so services, receivers and
        // handlers started by the screens stop before the next test.
        for (ActivityController<? extends Activity> c : screens) c.pause().stop().destroy();
    }

    @Test
    public void languageDialogOnFirstRunCannotBeSkipped() {
        // With no stored language this is the first-run path, the only one on which the language
        // dialog appears.
        title(null);
        LanguageDialog d = dialog(LanguageDialog.class);
        // Back is pressed on the dialog itself, and the dialog must still be showing afterwards.
        d.onBackPressed();
        assertTrue(d.isShowing());
        d.binding.btnJa.performClick();
        assertFalse(d.isShowing());
        // The Japanese button stores the language type as "1", the value the other tests pass to
        // title().
        assertEquals("1", SPUtil.get(AppConfig.INSTANCE.getLanguageType(), ""));
    }

    @Test
    public void chineseChosenOnFirstRunSwitchesTheTitleToChinese() {
        InitActivity a = title(null);
        // The Chinese button stores "2", and the activity's own resources must switch to a zh
        // locale right away.
        dialog(LanguageDialog.class).binding.btnChina.performClick();
        assertEquals("2", SPUtil.get(AppConfig.INSTANCE.getLanguageType(), ""));
        assertEquals("zh", a.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void updateDialogOnlyWhenTheServerAsksForIt() throws Exception {
        title("1");
        // With the server's default update setting, no version dialog appears.
        assertNull(dialog(AppVersionDialog.class));
        // The server is told to require version 9.9.9 with an update message; the finally block
        // sets it back to 0.0.0 so the other tests see no update.
        StartMain.serverHook("setAppUpdate", "9.9.9", "9.9.9", "update now");
        try {
            InitActivity a = title("1");
            AppVersionDialog d = dialog(AppVersionDialog.class);
            // An invisible close button means the update cannot be dismissed; the confirm button
            // must then fire an ACTION_VIEW intent that leaves the app.
            assertEquals(View.INVISIBLE, d.binding.closeButton.getVisibility());
            d.binding.confirmButton.performClick();
            assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        } finally {
            StartMain.serverHook("setAppUpdate", "0.0.0", "0.0.0", "");
        }
    }

    @Test
    public void resourcesDownloadOnceThenTheStartButtonShows() throws Exception {
        // Setting the server's resources to 2 makes it offer resources to download on the next
        // title; the finally block sets them back to 0.
        StartMain.serverHook("setResources", 2);
        try {
            InitActivity a = title("1");
            // The start area cl0Layout stays GONE until the resources are downloaded.
            assertEquals(View.GONE, a.binding.cl0Layout.getVisibility());
            dialog(ResourceUpdateDialog.class).contentView.findViewById(R.id.btn_download).performClick();
            // The download runs in the background, so three seconds are given for it to finish and
            // the progress text to reach 100%.
            StartMain.settle(3000);
            assertEquals(View.VISIBLE, a.binding.cl0Layout.getVisibility());
            assertEquals("100%", a.binding.progressText.getText().toString());
            // Clearing the recorded dialogs means the dialog() check below sees only dialogs from
            // the second title; that second title must find the resources already present, showing
            // the start area with no download dialog.
            ShadowDialog.reset();
            assertEquals(View.VISIBLE, title("1").binding.cl0Layout.getVisibility());
            assertNull(dialog(ResourceUpdateDialog.class));
        } finally {
            StartMain.serverHook("setResources", 0);
        }
    }

    @Test
    public void aFailedResourceDownloadStillShowsTheStartButton() throws Exception {
        StartMain.serverHook("setResources", 2);
        try {
            InitActivity a = title("1");
            // The download dialog is already showing at this point, so the server change affects
            // only the downloads that the button starts.
            StartMain.serverHook("setResources", 0); // the packs are gone: their downloads answer 404
            dialog(ResourceUpdateDialog.class).contentView.findViewById(R.id.btn_download).performClick();
            StartMain.settle(3000);
            // A failed download must still reveal the start area and must not leave the user
            // stuck.
            assertEquals(View.VISIBLE, a.binding.cl0Layout.getVisibility());
        } finally {
            StartMain.serverHook("setResources", 0);
        }
    }

    @Test
    public void aResourceAnswerWithoutAListIsTakenWithoutACrash() {
        InitActivity a = title("1");
        // Gson leaves every field of ResourceUpdateResponse unset when it parses "{}", so this
        // feeds the observer an answer with no resource list.
        a.guideViewModel.getUpdateResult().setValue(new Gson().fromJson("{}", ResourceUpdateResponse.class));
        // The loading image must be hidden even though there is nothing to download.
        assertEquals(View.GONE, a.binding.loadImage.getVisibility());
    }

    @Test
    public void guestStartNeedsTheAgreementThenOpensTheGuideVideo() {
        InitActivity a = title("1");
        // Without the privacy box checked, a tap only shows a toast that names the privacy row,
        // and no screen opens within 500 ms.
        a.binding.startLayout.performClick();
        assertTrue(toast().contains(app.getString(R.string.string_setting_row_privacy)));
        assertNull(StartMain.waitForNextActivity(500));
        a.binding.privacyCheckBox.setChecked(true);
        a.binding.startLayout.performClick();
        // Once the box is checked, a guest start opens the guide video and stores a new transition
        // id.
        assertEquals(GuidePvActivity.class.getName(), StartMain.waitForNextActivity(3000).getComponent().getClassName());
        assertFalse(((String) SPUtil.get(AppConfig.INSTANCE.getTransitionId(), "")).isEmpty());
    }

    @Test
    public void returningUserIsRoutedByGuideProgress() throws Exception {
        // This account's guide progress is 4 on the server while the device stores 0, and the
        // privacy term is already accepted, so the start button goes straight to routing.
        String[] acct = account(4, "");
        SPUtil.put(AppConfig.INSTANCE.getTransitionId(), acct[0]);
        SPUtil.put(AppConfig.INSTANCE.getNewGuideProgress(), 0);
        SPUtil.put(AppConfig.INSTANCE.getPrivateTerm(), true);
        title("1").binding.startLayout.performClick();
        assertEquals(MapActivity.class.getName(), StartMain.waitForNextActivity(3000).getComponent().getClassName());
        // Routing to the map also copies the server's progress of 4 into local storage.
        assertEquals(4, (int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1));
    }

    @Test
    public void transferLoginChecksTheIdThenConfirms() throws Exception {
        String[] acct = account(9, "pass1234");
        title("1").binding.yinjiButton.performClick();
        LoginDialog d = dialog(LoginDialog.class);
        d.binding.etPwd.setText("pass1234");
        // A password with no transition id is rejected on the client with the id-empty toast.
        d.binding.btnLogin.performClick();
        assertEquals(app.getString(R.string.string_id_empty), toast());
        d.binding.etTransition.setText(acct[0]);
        d.binding.etPwd.setText("wrong123");
        // The test waits 1.6 s before each login tap, and 0.5 s after it for the server's answer
        // to arrive.
        StartMain.settle(1600);
        d.binding.btnLogin.performClick();
        StartMain.settle(500);
        // A wrong password for a real id is reported with the secret-error toast.
        assertEquals(app.getString(R.string.string_citation_secret_error), toast());
        d.binding.etPwd.setText("pass1234");
        StartMain.settle(1600);
        d.binding.btnLogin.performClick();
        StartMain.settle(500);
        // A correct login asks for confirmation first; only after that confirmation are
        // MainActivity, the stored id and the stored password checked.
        dialog(ConfirmDialog.class).binding.sure.performClick();
        assertEquals(MainActivity.class.getName(), StartMain.waitForNextActivity(3000).getComponent().getClassName());
        assertEquals(acct[0], SPUtil.get(AppConfig.INSTANCE.getTransitionId(), ""));
        assertEquals("pass1234", SPUtil.get(AppConfig.INSTANCE.getPassword(), ""));
    }

    @Test
    public void forgottenPasswordIsResetByEmailCode() throws Exception {
        String[] acct = account(9, "old12345");
        String email = "u" + acct[0] + "@example.com";
        // The email has to be bound to the account before it can be used for a reset, so the test
        // sends a code and submits it through the raw API, reading the code from the server hook.
        http("POST", "/api/v1/user/sendVerifyEmail", "{\"email\":\"" + email + "\"}", acct[1]);
        http("PUT", "/api/v1/user/email", "{\"email\":\"" + email + "\",\"verify_code\":\"" + StartMain.serverHook("emailCode", email) + "\"}", acct[1]);
        title("1").binding.yinjiButton.performClick();
        dialog(LoginDialog.class).binding.btnForget.performClick();
        EmailVerifyDialog e = dialog(EmailVerifyDialog.class);
        e.binding.etTransitionId.setText(acct[0]);
        e.binding.etEamil.setText(email);
        // The code button asks the server for a new code; the hook is read again below so that the
        // latest code is used.
        e.binding.btnCode.performClick();
        StartMain.settle(500);
        // "x" is never a valid code, and the server's refusal shows as the response_10003 toast.
        e.binding.etCode.setText("x");
        e.binding.btnConfirm.performClick();
        StartMain.settle(500);
        assertEquals(app.getString(R.string.response_10003), toast());
        e.binding.etCode.setText((String) StartMain.serverHook("emailCode", email));
        e.binding.btnConfirm.performClick();
        StartMain.settle(500);
        PasswordSetDialog p = dialog(PasswordSetDialog.class);
        // "abc12" has only five characters, so it is refused as too short: the dialog stays open,
        // the error text is set and nothing is stored.
        p.binding.etPwd.setText("abc12");
        p.binding.etPwd2.setText("abc12");
        p.binding.btnConfirm.performClick();
        StartMain.settle(500);
        assertTrue(p.isShowing());
        assertEquals(app.getString(R.string.string_secret_short), p.binding.tvError.getText().toString());
        assertFalse("abc12".equals(SPUtil.get(AppConfig.INSTANCE.getPassword(), "")));
        // Passwords of the right length that differ by one character are refused with the mismatch
        // error, and no wait is needed because the check runs on the client.
        p.binding.etPwd.setText("new12345");
        p.binding.etPwd2.setText("new12346");
        p.binding.btnConfirm.performClick();
        assertEquals(app.getString(R.string.string_secret_unmatch), p.binding.tvError.getText().toString());
        p.binding.etPwd2.setText("new12345");
        p.binding.btnConfirm.performClick();
        StartMain.settle(500);
        assertFalse(p.isShowing());
        assertEquals("new12345", SPUtil.get(AppConfig.INSTANCE.getPassword(), ""));
        // http() asserts a 200 answer, so this login check proves that the server itself now
        // accepts the new password.
        http("POST", "/api/v1/user/check", "{\"transition_id\":\"" + acct[0] + "\",\"password\":\"new12345\"}", null);
    }

    @Test
    public void noticesShowAtTheTitleAndOnceForTwoTaps() {
        InitActivity a = title("1");
        NoticeDialog first = dialog(NoticeDialog.class);
        // Full alpha at the corner pixel shows that the notice image was actually decoded and
        // drawn, not just that the dialog opened.
        assertEquals(255, android.graphics.Color.alpha(first.noticeFragment.image.getPixel(0, 0))); // an image that shows
        first.dismiss();
        StartMain.settle(100);
        // The recorded dialogs are cleared after the first notice closes, so the count below
        // covers only what the two quick taps produce.
        ShadowDialog.reset();
        a.binding.gonggaoButton.performClick();
        a.binding.gonggaoButton.performClick();
        StartMain.settle(2000);
        // Two taps in a row must still give a single notice dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof NoticeDialog).count());
    }

    @Test
    public void noticeButtonHidesItsLoadingImageWhenNoNoticeShows() throws Exception {
        InitActivity a = title("1");
        dialog(NoticeDialog.class).dismiss();
        StartMain.settle(100);
        try {
            // An empty notice list must still hide the button's loading image. The cast to Object
            // passes the array as one argument rather than as the varargs list.
            StartMain.serverHook("setNotices", (Object) new String[0]);
            a.binding.gonggaoButton.performClick();
            StartMain.settle(1000);
            assertEquals(View.GONE, a.binding.loadImage.getVisibility());
            // A list whose first image is missing must not leave the loading image spinning
            // either.
            StartMain.serverHook("setNotices", (Object) new String[]{"files/none.png", "assets/notice-2.png"}); // its image is not found
            a.binding.gonggaoButton.performClick();
            StartMain.settle(2000);
            assertEquals(View.GONE, a.binding.loadImage.getVisibility());
            // Restoring the default list shows the dialog again, proving that the button still
            // works after the two failures; finally restores that list in any case.
            StartMain.serverHook("setNotices", (Object) new String[]{"assets/notice-1.png", "assets/notice-2.png"});
            a.binding.gonggaoButton.performClick();
            StartMain.settle(2000);
            assertNotNull(dialog(NoticeDialog.class));
        } finally {
            StartMain.serverHook("setNotices", (Object) new String[]{"assets/notice-1.png", "assets/notice-2.png"});
        }
    }

    @Test
    public void termsLinkOpensTheContractPage() throws Exception {
        InitActivity a = title("1");
        Spanned text = (Spanned) a.binding.term00Text.getText();
        // The first clickable span in the terms text is the link, and its click is called directly
        // instead of tapping at coordinates.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(a.binding.term00Text);
        Intent i = StartMain.waitForNextActivity(100);
        assertEquals("https://studio.example/newTermOfUse", i.getStringExtra("url"));
        // The intent is launched by hand, and the web view must load the same url that the intent
        // carries.
        ContractActivity c = (ContractActivity) open(i);
        assertEquals("https://studio.example/newTermOfUse", shadowOf((WebView) c.findViewById(R.id.web_view)).getLastLoadedUrl());
        c.findViewById(R.id.back).performClick();
        assertTrue(c.isFinishing());
    }

    @Test
    public void a401AsksToLogInAgainOnceThenRestartsTheTitle() {
        // The stored id "123" makes the user-detail call below end in the re-login TipDialog.
        SPUtil.put(AppConfig.INSTANCE.getTransitionId(), "123");
        title("1");
        ShadowDialog.reset();
        // A fresh UserViewModel is used each time; the dialog is shown in response to the call,
        // not by the view model's owner.
        new UserViewModel().loadUserDetail();
        StartMain.settle(1500);
        TipDialog tip = dialog(TipDialog.class);
        int shown = ShadowDialog.getShownDialogs().size();
        new UserViewModel().loadUserDetail();
        StartMain.settle(1500);
        // The second failing call adds no dialog, because the static exitDialogShown flag is still
        // set from the first call.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        tip.binding.sure.performClick();
        assertEquals(InitActivity.class.getName(), StartMain.waitForNextActivity(500).getComponent().getClassName());
        // Confirming clears the stored id to "" and restarts the title; "x" is passed as the
        // default so that a missing key would fail the check.
        assertEquals("", SPUtil.get(AppConfig.INSTANCE.getTransitionId(), "x"));
    }

    @Test
    public void aKickedOutGuestStartsOneNewGuestNotTheDroppedOne() {
        InitActivity a = title("1");
        a.binding.privacyCheckBox.setChecked(true);
        a.binding.startLayout.performClick();
        assertEquals(GuidePvActivity.class.getName(), StartMain.waitForNextActivity(3000).getComponent().getClassName());
        // The guide video's end is not played here, so its stored flag is set by hand.
        SPUtil.put(AppConfig.INSTANCE.getFirstVoidPlay(), true); // as the guide video does at its end
        // Replacing the token with an expired session makes the next user-detail call drop this
        // guest.
        SPUtil.put("token", "sid=expired");
        new UserViewModel().loadUserDetail();
        StartMain.settle(1500);
        dialog(TipDialog.class).binding.sure.performClick();
        // The first title is destroyed and taken out of screens, so only the restarted title can
        // react to later events.
        screens.remove(0).pause().stop().destroy(); // finished: gone, as on a device
        InitActivity b = (InitActivity) open(StartMain.waitForNextActivity(500));
        b.binding.privacyCheckBox.setChecked(true);
        b.binding.startLayout.performClick();
        // With the video flag set, the new guest goes to the story line rather than to the guide
        // video.
        assertEquals(StoryLineActivity.class.getName(), StartMain.waitForNextActivity(3000).getComponent().getClassName());
        StartMain.settle(2000);
        // No further activity is started over the next two seconds, so the dropped guest does not
        // start a second flow.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void titleStartsTheBackgroundMusicServiceOfTheManifest() {
        title("1");
        Intent s = shadowOf(app).getNextStartedService();
        while (s != null && !MusicService.class.getName().equals(s.getComponent().getClassName())) s = shadowOf(app).getNextStartedService();
        assertNotNull(s);
        // resolveService finds only services declared in the manifest, so a non-null result shows
        // that MusicService is declared there.
        assertNotNull(app.getPackageManager().resolveService(s, 0));
    }

    // ---- helpers ----

    /** The title screen with a stored language (null: none, first run), after its start-up calls. */
    private InitActivity title(String language) {
        // Only a non-null language is stored, so the first-run language dialog appears only when
        // the test passes null.
        if (language != null) SPUtil.put(AppConfig.INSTANCE.getLanguageType(), language);
        InitActivity a = (InitActivity) open(new Intent(app, InitActivity.class));
        // One second lets the start-up calls, dialogs and observers finish before the test
        // inspects the screen.
        StartMain.settle(1000);
        return a;
    }

    private Activity open(Intent intent) {
        try {
            // StartMain.launch takes the target class from the intent and can throw
            // ClassNotFoundException, which is turned into a test failure below.
            ActivityController<? extends Activity> c = StartMain.launch(intent);
            screens.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The last dialog of this type that is showing, or null. */
    private static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The search runs from the newest dialog back to the oldest, and dismissed dialogs are
        // skipped, so a dialog that has closed is never returned.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) return type.cast(shown.get(i));
        }
        return null;
    }

    private static String toast() {
        // The app's toasts use a custom view, so their text is read from lib_common_ui's content
        // TextView rather than from ShadowToast's text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.valsanix.lib_common_ui.R.id.content)).getText().toString();
    }

    /** A guest account on the stand-in with a created user at a guide step: {transition id, session cookie}. */
    private static String[] account(int guideProgress, String password) throws Exception {
        // Creating a transition returns a JSON body whose transition_id is the new guest's id.
        String id = http("POST", "/api/v1/transition", "{}", null)[0];
        id = JsonParser.parseString(id).getAsJsonObject().get("transition_id").getAsString();
        // Logging in with an empty password gives the session cookie that the next calls need to
        // act as this user.
        String cookie = http("POST", "/api/v1/user/login", "{\"transition_id\":\"" + id + "\",\"password\":\"\"}", null)[1];
        http("POST", "/api/v1/user", "{\"first_name\":\"A\",\"last_name\":\"B\"}", cookie);
        http("PUT", "/api/v1/user/guide", "{\"progress\":" + guideProgress + "}", cookie);
        // An empty password skips setting one and leaves the guest password-less.
        if (!password.isEmpty()) http("PUT", "/api/v1/user/password", "{\"password\":\"" + password + "\"}", cookie);
        return new String[]{id, cookie};
    }

    /** One call to the stand-in: {body, session cookie}; fails on a refusal. */
    private static String[] http(String method, String path, String json, String cookie) throws Exception {
        // The leading slash is dropped before joining, so BASE_URL must end in "/": "/api/v1/user"
        // is appended as "api/v1/user".
        HttpURLConnection c = (HttpURLConnection) new URL(BuildConfig.BASE_URL + path.substring(1)).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        // Every call writes a JSON body, so output is enabled for all methods, the PUTs included.
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // The path is the assertion message, so a failed setup call names the endpoint that
        // refused it.
        assertEquals(path, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            String set = c.getHeaderField("Set-Cookie");
            // Only the part before the first ";" is kept: "sid=abc; Path=/" becomes "sid=abc", the
            // form sent back in the Cookie header.
            return new String[]{new String(in.readAllBytes(), StandardCharsets.UTF_8), set == null ? null : set.split(";")[0]};
        }
    }
}
