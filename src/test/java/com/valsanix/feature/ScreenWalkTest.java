/*
 * Walks the app from its launcher, first through the first-run screens and then, as a returning
 * user, through each button on the home screen. ScreenCheck faults are collected on every screen
 * before each touch and on each newly opened screen. Faults go into one list that is asserted
 * empty only at the end, so one run reports every faulty screen. Each touch goes through
 * ScreenCheck.touch, which fails at once if the control is covered. The returning-user part sets
 * up the account with direct ApiClient calls and SPUtil keys, then starts again from the launcher.
 */
package com.valsanix.feature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import api.client.ApiClient;
import app.prefs.AppConfig;
import com.valsanix.core.model.network.travel.TravelUserGuideRe;
import com.valsanix.lib_utils.util.SPUtil;

/**
 * The walk from the start on a 360 x 740 dp phone, by touch: each screen and dialog on the way shows every
 * control and text it uses, on the screen and in a colour of its own, and each touch reaches its control.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-xhdpi")
public class ScreenWalkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by check across the whole walk, with each entry prefixed by its screen's class name.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void screensNearTheStartShowEachControlAndTakeEachTouch() throws Exception {
        StartMain.server();
        // The notification permission is granted before the first launch.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // a new guest: the language dialog, the title with its notice and transfer dialogs, the agreement, the prologue
        Activity title = start();
        touch(title, "btn_ja");
        StartMain.settle(1000);
        touch(title, "kongbai"); // the notices, shown on their own
        touch(title, "btn_gonggao");
        touch(title, "kongbai");
        touch(title, "btn_yinji");
        // The dialog opened by btn_yinji is checked, then dismissed directly, since the walk goes
        // on with the title screen beneath it.
        check(title);
        ShadowDialog.getLatestDialog().dismiss();
        touch(title, "cb_pri");
        touch(title, "lin_start");
        next(); // the prologue's film
        next(); // the prologue
        // a returning user: the start leads home, and each of home's buttons to its screen
        String transitionId = ApiClient.INSTANCE.createTransition().execute().body().getTransition_id();
        ApiClient.INSTANCE.loginWithPassword("", transitionId).execute();
        ApiClient.INSTANCE.createUser(0, 0, "test", "Aki", "Mori", "", 0, "1.0", 0, 0).execute();
        ApiClient.INSTANCE.submitTravelUserGuide(new TravelUserGuideRe(10)).execute();
        SPUtil.put(AppConfig.INSTANCE.getTransitionId(), transitionId);
        SPUtil.put(AppConfig.INSTANCE.getNewGuideProgress(), 10);
        touch(start(), "lin_start");
        Activity home = next().get();
        // Each button opens a screen, which next() checks. That screen is then driven through
        // pause, stop and destroy, so the next button is touched on home again.
        for (String button : new String[] {"chat", "map", "ib_huanxing_click", "btnzhuxianclick", "userhead", "rl_shopping",
                "ib_email", "activeRel", "btn_traverse_click"}) {
            touch(home, button);
            next().pause().stop().destroy();
        }
        // Comparing with an empty list puts every collected fault into the failure message.
        assertEquals(Collections.emptyList(), faults);
    }

    /** The program from its launcher to the title screen. */
    private Activity start() throws Exception {
        // The launcher activity is started first, and then the activity it starts within 3000 ms
        // is launched and returned as the title screen.
        StartMain.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity title = StartMain.launch(StartMain.waitForNextActivity(3000)).get();
        StartMain.settle(1000);
        return title;
    }

    /** Checks the screen as it shows now, then touches the control. */
    private void touch(Activity screen, String id) throws Exception {
        // The check runs first, so faults of the screen as it stands are recorded even if the
        // touch then fails.
        check(screen);
        ScreenCheck.touch(ScreenCheck.view(screen, id));
    }

    /** The screen the program opens next, checked as it shows. */
    private ActivityController<? extends Activity> next() throws Exception {
        // Waits up to 3000 ms for the next started activity and returns its controller, so callers
        // can drive its lifecycle.
        ActivityController<? extends Activity> c = StartMain.launch(StartMain.waitForNextActivity(3000));
        StartMain.settle(1000);
        check(c.get());
        return c;
    }

    private void check(Activity screen) throws Exception {
        // frame and screenshot run before ScreenCheck reads the screen.
        StartMain.frame(screen);
        StartMain.screenshot(screen);
        for (String f : ScreenCheck.faults(screen)) faults.add(screen.getClass().getSimpleName() + ": " + f);
    }
}
