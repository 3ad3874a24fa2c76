/*
 * Reports the soft keyboard being shown or hidden. On each global layout it measures the visible
 * display frame of an activity's window and compares its height with the last stored height. A
 * change of more than 200 pixels counts as the keyboard appearing or going away.
 */
package view.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightProvider {
    /**
     * Zero means no height has been recorded yet; the first layout only stores the starting
     * height.
     */
    public int previousHeight;
    public KeyboardListener listener;
    public View decorView;


    public KeyboardHeightProvider(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        Rect rectangle = new Rect();
                        decorView.getWindowVisibleDisplayFrame(rectangle);
                        int newHeight = rectangle.height();

                        //如果高度没改变，仍然为之前的高度，则直接return
                        if (previousHeight == 0) {
                            previousHeight = newHeight;
                            return;
                        } else if (previousHeight == newHeight) {
                            return;
                        }

                        //用之前的高度减去新高度大于200，则当成显示键盘处理
                        if (previousHeight - newHeight > 200) {
                            if (listener != null) {

                                int rootHeight = decorView.getRootView().getHeight();
                                // The height reported is the root view height minus the visible
                                // frame height, not the size of the drop.
                                int keyboardHeight = rootHeight - (rectangle.bottom - rectangle.top);


                                Log.e("=kbd=heightDiff", keyboardHeight + "==" + (previousHeight - newHeight));
                                listener.onKeyboardShown(keyboardHeight);
                            }

                            // The stored height changes only on changes over 200, so smaller
                            // shifts are measured against the old height.
                            previousHeight = newHeight;
                        } else if (newHeight - previousHeight > 200) {
                            if (listener != null) {

                                Log.e("=kbd=hide=", previousHeight + "=" + newHeight);
                                decorView.getRootView().getHeight();
                                // The hidden callback receives how much the visible height grew.
                                listener.onKeyboardHidden(newHeight - previousHeight);
                            }
                            previousHeight = newHeight;
                        }
                    }
                });
    }

    /**
     * The provider is not returned. The layout listener it registers holds a reference to it,
     * which keeps it alive as long as the view tree observer holds that listener.
     */
    public static void attach(Activity activity, KeyboardListener listener) {
        KeyboardHeightProvider keyboardHeightProvider = new KeyboardHeightProvider(activity);
        keyboardHeightProvider.setListener(listener);
    }

    public interface KeyboardListener {

        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);

    }

    public final void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

}
