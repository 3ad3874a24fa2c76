/*
 * Checks an activity's windows for visible problems and touches controls as a finger would. faults
 * walks each window that StartMain.windows() lists for the activity, recursing through its view
 * tree. Each view with an id that is clickable or shows text is tested in a fixed order: size,
 * position on screen, something to show, text contrast against the nearest plain background, and
 * whether a touch at its middle reaches it. Only the first failing test is reported for each view.
 * Views inside scrolling containers skip the on-screen and reach tests, because scrolling can
 * bring them into view. reached finds the touch target by dispatching a real ACTION_DOWN,
 * following ViewGroup's private mFirstTouchTarget chain by reflection, and then cancelling the
 * gesture.
 */
package com.valsanix.feature;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A screen as a person sees it on the phone the test's qualifiers give: each control and each text it shows
 * has a size, lies on the screen (or in a list or scroll view), shows a word or a shape, can be told from what
 * lies behind it, and a touch at its middle reaches it.
 */
public final class ScreenCheck {
    private ScreenCheck() {
    }

    /** What is wrong with the activity's window and the dialogs over it; empty when nothing is. */
    public static List<String> faults(Activity activity) throws Exception {
        List<String> out = new ArrayList<>();
        // Each window's root is also passed as the root for the reach tests, so touches are
        // dispatched within that window only.
        for (View root : windows(activity)) check(root, root, false, out);
        return out;
    }

    /** Touches the middle of the view as a finger would, after checking that the touch reaches it. */
    public static void touch(View v) throws Exception {
        View root = v.getRootView();
        // The reach check comes before the touch, so a covered control fails with the name of the
        // view that took the touch instead of receiving a click.
        View reached = reached(root, v);
        assertTrue(name(v) + " is not reached by a touch; " + name(reached) + " takes it", reaches(reached, v));
        // An ACTION_DOWN and an ACTION_UP at the same root-relative point, 50 ms apart, make a
        // tap. The settle afterwards lets the posted click handling run.
        float[] at = middle(root, v);
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
        StartMain.settle(300);
    }

    /** The shown view with this id name in the topmost of the activity's windows that has one. */
    public static View view(Activity activity, String idName) throws Exception {
        // The id is resolved by name at runtime. An unknown name gives 0, which findViewById
        // matches to nothing, so the search ends in the AssertionError.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<View> windows = windows(activity);
        // Searches from the topmost window down, so a control in a dialog wins over one with the
        // same id behind it. isShown also rules out views under a hidden parent.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = windows.get(i).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        throw new AssertionError(idName + " is not shown on " + activity.getClass().getSimpleName());
    }

    private static void check(View root, View v, boolean scrolled, List<String> out) throws Exception {
        // A view that is not visible ends the walk for its whole subtree, so hidden controls are
        // never reported.
        if (v.getVisibility() != View.VISIBLE) return;
        boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
        // Only views with an id that are clickable or hold text are judged here. Views without an
        // id are still walked through below.
        if (v.getId() != View.NO_ID && (v.isClickable() || text)) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            // Screen size comes from the display metrics the Robolectric qualifiers set: 360 x 740
            // dp at xhdpi gives 720 x 1480 px.
            int w = v.getResources().getDisplayMetrics().widthPixels, h = v.getResources().getDisplayMetrics().heightPixels;
            String where = name(v) + " at " + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight() + " px";
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                out.add(where + ": no size");
            } else if (!scrolled && (at[0] < 0 || at[1] < 0 || at[0] + v.getWidth() > w || at[1] + v.getHeight() > h)) {
                out.add(where + ": off the screen");
            } else if (v.isClickable() && !text && !shows(v)) {
                out.add(where + ": shows no word or shape");
            } else if (text && Math.abs(luminance(((TextView) v).getCurrentTextColor()) - luminance(behind(v))) < 0.1) {
                out.add(where + ": text in the colour of its background ("
                        + Integer.toHexString(((TextView) v).getCurrentTextColor()) + " on " + Integer.toHexString(behind(v)) + ")");
            } else if (v.isClickable() && v.isEnabled() && !scrolled && !reaches(reached(root, v), v)) {
                out.add(where + ": covered by " + name(reached(root, v)));
            }
        }
        if (!(v instanceof ViewGroup)) return;
        // Once inside a scrolling container, every descendant is walked with scrolled set to true.
        boolean scrolls = scrolled || v instanceof ScrollView || v instanceof HorizontalScrollView || v instanceof AbsListView
                || v instanceof androidx.core.widget.NestedScrollView || v instanceof androidx.recyclerview.widget.RecyclerView
                || v instanceof androidx.viewpager.widget.ViewPager;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) check(root, ((ViewGroup) v).getChildAt(i), scrolls, out);
    }

    /** A word, an image or a background of its own, or a child that shows one. */
    private static boolean shows(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        // A SurfaceView counts as showing something, since its content is drawn outside the view's
        // own drawing.
        if (v.getBackground() != null || v instanceof TextView && ((TextView) v).getText().length() > 0
                || v instanceof ImageView && ((ImageView) v).getDrawable() != null || v instanceof android.view.SurfaceView) return true;
        if (v instanceof ViewGroup) {
            // Recursive: a clickable layout passes if any visible descendant shows something.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    /** The colour of the nearest plain background at or behind the view; transparent when a picture or nothing is. */
    private static int behind(View v) {
        // Walks up from the view itself through its parents, and the first background found
        // decides. An opaque enough colour (alpha above 200 of 255) from a ColorDrawable, or a
        // GradientDrawable's default colour, is returned. Any other drawable, including a
        // see-through colour, ends the search as transparent.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            Drawable d = p.getBackground();
            if (d instanceof ColorDrawable && Color.alpha(((ColorDrawable) d).getColor()) > 200) return ((ColorDrawable) d).getColor();
            ColorStateList c = d instanceof GradientDrawable ? ((GradientDrawable) d).getColor() : null;
            if (c != null && Color.alpha(c.getDefaultColor()) > 200) return c.getDefaultColor();
            if (d != null) return Color.TRANSPARENT; // a picture: no single colour
        }
        // A tree with no background all the way to the root also counts as transparent.
        return Color.TRANSPARENT;
    }

    private static double luminance(int color) {
        // Weighted brightness 0.299 R + 0.587 G + 0.114 B, scaled to 0..1, so white gives 1.0 and
        // black 0.0. A fully transparent colour returns 2, outside that range, and check reads it
        // as no colour to compare against.
        return Color.alpha(color) == 0 ? 2 : (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
    }

    /** The view that takes a touch at the middle of v, as Android hands the touch down the windows' views. */
    private static View reached(View root, View v) throws Exception {
        // A real ACTION_DOWN makes each ViewGroup record the child that took it in its private
        // mFirstTouchTarget. That record's child field is followed down level by level until a
        // group has none or a plain View is reached, and the last view reached is the target.
        float[] at = middle(root, v);
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        View target = root;
        Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
        first.setAccessible(true);
        for (Object next; target instanceof ViewGroup && (next = first.get(target)) != null; ) {
            Field child = next.getClass().getDeclaredField("child");
            child.setAccessible(true);
            target = (View) child.get(next);
        }
        // The gesture is cancelled afterwards so that no view is left pressed and no click fires.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, at[0], at[1], 0));
        return target;
    }

    private static boolean reaches(View reached, View v) {
        // True when v is the reached view or one of its ancestors, since a touch handed to a child
        // of v still reaches v.
        for (View p = reached; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) if (p == v) return true;
        return false;
    }

    private static float[] middle(View root, View v) {
        int[] r = new int[2], at = new int[2];
        root.getLocationOnScreen(r);
        v.getLocationOnScreen(at);
        // The middle is given relative to the root's screen position, as dispatchTouchEvent on
        // root expects. Width and height are scaled by scaleX and scaleY. For example, a 100 px
        // wide view at x 40 under a root at x 0, unscaled, gives 40 + 50 = 90.
        return new float[] {at[0] - r[0] + v.getWidth() * v.getScaleX() / 2f, at[1] - r[1] + v.getHeight() * v.getScaleY() / 2f};
    }

    private static String name(View v) {
        // Gives the class name plus the id's entry name when it resolves, "#" plus the raw id when
        // it does not, and the class name alone for views without an id, such as "TextView title".
        String id = "";
        try {
            if (v.getId() != View.NO_ID) id = v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            id = "#" + v.getId();
        }
        return v.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id);
    }

    /** The activity's own window, then the dialogs over it, bottom first. */
    static List<View> windows(Activity activity) throws Exception {
        List<View> out = new ArrayList<>();
        for (View v : StartMain.windows()) {
            Context c = v.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if ((c == activity || v == activity.getWindow().getDecorView()) && v.getVisibility() == View.VISIBLE) out.add(v);
        }
        return out;
    }
}
