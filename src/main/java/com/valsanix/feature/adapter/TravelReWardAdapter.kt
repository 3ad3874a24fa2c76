/*
 * Binds a list of travel reward tasks taken from TravelRewardsResponse.list, one row per entry.
 * Each row shows the title, the note and the first bonus's count and image. It also shows a daily
 * or short-term tag chosen by type and the saved language, an action area chosen by state, and an
 * optional progress bar. Taps on the claim and go buttons are forwarded to RewardClickListener
 * with the row position captured at bind time. removeReward deletes an entry and then refreshes
 * every row.
 */
package com.valsanix.feature.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppConfig
import com.bumptech.glide.Glide
import com.valsanix.core.model.network.travel.Bonus
import com.valsanix.core.model.network.travel.TravelRewardsResponse
import com.valsanix.feature.R
import com.valsanix.feature.databinding.TraverserRewardItemBinding
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.SPUtil

class TravelReWardAdapter(val context: Context, var rewardsResponse: TravelRewardsResponse?) :
    RecyclerView.Adapter<ReWardViewHolder?>() {
    fun removeReward(index: Int) {
        val list = this.rewardsResponse?.list
        // Indices at or beyond the list size are ignored.
        if (list != null && list.size > index) {
            this.rewardsResponse?.list?.removeAt(index)

            // A full refresh rebinds every row, so click positions captured in the listeners and
            // the last-row divider are recomputed after the removal.
            this.notifyDataSetChanged()
        }
    }

    interface RewardClickListener {
        fun onGoClick(position: Int)

        fun onClaimClick(position: Int)
    }

    var listener: RewardClickListener? = null

    var selectedIndex: Int = 0

    @SuppressLint("SuspiciousIndentation")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReWardViewHolder {
        // 加载item布局
        val view = LayoutInflater.from(context)
            .inflate(R.layout.traverser_reward_item, parent, false)
        return ReWardViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReWardViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // 设置数据到view
        val info = rewardsResponse?.list?.get(position)
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = info?.title
        holder.itemView.findViewById<TextView>(R.id.tv_refresh_time).text = info?.note

        var tv_count: TextView = holder.itemView.findViewById<TextView>(R.id.tv_count)
        tv_count.text = "" + info?.bonus_list?.get(0)?.count

        var iv_logo: ImageView = holder.itemView.findViewById<ImageView>(R.id.iv_logo);
        Glide.with(context).load(info?.bonus_list?.get(0)?.image).into(iv_logo);
        // With a null product_id, the nullable equals returns false, so the padding is reset.
        if (info?.bonus_list?.get(0)?.product_id.equals("GoldCardDrawCoupon")) {
            // Only this product's logo gets 15 px of right and bottom padding, which shrinks its
            // image.
            iv_logo.setPadding(0, 0, 15, 15);
        } else {
            iv_logo.setPadding(0, 0, 0, 0);
        }


        //每日
        var tv_everyday: TextView = holder.itemView.findViewById<TextView>(R.id.tv_everyday)
        //短期活动：中文
        var tv_huhodong: TextView = holder.itemView.findViewById<TextView>(R.id.tv_huhodong)
        //短期活动：
        var tv_huhodong_jp: TextView = holder.itemView.findViewById<TextView>(R.id.tv_huhodong_jp)

        if (info?.type == 1) {//每日
            tv_everyday.setVisibility(View.VISIBLE)
            tv_huhodong.setVisibility(View.GONE)
            tv_huhodong_jp.setVisibility(View.GONE)
        } else {//短期活动
            tv_everyday.setVisibility(View.GONE)
            // The language falls back to "2" when it is unset, so it takes the Chinese branch;
            // only "1" shows the Japanese tag.
            var language = SPUtil.get(AppConfig.languageType, "2");
            if ("1" == language) { //1：日文
                tv_huhodong.setVisibility(View.GONE)
                tv_huhodong_jp.setVisibility(View.VISIBLE)

            } else { //中文
                tv_huhodong.setVisibility(View.VISIBLE)
                tv_huhodong_jp.setVisibility(View.GONE)
            }
        }

        var view = TraverserRewardItemBinding.inflate(LayoutInflater.from(context));

        var fra_lq: FrameLayout = holder!!.itemView.findViewById<FrameLayout>(R.id.fra_lq);
        //前往对应item
        var fra_qw: FrameLayout = holder!!.itemView.findViewById<FrameLayout>(R.id.fra_qw);
        //已领取
        var fra_ylq: FrameLayout = holder!!.itemView.findViewById<FrameLayout>(R.id.fra_ylq);
        // Rows are recycled, so the alpha is reset to full before only state 3 dims it to 0.5.
        holder!!.itemView.setAlpha(1f);
        if (info?.state == 2) {//领取
            fra_lq.setVisibility(View.VISIBLE)
            fra_qw.setVisibility(View.GONE)
            fra_ylq.setVisibility(View.GONE)
        } else if (info?.state == 1) {//前往对应item
            fra_lq.setVisibility(View.GONE)
            fra_qw.setVisibility(View.VISIBLE)
            fra_ylq.setVisibility(View.GONE)
        } else if (info?.state == 3) {//已领取
            fra_lq.setVisibility(View.GONE)
            fra_qw.setVisibility(View.GONE)
            fra_ylq.setVisibility(View.VISIBLE)
            holder!!.itemView.setAlpha(0.5f);
        }

        var tv_desc: TextView = holder.itemView.findViewById<TextView>(R.id.tv_desc)
        tv_desc.text = "" + info?.comment
        // A null or empty comment hides the description line.
        if (TextUtils.isEmpty(info?.comment)) {
            tv_desc.setVisibility(View.GONE)
        } else {
            tv_desc.setVisibility(View.VISIBLE)
        }
        var lin_progress: LinearLayout = holder.itemView.findViewById<LinearLayout>(R.id.lin_progress)
        var progressBar: ProgressBar = holder.itemView.findViewById<ProgressBar>(R.id.progress)
        var tv_progress: TextView = holder.itemView.findViewById<TextView>(R.id.tv_progress)


        // Only an explicit false hides the progress area; a null info also takes the visible
        // branch.
        if (info?.show_finish_progress == false) {
            //不可见
            lin_progress.setVisibility(View.INVISIBLE);
        } else {
            //可见
            lin_progress.setVisibility(View.VISIBLE);

            tv_progress.text = "(" + info?.has_finish_count + "/" + info?.finish_limit + ")"
            if (info != null) {
                var progress = 0
                val has_finish_count: Int = info.has_finish_count
                val finish_limit: Int = info.finish_limit
                // A zero count gives 0 without dividing.
                if (has_finish_count == 0) {
                    progress = 0
                } else {
                    // The ratio is truncated, so 3 of 4 gives 75 and 2 of 3 gives 66.
                    progress = ((has_finish_count.toDouble() / finish_limit) * 100).toInt()
                }

                progressBar.setProgress(progress)
                // This clamps to 100 once the count reaches the limit. For example, 5 of 4 would
                // otherwise compute 125, and a limit of 0 with a positive count, which divides to
                // infinity, also ends at 100.
                if (has_finish_count >= finish_limit) {
                    progressBar.setProgress(100)
                }
            }
        }

        holder!!.itemView.findViewById<Button>(R.id.btn_lq).setOnClickListener(View.OnClickListener { v: View? ->
            if (null != listener) {
                // The position is the one captured when the row was bound.
                listener!!.onClaimClick(position)
            }
        })


        holder!!.itemView.findViewById<Button>(R.id.btn_qw).setOnClickListener(View.OnClickListener { v: View? ->
            if (null != listener) {
                listener!!.onGoClick(position)
            }
        })

        // This is the same count view bound above, looked up again by the same id.
        var tv_cgimgheader: TextView = holder.itemView.findViewById<TextView>(R.id.tv_count)
        val bonus: Bonus? = info?.bonus_list?.get(0)

        var cg_textview: TextView = holder.itemView.findViewById<TextView>(R.id.cg_textview)


        // Both views are hidden first so a recycled row keeps nothing from its earlier bind.
        // Product types 1 and 4 then show the count, type 5 shows the bonus name, and any other
        // type shows neither.
        tv_cgimgheader.setVisibility(View.INVISIBLE);
        cg_textview.setVisibility(View.INVISIBLE);

        //product_type 5:cg
        if (bonus?.product_type == 4 || bonus?.product_type == 1) {
            tv_cgimgheader.setVisibility(View.VISIBLE);
        }

        if (bonus?.product_type == 5) {
            cg_textview.setVisibility(View.VISIBLE);
            cg_textview.setText("" + bonus?.name)
        }

        val divider: View = holder.itemView.findViewById<View>(R.id.divider);

        // The last row hides its divider. This relies on the response and its list being non-null.
        if (position == rewardsResponse!!.list!!.size - 1) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        HiLog.logDebug("product_type=" + bonus?.product_type + "--pos=" + position)
    }

    override fun getItemCount(): Int {
        // 返回数据项数量
        return if (rewardsResponse == null) 0 else rewardsResponse!!.list!!.size
    }

}
