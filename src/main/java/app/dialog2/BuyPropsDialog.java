/*
 * Shows a purchase dialog for one item where the user picks a quantity with a SeekBar or plus and
 * minus buttons, and the chosen quantity is reported through ResultCallback. Each constructor that
 * takes item data calls initView, which inflates the binding, fills in the image, name and
 * starting price, makes the window full-screen and wires every listener. The quantity field is
 * shared state: the buttons change it and push it into the SeekBar, and the SeekBar listener then
 * normalizes it and refreshes the count and total texts. maxQuantity picks the mode: -1 gives a
 * scale shown out of 100 with steps of ten, any other value gives a 1..max scale with steps of
 * one.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.feature.databinding.DialogBuyPropsBinding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;
import com.valsanix.lib_utils.util.FastClickUtil;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;
import callback.ResultCallback;

public class BuyPropsDialog extends Dialog {

    public Context context;
    /**
     * Kept at 1 or more by every update path, since progress 0 is read as 1 and the minus button
     * floors at 1.
     */
    public int quantity = 1;//购买数量
    /**
     * -1 selects the stepped-by-ten mode; it must be set before initView runs, because initView
     * reads it once to choose which listeners to wire.
     */
    public int maxQuantity = -1;
    public DialogBuyPropsBinding binding;
    /**
     * Read on every confirm click, so setAutoDismiss takes effect whenever it is called after
     * construction.
     */
    public boolean autoDismiss = true;//是否自动消失，默认点击按钮后自动消失
    public String title;
    public ResultCallback listener;


    public BuyPropsDialog(@NonNull Context context, String title,String url,int number) {
        super(context, R.style.transparentBackSimpleDialogZT);
        initView(context,title,url,number);
    }

    public BuyPropsDialog(@NonNull Context context, String title,String url,int number,String specialScript) {
        super(context, R.style.transparentBackSimpleDialogZT);
        initView(context,title,url,number);
    }

    /**
     * Stores max before initView so the bounded step-by-one mode is wired; avgScript is the unit
     * price that the total text multiplies by quantity.
     */
    public BuyPropsDialog(@NonNull Context context, String title,String url,int avgScript,int max) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.maxQuantity = max;
        initView(context,title,url,avgScript);
    }

    /**
     * dialogTitle goes into the title field, while the item name shown on screen comes from the
     * title parameter.
     */
    public BuyPropsDialog(@NonNull Context context, String title,String url,int avgScript,int max,String dialogTitle) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.maxQuantity = max;
        this.title = dialogTitle;
        initView(context,title,url,avgScript);
    }

    /**
     * Does not call initView, so binding stays null and no content view is set.
     */
    public BuyPropsDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * countText first shows avgScript, the price for quantity 1; with avgScript 50, moving the
     * slider to 3 later shows 150.
     */
    public final void initView(Context context,String title,String url,int avgScript){

        binding = DialogBuyPropsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ImageLoadUtil.loadImage(context,url,binding.propsImage);
        binding.propsNameText.setText(title);
        binding.countText.setText(String.valueOf(avgScript));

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
        // Mode switch: each branch installs its own SeekBar listener that differs only in the
        // denominator of the count text.
        if(maxQuantity==-1){

            // 设置 SeekBar 的监听器
            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // Progress 0 is clamped to 1; progress 7 with avgScript 20 shows "7/100" and a
                // total of 140.
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // 这里处理滑动过程中的变化
                    // progress 参数表示当前滑动的进度值
                    quantity = progress == 0 ? 1 : progress;
                    binding.shopCountText.setText(quantity+"/100");
                    binding.countText.setText(String.valueOf(quantity * avgScript));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // 开始滑动时的回调
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // 停止滑动时的回调
                }
            });
        }else{
            // 设置 SeekBar 的最大值
            binding.seekBar.setMax(maxQuantity);
            // Shows "1/max" straight away, before any slider movement.
            binding.shopCountText.setText(quantity+"/" + maxQuantity);

            // 设置 SeekBar 的监听器
            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // With max 5, progress 0 shows "1/5" and progress 5 shows "5/5".
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // 这里处理滑动过程中的变化
                    // progress 参数表示当前滑动的进度值
                    quantity = progress == 0 ? 1 : progress;
                    binding.shopCountText.setText(quantity+"/"+maxQuantity);
                    binding.countText.setText(String.valueOf(quantity * avgScript));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // 开始滑动时的回调
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // 停止滑动时的回调
                }
            });
        }



        // In the -1 mode this subtracts ten but never goes below 1 (25 becomes 15, 8 becomes 1);
        // in the bounded mode it subtracts one, floored at 1. setProgress then updates the slider,
        // whose listener refreshes the texts.
        binding.minusButton.setOnClickListener(v -> {
            if(maxQuantity==-1){
                if(quantity>10){
                    quantity = quantity - 10;
                }else{
                    quantity = 1;
                }
                binding.seekBar.setProgress(quantity);
            }else{
                quantity = Math.max(1, quantity - 1);
                binding.seekBar.setProgress(quantity);
            }

        });

        // In the -1 mode, 1 jumps to 10 rather than 11, so the steps run 10, 20 … 90, 100; any
        // value above 90 goes straight to 100. In the bounded mode it adds one up to maxQuantity.
        binding.addButton.setOnClickListener(v -> {
            if(maxQuantity==-1){
                if(quantity<=90){
                    if(quantity==1){
                        quantity = 10;
                    }else{
                        quantity = quantity + 10;
                    }

                }else{
                    quantity = 100;
                }
                binding.seekBar.setProgress(quantity);
            }else{
                if(quantity<=(maxQuantity-1)){
                    quantity = quantity + 1;
                }else{
                    quantity = maxQuantity;
                }
                binding.seekBar.setProgress(quantity);
            }
        });


        binding.cancelButton.setOnClickListener(v->{
            dismiss();
        });
        // FastClickUtil ignores repeat taps within 1000 ms. With autoDismiss on, the dialog is
        // dismissed before the callback receives the int quantity.
        binding.sureButton.setOnClickListener(v -> {
            if ( FastClickUtil.isNotFastClick(1000L,v) ) {
                if(autoDismiss) dismiss();
                if(listener!=null){
                    listener.onResult(quantity);
                }
            }
        });
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
