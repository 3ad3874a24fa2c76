/*
 * Searches depth-first, checking the root before its children and the children in index order, so
 * the first match in that order wins when ids repeat.
 */
package app.font;

import android.view.View;
import android.view.ViewGroup;

/**
 * View tree helpers.
 */
public class ViewUtil {

    /** The view with the given id among root and all its descendants, or null. */
    public static View findViewInView(View root, int id) {
        // A null root gives null rather than throwing.
        if (root == null) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findViewInView(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
