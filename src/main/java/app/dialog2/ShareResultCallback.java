/*
 * Applies a share result to the owning RouseTenDialog. It stores the new shared flag, rebuilds
 * every card page so each sharevalue marker reflects that flag, and then shows the page at the
 * tapped card's index again.
 */
package app.dialog2;

import android.view.View;

import callback.ResultCallback;

public class ShareResultCallback implements ResultCallback {
    private final ShareClickListener clickListener;

    public ShareResultCallback(final ShareClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(Object result) {
        // The result must be a non-null Boolean; otherwise the cast and the unboxing into
        // setShared throw.
        clickListener.dialog.setShared((Boolean) result);
        clickListener.shareValueView.setVisibility(clickListener.dialog.isShared() ? View.GONE : View.VISIBLE);
        clickListener.dialog.getCardFlipper().removeAllViews();
        clickListener.dialog.refreshCards();
        clickListener.dialog.getCardFlipper().setDisplayedChild(clickListener.index);
    }
}
