/*
 * One-button tip dialog whose title and content come either from two strings or from a type code.
 * Only type 0 maps to fixed string resources; any other code keeps the layout's own texts. Both
 * init methods inflate the same layout, centre a full-screen window and make the single button
 * dismiss the dialog. The three-argument constructor runs neither init method, so binding stays
 * null.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.valsanix.core.databinding.DialogTipsOneBtnBinding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

/**
 * 提示弹窗
 */
public class TipsOneBtnDialog extends Dialog {

    public DialogTipsOneBtnBinding binding;

    public Context context;

    public TipsOneBtnDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public TipsOneBtnDialog(@NonNull Context context,String title,String content) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.initWithText(context,title,content);
    }

    public TipsOneBtnDialog(@NonNull Context context,int type) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.initWithCode(context,type);
    }

    /**
     * A fresh binding is inflated and set as content before any text is filled in, so the text
     * views exist when the type check runs.
     */
    public final void initWithCode(Context context,int type){
        binding = DialogTipsOneBtnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Type 0 is the only code with texts; for example, type 1 leaves the title and content as
        // the layout defines them.
        if(type==0){
            binding.title.setText(ContextCompat.getString(context, com.valsanix.core.R.string.string_limit_title));
            binding.content.setText(ContextCompat.getString(context, com.valsanix.core.R.string.string_cross_chat_no_times_tip));
        }
        Window window = getWindow();
        if (window != null) {
            // The window is centred and made to match the parent in both directions.
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = ScreenUtil.INSTANCE.getScreenHeight(context) - StatusBarUtil.getStatusBarHeight(context);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        // The button only dismisses; nothing is reported to the caller.
        binding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }



    /**
     * Title and content are set exactly as given, with no empty check.
     */
    public final void initWithText(Context context,String title,String content) {
        binding = DialogTipsOneBtnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText(title);
        binding.content.setText(content);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = ScreenUtil.INSTANCE.getScreenHeight(context) - StatusBarUtil.getStatusBarHeight(context);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        // As in initWithCode, the single button only closes the dialog.
        binding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
