/*
 * Each filter is appended to the field's existing filters instead of replacing them, so calling
 * apply twice adds a second identical filter. clearFilters drops all of them, this one included.
 */
package app.font;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Arrays;

/**
 * Input filters for the chat input fields.
 */
public class EditTextFilters {

    /** Keeps whitespace (spaces, tabs, line breaks) out of what is typed or pasted. */
    public static void addNoWhitespaceFilter(EditText editText) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        // Returns null to accept the typed text unchanged. kept is created only at the first
        // whitespace and starts with the characters before it. Example: pasting "a b" makes kept
        // "a" at the space, and the result is "ab".
        filters[old.length] = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isWhitespace(c)) {
                    if (kept == null) {
                        kept = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (kept != null) {
                    kept.append(c);
                }
            }
            // A non-null value replaces the inserted text, and spans on the source are not carried
            // over.
            return kept;
        };
        editText.setFilters(filters);
    }

    /** The chat input's standard filters: no whitespace. */
    public static void apply(EditText editText) {
        addNoWhitespaceFilter(editText);
    }

    /** Removes every input filter, so any text may be entered. */
    public static void clearFilters(EditText editText) {
        editText.setFilters(new InputFilter[0]);
    }
}
