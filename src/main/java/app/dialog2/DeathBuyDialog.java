/*
 * Presents a full-screen offer with a count, a new price and a struck-through price, and reports
 * which of three controls was tapped through DeathBuyCallback. Only the four-argument constructor
 * builds the view. The three-argument one leaves binding null, so showNoDiscountTips needs the
 * four-argument form. Callers set the callback with setCallback after construction, which works
 * because each click handler reads callback when it fires. showNoDiscountTips may follow to switch
 * the layout to its no-discount wording.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ResultCallback;
import com.valsanix.feature.databinding.DialogTraver2DeathBuyBinding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

public class DeathBuyDialog extends Dialog {
    public DialogTraver2DeathBuyBinding binding;
    public Context context;
    public ResultCallback listener;

    public DeathBuyDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public DeathBuyDialog(@NonNull Context context, String count, String newPrice, String discountPrice) {
        super(context, R.style.transparentBackSimpleDialogZT);
        initView(context, count, newPrice, discountPrice);
    }

    /**
     * Stays null until setCallback is called. Each handler checks it, so taps still close the
     * dialog when no callback is set.
     */
    public DeathBuyCallback callback;

    public interface DeathBuyCallback {
        void onConfirm();

        void onHelp();

        void close();
    }

    /**
     * count fills both tvYouhuiNum and tvBuyNum, newPrice fills shopCount, and discountPrice
     * becomes the struck-through tvYuanjia text.
     */
    public final void initView(Context context, String count, String newPrice, String discountPrice) {
        binding = DialogTraver2DeathBuyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        binding.tvYouhuiNum.setText(count);
        binding.shopCount.setText(newPrice);
        binding.tvBuyNum.setText(count);

        // Strike through the original price, leaving its last character unmarked
        String tempOriginalPrice = "" + discountPrice;
        SpannableString spannableString = new SpannableString(tempOriginalPrice);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        // The end index is length minus one with exclusive bounds, so for "12.50" (length 5) the
        // span covers indices 0 to 3, which is "12.5". The concatenation above turns a null
        // discountPrice into the text "null". An empty string gives an end of -1, which setSpan
        // rejects with an exception.
        spannableString.setSpan(strikethroughSpan, 0, tempOriginalPrice.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvYuanjia.setText(spannableString);

        // cancel dismisses first and then reports onConfirm.
        binding.cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        // The close control notifies before dismissing, the reverse of the other two buttons, so
        // close() runs while the dialog is still showing.
        binding.tvDismiss.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (callback != null) {
                    callback.close();
                }
                dismiss();
            }
        });
        // sure dismisses first and then reports onHelp.
        binding.sure.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
                if (callback != null) {
                    callback.onHelp();
                }
            }
        });

    }

    /**
     * Needs binding from the four-argument constructor. It hides the discount-related views and
     * replaces tvContent with the no-discount tip string, and it leaves the button wiring
     * unchanged.
     */
    public void showNoDiscountTips() {
        binding.tvLs.setVisibility(View.GONE);
        binding.ivShopXh.setVisibility(View.GONE);
        binding.shopCount.setVisibility(View.GONE);
        binding.linearLayout14.setVisibility(View.GONE);
        binding.tvContent.setText(com.valsanix.feature.R.string.death_buy_noyh_tips);
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    public void setCallback(DeathBuyCallback callback) {
        this.callback = callback;
    }
}
