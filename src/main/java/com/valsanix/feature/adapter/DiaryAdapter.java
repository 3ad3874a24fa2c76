/*
 * Displays chat history messages as a diary in a RecyclerView, with send_source 1 messages on the
 * left beside the avatar stored under AppConfig's NpcAvatar key and all others on the right.
 * shouldShowTime decides where time headers appear, and bindTime formats them as relative or
 * absolute times. While selection mode is on, taps toggle each message's select flag, and
 * selectedCount tracks the choices and caps them at 10. The whole list is refreshed after every
 * toggle and every mode change.
 */
package com.valsanix.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.prefs.AppConfig;

import com.valsanix.core.model.network.accompany.ChatHistoryResponse;
import com.valsanix.feature.R;
import com.valsanix.feature.widget.DateUtils;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_utils.util.SPUtil;

import java.util.List;

import callback.ResultCallback;

public class DiaryAdapter extends RecyclerView.Adapter<DiaryAdapter.ViewHolder> {

    public Context context;
    public long lastTimestamp = 0;
    public ResultCallback callback;
    public List<ChatHistoryResponse.Messages> messages;
    /**
     * Counts selections made through taps in this adapter; it is never recomputed from the list,
     * so flags set elsewhere or a replaced list are not reflected in it.
     */
    public int selectedCount;
    public boolean selectionMode;

    public DiaryAdapter(Context context, List<ChatHistoryResponse.Messages> messages) {
        this.context = context;
        this.messages = messages;
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return this.selectedCount;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_diary_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final ChatHistoryResponse.Messages message = this.messages.get(position);
        int send_source = message.getSend_source();
        viewHolder.leftLayout.setVisibility(1 == send_source ? View.VISIBLE : View.GONE);
        viewHolder.rightLayout.setVisibility(1 == send_source ? View.GONE : View.VISIBLE);
        if (send_source == 1) {
            // The avatar is read from SPUtil on every bind, so a newly stored avatar appears at
            // the next refresh.
            String npcAvatar = (String) SPUtil.get(AppConfig.INSTANCE.getNpcAvatar(), "");
            ImageLoader.getInstance().loadCircleImage(viewHolder.leftImage, npcAvatar);
            viewHolder.leftContent.setText(message.getContent());
            viewHolder.leftSelect.setImageResource(message.isSelect() ? R.mipmap.select_diary : R.mipmap.unselect_diary);
        } else {
            viewHolder.rightContent.setText(message.getContent());
            viewHolder.rightSelect.setImageResource(message.isSelect() ? R.mipmap.select_diary : R.mipmap.unselect_diary);
        }
        // Both select icons follow the mode regardless of which half is visible, since only the
        // visible half shows anyway.
        viewHolder.leftSelect.setVisibility(this.selectionMode ? View.VISIBLE : View.GONE);
        viewHolder.rightSelect.setVisibility(this.selectionMode ? View.VISIBLE : View.GONE);
        long create_time = message.getCreate_time();
        // create_time is in seconds and is passed to bindTime unchanged.
        if (shouldShowTime(position)) {
            bindTime(viewHolder, create_time);
            viewHolder.timeLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.timeLayout.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind and captures this position's message; outside
        // selection mode a tap does nothing.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DiaryAdapter.this.selectionMode) {
                    boolean isSelect = message.isSelect();
                    boolean newSelect = !isSelect;
                    // Selecting checks the limit first: with 10 already chosen, another tap shows
                    // a toast and changes neither the flag nor the count, while deselecting always
                    // succeeds.
                    if (!isSelect) {
                        // At most 10 messages can be chosen for sharing
                        if (DiaryAdapter.this.selectedCount >= 10) {
                            ChatToast.show(DiaryAdapter.this.context, ContextCompat.getString(DiaryAdapter.this.context, R.string.string_max_choose_share));
                            return;
                        }
                        DiaryAdapter.this.selectedCount++;
                    } else {
                        DiaryAdapter.this.selectedCount--;
                    }
                    message.setSelect(newSelect);
                    // A full refresh redraws the tapped row's select icon.
                    DiaryAdapter.this.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    /**
     * Refreshes every row so the select icons appear or disappear; the selection flags and count
     * are kept when the mode is switched off.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    // A time header is shown for the first message and when at least a minute passed since the previous one
    public final boolean shouldShowTime(int position) {
        if (position == 0) {
            return true;
        }
        // Times are in seconds and the division truncates: 100 then 170 gives 70/60 = 1 and a
        // header, 100 then 159 gives 0 and none, and a message older than its predecessor gives a
        // negative value and no header.
        return (this.messages.get(position).getCreate_time() - this.messages.get(position - 1).getCreate_time()) / 60 >= 1;
    }

    /**
     * Converts the seconds value to milliseconds for DateUtils, but measures the age for relative
     * labels in seconds against the current time.
     */
    public final void bindTime(ViewHolder viewHolder, long createTime) {
        long createTimeMillis = createTime * 1000;
        if (DateUtils.isSameDay(createTimeMillis)) {
            long secondsAgo = (System.currentTimeMillis() / 1000) - createTime;
            // On the same day, under 60 s shows the "just ago" string, 60 to 3599 s shows whole
            // minutes before the minutes string (754 s gives "12"), and an hour or more shows hour
            // and minute; other days get date and minute.
            if (secondsAgo < 60) {
                viewHolder.timeText.setText(ContextCompat.getString(this.context, R.string.string_just_ago));
            } else if (secondsAgo < 3600) {
                viewHolder.timeText.setText((secondsAgo / 60) + ContextCompat.getString(this.context, R.string.string_munites_ago));
            } else {
                viewHolder.timeText.setText(DateUtils.formatHourMinute(createTimeMillis));
            }
        } else {
            viewHolder.timeText.setText(DateUtils.formatDateMinute(createTimeMillis));
        }
    }

    /**
     * Holds both halves, the select icons and the time header so a bind only changes visibility
     * and text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public LinearLayout leftLayout;
        public ImageView leftSelect;
        public ImageView leftImage;
        public TextView leftContent;
        public TextView timeText;
        public RelativeLayout rightLayout;
        public ImageView rightSelect;
        public TextView rightContent;
        public LinearLayout timeLayout;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.leftLayout = view.findViewById(R.id.leftLayout);
            this.leftSelect = view.findViewById(R.id.selectLeft);
            this.leftImage = view.findViewById(R.id.image);
            this.leftContent = view.findViewById(R.id.contentLeft);
            this.timeText = view.findViewById(R.id.time);
            this.rightLayout = view.findViewById(R.id.rightLayout);
            this.rightSelect = view.findViewById(R.id.selectRight);
            this.rightContent = view.findViewById(R.id.contentRight);
            this.timeLayout = view.findViewById(R.id.timeLayout);
            this.itemLayout = view.findViewById(R.id.layout);
        }
    }
}
