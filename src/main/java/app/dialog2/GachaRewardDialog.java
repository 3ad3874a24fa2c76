/*
 * Shows a full-screen immersive dialog listing the reward tiers of a GachaItem, with the total
 * draw count in the header. RewardAdapter binds one row per RewardItem, with a claim button whose
 * look depends on receive_status. Each row builds a horizontal BonusAdapter for that tier's
 * bonuses, dimmed once the tier is claimed. Tapping the button of a status-2 tier sets that tier
 * to 3 and passes the RewardItem to the listener. The rows are redrawn only when the caller calls
 * refreshList.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ResultCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsanix.core.model.network.emails.BonusItem;
import com.valsanix.core.model.network.emails.GachaItem;
import com.valsanix.core.model.network.emails.RewardItem;
import com.valsanix.feature.databinding.DialogRouserewardBinding;
import com.valsanix.lib_common_ui.R;

import java.util.List;

public class GachaRewardDialog extends Dialog {
    private DialogRouserewardBinding binding;
    private RewardAdapter adapter;
    private Context context;
    private ResultCallback listener;
    private GachaItem gachaItem;

    private String mode;

    public GachaRewardDialog(@NonNull Context context, GachaItem gachaItem, String mode) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.gachaItem = gachaItem;
        this.mode=mode;
        initView(context);
    }


    private void initView(Context context) {
        binding = DialogRouserewardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // Clearing FLAG_DIM_BEHIND removes the system dim, so only the layout's own background
            // shows behind the content.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            // These window flags and the system UI flags below let the content draw under the
            // status and navigation bars. They also hide the navigation bar; with IMMERSIVE_STICKY
            // a swipe reveals it only for a short time.
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            // setDecorFitsSystemWindows exists only from API 30 (R), so older devices rely on the
            // flags above alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false);
            }

        }
        // Prefixing "" turns the int into a String. Passing a bare int to setText would treat it
        // as a string resource ID.
        binding.tvDrawCountTotal.setText(""+gachaItem.getDraw_count_total());
//关闭
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        adapter = new RewardAdapter(com.valsanix.feature.R.layout.item_rousereward, gachaItem.getReward_list(),mode);

        binding.rvReward.setLayoutManager(new LinearLayoutManager(this.context));
        binding.rvReward.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's rows and is used here to index gachaItem's reward
                // list, so both must hold the same items in the same order.
                int receive_status = gachaItem.getReward_list().get(position).getReceive_status();
                //领取
                if (view.getId() == com.valsanix.feature.R.id.tv_lingqu && receive_status == 2) {
                    // The status becomes 3 before the callback runs, so a second tap on the same
                    // row fails the status-2 check and the callback fires once per tier. The row
                    // keeps its old look until refreshList runs.
                    gachaItem.getReward_list().get(position).setReceive_status(3);
                    RewardItem rewardItem = gachaItem.getReward_list().get(position);
                   listener.onResult(rewardItem);
                }
            }
        });
    }

    /**
     * notifyDataSetChanged rebinds every row, and each rebind also builds a fresh BonusAdapter for
     * that row.
     */
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    /**
     * Binds one reward tier per row: the draw limit, the claim button styled by receive_status,
     * the up/down arrows and the nested bonus list.
     */
    public static class RewardAdapter extends BaseQuickAdapter<RewardItem, BaseViewHolder> {

        private List<RewardItem> rewards;
        private String mode;

        /**
         * rewards keeps the list only to find the last index for the arrow logic. mode controls
         * the button's letter spacing.
         */
        public RewardAdapter(int layoutResId, @Nullable List<RewardItem> data,String mode) {
            super(layoutResId, data);
            rewards=data;
            this.mode=mode;
        }

        @Override
        protected void convert(BaseViewHolder holder, RewardItem item) {
            holder.setText(com.valsanix.feature.R.id.tv_draw_limit, "" + item.getDraw_limit());
            TextView btn = holder.getView(com.valsanix.feature.R.id.tv_lingqu);
            // Registering the button makes its taps reach the OnItemChildClickListener set in
            // initView, rather than acting as a row click.
            holder.addOnClickListener(com.valsanix.feature.R.id.tv_lingqu);
            RecyclerView rv = holder.getView(com.valsanix.feature.R.id.rv_list);
            // Status 1 and 2 share the same text and full opacity but use different backgrounds.
            // Any status other than 1, 2 or 3 leaves the button as it is.
            if (item.getReceive_status() == 1) {
                //未领取
                btn.setText(mContext.getResources().getString(com.valsanix.feature.R.string.string_get));
                btn.setBackground(mContext.getResources().getDrawable(com.valsanix.feature.R.mipmap.ic_reward_wlq));
                btn.setAlpha(1f);
            } else if (item.getReceive_status() == 2) {
                btn.setBackground(mContext.getResources().getDrawable(com.valsanix.feature.R.mipmap.ic_reward_lq));
                btn.setText(mContext.getResources().getString(com.valsanix.feature.R.string.string_get));
                btn.setAlpha(1f);
            } else if (item.getReceive_status() == 3) {
                //已领
                btn.setBackground(null);
                btn.setText(mContext.getResources().getString(com.valsanix.feature.R.string.string_recived));
                btn.setAlpha(0.7f);
            }
            //上下箭头
            if (holder.getPosition() == 0) {
                holder.setVisible(com.valsanix.feature.R.id.iv_top, false);
                holder.setVisible(com.valsanix.feature.R.id.iv_bot, true);
            } else if (holder.getPosition() == rewards.size() - 1) {
                holder.setVisible(com.valsanix.feature.R.id.iv_top, true);
                holder.setVisible(com.valsanix.feature.R.id.iv_bot, false);
            }
            // The check is null-safe: only mode "1" gets zero spacing, and any other value, null
            // included, gets 0.3 em.
            if ("1".equals(mode)){
                btn.setLetterSpacing(0f);
            }else {
                btn.setLetterSpacing(0.3f);
            }
            // The row's receive_status is passed in, so the bonus icons dim as soon as the row is
            // rebound after a claim.
            BonusAdapter bonusAdapter = new BonusAdapter(com.valsanix.feature.R.layout.item_item_rousereward, item.getBonus(), item.getReceive_status());
            rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rv.setAdapter(bonusAdapter);
        }
    }

    /**
     * Binds one bonus per cell: the icon and background chosen by type, the count, and a dimming
     * mask that depends on the parent tier's status.
     */
    public static class BonusAdapter extends BaseQuickAdapter<BonusItem, BaseViewHolder> {

        private int receiveStatus;

        public BonusAdapter(int layoutResId, @Nullable List<BonusItem> data, int receiveStatus) {
            super(layoutResId, data);
            this.receiveStatus = receiveStatus;
        }

        @Override
        protected void convert(BaseViewHolder holder, BonusItem item) {
            // The default background is set first, so types other than the three below still get
            // the standard background, while their icon is left unchanged.
            holder.setBackgroundRes(com.valsanix.feature.R.id.rl_item_root, com.valsanix.feature.R.mipmap.ic_rousereward_itembg);
            // getType() must not return null, since equals is called on it.
            if (item.getType().equals("CardDrawCoupon")) {
                holder.setImageResource(com.valsanix.feature.R.id.iv_image, com.valsanix.feature.R.mipmap.homepage_icon2);
                holder.setBackgroundRes(com.valsanix.feature.R.id.rl_item_root, com.valsanix.feature.R.mipmap.ic_rousereward_itembg);
            } else if (item.getType().equals("GoldCardDrawCoupon")) {
                holder.setImageResource(com.valsanix.feature.R.id.iv_image, com.valsanix.feature.R.mipmap.homepage_iconred);
                holder.setBackgroundRes(com.valsanix.feature.R.id.rl_item_root, com.valsanix.feature.R.mipmap.ic_rousereward_itembg);
            } else if (item.getType().equals("WindLetterStamp3")) {
                holder.setImageResource(com.valsanix.feature.R.id.iv_image, com.valsanix.feature.R.drawable.icon_wind_letter_stamp);
                holder.setBackgroundRes(com.valsanix.feature.R.id.rl_item_root, com.valsanix.feature.R.mipmap.bg_item_xinghuan);
            }
            // The "" prefix keeps the count from being read as a resource ID.
            holder.setText(com.valsanix.feature.R.id.tv_count, "" + item.getCount());
            //遮罩
            View itemView = holder.itemView;
            View maskView = holder.getView(com.valsanix.feature.R.id.view_mask);
            // Only status 3 fades the cell to 30% and shows the mask. Every other status resets
            // the cell to full opacity with no mask, so a recycled view cannot carry the mask
            // over.
            if (receiveStatus == 3) {
                itemView.setAlpha(0.3f);
                maskView.setVisibility(View.VISIBLE);
            } else {
                itemView.setAlpha(1f);
                maskView.setVisibility(View.GONE);
            }
        }
    }

}
