package com.valsanix.lib_utils.util;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Arrays;

/**
 * Input restrictions for EditText.
 */
public class EditTextUtil {

    /** Drops typed or pasted whitespace; the field's other filters stay. */
    public static void disableSpaceInput(EditText editText) {
        InputFilter noSpace = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = null;
            for (int i = start; i < end; i++) {
                if (Character.isWhitespace(source.charAt(i))) {
                    if (kept == null) {
                        kept = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (kept != null) {
                    kept.append(source.charAt(i));
                }
            }
            return kept;
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = noSpace;
        editText.setFilters(filters);
    }
}
