/*
 * Offers to use an item to unlock or raise a limit. An integer type picks the heading and a
 * description that carries an inline icon. The confirm button reports an empty string to an
 * optional ResultCallback before closing. The window is stretched to fill the screen in both
 * directions.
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

import com.valsanix.feature.databinding.DialogPropUnlockBinding;
import com.valsanix.feature.widget.TextImageSpans;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

import callback.ResultCallback;

public class PropUnlockDialog extends Dialog {
  public DialogPropUnlockBinding binding;
    public Context context;
    public ResultCallback listener;
    /**
     * The theme argument is not passed on; the fixed style is used, as in the two-argument
     * constructor.
     */
    public PropUnlockDialog(@NonNull Context context, int theme,int type) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupView(context,type);
    }
    /**
     * Builds no layout; binding stays null.
     */
    public PropUnlockDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    public PropUnlockDialog(@NonNull Context context, int type) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupView(context,type);
    }

    private void setupView(Context context,int type) {
        binding = DialogPropUnlockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Types 0 and 1 each set a heading and hand TextImageSpans a string resource, a bracketed
        // marker string and an image to place in descriptionText. Any other type keeps the
        // layout's texts.
        if(type==0){
            binding.tips.setText(context
                            .getResources()
                            .getString(com.valsanix.feature.R.string.string_favorite_increase_limit));
            TextImageSpans.setIconAfterText(context, binding.descriptionText, com.valsanix.feature.R.string.string_favorite_increase_limit_message, "[key_phonograph]", com.valsanix.feature.R.mipmap.changpian);
        }else if(1==type){
            binding.tips.setText(context.getResources().getString(com.valsanix.feature.R.string.string_limit_title));
            TextImageSpans.setIconAfterText(context, binding.descriptionText, com.valsanix.feature.R.string.string_unlock_with_item, "[icon_notebook_key]", com.valsanix.feature.R.mipmap.eyes_in_words);
        }

        Window window = getWindow();

        if (window != null) {
            // Width and height are both MATCH_PARENT, so the window spans the screen; the
            // attributes are edited in place and then applied with setAttributes.
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = ScreenUtil.INSTANCE.getScreenHeight(context);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);

        }


        // Cancel closes without notifying the listener.
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; set it with setListener before the user taps confirm.
                if(listener!=null){
                    listener.onResult("");
                }
                dismiss();
            }
        });

    }



public void setListener(ResultCallback listener){
        this.listener = listener;
}


}
