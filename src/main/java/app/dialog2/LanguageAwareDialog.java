/*
 * Dialog base that reads the stored language_type preference, defaulting to "2" when absent. It
 * writes the value to the debug log when built with a theme or with cancel settings, and again on
 * each show.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_utils.util.SPUtil;

public class LanguageAwareDialog extends Dialog {

    /**
     * The only constructor that neither reads nor logs the preference.
     */
    public LanguageAwareDialog(@NonNull Context context) {
        super(context);
    }

    public LanguageAwareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        String languageType = (String) SPUtil.get("language_type", "2");
        HiLog.logDebug("lang--image===" + languageType);

    }

    public LanguageAwareDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        String  languageType = (String) SPUtil.get("language_type", "2");
        HiLog.logDebug("lang--image===" + languageType);
    }

    @Override
    public void show() {

        // Read at show time rather than cached, so a change made since construction shows up in
        // the log.
        String languageType = (String) SPUtil.get("language_type", "2");
        HiLog.logDebug("lang--image===" + languageType);
        super.show();
    }
}
