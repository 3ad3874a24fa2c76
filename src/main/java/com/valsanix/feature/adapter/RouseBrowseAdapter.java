/*
 * Binds CardItem entries as cards: the card image, a rarity badge chosen from the card_type
 * string, a BlurView over the base layout, and a name line whose layout follows a stored display
 * preference. Taps on kuang go through BaseQuickAdapter's child-click mechanism rather than a
 * listener held here. An owned value of 1 shows the owned marker.
 */
package com.valsanix.feature.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsanix.core.model.rouse.CardItem;
import com.valsanix.feature.R;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;
import com.valsanix.lib_utils.util.SPUtil;

import eightbitlab.com.blurview.BlurView;

import java.util.List;

import app.prefs.AppConfig;

public class RouseBrowseAdapter extends BaseQuickAdapter<CardItem, BaseViewHolder> {
    public RouseBrowseAdapter(int layoutResId, @Nullable List<CardItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CardItem item) {
        ImageLoadUtil.loadImage(mContext, item.getCard_image(), (ImageView) helper.getView(R.id.iv_image));
        // Only "r", "sr", "ssr" and "ur" set a badge; any other value leaves iv_cardtype
        // unchanged.
        switch (item.getCard_type()) {
            case "r":
                helper.setImageResource(R.id.iv_cardtype, R.mipmap.ic_rouse_browase_r);
                break;
            case "sr":
                helper.setImageResource(R.id.iv_cardtype, R.mipmap.ic_rouse_browase_sr);
                break;
            case "ssr":
                helper.setImageResource(R.id.iv_cardtype, R.mipmap.ic_rouse_browase_ssr);
                break;
            case "ur":
                helper.setImageResource(R.id.iv_cardtype, R.mipmap.ic_rouse_browase_ur);
                break;
        }

        // The mode is read through SPUtil on every bind with "2" as the fallback, and only "1"
        // selects the split layout below.
        String displayMode = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");

        BlurView blurView = helper.getView(R.id.blurView);
        float radius = 1f;
        // mContext must be an Activity, because the blur setup needs the window's decor view.
        Activity activity = (Activity) mContext;
        View decorViewFirst = activity.getWindow().getDecorView();
        ViewGroup rootViewFirst = helper.getView(R.id.baseLayout);
        Drawable windowBackgroundFirst = decorViewFirst.getBackground();
        // The blur samples baseLayout, the window background is used to clear each frame, and the
        // radius is 1.
        blurView.setupWith(rootViewFirst)
                .setFrameClearDrawable(windowBackgroundFirst);
        blurView.setBlurRadius(radius);

        helper.addOnClickListener(R.id.kuang);

        TextView nameContetn = helper.getView(R.id.name);

        TextView title = helper.getView(R.id.info);
        TextView v1 = helper.getView(R.id.view1);
        TextView v2 = helper.getView(R.id.view2);

        // Mode "1" puts the title in name and the card name in info and shows view1 and view2. Any
        // other mode joins the two into name as "title · card name".
        if ("1".equals(displayMode)) {
            title.setVisibility(View.VISIBLE);
            v1.setVisibility(View.VISIBLE);
            v2.setVisibility(View.VISIBLE);
            nameContetn.setText(BgmCatalog.INSTANCE.getBgmTitle(item.getNpc_uid()));
            title.setText(item.getCard_name());
        } else{
            title.setVisibility(View.GONE);
            v1.setVisibility(View.GONE);
            v2.setVisibility(View.GONE);
            nameContetn.setText(BgmCatalog.INSTANCE.getBgmTitle(item.getNpc_uid()) + " · " + item.getCard_name());
        }

        // 已拥有时显示标记
        helper.setVisible(R.id.ll_owned, item.getOwned() == 1);

    }
}
