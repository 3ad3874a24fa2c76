/*
 * Shows a card with an id, a password row and buttons to set or change the password and to copy
 * the id. Setup runs in setupViews from the constructor. The dialog talks to its host through
 * SetInheritPasswordListener: btnConfirm calls onSecretClick, and the host can later call
 * setButtonsVisible and updateSecretText to change what is shown. A touch that starts outside
 * mainLayout dismisses the dialog. All four blur views blur mainLayout with the same radius.
 */
package app.dialog2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.valsanix.core.track.TrackerApi;
import com.valsanix.feature.databinding.DialogSetinheritPasswordBinding;
import com.valsanix.feature.viewModel.TransitionViewModel;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

public class SetInheritPasswordDialog extends LanguageAwareDialog {

    Context context;
    private DialogSetinheritPasswordBinding binding;
    public SetInheritPasswordDialog(@NonNull Context context, String id,Boolean secret) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupViews(context, id,secret);
    }

    /**
     * Returns whether a raw screen point lies strictly inside view's on-screen rectangle, and
     * edges count as outside. For example, with view at left 100 and width 200, rawX 100 or 300 is
     * outside and 150 is inside.
     */
    private boolean isPointInView(View mainLayout, float rawX, float rawY, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();
        return rawX > left && rawX < right && rawY > top && rawY < bottom;
    }
    /**
     * Returns null until setListener is called.
     */
    public SetInheritPasswordListener getListener() {
        return listener;
    }

    /**
     * Implemented by the host; this dialog calls onSecretClick when btnConfirm is tapped.
     */
    public interface SetInheritPasswordListener {
        void onSecretClick();

        TransitionViewModel getViewModel();

        TransitionViewModel getTransitionViewModel();
    }
    /**
     * Must run before setButtonsVisible or updateSecretText, because both use binding, and
     * updateSecretText also uses context, both set here. is picks the button label and must not be
     * null because it is unboxed. false means no password has been set; true means one exists and
     * also masks the password row.
     */
    public void setupViews(@NonNull Context context, String id,Boolean is) {
        binding = DialogSetinheritPasswordBinding.inflate(getLayoutInflater());
        // Kept so updateSecretText can read strings after setup.
        this.context =context;
        this.setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // 设置Window属性
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER; // 设置居中
            // 获取屏幕高度和状态栏高度
            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);
            // 设置Dialog的宽度和高度
            params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度全屏
            params.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度全屏
            window.setAttributes(params);
            window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN is tested, so the dialog closes the moment a finger lands
                    // outside mainLayout. Other touches return false and stay unhandled.
                    if (event.getAction()== MotionEvent.ACTION_DOWN){
                        // 检查点击点是否在 mainLayout 内
                        if (!isPointInView(v,event.getRawX(),event.getRawY(), binding.mainLayout)) {
                            // 如果点击在 mainLayout 外部，关闭弹窗
                            dismiss();
                            return true; // 消耗事件
                        }
                    }
                    return false;
                }
            });
        }
        binding.tvYinjiId.setText(id);
        // 判断是否设置密码
        if (!is) {
            // 没有设置密码
            binding.btnConfirm.setText(context.getString(com.valsanix.feature.R.string.string_set_secret));
        } else {
            // 有设置密码
            binding.btnConfirm.setText(context.getString(com.valsanix.feature.R.string.string_change_secret));
            // The dialog never receives the password itself. This fixed mask only signals that a
            // password exists.
            binding.tvYinjiPasw.setText("****************");
        }

        // Each blur view takes mainLayout as the content to blur and draws the decor view's
        // background behind it.
        binding.blurView.setupWith(binding.mainLayout)
                .setFrameClearDrawable(getWindow().getDecorView().getBackground())
                .setBlurRadius(25f); // 设置模糊半径
        binding.blurView1.setupWith(binding.mainLayout)
                .setFrameClearDrawable(getWindow().getDecorView().getBackground())
                .setBlurRadius(25f); // 设置模糊半径
        binding.blurView2.setupWith(binding.mainLayout)
                .setFrameClearDrawable(getWindow().getDecorView().getBackground())
                .setBlurRadius(25f); // 设置模糊半径
        binding.blurView3.setupWith(binding.mainLayout)
                .setFrameClearDrawable(getWindow().getDecorView().getBackground())
                .setBlurRadius(25f); // 设置模糊半径
        // Confirming does nothing inside the dialog itself; the host decides what happens. With no
        // listener set, the tap is ignored.
        binding.btnConfirm.setOnClickListener(v -> {
            if (listener != null)
                listener.onSecretClick();
        });
        // Copies whatever tvYinjiId shows, which is the constructor's id. It then switches tvCopy
        // to a copied look: new text, the icon_copyed drawable on the left, a new color and
        // background, plus a toast. Nothing in this class resets that look, so later taps copy
        // again but keep it.
        binding.tvCopy.setOnClickListener(view -> {
            // Sends a tracking event before copying.
            TrackerApi.INSTANCE.sendEvent("6nz5np");
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 复制时直接将字符串转为 CharSequence
            String inheritId = binding.tvYinjiId.getText().toString();
            // "label" is only the clip's description. The copied text is inheritId.
            ClipData clip = ClipData.newPlainText("label", inheritId);
            clipboard.setPrimaryClip(clip);
            binding.tvCopy.setText(context.getString(com.valsanix.feature.R.string.string_copyed));
            Drawable drawable = ContextCompat.getDrawable(binding.tvCopy.getContext(), com.valsanix.feature.R.mipmap.icon_copyed);
            if (drawable != null) {
                // 设置drawable的边界
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                // 将drawable设置在TextView的左侧
                binding.tvCopy.setCompoundDrawables(drawable, null, null, null);
            }
            binding.tvCopy.setTextColor(context.getColor(com.valsanix.feature.R.color.cc65DB7F));
            binding.tvCopy.setBackgroundResource(com.valsanix.feature.R.drawable.bg_copy_kuang_g);
            ChatToast.show(context, context.getString(com.valsanix.feature.R.string.string_copyed));
        });
    }

    SetInheritPasswordDialog.SetInheritPasswordListener listener;
    public void setListener(SetInheritPasswordDialog.SetInheritPasswordListener listener){
        this.listener  =listener;
    }

    /**
     * Shows or hides all four blur views together; is must not be null.
     */
    public void setButtonsVisible(Boolean is){
        if (is){
            binding.blurView.setVisibility(View.VISIBLE);
            binding.blurView1.setVisibility(View.VISIBLE);
            binding.blurView2.setVisibility(View.VISIBLE);
            binding.blurView3.setVisibility(View.VISIBLE);
        }else {
            binding.blurView.setVisibility(View.GONE);
            binding.blurView1.setVisibility(View.GONE);
            binding.blurView2.setVisibility(View.GONE);
            binding.blurView3.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same label choice as setupViews. When is is false, only the button label changes,
     * and tvYinjiPasw keeps any mask it showed before.
     */
    public void updateSecretText(Boolean is) {
        if (!is) {
            // 没有设置密码
            binding.btnConfirm.setText(context.getString(com.valsanix.feature.R.string.string_set_secret));
        } else {
            // 有设置密码
            binding.btnConfirm.setText(context.getString(com.valsanix.feature.R.string.string_change_secret));
            binding.tvYinjiPasw.setText("****************");
        }
    }
}
