/*
 * Shows a full-screen loading dialog whose progress bar and percent text are driven by a
 * ValueAnimator started in the constructor. Style 2 climbs to 95% over 12 seconds and then waits
 * until startFinalAnimation runs 95 to 100 over 3 seconds; any other style runs 0 to 100 over 2
 * seconds. Reaching 100 calls safeDismiss. show, dismiss and safeDismiss act only while the owning
 * activity exists and is neither finishing nor destroyed, logging failures instead of throwing;
 * forceDismiss skips that check.
 */
package app.dialog2;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valsanix.feature.R;
import com.valsanix.lib_log.HiLog;

public class LoadingDialog extends Dialog {

    public ValueAnimator animator;

    public TextView progressText;
    public Activity activity;
    public ProgressBar progressBar;
    public TextView loadingText;
	/**
	 * Must be assigned before startProgressAnimation reads it; the constructor does so, and -1
	 * selects the 2-second mode.
	 */
	public int style = -1;

    public LoadingDialog(Activity activity, String text, int style) {
        super(activity, R.style.loading_dialog);
        setContentView(R.layout.layout_create_loading);
        this.activity = activity;
        this.style = style;
        // Views are looked up before the animation starts because its update listeners write to
        // them.
        progressText = findViewById(R.id.tv_progress);
        progressBar = findViewById(R.id.pb1);
        loadingText = findViewById(R.id.tv_loading_content);

        loadingText.setText(text);

        startProgressAnimation();
        
        // 设置全屏显示
        setupWindow();
    }

    /**
     * 强制关闭Dialog，不管Activity状态如何
     */
    public void forceDismiss() {
        // 停止动画
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        animator = null;
        
        try {
            if (isShowing()) {
                // Calls Dialog's dismiss directly, bypassing this class's activity check.
                super.dismiss();
            }
        } catch (Exception e) {
            HiLog.logWarnNew("强制 dismiss Dialog 失败: " + e.getMessage());
        }
    }

    @Override
    public void dismiss() {
        try {
            // 检查Activity是否还存在
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                super.dismiss();
            } else {
                HiLog.logWarn("Activity已销毁或正在销毁，跳过Dialog dismiss");
            }
        } catch (Throwable e) {
            HiLog.logWarnNew("Dialog dismiss 失败: " + e.getMessage());
        }
    }

    public final void startProgressAnimation() {
		if (style == 2){
			animator = ValueAnimator.ofInt(0, 95);
			animator.setDuration(12_000);
			animator.addUpdateListener(this::onProgressUpdate);
			animator.start();
		}else {
			animator = ValueAnimator.ofInt(0, 100);
			animator.setDuration(2_000);
			animator.addUpdateListener(this::onProgressFinish);
			animator.start();
		}

    }

    public final void onProgressUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();

        progressBar.setProgress(value);

        // Reads progress back from the bar rather than using value, so the text shows the bar's
        // clamped progress.
        progressText.setText(progressBar.getProgress() + "%");

    }

    public final void onProgressFinish(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();

        progressBar.setProgress(value);

        progressText.setText(progressBar.getProgress() + "%");

        if (value == 100) {
            safeDismiss();
        }
    }

    public final void onFinalProgressUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();

        progressBar.setProgress(value);

        progressText.setText(progressBar.getProgress() + "%");

        // Unlike onProgressFinish, this tests the bar's stored progress, which ProgressBar clamps
        // to its maximum, so the dialog dismisses only if that maximum is at least 100.
        if (progressBar.getProgress() == 100) {
            safeDismiss();
        }
    }

    public void startFinalAnimation(){
        // A running animator is cancelled first so two animators never write to the bar at once;
        // starting at 95 continues from where the style-2 animation stops.
        if (animator != null && animator.isRunning()){
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(95, 100);
        animator.setDuration(3_000);
        animator.addUpdateListener(this::onFinalProgressUpdate);
        animator.start();
    }

    public final void safeDismiss() {
        try {
            // 再次检查Activity状态
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                // dismiss repeats the same activity check and catches any Throwable itself.
                dismiss();
            } else {
                HiLog.logWarn("Activity已销毁或正在销毁，跳过Dialog dismiss");
            }
        } catch (Exception e) {
            HiLog.logWarnNew("Dialog dismiss 失败: " + e.getMessage());
        }
    }
    
    /**
     * 设置窗口全屏显示
     */
    public final void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            // 获取窗口参数
            WindowManager.LayoutParams params = window.getAttributes();
            
            // 设置窗口位置和大小
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            
            // 应用参数
            window.setAttributes(params);
            
            // 设置窗口标志
            window.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);

        }
    }
    
    @Override
    public void show() {
        // Showing a dialog for a finished activity can throw a BadTokenException, so the activity
        // state is checked first and any Throwable is logged and swallowed.
        try {
            // 检查Activity状态
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                super.show();
            } else {
                HiLog.logWarn("Activity已销毁或正在销毁，跳过Dialog show");
            }
        } catch (Throwable e) {
            HiLog.logWarnNew("Dialog show 失败: " + e.getMessage());
        }
    }
}
