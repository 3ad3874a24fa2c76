/*
 * Abstract double-tap handler that toggles a PhotoView's zoom around the tapped point and always
 * reports the tap as consumed. In-gesture events are left unhandled, and subclasses still have to
 * supply the single-tap confirmation callback.
 */
package photo.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class DoubleTapListener implements GestureDetector.OnDoubleTapListener {

    public PhotoView photoView;

    public DoubleTapListener(PhotoView pv) {
        this.photoView = pv;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        try {
            float scale = photoView.getScale();
            float x = e.getX();
            float y = e.getY();
            // With scales 1, 1.75 and 3, scale 1 zooms to 1.75, while 2 or 3 animates back to 1.
            if (scale < photoView.getMediumScale()) {
                photoView.setScale(photoView.getMediumScale(), x, y, true);
            } else if (scale >= photoView.getMediumScale() && scale < photoView.getMaximumScale()) {
                photoView.setScale(photoView.getMinimumScale(), x, y, true);
            } else {
                photoView.setScale(photoView.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
