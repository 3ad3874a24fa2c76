/*
 * Shows a full-screen dialog built from the calendar layout binding. The first two constructors
 * inflate the views, give three text views the same two-color gradient and a Source Han Sans
 * typeface, and stretch the window to fill its parent in both directions. A tap on the root alias
 * view closes the dialog.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.feature.databinding.DialogCalendarBinding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

public class CalendarDialog extends Dialog {

    public CalendarDialog(@NonNull Context context) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupViews(context);
    }

    public CalendarDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupViews(context);
    }

    public CalendarDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Assigned by setupViews; it stays null for an instance built with the cancel-listener
     * constructor, which never calls setupViews.
     */
    public DialogCalendarBinding binding;
    public Context context;

    /**
     * Runs from the constructors after the Dialog constructor, so getLayoutInflater already has
     * the themed context. Because it is final, subclasses cannot change what runs during
     * construction.
     */
    public final void setupViews(Context context){
        binding = DialogCalendarBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Each text view gets its own two-stop array, running from #C2C2EE to #EAEAF7.
        binding.firstTextView.setGradientColors(new int[]{Color.parseColor("#C2C2EE"), Color.parseColor("#EAEAF7")});
        binding.firstTextView.setTypeFaceBySourceHanSans(context);

        binding.secondTextView.setGradientColors(new int[]{Color.parseColor("#C2C2EE"), Color.parseColor("#EAEAF7")});
        binding.secondTextView.setTypeFaceBySourceHanSans(context);

        binding.thirdTextView.setGradientColors(new int[]{Color.parseColor("#C2C2EE"), Color.parseColor("#EAEAF7")});
        binding.thirdTextView.setTypeFaceBySourceHanSans(context);

        Window window = this.getWindow();
        // getWindow can return null, so the sizing is skipped rather than throwing.
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);
            // With MATCH_PARENT for both width and height, the content root covers the whole
            // window, so the root-alias tap handler below also catches taps around the visible
            // card.
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }

        binding.rootAlias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
