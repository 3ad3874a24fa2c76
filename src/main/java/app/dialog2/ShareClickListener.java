/*
 * Handles a tap on one card's share button in RouseTenDialog. It copies the network CardItem into
 * the rouse-model CardItem and opens a CardShareDialog2 with the dialog's current shared state and
 * daily rewards. The result goes to a ShareResultCallback that holds this listener, whose stored
 * view and index let the callback update the marker and return to this card.
 */
package app.dialog2;

import android.view.View;
import android.widget.ImageView;

import com.valsanix.core.model.network.resource.CardItem;

public class ShareClickListener implements View.OnClickListener {
    final CardItem item;
    final ImageView shareValueView;
    final int index;
    final RouseTenDialog dialog;

    public ShareClickListener(final RouseTenDialog dialog, final CardItem item, final ImageView shareValueView, final int index) {
        this.dialog = dialog;
        this.item = item;
        this.shareValueView = shareValueView;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        dialog.activity.initLanguage();
        // Fields with no counterpart in the network item are filled with 0, and the name is passed
        // twice.
        com.valsanix.core.model.rouse.CardItem ka8ListBean = new com.valsanix.core.model.rouse.CardItem(item.getImage(), item.getName(), item.getType(), item.getUid(), item.getVideo(), 0, item.getName(), item.getNpc_uid(), 0, 0);
        CardShareDialog2 cardShareDialog = new CardShareDialog2(dialog.activity, ka8ListBean, dialog.isShared(), dialog.getDailyRewards());
        cardShareDialog.setCallback(new ShareResultCallback(this));
        cardShareDialog.show();
    }
}
