/*
 * Renders a sign-in calendar grid with BaseQuickAdapter, one cell per SignDetailInfoBean. convert
 * first sets the language-dependent make-up label and icon, then hides all but the top divider for
 * placeholder beans. Real days are styled by comparing the bean's day with today's day of month
 * from the Tokyo calendar, giving three states: today, past days (claimed or open for a make-up
 * sign) and future days. The first bonus entry supplies the reward count and picks the decoration
 * icon, and dividers assume rows of four cells.
 */
package com.valsanix.feature.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.client.TokyoCalendar;
import app.prefs.AppConfig;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsanix.core.model.network.sign.SignDetailInfoBean;
import com.valsanix.feature.R;
import com.valsanix.lib_utils.util.SPUtil;

import java.util.Calendar;
import java.util.List;

public class DateAdapter extends BaseQuickAdapter<SignDetailInfoBean, BaseViewHolder> {
    public DateAdapter(int layoutResId, @Nullable List<SignDetailInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SignDetailInfoBean signDetailInfoBean) {
        View relativeLayout = baseViewHolder.getView(R.id.relativeLayout);
        ImageView checkIcon = baseViewHolder.getView(R.id.iv_check);
        ImageView decorIcon = baseViewHolder.getView(R.id.iv_decor);
        TextView orderText = baseViewHolder.getView(R.id.textOrder);
        TextView numberText = baseViewHolder.getView(R.id.textNumber);
        LottieAnimationView lottieView = baseViewHolder.getView(R.id.lav_view);
        // The animation is loaded and started on every bind, whatever the cell; whether it is
        // visible is decided further down.
        lottieView.setAnimation("sign_today.json");
        lottieView.playAnimation();
        // The language type is read from SPUtil under the key AppConfig provides, defaulting to
        // "2"; only "1" selects the alternate label and shows iv_bi.
        String languageType = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");
        TextView supplementaryText = baseViewHolder.getView(R.id.tv_buqian);
        ImageView biIcon = baseViewHolder.getView(R.id.iv_bi);
        if (languageType.equals("1")) {
            supplementaryText.setText(this.mContext.getResources().getString(R.string.supplementary_signature1));
            biIcon.setVisibility(View.VISIBLE);
        } else {
            biIcon.setVisibility(View.GONE);
            supplementaryText.setText(this.mContext.getResources().getString(R.string.supplementary_signature));
        }
        // Placeholder cells only keep the top divider
        if (signDetailInfoBean.isAddNull()) {
            baseViewHolder.setVisible(R.id.relativeLayout, false);
            baseViewHolder.setVisible(R.id.tv_buqian, false);
            baseViewHolder.setVisible(R.id.ll_layout, false);
            baseViewHolder.setVisible(R.id.iv_yiqian, false);
            baseViewHolder.setVisible(R.id.lav_view, false);
            baseViewHolder.setVisible(R.id.v_top, true);
            return;
        }
        // Real cells switch every part back on first, since a recycled view may come from a
        // placeholder; the branches below then hide what each state does not use.
        baseViewHolder.setVisible(R.id.relativeLayout, true);
        baseViewHolder.setVisible(R.id.tv_buqian, true);
        baseViewHolder.setVisible(R.id.ll_layout, true);
        baseViewHolder.setVisible(R.id.iv_yiqian, true);
        baseViewHolder.setVisible(R.id.lav_view, true);
        StringBuilder sb = new StringBuilder();
        // Pads single-digit days, so day 7 reads "07" and day 12 reads "12".
        sb.append(signDetailInfoBean.getDay() > 9 ? "" : "0");
        sb.append(signDetailInfoBean.getDay());
        orderText.setText(sb.toString());
        // Only the first bonus entry is shown, so the bonus list needs at least one entry.
        numberText.setText("" + signDetailInfoBean.getBonus().get(0).getCount());
        Calendar tokyoCalendar = getCalendar();
        int day = signDetailInfoBean.getDay();
        // Only the day number is compared, not the month.
        int today = tokyoCalendar.get(Calendar.DAY_OF_MONTH);
        // Today's cell gets the highlight colour, the count background and the check mark, and
        // always keeps its right divider.
        if (today == day) {
            orderText.setTextColor(this.mContext.getColor(R.color.col_3D4AC41));
            numberText.setBackgroundResource(R.mipmap.sign_date_count);
            checkIcon.setVisibility(View.VISIBLE);
            baseViewHolder.setVisible(R.id.v_top, true);
            baseViewHolder.setVisible(R.id.v_right, true);
            // Claimed today shows the claimed mark, hides the animation and dims the texts and
            // icon to half opacity; unclaimed today plays the animation at full opacity and offers
            // no make-up sign.
            if (signDetailInfoBean.getHas_received()) {
                baseViewHolder.setVisible(R.id.iv_yiqian, true);
                baseViewHolder.setVisible(R.id.tv_buqian, false);
                baseViewHolder.setVisible(R.id.ll_layout, false);
                lottieView.setVisibility(View.GONE);
                orderText.setAlpha(0.5f);
                numberText.setAlpha(0.5f);
                decorIcon.setAlpha(0.5f);
            } else {
                baseViewHolder.setVisible(R.id.iv_yiqian, false);
                baseViewHolder.setVisible(R.id.tv_buqian, false);
                baseViewHolder.setVisible(R.id.ll_layout, false);
                lottieView.setVisibility(View.VISIBLE);
                orderText.setAlpha(1.0f);
                numberText.setAlpha(1.0f);
                decorIcon.setAlpha(1.0f);
            }
        } else {
            lottieView.setVisibility(View.GONE);
            baseViewHolder.setVisible(R.id.v_top, true);
            // No right divider on the last column of a row of four or on the last item
            if ((baseViewHolder.getPosition() + 1) % 4 == 0 || getData().size() - 1 == baseViewHolder.getPosition()) {
                // For example positions 3 and 7 end a row, and with 30 items position 29 is the
                // last.
                baseViewHolder.setVisible(R.id.v_right, false);
            } else {
                baseViewHolder.setVisible(R.id.v_right, true);
            }
            // Cells other than today drop the highlight background, count background and check
            // mark that a recycled today cell may carry.
            relativeLayout.setBackground(null);
            orderText.setTextColor(this.mContext.getColor(R.color.col_897E79));
            numberText.setBackground(null);
            checkIcon.setVisibility(View.GONE);
            // Past days that were claimed show the mark and are dimmed, unclaimed past days show
            // the make-up label and ll_layout; days after today hide all three at full opacity.
            if (today > signDetailInfoBean.getDay()) {
                if (signDetailInfoBean.getHas_received()) {
                    baseViewHolder.setVisible(R.id.iv_yiqian, true);
                    baseViewHolder.setVisible(R.id.tv_buqian, false);
                    baseViewHolder.setVisible(R.id.ll_layout, false);
                    orderText.setAlpha(0.5f);
                    numberText.setAlpha(0.5f);
                    decorIcon.setAlpha(0.5f);
                } else {
                    baseViewHolder.setVisible(R.id.iv_yiqian, false);
                    baseViewHolder.setVisible(R.id.tv_buqian, true);
                    baseViewHolder.setVisible(R.id.ll_layout, true);
                    orderText.setAlpha(1.0f);
                    numberText.setAlpha(1.0f);
                    decorIcon.setAlpha(1.0f);
                }
            } else {
                baseViewHolder.setVisible(R.id.iv_yiqian, false);
                baseViewHolder.setVisible(R.id.tv_buqian, false);
                baseViewHolder.setVisible(R.id.ll_layout, false);
                orderText.setAlpha(1.0f);
                numberText.setAlpha(1.0f);
                decorIcon.setAlpha(1.0f);
            }
        }
        // The decoration icon follows the first bonus type; any other type leaves the icon as the
        // view already has it.
        if ("Coin".equals(signDetailInfoBean.getBonus().get(0).getType())) {
            decorIcon.setImageResource(R.mipmap.ic_sign_xh);
        } else if ("CardDrawCoupon".equals(signDetailInfoBean.getBonus().get(0).getType())) {
            decorIcon.setImageResource(R.mipmap.quan);
        } else if ("GoldCardDrawCoupon".equals(signDetailInfoBean.getBonus().get(0).getType())) {
            decorIcon.setImageResource(R.mipmap.ic_sing_xdred);
        }
    }

    /**
     * Supplies "today" for convert from TokyoCalendar rather than Calendar.getInstance(), so the
     * day comparison follows that calendar.
     */
    public final Calendar getCalendar() {
        return TokyoCalendar.INSTANCE.getTokyoCalendar();
    }
}
