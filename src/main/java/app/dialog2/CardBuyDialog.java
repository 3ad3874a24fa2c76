/*
 * Shows a purchase confirmation for a card or item: product name, an optional title, a price line
 * whose icon depends on cardType, and a product image styled by imageType. The constructors store
 * title, cardType, imageType and fullScreen in fields before calling setupViews, which reads them,
 * so that order must be kept. Tapping empty space on the root view or the cancel button dismisses;
 * cancel also sends a tracking event for some card types. Confirm passes an empty string to the
 * callback from setCallback, then dismisses.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ResultCallback;
import app.image.ImageLoader;
import com.valsanix.core.track.TrackerApi;
import com.valsanix.core.ui.widget.DialogBlurHelper;
import com.valsanix.feature.databinding.DialogCardBuyBinding;
import com.valsanix.feature.widget.TextImageSpans;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;

/**
 * 卡片、道具购买弹窗
 */
public class CardBuyDialog extends BaseCardDialog {
    public Context context;
    public ResultCallback callback;
    public DialogCardBuyBinding binding;
    /**
     * Only the eight-argument constructor sets this. Otherwise it stays false, and setupViews
     * skips the transparent system bars and the blur.
     */
    public boolean fullScreen;
    /**
     * A null or empty title keeps the layout's own title text. A null or empty cardType leaves
     * tvTitle2 untouched. A null or empty imageType loads the image with no padding or background.
     */
    public String cardType,title,imageType;

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * This form leaves title, cardType and imageType null, so the price line in tvTitle2 is never
     * filled in.
     */
    public CardBuyDialog(@NonNull Context context, String coin, String cardName,String url) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupViews(context,coin,cardName,url);
    }
    public CardBuyDialog(@NonNull Context context, String coin, String cardName,String url,String title, String cardType,String imageType) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.title=title;
        this.cardType=cardType;
        this.imageType=imageType;
        setupViews(context,coin,cardName,url);
    }
    public CardBuyDialog(@NonNull Context context, String coin, String cardName,String url,String title, String cardType,String imageType,boolean fullScreen) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.title=title;
        this.cardType=cardType;
        this.imageType=imageType;
        this.fullScreen=fullScreen;
        setupViews(context,coin,cardName,url);
    }



    /**
     * This constructor never calls setupViews, so binding stays null and no view or button is
     * wired.
     */
    public CardBuyDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public final void setupViews(Context context,String coin,String cardName,String url) {
        binding = DialogCardBuyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Dismisses on any tap that no child view consumes. The buttons have their own listeners,
        // so tapping them does not reach this one.
        binding.getRoot().setOnClickListener(v -> dismiss());

        Window window = this.getWindow();
        if (window != null) {
            // 设置窗口尺寸
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            // When fullScreen is set, content is drawn under transparent status and navigation
            // bars. On API 31 and above it adds a blur behind of radius 200 and DialogBlurHelper;
            // older versions get a solid background colour.
            if (fullScreen)
            {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                window.setStatusBarColor(Color.TRANSPARENT); // 状态栏透明
                window.setNavigationBarColor(Color.TRANSPARENT); // 导航栏透明

                // e. 适配Android 11+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On API 30 and above this stops the decor from insetting content for the
                    // system bars, so the layout reaches beneath them.
                    window.setDecorFitsSystemWindows(false);
                }
                // 5. 配置模糊效果
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12+
                    // a. 启用窗口模糊
                    window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                    // b. 设置模糊强度
                    window.getAttributes().setBlurBehindRadius(200);
                    // c. 设置窗口背景
                    window.setBackgroundDrawableResource(com.valsanix.feature.R.color.dialog_setBackgroundResource_color);
                    DialogBlurHelper.INSTANCE.applyDefaultDialogBlur(window,true);
                } else {
                    // 低版本使用纯色背景
                    window.setBackgroundDrawableResource(com.valsanix.feature.R.color.dialog_bg_color);
                }
            }
        }



        if (!TextUtils.isEmpty(title))
        {
            binding.tvTitle.setText(title);
        }
        binding.tvName.setText(cardName);
        if (!TextUtils.isEmpty(cardType)) {
            // Each listed type shows coin as a number next to its own icon through
            // string_tip_buy_goods. Any other type, such as BirthdayCard, leaves tvTitle2 as the
            // layout has it. coin must parse as an int: "120" shows 120, while "1.5" or null
            // throws NumberFormatException out of the constructor.
            switch (cardType) {
                case "GoldCardDrawCoupon":
                    TextImageSpans.setNumberWithIcon(context,binding.tvTitle2, com.valsanix.feature.R.string.string_tip_buy_goods,Integer.parseInt(coin), com.valsanix.feature.R.mipmap.homepage_iconred);
                    break;
                case "CardDrawCoupon":
                    TextImageSpans.setNumberWithIcon(context,binding.tvTitle2, com.valsanix.feature.R.string.string_tip_buy_goods,Integer.parseInt(coin), com.valsanix.feature.R.mipmap.homepage_icon2);
                    break;
                case "Coin":
                    TextImageSpans.setNumberWithIcon(context,binding.tvTitle2, com.valsanix.feature.R.string.string_tip_buy_goods,Integer.parseInt(coin), com.valsanix.feature.R.mipmap.homepage_icon1);
                    break;
                case "WindLetterStamp1":
                    TextImageSpans.setNumberWithIcon(context,binding.tvTitle2, com.valsanix.feature.R.string.string_tip_buy_goods,Integer.parseInt(coin), com.valsanix.feature.R.mipmap.ic_shopping_1);
                    break;
                case "WindLetterStamp2":
                    TextImageSpans.setNumberWithIcon(context,binding.tvTitle2, com.valsanix.feature.R.string.string_tip_buy_goods,Integer.parseInt(coin), com.valsanix.feature.R.mipmap.ic_shopping_2);
                    break;
                case "WindLetterStamp3":
                    TextImageSpans.setNumberWithIcon(context,binding.tvTitle2, com.valsanix.feature.R.string.string_tip_buy_goods,Integer.parseInt(coin), com.valsanix.feature.R.mipmap.ic_shopping_3);
                    break;
            }
        }
        if (!TextUtils.isEmpty(imageType)) {
            // Image style: "3" loads the image plainly on a rectangle background; "2" loads it as
            // a circle on the props background; any other non-empty value loads it plainly on the
            // props background. All three add 20 px of padding.
            if (imageType.equals("3")) {
                ImageLoadUtil.loadImage(context,url, binding.productImage);
                binding.productImage.setPadding(20,20,20,20);
                binding.productImage.setBackgroundResource(com.valsanix.feature.R.drawable.bg_product_rectangle);
            } else {
                if (imageType.equals("2")) {
                    ImageLoader.getInstance().loadCircleImage(binding.productImage,url);
                } else {
                    ImageLoadUtil.loadImage(context,url, binding.productImage);
                }
                binding.productImage.setPadding(20,20,20,20);
                binding.productImage.setBackgroundResource(com.valsanix.feature.R.mipmap.bg_props);
            }
        } else {
            ImageLoadUtil.loadImage(context,url, binding.productImage);
        }

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check is needed because a switch on a null String throws
                // NullPointerException. Only the four listed types send an event;
                // GoldCardDrawCoupon, Coin and the stamp types send none.
                if (cardType != null) {
                    switch (cardType)
                    {
                        case "BirthdayCard":
                            TrackerApi.INSTANCE.sendEvent("mydmdw");
                            break;
                        case "RenameCard":
                            TrackerApi.INSTANCE.sendEvent("3xtbv6");
                            break;
                        case "AvatarCard":
                            TrackerApi.INSTANCE.sendEvent("e184gd");
                            break;
                        case "CardDrawCoupon":
                            TrackerApi.INSTANCE.sendEvent("maa9gs");
                            break;
                    }
                }
                dismiss();
            }
        });
        binding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback!=null){
                    // The callback runs before dismiss, so it sees the dialog still showing.
                    callback.onResult("");
                }
                dismiss();
            }
        });

    }

}
