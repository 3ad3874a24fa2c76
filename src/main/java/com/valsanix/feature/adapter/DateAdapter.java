package com.valsanix.feature.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

/**
 * Binds one day of the sign-in calendar. Entries flagged isAddNull are drawn as blank
 * placeholders, and every other entry shows its day and first bonus.
 */
public class DateAdapter extends BaseQuickAdapter<SignDetailInfoBean, BaseViewHolder> {
    public DateAdapter(int i, @Nullable List<SignDetailInfoBean> list) {
        super(i, list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SignDetailInfoBean signDetailInfoBean) {
        View relativeLayout = baseViewHolder.getView(R.id.relativeLayout);
        View view = baseViewHolder.getView(R.id.iv_check);
        View view2 = baseViewHolder.getView(R.id.iv_decor);
        View view3 = baseViewHolder.getView(R.id.textOrder);
        View view4 = baseViewHolder.getView(R.id.textNumber);
        View view5 = baseViewHolder.getView(R.id.lav_view);
        ((LottieAnimationView) view5).setAnimation("sign_today.json");
        ((LottieAnimationView) view5).playAnimation();
        // The language setting is read from SPUtil and defaults to "2". Only "1" shows the iv_bi
        // icon and the supplementary_signature1 text.
        String str = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");
        View view6 = baseViewHolder.getView(R.id.tv_buqian);
        View view7 = baseViewHolder.getView(R.id.iv_bi);
        if (str.equals("1")) {
            ((TextView) view6).setText(this.mContext.getResources().getString(R.string.supplementary_signature1));
            ((ImageView) view7).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) view7).setVisibility(View.GONE);
            ((TextView) view6).setText(this.mContext.getResources().getString(R.string.supplementary_signature));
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
        // Every part is switched back on here because a holder may come from a placeholder cell.
        // The branches below then hide what each state doesn't need.
        baseViewHolder.setVisible(R.id.relativeLayout, true);
        baseViewHolder.setVisible(R.id.tv_buqian, true);
        baseViewHolder.setVisible(R.id.ll_layout, true);
        baseViewHolder.setVisible(R.id.iv_yiqian, true);
        baseViewHolder.setVisible(R.id.lav_view, true);
        StringBuilder sb = new StringBuilder();
        // Days below 10 get a leading zero, so 7 becomes "07" and 12 stays "12".
        sb.append(signDetailInfoBean.getDay() > 9 ? "" : "0");
        sb.append(signDetailInfoBean.getDay());
        ((TextView) view3).setText(sb.toString());
        TextView textView = (TextView) view4;
        // getBonus() must hold at least one entry. Only the first is shown, and it also picks the
        // icon below.
        textView.setText("" + signDetailInfoBean.getBonus().get(0).getCount());
        Calendar tokyoCalendar = getCalendar();
        int day = signDetailInfoBean.getDay();
        // Field 5 is Calendar.DAY_OF_MONTH, so only the day number is compared, not the month.
        int i = tokyoCalendar.get(5);
        if (i == day) {
            ((TextView) view3).setTextColor(this.mContext.getColor(R.color.col_3D4AC41));
            ((TextView) view4).setBackgroundResource(R.mipmap.sign_date_count);
            ((ImageView) view).setVisibility(View.VISIBLE);
            baseViewHolder.setVisible(R.id.v_top, true);
            baseViewHolder.setVisible(R.id.v_right, true);
            // Today's cell hides the supplementary controls either way. Once received, it is
            // dimmed to half alpha and the animation is hidden.
            if (signDetailInfoBean.getHas_received()) {
                baseViewHolder.setVisible(R.id.iv_yiqian, true);
                baseViewHolder.setVisible(R.id.tv_buqian, false);
                baseViewHolder.setVisible(R.id.ll_layout, false);
                view5.setVisibility(View.GONE);
                ((TextView) view3).setAlpha(0.5f);
                textView.setAlpha(0.5f);
                ((ImageView) view2).setAlpha(0.5f);
            } else {
                baseViewHolder.setVisible(R.id.iv_yiqian, false);
                baseViewHolder.setVisible(R.id.tv_buqian, false);
                baseViewHolder.setVisible(R.id.ll_layout, false);
                view5.setVisibility(View.VISIBLE);
                ((TextView) view3).setAlpha(1.0f);
                textView.setAlpha(1.0f);
                ((ImageView) view2).setAlpha(1.0f);
            }
        } else {
            view5.setVisibility(View.GONE);
            baseViewHolder.setVisible(R.id.v_top, true);
            // No right divider on the last column of a row of four or on the last item
            if ((baseViewHolder.getPosition() + 1) % 4 == 0 || getData().size() - 1 == baseViewHolder.getPosition()) {
                // With four columns, positions 3, 7, 11 and so on end a row.
                baseViewHolder.setVisible(R.id.v_right, false);
            } else {
                baseViewHolder.setVisible(R.id.v_right, true);
            }
            ((RelativeLayout) relativeLayout).setBackground(null);
            ((TextView) view3).setTextColor(this.mContext.getColor(R.color.col_897E79));
            ((TextView) view4).setBackground(null);
            ((ImageView) view).setVisibility(View.GONE);
            // On past days, received entries are dimmed and show the received mark, while missed
            // ones offer tv_buqian and ll_layout. Later days show neither.
            if (i > signDetailInfoBean.getDay()) {
                if (signDetailInfoBean.getHas_received()) {
                    baseViewHolder.setVisible(R.id.iv_yiqian, true);
                    baseViewHolder.setVisible(R.id.tv_buqian, false);
                    baseViewHolder.setVisible(R.id.ll_layout, false);
                    ((TextView) view3).setAlpha(0.5f);
                    textView.setAlpha(0.5f);
                    ((ImageView) view2).setAlpha(0.5f);
                } else {
                    baseViewHolder.setVisible(R.id.iv_yiqian, false);
                    baseViewHolder.setVisible(R.id.tv_buqian, true);
                    baseViewHolder.setVisible(R.id.ll_layout, true);
                    ((TextView) view3).setAlpha(1.0f);
                    textView.setAlpha(1.0f);
                    ((ImageView) view2).setAlpha(1.0f);
                }
            } else {
                baseViewHolder.setVisible(R.id.iv_yiqian, false);
                baseViewHolder.setVisible(R.id.tv_buqian, false);
                baseViewHolder.setVisible(R.id.ll_layout, false);
                ((TextView) view3).setAlpha(1.0f);
                textView.setAlpha(1.0f);
                ((ImageView) view2).setAlpha(1.0f);
            }
        }
        // Only these three bonus types change the icon. Any other type keeps the image already in
        // the view.
        if ("Coin".equals(signDetailInfoBean.getBonus().get(0).getType())) {
            ((ImageView) view2).setImageResource(R.mipmap.ic_sign_xh);
        } else if ("CardDrawCoupon".equals(signDetailInfoBean.getBonus().get(0).getType())) {
            ((ImageView) view2).setImageResource(R.mipmap.quan);
        } else if ("GoldCardDrawCoupon".equals(signDetailInfoBean.getBonus().get(0).getType())) {
            ((ImageView) view2).setImageResource(R.mipmap.ic_sing_xdred);
        }
    }

    /**
     * Today is taken from TokyoCalendar rather than from Calendar.getInstance().
     */
    public final Calendar getCalendar() {
        return TokyoCalendar.INSTANCE.getTokyoCalendar();
    }
}
