/*
 * Asks the user to confirm adding or removing a favourite, with a tick-box style toggle whose
 * state goes to a BooleanCallback when the confirm button is tapped. The type string picks the
 * title and message. The fullScreen flag decides whether the window is made edge to edge with a
 * blurred or tinted backdrop. Both constructors that build the layout store the listener, and the
 * flag where given, before calling setupView, which reads them.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.core.ui.widget.DialogBlurHelper;
import com.valsanix.feature.databinding.DialogCollectionBinding;
import com.valsanix.feature.listener.BooleanCallback;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

//收藏弹窗
public class FavoriteDialog extends Dialog {
    public DialogCollectionBinding binding;
    public Context context;
    public BooleanCallback listener;
    /**
     * Toggle state shown by selectText's left icon; it starts unticked and is passed to the
     * listener on confirm.
     */
    public boolean selected = false;
    /**
     * Read only inside setupView, so it has to be set before that call; the three-argument
     * listener constructor leaves it false.
     */
    public boolean fullScreen;
    /**
     * Builds no layout, leaving binding null and listener unset.
     */
    public FavoriteDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public FavoriteDialog(@NonNull Context context, String type,BooleanCallback listener) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.listener = listener;
        setupView(context,type);
    }

    public FavoriteDialog(@NonNull Context context, String type,boolean fullScreen,BooleanCallback listener) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.listener = listener;
        // Must come before setupView, which reads fullScreen while it configures the window.
        this.fullScreen = fullScreen;
        setupView(context,type);
    }

    private void setupView(Context context,String type) {
        binding = DialogCollectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = ScreenUtil.INSTANCE.getScreenHeight(context);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);

                    // Only in full-screen mode is the dim removed and the window extended under
                    // transparent system bars; otherwise the window keeps the flags and background
                    // it already had.
                    if(fullScreen){
                        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        window.addFlags(
                                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
                        window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            window.setDecorFitsSystemWindows(false);
                        }

                        // On API 31 and later, the blur flag and radius are set, a background
                        // colour resource is applied and DialogBlurHelper is called as well; older
                        // versions get only a different background colour resource.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                            window.getAttributes().setBlurBehindRadius(200);
                            window.setBackgroundDrawableResource(com.valsanix.feature.R.color.dialog_setBackgroundResource_color);
                            DialogBlurHelper.INSTANCE.applyDefaultDialogBlur(window,true);

                        } else {
                            window.setBackgroundDrawableResource(com.valsanix.feature.R.color.dialog_bg_color);
                        }

                    }
        }


        // type must not be null. The values "collection" and "removeCollection" select the title
        // and message; any other value keeps the layout's texts.
        if(type.equals("collection")){
            binding.titleText.setText(context.getResources().getString(com.valsanix.feature.R.string.string_limit_title));
            binding.contentText.setText(context.getResources().getString(com.valsanix.feature.R.string.string_favorite_success_go_to_memory));
        }else if(type.equals("removeCollection")){
            binding.titleText.setText(context.getResources().getString(com.valsanix.feature.R.string.string_favorite_cancel_confirm));
            binding.contentText.setText(context.getResources().getString(com.valsanix.feature.R.string.sureCancelTwo));
        }
        // Sets the unticked image first so the icon matches selected being false.
        binding.selectText.setCompoundDrawablesWithIntrinsicBounds(com.valsanix.feature.R.mipmap.un_select,0,0,0);
        binding.selectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state, for example false to true on the first tap, and the
                // icon is swapped to match.
                selected = !selected;
                binding.selectText.setCompoundDrawablesWithIntrinsicBounds(selected ? com.valsanix.feature.R.mipmap.select : com.valsanix.feature.R.mipmap.un_select,0,0,0);
            }
        });
        // Cancel closes without calling the listener, so the toggle state is dropped.
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so both listener-taking
                // constructors must receive a non-null callback; it gets the toggle state before
                // the dialog closes.
                listener.onChanged(selected);
                dismiss();
            }
        });
    }


}
