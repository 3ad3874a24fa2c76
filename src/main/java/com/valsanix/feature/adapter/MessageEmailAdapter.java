/*
 * Binds mail reward entries to list rows. Each row shows the subject, a reward line built from a
 * countdown to the mail's expiry time, and an envelope icon with a red dot that depends on status.
 */
package com.valsanix.feature.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsanix.core.model.network.emails.ListEmailsResponse;
import com.valsanix.feature.R;
import com.valsanix.feature.widget.TimeUtils;

import java.util.List;

public class MessageEmailAdapter extends BaseQuickAdapter<ListEmailsResponse.BonusItem, BaseViewHolder> {


    public MessageEmailAdapter(int layoutResId, @Nullable List<ListEmailsResponse.BonusItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ListEmailsResponse.BonusItem item) {

        helper.setText(R.id.tv_subject, item.getSubject());
        // The day and hour/minute label strings are passed in so TimeUtils can build a localized
        // countdown. The result is then put into the reward format string.
        String time = TimeUtils.formatCountdown(item.getExpire_time(), mContext.getString(R.string.string_day),
                mContext.getString(R.string.string_shi_fen));

        helper.setText(R.id.tv_time, mContext.getString(R.string.string_get_mail_reward, time + ""));

        // Status 0 hides the red dot and uses the dimmed envelope. Status 2 shows the dot with the
        // normal envelope. Any other status changes neither, so the row keeps whatever a recycled
        // holder last showed.
        if (item.getStatus() == 0) {
            helper.setVisible(R.id.iv_red, false);
            helper.setBackgroundRes(R.id.iv_emailicon, R.mipmap.ic_email_icondu);
        } else if (item.getStatus() == 2) {
            helper.setVisible(R.id.iv_red, true);
            helper.setBackgroundRes(R.id.iv_emailicon, R.mipmap.ic_email_icon);

        }
    }
}
