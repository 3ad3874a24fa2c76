/*
 * Lists chapters with a two-digit number, a name and a lock state, and skins each row by the
 * chapter style given at construction.
 */
package com.valsanix.feature.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsanix.core.model.network.primary.ChapterItem;
import com.valsanix.feature.R;

import java.util.List;

public class ChapterAdapter extends BaseQuickAdapter<ChapterItem, BaseViewHolder> {

    public String chapterStyle;

    public ChapterAdapter(int layoutResId, @Nullable List<ChapterItem> data, String style) {
        super(layoutResId, data);
        this.chapterStyle = style;
    }

    @Override
    public void convert(BaseViewHolder helper, ChapterItem item) {
        // Numbers start at 1 and are zero-padded below 10: position 0 shows 01, position 9 shows
        // 10 and position 99 shows 100.
        helper.setText(R.id.tv_count, (helper.getPosition() + 1) > 9 ? String.valueOf(helper.getPosition() + 1) : "0" + (helper.getPosition() + 1));
        helper.setText(R.id.tv_name, item.getName());
        // Unlocked rows show the unlock layout and the shrink icon; locked rows show only the lock
        // icon.
        helper.setVisible(R.id.unLockLayout,!item.is_lock());
        helper.setVisible(R.id.iv_shrink,!item.is_lock());
        helper.setVisible(R.id.lock, item.is_lock());
        //根据章节风格切换背景
        applyStyle(helper);
    }

    public final void applyStyle(BaseViewHolder helper) {
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        ImageView lock = helper.getView(R.id.lock);
        TextView tv_name = helper.getView(R.id.tv_name);

        // Only the exact string 1 picks the first skin with tighter letter spacing, and null or
        // any other value gets the second skin. Spacing is set on every bind, so recycled rows
        // never keep an earlier value.
        if ("1".equals(chapterStyle)){
            iv_bg.setImageResource(R.mipmap.ic_chapterbg_js);
            lock.setImageResource(R.mipmap.bg_chapter_lock_js);
            tv_name.setLetterSpacing(-0.15f);
        } else {
            iv_bg.setImageResource(R.mipmap.ic_chapterbg_zh);
            lock.setImageResource(R.mipmap.bg_chapter_lock_zh);
            tv_name.setLetterSpacing(0f);
        }
    }

}
