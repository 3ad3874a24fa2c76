/*
 * Shows saved voice collections, each with its content, creation date, a play/stop icon and a
 * cancel button. Taps are passed to one EventCallback with an action name, the row position and
 * the item. Play is refused with a toast when the item has no TTS text.
 */
package com.valsanix.feature.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsanix.core.model.network.accompany.CollectionListResponse;
import com.valsanix.feature.R;
import com.valsanix.feature.listener.EventCallback;
import com.valsanix.feature.widget.DateUtils;
import com.valsanix.lib_common_ui.widget.ToastUtil;

import java.util.List;

public class PhonographAdapter extends BaseQuickAdapter<CollectionListResponse.Collection, BaseViewHolder> {

    public EventCallback listener;


    public PhonographAdapter(int layoutResId, @Nullable List<CollectionListResponse.Collection> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionListResponse.Collection item) {
        helper.setText(R.id.content, item.getContent());
        // The timestamp is in seconds and is turned into milliseconds. The 1000L forces long math:
        // 3,000,000 × 1000 = 3,000,000,000, which would overflow an int.
        helper.setText(R.id.time, DateUtils.formatSlashDate(item.getCreate_timestamp() * 1000L));
        ImageView playView = helper.itemView.findViewById(R.id.play);
        final ImageView cancelView = helper.itemView.findViewById(R.id.cancel);

        // Captured at bind time. Both click handlers report this value, so it stays fixed until
        // the row is bound again.
        int position = helper.getLayoutPosition();
        // isPlay true shows the playing icon, otherwise the stop icon. Each bind sets one of the
        // two, so recycled rows never keep a stale icon.
        if (item.isPlay()) {
            helper.setImageResource(R.id.play, R.mipmap.voice_play_liushengji);
        } else {
            helper.setImageResource(R.id.play, R.mipmap.voice_stop);
        }
        playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // With no listener set, the tap does nothing. With one set, empty TTS text
                    // shows a data-error toast and no "play" event is sent.
                    if (TextUtils.isEmpty(item.getTts())) {
                        ToastUtil.show(playView.getContext(),playView.getContext().getResources().getString(R.string.dataError));
                    } else {
                        listener.onEvent("play", position, item);
                    }
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel is sent whenever a listener is set, with no check on the item's content.
                if (listener != null) {
                    listener.onEvent("cancel", position, item);
                }
            }
        });
    }

    /**
     * Can be set before or after binding, because the click handlers read the field when tapped.
     * Setting null makes taps do nothing.
     */
    public void setListener(EventCallback listener) {
        this.listener = listener;
    }
}
