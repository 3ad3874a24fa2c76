/*
 * Shows a full-screen sign-in reward popup built from the first bonus entry of a
 * SignDetailInfoBean: its count, plus an icon and a name picked by its type. Tapping anywhere on
 * the root container dismisses it. It uses the transparentBackSimpleDialog style rather than the
 * ZT variant the sibling dialogs use.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.core.model.network.sign.SignDetailInfoBean;
import com.valsanix.feature.databinding.DialogRewardBinding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;
import callback.ResultCallback;

/**
 * description ：签到奖励弹窗
 */
public class RewardDialog extends Dialog {

    public DialogRewardBinding binding;
    public Context context;
    public ResultCallback listener;
    /**
     * Must be assigned before initView, which reads it once; the first constructor does this.
     */
    public SignDetailInfoBean signInfo;

    public RewardDialog(@NonNull Context context, SignDetailInfoBean signInfo) {
        super(context, R.style.transparentBackSimpleDialog);
        this.signInfo = signInfo;
        initView(context);
    }

    /**
     * Builds no view; binding stays null.
     */
    public RewardDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * With signInfo null, the count, icon and name keep their layout defaults.
     */
    public RewardDialog(@NonNull Context context) {
        super(context, R.style.transparentBackSimpleDialog);
        initView(context);
    }

    public final void initView(Context context){
        binding = DialogRewardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 获取 Dialog 的 Window 对象
        Window window = getWindow();
        if (window != null) {
            // 获取 Dialog 的 LayoutParams
            WindowManager.LayoutParams params = window.getAttributes();

            // 设置为居中对齐
            params.gravity = Gravity.CENTER;

            // 宽度铺满
            params.width = WindowManager.LayoutParams.MATCH_PARENT;

            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);
            // 高度铺满
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        // Only the first element of getBonus() is read; an empty list throws
        // IndexOutOfBoundsException here.
        if(signInfo!=null){
            binding.numberText.setText(""+ signInfo.getBonus().get(0).getCount());

            // equals is called on the constant, so a null type matches no branch; unknown types
            // also leave the layout's image and name unchanged.
            if("Coin".equals( signInfo.getBonus().get(0).getType())){
                binding.rewardImage.setImageResource(com.valsanix.feature.R.mipmap.homepage_icon1);
                binding.nameText.setText("星环");
            }else if("CardDrawCoupon".equals( signInfo.getBonus().get(0).getType())){
                binding.rewardImage.setImageResource(com.valsanix.feature.R.mipmap.quan);
                binding.nameText.setText("莫比乌斯之约");
            }else if("GoldCardDrawCoupon".equals( signInfo.getBonus().get(0).getType())){
                binding.rewardImage.setImageResource(com.valsanix.feature.R.mipmap.quan);
                binding.nameText.setText("限定版莫比乌斯之约");
            }
        }


        // The whole root container acts as the close target, so any tap closes the dialog.
        binding.rootContainer.setOnClickListener(v->{
            dismiss();
        });
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
