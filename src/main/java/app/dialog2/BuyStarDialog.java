/*
 * Shows a confirmation dialog whose message carries two icon spans built from a quantity and a
 * bonus, over a full-screen window that is blurred on Android 12 and later and tinted on older
 * versions. The three-argument constructor builds everything through initView. The cancel button
 * only closes the dialog. The confirm button first notifies the callback set by setDataSource and
 * then closes it.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.feature.databinding.DialogBuyStaringNotShowCountBinding;
import com.valsanix.feature.widget.TextImageSpans;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

import callback.ResultCallback;

public class BuyStarDialog extends LanguageAwareDialog {
    public DialogBuyStaringNotShowCountBinding binding;
    public Context context;
    /**
     * These defaults of 1 and 0 are never updated by initView, because its parameters shadow the
     * fields; the constructor arguments go straight to the text spans instead.
     */
    public int quantity = 1;
    public int bonus = 0;
    public ResultCallback dataSource;

    public BuyStarDialog(@NonNull Context context, int quantity, int bonus) {
        super(context, R.style.transparentBackSimpleDialogZT);
        initView(context, quantity, bonus);
    }

    /**
     * This constructor does not call initView, so binding and context stay null and the dialog
     * gets no content view; setBlackBackground must not be used on a dialog built this way.
     */
    public BuyStarDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public final void initView(Context context, int quantity, int bonus) {
        this.context = context;
        binding = DialogBuyStaringNotShowCountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both counts and the coin image are handed to the shared span helper, which builds the
        // message text from the string resource.
        TextImageSpans.setTwoIcons(context, binding.contentText, com.valsanix.feature.R.string.xiaohao, com.valsanix.feature.R.mipmap.coin_new, quantity, bonus);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);

            // Blur-behind exists only from API 31, so newer devices get a 200-radius blur, while
            // older ones fall back to a different translucent background resource.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                window.getAttributes().setBlurBehindRadius(200);
                window.setBackgroundDrawableResource(R.color.base_transparent_20);
            } else {
                window.setBackgroundDrawableResource(R.color.base_transparent_50);
            }
        }

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is passed an empty string, so it carries no data beyond the
                // confirmation itself; the dialog is dismissed whether or not a callback was set.
                if (dataSource != null) {
                    dataSource.onResult("");
                }
                dismiss();
            }
        });

    }

    public void setDataSource(ResultCallback callback) {
        this.dataSource = callback;
    }

    /**
     * This depends on binding and context assigned in initView, so call it only on a dialog made
     * with the three-argument constructor and only after construction.
     */
    public void setBlackBackground() {
        binding.getRoot().setBackgroundColor(context.getColor(com.valsanix.feature.R.color.black));
    }
}
