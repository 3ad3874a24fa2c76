/*
 * Binds LinkBond entries. It picks the NPC name by matching npc_uid against three keys from
 * BgmCatalog, shows the added bond value and the bond level, and then plays a slide-in for the
 * added-value badge. On every bind the badge is moved one screen width to the right, slides to its
 * place over one second, and is hidden 1.5 seconds after the slide ends.
 */
package com.valsanix.feature.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsanix.core.model.network.resource.LinkBond;
import com.valsanix.feature.R;
import com.valsanix.feature.widget.BgmCatalog;

import app.font.FontLoader;

import java.util.List;

public class RouseJiBanAdapter extends BaseQuickAdapter<LinkBond, BaseViewHolder> {
    public RouseJiBanAdapter(int layoutResId, @Nullable List<LinkBond> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LinkBond item) {
        // npc_uid must be non-null here. A uid that matches none of the three keys leaves npcName
        // with whatever text it already had.
        if (item.getNpc_uid().equals(BgmCatalog.INSTANCE.getHaruKey())) {
            helper.setText(R.id.npcName, mContext.getResources().getString(R.string.Haru));
        } else if (item.getNpc_uid().equals(BgmCatalog.INSTANCE.getRyoKey())) {
            helper.setText(R.id.npcName, mContext.getResources().getString(R.string.Ryo));
        } else if (item.getNpc_uid().equals(BgmCatalog.INSTANCE.getRyutoKey())) {
            helper.setText(R.id.npcName, mContext.getResources().getString(R.string.Ryuto));
        }
        // Concatenating with an empty string hands setText a string rather than a number.
        helper.setText(R.id.addValue, "" + item.getAdd_bond_value());
        //更新羁绊数值
        helper.setText(R.id.jibanValue, "" + item.getBond_level());

        //动画实现
        int screnWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        final TextView tvAdd = helper.getView(R.id.addValue);
        // The font is loaded on every bind. The BOLD style is requested, and fake bold is turned
        // off just below.
        Typeface typeface = FontLoader.loadSourceHanSerifMedium(tvAdd.getContext());
        tvAdd.setTypeface(typeface, Typeface.BOLD);
        // 禁用字体内边距
        tvAdd.setIncludeFontPadding(false);

        tvAdd.getPaint().setFakeBoldText(false); // 禁用伪粗体
        // 显示动画
        final FrameLayout addValueLayout = helper.getView(R.id.addValueLayout);
        // The starting offset is the screen width in pixels; on a 1080 px screen the badge starts
        // at 1080 and slides to 0, so it begins fully off-screen on the right.
        addValueLayout.setTranslationX(screnWidth);//设置位移
        addValueLayout.setVisibility(View.VISIBLE);

        ObjectAnimator animator = ObjectAnimator.ofFloat(addValueLayout, "translationX", screnWidth, 0);
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();

        // The listener is added after start(), and only the end callback does any work; it fires
        // when the slide finishes.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // Handler() binds to the current thread's looper, the thread that runs the
                // animator callbacks. The runnable hides the badge 1500 ms later.
                Handler mHandler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        addValueLayout.setVisibility(View.GONE);
                    }
                };
                mHandler.postDelayed(runnable, 1500);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
    }
}
