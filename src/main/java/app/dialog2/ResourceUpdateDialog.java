/*
 * Shows a full-screen, edge-to-edge prompt to download a resource update over a transparent,
 * blurred background, inflated from a layout without view binding. initView inflates the layout
 * into contentView, configures the window and wires the download button to
 * UpdateListener.onDownload. setSize fills in the description after construction. Pressing
 * download does not dismiss the dialog; that is left to the listener.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.core.ui.widget.DialogBlurHelper;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

/**
 * 资源更新对话框
 */
public class ResourceUpdateDialog extends Dialog {

    public UpdateListener listener;
    /**
     * Assigned in initView and read by setSize, so setSize needs a constructor that ran initView.
     */
    public View contentView;

    public ResourceUpdateDialog(@NonNull Context context) {
        super(context, R.style.transparentBackSimpleDialogZT);
        initView(context, com.valsanix.feature.R.layout.resource_update);
    }

    /**
     * Uses the same fixed style and layout as the one-argument constructor.
     */
    public ResourceUpdateDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.transparentBackSimpleDialogZT);
        initView(context, com.valsanix.feature.R.layout.resource_update);
    }

    public ResourceUpdateDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        // Builds no view; contentView stays null.
        super(context, cancelable, cancelListener);
    }

    /**
     * Not final, unlike the other dialogs, so a subclass can override it; note it is called from
     * the constructors.
     */
    public void initView(@NonNull Context context, int layoutId) {
        Context finalContext = context;
        contentView = View.inflate( finalContext, layoutId, null );
        setContentView( contentView );

        // 获取 Dialog 的 Window 对象
        Window window = getWindow();
        if ( window != null ) {
            // 获取 Dialog 的 LayoutParams
            WindowManager.LayoutParams params = window.getAttributes();


            // 设置为居中对齐
            params.gravity = Gravity.CENTER;

            // 宽度铺满
            params.width = WindowManager.LayoutParams.MATCH_PARENT;

            ScreenUtil.INSTANCE.getScreenHeight( finalContext );
            StatusBarUtil.getStatusBarHeight( finalContext );
            // 高度铺满
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Size and gravity are applied first; the blur and edge-to-edge setup below changes
            // flags on the same window.
            window.setAttributes( params );

            // Android自带的对话框透明加模糊效果
            window.clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND );
            // 全屏布局并绘制系统栏背景
            window.addFlags( WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            );
            // 设置状态栏和导航栏颜色为透明色
            window.setStatusBarColor( Color.TRANSPARENT );
            window.setNavigationBarColor( Color.TRANSPARENT );

            // Android 11+ 适配
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ) {
                // This call exists only from API 30, hence the version check.
                window.setDecorFitsSystemWindows( false );
            }

            // Android 12+ 高斯模糊和透明度适配
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ) {
                // 启用高斯模糊效果
                window.addFlags( WindowManager.LayoutParams.FLAG_BLUR_BEHIND );
                // 设置背景模糊半径
                window.getAttributes().setBlurBehindRadius( 200 );
                // 设置背景颜色
                window.setBackgroundDrawableResource( com.valsanix.feature.R.color.dialog_setBackgroundResource_color );

                // On API 31 and above the window blurs what is behind it with a radius of 200 plus
                // the helper's default blur; older versions get only a plain background color.
                DialogBlurHelper.INSTANCE.applyDefaultDialogBlur( window,true );
            } else {
                // 低版本设置普通背景颜色
                window.setBackgroundDrawableResource( com.valsanix.feature.R.color.dialog_bg_color );
            }


        }

        // ========== 2. 设置下载按钮点击事件 ==========
        contentView.findViewById(com.valsanix.feature.R.id.btn_download).setOnClickListener(v -> {
            // Only forwards the tap; with no listener set the button does nothing.
            if (listener != null) {
                listener.onDownload();
            }
        });
    }

    /**
     * Size is shown as given with a fixed "MB" suffix and no conversion: 35 gives the title string
     * followed by ":35MB".
     */
    public void setSize(long size) {
        TextView tvDesc = contentView.findViewById(com.valsanix.feature.R.id.tv_desc);
        tvDesc.setText(getContext().getString(com.valsanix.feature.R.string.resource_update_title) + ":" + size + "MB");

    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Returns whatever setListener last stored, or null.
     */
    public UpdateListener getListener() {
        return listener;
    }

    /**
     * 资源更新监听
     */
    public interface UpdateListener {
        /**
         * 点击下载按钮，开始下载
         */
        void onDownload();
    }
}
