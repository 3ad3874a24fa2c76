/*
 * Shows a full-screen purchase-confirmation dialog for a ticket, stamp or coin item and reports
 * the chosen quantity back to a caller. Both content constructors hand off to setupView, which
 * inflates the layout, makes the window transparent and edge-to-edge, fills the text from a switch
 * on ticketType and loads the product image. setupView reads the fields title, ticketType,
 * imageType and count, so they must be set before it runs. The confirm button passes count to the
 * ResultCallback stored by setListener and then closes the dialog, while cancel and background
 * taps only close it.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.valsanix.feature.databinding.DialogCardQueBuyBinding;
import com.valsanix.feature.widget.TextImageSpans;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;
import callback.ResultCallback;
import app.image.ImageLoader;

public class CardQueBuyDialog2 extends Dialog {


    public Context context;
    public ResultCallback listener;
    public DialogCardQueBuyBinding binding;
    public String ticketType;
    public String imageType;
    public int count =0;
    public String title;

    /**
     * Leaves title, ticketType and imageType null and count 0, so setupView skips the title and
     * the item switch and loads the image from the fourth argument through ImageLoadUtil.
     */
    public CardQueBuyDialog2(@NonNull Context context, String userType, String userId, String num) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupView(context, userType, userId,num);
    }

    public CardQueBuyDialog2(@NonNull Context context, int num, String userType, String userId, String uid, String title, String ticketType, String imageType) {
        super(context, R.style.transparentBackSimpleDialogZT);
        // These assignments come before setupView because it reads all four fields while building
        // the view.
        this.title = title;
        this.ticketType = ticketType;
        this.imageType = imageType;
        this.count = num;
        setupView(context, userType, userId,uid);
    }

    public CardQueBuyDialog2(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public final void setupView(Context context, String userType, String userId, String uid) {
        binding = DialogCardQueBuyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Taps that reach the root view without being consumed by a child, such as taps on the
        // surrounding backdrop, close the dialog without notifying the listener.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        Window window = getWindow();
        if (window != null) {
            // Dimming is removed. On Android 12 and later the blur below takes its place, and on
            // older versions only the background color does.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            //设置Dialog宽高
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);

            //内容延伸到状态栏和导航栏之后
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);

            // setDecorFitsSystemWindows exists only from API 30, hence the guard; it lets the
            // layout draw under the system bars, matching the flags above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //Android 11
                window.setDecorFitsSystemWindows(false);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                //背景模糊
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                // Blur-behind radius exists from API 31; the value is written into the window's
                // attributes object.
                window.getAttributes().setBlurBehindRadius(200);
                window.setBackgroundDrawableResource(com.valsanix.feature.R.color.dialog_setBackgroundResource_color);
            } else {
                window.setBackgroundDrawableResource(com.valsanix.feature.R.color.dialog_bg_color);
            }
        }

        // A null or empty title keeps the layout's default title text.
        if (!TextUtils.isEmpty(title)){
            binding.tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(ticketType)){
            // Each known type builds the tip text with icons through TextImageSpans, passing count
            // twice and userType parsed as an int, so a userType that is not a decimal integer
            // throws NumberFormatException here. Only the third icon argument varies by type.
            // Unknown types leave the content, name and number views as the layout set them.
            switch (ticketType) {

                case "CardDrawCoupon":
                    //抽卡许可券
                    TextImageSpans.setIconsAndStar(context, binding.content, com.valsanix.feature.R.string.tip_buy_ticket_li,count,  Integer.parseInt(userType),count, com.valsanix.feature.R.mipmap.homepage_icon2, com.valsanix.feature.R.mipmap.homepage_icon1);
                    binding.tvName.setText(ContextCompat.getString(context, com.valsanix.feature.R.string.string_product_ticket));
                    break;

                case "GoldCardDrawCoupon":
                    TextImageSpans.setIconsAndStar(context, binding.content, com.valsanix.feature.R.string.tip_buy_ticket_li,count,  Integer.parseInt(userType),count,  com.valsanix.feature.R.mipmap.homepage_iconred, com.valsanix.feature.R.mipmap.homepage_icon1);
                    binding.tvName.setText(ContextCompat.getString(context, com.valsanix.feature.R.string.string_glod_ticket));
                    break;

                // The stamp cases change only the message icons; tvName keeps its layout value.
                case "WindLetterStamp1":
                    //风语一号
                    TextImageSpans.setIconsAndStar(context, binding.content, com.valsanix.feature.R.string.tip_buy_ticket_li,count,  Integer.parseInt(userType),count, com.valsanix.feature.R.mipmap.ic_shopping_3, com.valsanix.feature.R.mipmap.homepage_icon1);
                    break;

                case "WindLetterStamp2":
                    //风语二号
                    TextImageSpans.setIconsAndStar(context, binding.content, com.valsanix.feature.R.string.tip_buy_ticket_li,count,  Integer.parseInt(userType),count, com.valsanix.feature.R.mipmap.ic_shopping_2, com.valsanix.feature.R.mipmap.homepage_icon1);
                    break;

                case "WindLetterStamp3":
                    //风语三号
                    TextImageSpans.setIconsAndStar(context, binding.content, com.valsanix.feature.R.string.tip_buy_ticket_li,count,  Integer.parseInt(userType),count, com.valsanix.feature.R.mipmap.ic_shopping_3, com.valsanix.feature.R.mipmap.homepage_icon1);
                    break;

                case "Coin":
                    TextImageSpans.setIconsAndStar(context, binding.content, com.valsanix.feature.R.string.tip_buy_ticket_li,count,  Integer.parseInt(userType),count, com.valsanix.feature.R.mipmap.homepage_icon1, com.valsanix.feature.R.mipmap.homepage_icon1);
                    binding.tvName.setText(ContextCompat.getString(context, com.valsanix.feature.R.string.string_product_circle));
                    // Only the coin case shows the quantity; for example, count 3 displays "× 3".
                    binding.tvNum.setText("\u00d7 " + count);
                    break;

                default:
                    break;
            }
        }



        // imageType "2" loads uid as a circular image through ImageLoader, and any other non-empty
        // value uses ImageLoadUtil. Only this branch adds the 15 px padding and the bg_props
        // frame.
        if (!TextUtils.isEmpty(imageType)){
            if (imageType.equals("2")){
                ImageLoader.getInstance().loadCircleImage(binding.productImage,uid);
            }else{
                ImageLoadUtil.loadImage(context,uid,binding.productImage);
            }

            binding.productImage.setPadding(15, 15, 15, 15);
            binding.productImage.setBackgroundResource(com.valsanix.feature.R.mipmap.bg_props);
        }else{
            ImageLoadUtil.loadImage(context,uid,binding.productImage);
        }


        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // listener is read at click time, so setListener may be called after construction; with no
        // listener the button just closes the dialog.
        binding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResult(count);
                }
                dismiss();
            }
        });
    }


    /**
     * Stores the callback that receives count when the confirm button is pressed.
     */
    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
