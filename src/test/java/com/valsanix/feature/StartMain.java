/*
 * Runs the app as a launch would: starts the local game server, takes the manifest's launcher
 * intent, then in a bounded loop launches each activity the app starts, keeps unfinished ones on a
 * back stack, applies start.taps while the app waits, and saves a PNG of each screen. The shared
 * helpers move app time in 50 ms looper steps (settle), poll for started activities, draw Live2D
 * frames by calling the GL renderer directly, and find windows and views through
 * WindowManagerGlobal by reflection. server() is called first by every entry point; it re-points
 * app-wide singletons on every call but starts the HTTP server only once per JVM.
 */
package com.valsanix.feature;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.List;

import stubserver.GameServerStub;

/**
 * The start command: the game-server stand-in on loopback, then the program in Robolectric as
 * Android starts it (the manifest's Application, then its MAIN/LAUNCHER activity). Each activity
 * that comes to the front is printed and drawn to target/screens/&lt;Activity&gt;.png.
 * Run: mvn -B -o test -Dtest=StartMain -Dsurefire.failIfNoSpecifiedTests=false
 * (or main(), with the test class path); -Dstart.taps=id,id=text,... taps views (or types text into them) in turn
 * whenever the program waits for input (a view not on screen yet is tried again
 * the next time, up to ten times), and returns to the screen below when the front one finishes.
 * Also holds the helpers the start tests share.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-port-xhdpi")
public class StartMain {
    /**
     * Key for the server in System properties, which all of Robolectric's sandbox class loaders
     * share, unlike static fields.
     */
    private static final String SERVER_KEY = "valsanix.stubserver";

    public static void main(String[] args) {
        // Runs this class through JUnitCore so it gets the Robolectric runner; the exit code is 0
        // only when every test passed.
        Result r = JUnitCore.runClasses(StartMain.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        server();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> front = null;
        // Splitting "" gives [""], which removeIf drops, so no property means no taps.
        List<String> taps = new java.util.ArrayList<>(java.util.Arrays.asList(System.getProperty("start.taps", "").split(",")));
        taps.removeIf(String::isEmpty);
        java.util.Deque<ActivityController<? extends Activity>> below = new java.util.ArrayDeque<>();
        // Each launch, tap or back step uses one iteration, capped at 40 plus one per tap, so an
        // app that keeps starting activities cannot loop forever; misses counts failed tries of
        // the current tap.
        for (int i = 0, n = 40 + taps.size(), misses = 0; i < n; i++) {
            // Nothing new started and the front activity is finishing: it is destroyed, and the
            // screen below is restarted and resumed.
            if (next == null && front != null && front.get().isFinishing() && !below.isEmpty()) {
                front.pause().stop().destroy();
                front = below.pop();
                front.restart().resume();
                System.out.println("Back: " + front.get().getClass().getName());
            } else if (next == null) {
                // Nothing started and no taps left: the app is waiting for input, so the loop
                // ends.
                if (front == null || taps.isEmpty()) break;
                String id = taps.get(0);
                screenshot(front.get());
                boolean tapped = tap(front.get(), id);
                // A tap is dropped when it succeeds or on its eleventh miss in a row, since misses
                // must exceed 10.
                if (tapped || ++misses > 10) {
                    taps.remove(0);
                    misses = 0;
                }
                System.out.println("  tap: " + id + (tapped ? "" : " (not on screen)"));
            } else if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("  outside the app: " + next);
            } else {
                if (front != null) {
                    front.pause().stop();
                    // An unfinished previous front is pushed onto the back stack to be resumed
                    // when the new screen finishes.
                    if (front.get().isFinishing()) front.destroy();
                    else below.push(front);
                }
                front = launch(next);
                System.out.println("Front: " + front.get().getClass().getName());
                next = waitForNextActivity(front.get(), Long.getLong("start.wait", 3000));
                System.out.println("  screen: " + screenshot(front.get()));
                // The wait just above already happened, so the common wait below is skipped.
                continue;
            }
            next = waitForNextActivity(front.get(), Long.getLong("start.wait", 3000));
        }
        if (front != null) System.out.println("Waiting for input on " + front.get().getClass().getSimpleName() + ": " + screenshot(front.get()));
    }

    // ---- helpers shared by the start tests ----

    /** The server stand-in on the port of BuildConfig.BASE_URL, one per JVM (shared by every sandbox). */
    public static Object server() {
        // the app's music plays raw resources; Robolectric's player needs to be told their length
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(d -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        // app-wide singletons outlive a test: AppGlobals' Application (SPUtil reads through it) is this
        // test's, and no receiver of an earlier test's services (the music service's) hears this one's broadcasts
        try {
            java.lang.reflect.Field f = com.valsanix.lib_utils.util.AppGlobals.class.getDeclaredField("application");
            f.setAccessible(true);
            f.set(com.valsanix.lib_utils.util.AppGlobals.INSTANCE, RuntimeEnvironment.getApplication());
            f = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Locking the shared Properties object makes the lookup and the start one step, so two
        // sandboxes cannot start two servers.
        synchronized (System.getProperties()) {
            Object s = System.getProperties().get(SERVER_KEY);
            if (s == null) {
                // The port comes from BASE_URL, so the app's requests reach this server.
                s = GameServerStub.start(URI.create(BuildConfig.BASE_URL).getPort());
                System.getProperties().put(SERVER_KEY, s);
            }
            return s;
        }
    }

    /** Calls a test hook of the server stand-in (it may come from another sandbox's class loader). */
    public static Object serverHook(String name, Object... args) throws Exception {
        Object s = server();
        // The server's class may belong to another sandbox's class loader, so it cannot be cast to
        // GameServerStub; methods are matched by name and argument count, the first match is
        // invoked, and arguments of the wrong types make invoke throw.
        for (java.lang.reflect.Method m : s.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) return m.invoke(s, args);
        }
        throw new NoSuchMethodException(name);
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        // The intent must name its component; setup() takes the activity through create, start,
        // resume and visible.
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent).setup();
        settle(300);
        return controller;
    }

    /** Runs the main looper for about ms of app time, letting the server's replies arrive. */
    public static void settle(long ms) {
        // Each step runs 50 ms of looper time and sleeps 10 ms of real time so replies from the
        // server's threads can arrive; settle(1000) is 20 steps, about 200 ms of wall time, and
        // the final idle runs whatever is already due.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the app until it starts an activity, or ms of app time pass; null when none. */
    public static Intent waitForNextActivity(long ms) {
        Application app = RuntimeEnvironment.getApplication();
        // Polls every 100 ms of looper time; ms = 500 gives five polls and a last check.
        for (long t = 0; t < ms; t += 100) {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null) return i;
            settle(100);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Intents collected but not yet returned; static, so a later call returns what an earlier one
     * collected without waiting.
     */
    private static final java.util.Deque<Intent> started = new java.util.ArrayDeque<>();

    /**
     * As waitForNextActivity, drawing the activity's Live2D frames meanwhile, as their GL thread would.
     * Activities started at once come oldest first (Robolectric hands out the newest first), so the
     * newest ends on top, as on a device.
     */
    static Intent waitForNextActivity(Activity activity, long ms) throws Exception {
        // Works in 500 ms chunks, drawing one frame before each, until an intent is queued or ms
        // has passed.
        for (long t = 0; t < ms && started.isEmpty(); t += 500) {
            frame(activity);
            for (Intent i = waitForNextActivity(500); i != null; i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
                // Robolectric returns the newest intent first, and push adds at the head, so the
                // order is reversed: intents A then B come back as B, A, and after push(B),
                // push(A) the queue is [A, B]; poll returns A now and B on the next call.
                started.push(i);
            }
        }
        return started.poll();
    }

    /** One frame of the activity's Live2D view (if it has one), as its GL thread would draw it. */
    public static void frame(Activity a) throws Exception {
        // The first GLSurfaceView found depth-first in the window; a screen without one draws
        // nothing.
        android.opengl.GLSurfaceView v = find(a.getWindow().getDecorView(), android.opengl.GLSurfaceView.class);
        if (v == null) return;
        android.opengl.GLSurfaceView.Renderer r =
                (android.opengl.GLSurfaceView.Renderer) field(android.opengl.GLSurfaceView.class, "mRenderer").get(v);
        r.onSurfaceCreated(null, null);
        // 720 x 1560 pixels is 360dp x 780dp at xhdpi's factor of 2, the size set in @Config.
        r.onSurfaceChanged(null, 720, 1560);
        r.onDrawFrame(null);
    }

    public static <T> T find(View v, Class<T> type) {
        // The view itself is checked before its children, and children in index order, so the
        // first match depth-first wins.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Taps (performClick) the view with this id name in the topmost window of the activity (or its dialogs) that has it;
     * "name=text" types the text into it instead.
     */
    public static boolean tap(Activity activity, String idName) throws Exception {
        // Limit 2 lets the text contain '=': "etPwd=a=b" types "a=b" into etPwd.
        String[] typed = idName.split("=", 2);
        int id = activity.getResources().getIdentifier(typed[0], "id", activity.getPackageName());
        List<View> views = windows();
        // WindowManagerGlobal lists windows in the order they were added, so walking from the end
        // finds the topmost first.
        for (int i = views.size() - 1; i >= 0; i--) {
            android.content.Context c = views.get(i).getContext();
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
            // Windows whose context is not an Activity are still searched.
            if (c instanceof Activity && c != activity) continue; // a window of a screen below
            View v = views.get(i).findViewById(id);
            if (v != null && v.isShown() && v.isEnabled()) {
                // Typing into a view that is not a TextView throws ClassCastException.
                if (typed.length == 2) ((android.widget.TextView) v).setText(typed[1]);
                else v.performClick();
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        // mViews holds the root view of every window the process has added.
        return (List<View>) field(global, "mViews").get(global.getMethod("getInstance").invoke(null));
    }

    /** Draws the activity's window and the windows over it (dialogs) into target/screens/<name>.png. */
    public static File screenshot(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Before layout the decor view measures 0, so the display size is used instead.
        int w = decor.getWidth() > 0 ? decor.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        int h = decor.getHeight() > 0 ? decor.getHeight() : activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        List<View> views = (List<View>) field(global, "mViews").get(instance);
        // mParams is indexed in step with mViews.
        List<WindowManager.LayoutParams> params = (List<WindowManager.LayoutParams>) field(global, "mParams").get(instance);
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            android.content.Context c = v.getContext();
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
            // The activity's own decor view is always drawn; other activities' windows, and their
            // dialogs, are skipped.
            if (c instanceof Activity && c != activity && v != decor) continue; // a window of a screen below, its dialogs too
            // Hidden windows and windows not yet laid out would draw nothing.
            if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) continue;
            WindowManager.LayoutParams p = params.get(i);
            if (v != decor && (p.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // Darkens everything drawn so far, as a dim-behind dialog does; a dimAmount of 0.6
                // gives alpha 153.
                canvas.drawColor(Color.argb((int) (p.dimAmount * 255), 0, 0, 0));
            }
            canvas.save();
            // Other windows are drawn centred: a 600-pixel-wide dialog on a 720-pixel screen is
            // shifted 60 pixels right.
            if (v != decor) canvas.translate((w - v.getWidth()) / 2f, (h - v.getHeight()) / 2f);
            v.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // One file per activity class, so a later screenshot of the same activity replaces the
        // earlier one.
        File out = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream o = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return out;
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        // getDeclaredField looks only at this exact class, not its superclasses.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
