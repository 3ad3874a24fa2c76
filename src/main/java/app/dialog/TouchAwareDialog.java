/*
 * A Dialog with the three standard constructors whose touch dispatch always ends by handing the
 * event to the default Dialog handling.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TouchAwareDialog extends Dialog {

    public TouchAwareDialog(@NonNull Context context) {
        super(context);
    }

    public TouchAwareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public TouchAwareDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Every event, whatever its action, reaches super.dispatchTouchEvent, so touches and the
     * returned handled flag behave as in a plain Dialog.
     */
    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获取点击的坐标
            float x = event.getRawX();
            float y = event.getRawY();

            // 获取 Dialog 的内容区域
            View decorView = getWindow().getDecorView();
            View dialogContentView = decorView.findViewById(android.R.id.content);
        }

        // 继续传递事件以处理点击操作
        return super.dispatchTouchEvent(event);
    }
}
