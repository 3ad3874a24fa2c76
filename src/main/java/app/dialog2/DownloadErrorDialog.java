/*
 * Shows the resource download error layout in a dialog that spans the full width and the screen
 * height minus the status bar, without dimming what lies behind it.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.feature.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

public class DownloadErrorDialog extends Dialog {
	/**
	 * The inflated layout root, set by setupLayout; it stays null when the cancelable constructor
	 * is used, since that one does not call setupLayout.
	 */
	public View contentView;

	public DownloadErrorDialog(@NonNull Context context) {
		super(context);
		setupLayout(context, R.layout.resource_download_error);
	}

	public DownloadErrorDialog(@NonNull Context context, int themeResId) {
		super(context, themeResId);
		setupLayout(context, R.layout.resource_download_error);
	}

	public DownloadErrorDialog(@NonNull Context context, boolean cancelable,
			@Nullable DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public void setupLayout(@NonNull Context context, @LayoutRes int layoutResId) {
		// 加载布局
		contentView = View.inflate(context, layoutResId, null);
		setContentView(contentView);

		Window window = getWindow();
		if (window != null) {
			WindowManager.LayoutParams params = window.getAttributes();
			params.gravity = Gravity.CENTER;
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			
            // Example: a 2400 px screen with an 80 px status bar gives a 2320 px tall window.
            params.height = ScreenUtil.INSTANCE.getScreenHeight(context) - StatusBarUtil.getStatusBarHeight(context); // 减去状态栏
			window.setAttributes(params);
			window.clearFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
	}
}
