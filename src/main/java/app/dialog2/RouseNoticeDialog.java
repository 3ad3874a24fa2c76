/*
 * Shows a full-screen notice: a title above a RecyclerView of DescriptionItem rows. The
 * constructor stores items and title and then calls initView, which inflates the layout, sets up
 * the window and attaches DescriptionAdapter. Each row is bound in convert, which calls
 * highlightText to colour parts of the item's text. Tapping rl_layout dismisses the dialog.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsanix.core.model.network.emails.DescriptionItem;
import com.valsanix.feature.widget.GradientTextView;
import com.valsanix.lib_common_ui.R;

import java.util.List;

/**
 * 公告弹窗
 */
public class RouseNoticeDialog extends Dialog {
    public Context context;
    /**
     * Must be set before initView runs, as the constructor does, because initView hands it to the
     * adapter.
     */
    public List<DescriptionItem> items;
    public String title;
    public View contentView;

    public RouseNoticeDialog(@NonNull Context context, List<DescriptionItem> items, String title) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.items = items;
        this.title=title;
        initView(context, com.valsanix.feature.R.layout.dialog_rousenotice);
    }
    /**
     * Returns an empty SpannableString for null text and skips null lists and null or empty words.
     * Each keyword occurrence is coloured keywordColor, then each minWords occurrence
     * defaultColor, by exact, case-sensitive matching. Example: text "Get 100 coins", keywords
     * ["100"] spans index 4 to 7.
     */
    public SpannableString highlightText(String text,
                                         List<String> keywords,
                                         int keywordColor,
                                         List<String> minWords,
                                         int defaultColor) {
        if (text == null) return new SpannableString("");
        SpannableString spanText = new SpannableString(text);

        // 高亮关键词（设置特定颜色）
        if (keywords != null && !keywords.isEmpty()) {
            for (String word : keywords) {
                if (word == null || word.isEmpty()) continue;
                // indexOf returns -1 when the word is absent, which ends the loop at once.
                int index = text.indexOf(word);
                while (index >= 0) {
                    spanText.setSpan(
                            new ForegroundColorSpan(keywordColor),
                            index,
                            index + word.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    // Searching resumes at the end of the match, so matches never overlap and the
                    // loop always moves on: in "aaa" the word "aa" matches only at index 0.
                    index = text.indexOf(word, index + word.length());
                }
            }
        }

        // 其余词设置默认颜色
        if (minWords != null && !minWords.isEmpty()) {
            for (String word : minWords) {
                if (word == null || word.isEmpty()) continue;
                int index = text.indexOf(word);
                while (index >= 0) {
                    spanText.setSpan(
                            new ForegroundColorSpan(defaultColor),
                            index,
                            index + word.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    index = text.indexOf(word, index + word.length());
                }
            }
        }

        return spanText;
    }

    public void initView(@NonNull Context context, int layoutId) {
        contentView = View.inflate(context, layoutId, null);
        setContentView(contentView);
        Window window = this.getWindow();
        if (window != null) {
            // Full-screen window with no dim, drawn beneath transparent system bars. Blur applies
            // from API 31 on the lighter transparent background; older versions use the darker
            // one, and DialogBlurHelper is not used here.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            window.setStatusBarColor(Color.TRANSPARENT); // 状态栏透明
            window.setNavigationBarColor(Color.TRANSPARENT); // 导航栏透明

            // e. 适配Android 11+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false);
            }
            // 5. 配置模糊效果
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12+
                // a. 启用窗口模糊
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                // b. 设置模糊强度
                window.getAttributes().setBlurBehindRadius(200);
                // c. 设置窗口背景
                window.setBackgroundDrawableResource(R.color.base_transparent_20);
            } else {
                // 低版本使用纯色背景
                window.setBackgroundDrawableResource(R.color.base_transparent_50);
            }
        }
        // The layout must contain rl_layout, rv_list and tv_title. Otherwise findViewById returns
        // null and the calls below throw NullPointerException.
        RelativeLayout rlLayout=contentView.findViewById(com.valsanix.feature.R.id.rl_layout);
        RecyclerView rvList=contentView.findViewById(com.valsanix.feature.R.id.rv_list);
        TextView tvTitle=contentView.findViewById(com.valsanix.feature.R.id.tv_title);

        DescriptionAdapter allSpAdapter=new DescriptionAdapter(com.valsanix.feature.R.layout.item_rousenotice,items);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(allSpAdapter);
        rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A null title shows as empty text.
        tvTitle.setText(title);
    }
    public class DescriptionAdapter extends BaseQuickAdapter<DescriptionItem, BaseViewHolder>{

        public DescriptionAdapter(int layoutResId, @Nullable List<DescriptionItem> data) {
            super(layoutResId, data);
        }

        /**
         * Runs for every row shown, including recycled holders, so all styling is reapplied on
         * each bind.
         */
        @Override
        public void convert(BaseViewHolder holder, DescriptionItem item) {
            holder.setText(com.valsanix.feature.R.id.tv_title,item.getTitle());
            // Colours come from resources on each bind: one for the item's colour list and one for
            // its small-text list.
            SpannableString spannableString=highlightText(item.getAll_text(),item.getColor_text_list(),RouseNoticeDialog.this.getContext().getResources().getColor(com.valsanix.feature.R.color.cFFD18D),item.getMin_size_text_list(),RouseNoticeDialog.this.getContext().getResources().getColor(com.valsanix.feature.R.color.b2ffffff));
            holder.setText(com.valsanix.feature.R.id.tv_content,spannableString!=null?spannableString:item.getAll_text());

            // 显示渐变字体
            GradientTextView gradientTextView=holder.getView(com.valsanix.feature.R.id.tv_title);
            gradientTextView.setStrokeWidth(1); // 设置描边宽度为1
            gradientTextView.setGradientColors(new int[]{
                    Color.parseColor("#C2C2EE"), // 起始渐变色
                    Color.parseColor("#EAEAF7")  // 结束渐变色
            });

        }
    }
}
