/*
 * Shows a purchase confirmation for a question card. It has a price line built from the card name
 * and coin, plus a product image styled by imageType. The constructors store their fields before
 * calling setupViews, which reads them. A tap outside the llMain panel or on cancel dismisses.
 * Confirm passes the stored quantity to the callback from setCallback, then dismisses.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ResultCallback;
import app.image.ImageLoader;
import com.valsanix.feature.databinding.DialogCardQueBuyBinding;
import com.valsanix.feature.widget.TextImageSpans;
import com.valsanix.feature.widget.TouchHitUtil;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

/**
 * 提问卡购买弹窗
 */
public class CardQueBuyDialog extends Dialog {
    public Context context;
    public ResultCallback callback;
    public DialogCardQueBuyBinding binding;
    /**
     * Passed unchanged to the callback on confirm. It stays 0 when the four-argument constructor
     * is used.
     */
    public int quantity = 0;
    public String cardType, title, imageType;

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public CardQueBuyDialog(@NonNull Context context, String coin, String cardName, String url) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupViews(context, coin, cardName, url);
    }

    public CardQueBuyDialog(@NonNull Context context, int quantity, String coin, String cardName, String url, String title, String cardType, String imageType) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.title = title;
        this.cardType = cardType;
        this.imageType = imageType;
        this.quantity = quantity;
        setupViews(context, coin, cardName, url);
    }


    /**
     * setupViews is not called here, so binding stays null and nothing is shown or wired.
     */
    public CardQueBuyDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public final void setupViews(Context context, String coin, String cardName, String url) {
        binding = DialogCardQueBuyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;

            // 获取屏幕高度和状态栏高度
            ScreenUtil.INSTANCE.getScreenHeight(context);

            StatusBarUtil.getStatusBarHeight(context);

            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            // 设置背景
            window.setBackgroundDrawableResource(R.color.base_transparent_20);
            // 设置点击外部关闭
            window.getDecorView().setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 检查触摸是否在内容区域外部
                    boolean isOutsideContent = !TouchHitUtil.isTouchInsideView(v, event.getRawX(), event.getRawY(), binding.llMain);
                    if (isOutsideContent) {
                        dismiss();
                        return true; // 消费事件
                    }
                }
                return false;
            });
        }


        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        binding.tvName.setText(cardName);
        // tvNum is always cleared; quantity is never displayed.
        binding.tvNum.setText("");
        // coin is parsed to an int, so a non-numeric or null value throws NumberFormatException
        // during construction. The card name and the coin icon both go into string_tip_buy_card.
        TextImageSpans.setIconWithText(context,binding.content, com.valsanix.feature.R.string.string_tip_buy_card, com.valsanix.feature.R.mipmap.coin_new, cardName,Integer.parseInt(coin));
        if (!TextUtils.isEmpty(imageType)) {
            // "2" loads a circular image and any other non-empty value loads it plainly. Both get
            // 15 px of padding and the props background, while a null or empty imageType gets
            // neither.
            if (imageType.equals("2")) {
                ImageLoader.getInstance().loadCircleImage(binding.productImage, url);
            } else {
                ImageLoadUtil.loadImage(context, url, binding.productImage);
            }
            binding.productImage.setPadding(15,15,15,15);
            binding.productImage.setBackgroundResource(com.valsanix.feature.R.mipmap.bg_props);

        } else {
            ImageLoadUtil.loadImage(context, url, binding.productImage);
        }

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Unlike the empty string from the other confirm dialogs, the result here is
                    // the quantity field.
                    callback.onResult(quantity);
                }
                dismiss();
            }
        });

    }

}
