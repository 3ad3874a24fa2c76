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
 * (or main(), with the test class path). Also holds the helpers the start tests share.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-port-xhdpi")
public class StartMain {
    private static final String SERVER_KEY = "valsanix.stubserver";

    public static void main(String[] args) {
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
        List<String> taps = new java.util.ArrayList<>(java.util.Arrays.asList(System.getProperty("start.taps", "").split(",")));
        taps.removeIf(String::isEmpty);
        for (int i = 0; i < 40; i++) {
            if (next == null) {
                if (front == null || taps.isEmpty()) break;
                String id = taps.remove(0);
                System.out.println("  tap: " + id + (tap(front.get(), id) ? "" : " (not on screen)"));
            } else if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("  outside the app: " + next);
            } else {
                if (front != null) {
                    front.pause().stop();
                    if (front.get().isFinishing()) front.destroy();
                }
                front = launch(next);
                System.out.println("Front: " + front.get().getClass().getName());
                next = waitForNextActivity(Long.getLong("start.wait", 3000));
                System.out.println("  screen: " + screenshot(front.get()));
                continue;
            }
            next = waitForNextActivity(Long.getLong("start.wait", 3000));
        }
        if (front != null) System.out.println("Waiting for input on " + front.get().getClass().getSimpleName() + ": " + screenshot(front.get()));
    }

    // ---- helpers shared by the start tests ----

    /** The server stand-in on the port of BuildConfig.BASE_URL, one per JVM (shared by every sandbox). */
    public static Object server() {
        synchronized (System.getProperties()) {
            Object s = System.getProperties().get(SERVER_KEY);
            if (s == null) {
                s = GameServerStub.start(URI.create(BuildConfig.BASE_URL).getPort());
                System.getProperties().put(SERVER_KEY, s);
            }
            return s;
        }
    }

    /** Calls a test hook of the server stand-in (it may come from another sandbox's class loader). */
    public static Object serverHook(String name, Object... args) throws Exception {
        Object s = server();
        for (java.lang.reflect.Method m : s.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) return m.invoke(s, args);
        }
        throw new NoSuchMethodException(name);
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent).setup();
        settle(300);
        return controller;
    }

    /** Runs the main looper for about ms of app time, letting the server's replies arrive. */
    public static void settle(long ms) {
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
        for (long t = 0; t < ms; t += 100) {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null) return i;
            settle(100);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    /** Taps (performClick) the view with this id name in the topmost window of the activity that has it. */
    public static boolean tap(Activity activity, String idName) throws Exception {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<View> views = windows();
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i).findViewById(id);
            if (v != null && views.get(i).isShown()) {
                v.performClick();
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        return (List<View>) field(global, "mViews").get(global.getMethod("getInstance").invoke(null));
    }

    /** Draws the activity's window and the windows over it (dialogs) into target/screens/<name>.png. */
    public static File screenshot(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth() > 0 ? decor.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        int h = decor.getHeight() > 0 ? decor.getHeight() : activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        List<View> views = (List<View>) field(global, "mViews").get(instance);
        List<WindowManager.LayoutParams> params = (List<WindowManager.LayoutParams>) field(global, "mParams").get(instance);
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v.getContext() instanceof Activity && v.getContext() != activity && v != decor) continue;
            if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) continue;
            WindowManager.LayoutParams p = params.get(i);
            if (v != decor && (p.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (p.dimAmount * 255), 0, 0, 0));
            }
            canvas.save();
            if (v != decor) canvas.translate((w - v.getWidth()) / 2f, (h - v.getHeight()) / 2f);
            v.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File out = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream o = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return out;
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
