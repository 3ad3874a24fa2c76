/*
 * Full-screen loading overlay built from a view-binding layout, with an animated GIF loaded into
 * its image view by Glide. Only the single-argument constructor applies the loading theme and runs
 * setupWindow. The three-argument constructor calls only the base Dialog constructor and leaves
 * binding null, so applyDimBackground needs an instance made with the single-argument form.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valsanix.core.R;
import com.valsanix.core.databinding.LoadingLayoutBinding;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;
import callback.ResultCallback;

/**
 * Loading弹窗
 */
public class LoadingDialog extends Dialog {

    public LoadingLayoutBinding binding;
    public ResultCallback callback;

    public LoadingDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * @param context  上下文
     */
    public LoadingDialog(@NonNull Context context) {
        // The theme is passed to the base constructor before setupWindow, so the window it styles
        // already exists when its attributes are changed.
        super(context, R.style.loading_http_dialog);
        setupWindow(context);
    }

    /**
     * 设置 dialog 属性与加载布局
     * @param context 上下文
     */
    public final void setupWindow(Context context) {
        // The layout is inflated and set as content before the window is adjusted, so binding is
        // non-null for applyDimBackground afterwards.
        binding = LoadingLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Glide caches only the decoded resource form of the GIF on disk
        // (DiskCacheStrategy.RESOURCE).
        Glide.with(context).asGif().load(R.drawable.loadinggif).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.loadingImage);
        Window window = getWindow();
        if (window != null) {
            // The window is centred and made to match the parent in both width and height.
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = ScreenUtil.INSTANCE.getScreenHeight(context) - StatusBarUtil.getStatusBarHeight(context);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    /**
     * 蒙层背景变暗
     */
    public final void applyDimBackground() {
        // Replaces the container background with a translucent colour resource; setupWindow must
        // have run first.
        binding.container.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color_33000000));
    }

}
