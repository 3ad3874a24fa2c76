/*
 * Asks for a yes-or-no confirmation: confirm reports an empty string to an optional ResultCallback
 * and closes, while cancel just closes. The one-argument constructor inflates the layout and
 * stretches the window over the screen; the listener is set afterwards.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.feature.databinding.DialogTravel2RestartBinding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

import callback.ResultCallback;

public class TravelRestartDialog extends Dialog {
  public DialogTravel2RestartBinding binding;
    public Context context;
    public ResultCallback listener;
    /**
     * Builds no layout; binding stays null.
     */
    public TravelRestartDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public TravelRestartDialog(@NonNull Context context ) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupView(context);
    }

    private void setupView(Context context) {
        binding = DialogTravel2RestartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());



        Window window = getWindow();

        if (window != null) {
            // Width and height are both MATCH_PARENT, so the window covers the screen once
            // setAttributes applies the edited attributes.
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = ScreenUtil.INSTANCE.getScreenHeight(context);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);

        }


        // Cancel closes without telling the listener.
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null when setListener was never called; confirm then only closes.
                if(listener!=null){
                    listener.onResult("");
                }
                dismiss();
            }
        });

    }


    /**
     * Can be called any time before the confirm tap, because the click handler reads the field
     * when clicked.
     */
    public void setListener(ResultCallback listener){
        this.listener = listener;
    }


}
