/*
 * Adds nothing to Dialog: both constructors pass straight through, so subclasses choose either the
 * theme-id form or the cancelable-with-listener form.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The base of the card-styled dialogs (one-button tips, card purchase): a plain dialog in the
 * theme its subclass passes, which sets its own content view.
 */
public class BaseCardDialog extends Dialog {

    public BaseCardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Takes no theme id, so the context's default dialog theme applies.
     */
    public BaseCardDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
