/*
 * Shows a travel chat history as rows with two independent blocks. The left block holds the NPC's
 * reply, section and stat values and appears only when the section name is set. The right block
 * holds the user's own text and appears only when the user content is set. Every text field is
 * rewritten on each bind, with "" for empty values, so recycled rows never show stale text.
 * setMessages must be called before the list is displayed, because getItemCount and addMessage use
 * the list directly.
 */
package com.valsanix.feature.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanix.core.model.network.travel.Travel2ChatHistroyResponse;
import com.valsanix.feature.R;
import com.valsanix.feature.widget.BgmCatalog;

import java.util.List;

import callback.ResultCallback;

public class TraverseChatAdapter extends RecyclerView.Adapter<TraverseChatAdapter.ViewHolder> {

    public Context context;

    public ResultCallback listener;

    public List<Travel2ChatHistroyResponse.MessageInfo> messages;

    /**
     * Starts non-null so the equals calls in onBindViewHolder never throw; setNpcUid only takes
     * effect on the next bind.
     */
    public String npcUid = "";

    public TraverseChatAdapter(Context context) {
        this.context = context;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list given to setMessages, which is the caller's own list, and triggers no
     * refresh, so the caller must notify the adapter.
     */
    public void addMessage(Travel2ChatHistroyResponse.MessageInfo message) {
        this.messages.add(message);
    }

    public List<Travel2ChatHistroyResponse.MessageInfo> getMessages() {
        return messages;
    }

    @Override
    public void onBindViewHolder(@NonNull TraverseChatAdapter.ViewHolder holder, int position) {


        Travel2ChatHistroyResponse.MessageInfo message = messages.get(position);

        // Each field falls back to "" instead of being skipped, so a recycled holder cannot keep a
        // previous message's value.
        holder.dayTime.setText(TextUtils.isEmpty(message.getDatetime()) ? "" : message.getDatetime());

        holder.text.setText(TextUtils.isEmpty(message.getReply()) ? "" : message.getReply());

        holder.name.setText(TextUtils.isEmpty(message.getNpc_name()) ? "" : message.getNpc_name());

        holder.haogan.setText(TextUtils.isEmpty(message.getLike_value()) ? "" : message.getLike_value());

        holder.pianzhi.setText(TextUtils.isEmpty(message.getParanoia_value()) ? "" : message.getParanoia_value());

        holder.health.setText(TextUtils.isEmpty(message.getHealth_value()) ? "" : message.getHealth_value());

        holder.light.setText(TextUtils.isEmpty(message.getLight_value()) ? "" : message.getLight_value());

        holder.taskEndTime.setText(TextUtils.isEmpty(message.getMain_task_end_time()) ? "" : message.getMain_task_end_time());

        holder.mindValue.setText(TextUtils.isEmpty(message.getMind_value()) ? "" : message.getMind_value());

        holder.place.setText(TextUtils.isEmpty(message.getPlace()) ? "" : message.getPlace());

        holder.sideTask.setText(TextUtils.isEmpty(message.getSide_task()) ? "" : message.getSide_task());

        holder.memoryFragmentCount.setText(TextUtils.isEmpty(message.getMemory_fragment_count()) ? "" : message.getMemory_fragment_count());

        // A non-empty main task is inserted into the string_main_mission_cross2 format template;
        // an empty one clears the view.
        holder.mainTask.setText(TextUtils.isEmpty(message.getMain_task()) ? "" : String.format(ContextCompat.getString(context, R.string.string_main_mission_cross2), message.getMain_task()));

        holder.sectionName.setText(TextUtils.isEmpty(message.getSection_name()) ? "" :  message.getSection_name());

        //数值名称随角色变化
        if(npcUid.equals(BgmCatalog.INSTANCE.getHaruKey())){
            // The label follows the adapter-wide npcUid, so every row gets the same one; a uid
            // matching none of the three keys leaves valueName untouched.
            holder.valueName.setText(R.string.pianzhi);
        }else if(npcUid.equals(BgmCatalog.INSTANCE.getRyoKey())){
            holder.valueName.setText(R.string.zihui);
        }else if(npcUid.equals(BgmCatalog.INSTANCE.getRyutoKey())){
            holder.valueName.setText(R.string.zhanyou);
        }





        // The right block depends on user content and the left on section name, so one message can
        // show both, either or neither.
        if(TextUtils.isEmpty(message.getUser_content())){
            holder.rightLayout.setVisibility(View.GONE);
        }else{
            holder.rightLayout.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(message.getSection_name())){
            holder.leftLayout.setVisibility(View.GONE);
        }else{
            holder.leftLayout.setVisibility(View.VISIBLE);
        }

        holder.contentRight.setText(TextUtils.isEmpty(message.getUser_content()) ? "" : message.getUser_content());
    }

    @NonNull
    @Override
    public TraverseChatAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's; attachToRoot is false because
        // RecyclerView attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_traverse_chat_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the caller's list by reference and redraws all rows.
     */
    public void setMessages(List<Travel2ChatHistroyResponse.MessageInfo> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    public void setNpcUid(String npcUid) {
        this.npcUid = npcUid;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Looks up every view once, at construction; onBindViewHolder reads these fields directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView text;
        public TextView dayTime;

        public TextView name;
        public TextView haogan;
        public TextView pianzhi;
        public TextView health;
        public TextView light;
        public TextView taskEndTime;
        public TextView mindValue;
        public TextView place;
        public TextView sideTask;
        public TextView memoryFragmentCount;
        public TextView mainTask;
        public TextView sectionName;
        public ConstraintLayout rightLayout;
        public TextView contentRight;
        public LinearLayout leftLayout;

        public TextView valueName;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            leftLayout = itemView.findViewById(R.id.leftLayout);
            rightLayout = itemView.findViewById(R.id.rightLayout);
            text = itemView.findViewById(R.id.tv_text);
            dayTime = itemView.findViewById(R.id.tv_day_time);
            name = itemView.findViewById(R.id.tv_name);
            pianzhi = itemView.findViewById(R.id.tv_pianzhi);
            haogan = itemView.findViewById(R.id.tv_haogan);
            health = itemView.findViewById(R.id.tv_health);
            light = itemView.findViewById(R.id.tv_light);
            taskEndTime = itemView.findViewById(R.id.tv_task_end_time);
            mindValue = itemView.findViewById(R.id.tv_mind_value);
            place = itemView.findViewById(R.id.tv_place);
            sideTask = itemView.findViewById(R.id.tv_side_task);
            memoryFragmentCount = itemView.findViewById(R.id.tv_memory_fragment_count);
            mainTask = itemView.findViewById(R.id.tv_main_task);
            sectionName = itemView.findViewById(R.id.tv_section_name);
            contentRight = itemView.findViewById(R.id.contentRight);
            valueName = itemView.findViewById(R.id.tv_value_name);
        }
    }
}
