/*
 * Builds the dialog's content from the layout's view binding in the constructor, so callers only
 * show and dismiss it.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.valsanix.lib_common_ui.databinding.IceBaseLoadingBinding;

/**
 * A modal spinner (the ice_base_loading layout) over the screen while a request runs.
 */
public class ProgressLoadingDialog extends Dialog {

    public ProgressLoadingDialog(Context context) {
        super(context);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(IceBaseLoadingBinding.inflate(getLayoutInflater()).getRoot());
        if (getWindow() != null) {
            // A transparent window background lets only the layout's own spinner show, with no
            // default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
