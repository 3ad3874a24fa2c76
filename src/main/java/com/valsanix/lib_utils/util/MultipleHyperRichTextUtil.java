/*
 * Builds a SpannableString from a full text and a list of HyperlinkInfo entries and puts it on a
 * TextView. The first occurrence of each entry's text becomes a clickable span, optionally colored
 * and underlined. Each entry holds the text to find and the url passed back on click, plus a color
 * where -1 keeps the default link color, an underline flag and an optional listener of its own. On
 * click, a span calls its entry's own listener, or else the listener given to
 * createMultipleHyperlinks. The TextView gets LinkMovementMethod so the spans receive touches, and
 * a transparent highlight so a pressed link shows no background.
 */
package com.valsanix.lib_utils.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.List;

/**
 * 多超链接富文本工具类
 */
public class MultipleHyperRichTextUtil {

    /**
     * 超链接信息实体类
     */
    public static class HyperlinkInfo {
        private String text;      // 要高亮的文本
        private String url;       // 超链接地址
        /**
         * -1 means no custom color; it is also the ARGB int of opaque white, so white here counts
         * as the default.
         */
        private int linkColor;    // 链接文本颜色
        private boolean underline; // 是否显示下划线

        private OnHyperlinkClickListener clickListener; // 自定义点击监听器

        /**
         * These static accessors read the given entry's fields directly; a null entry throws
         * NullPointerException.
         */
        public static OnHyperlinkClickListener getClickListener(HyperlinkInfo hyperlinkInfo) {
            return hyperlinkInfo.clickListener;
        }

        public static String getLinkText(HyperlinkInfo hyperlinkInfo) {
            return hyperlinkInfo.text;
        }

        public static String getLinkUrl(HyperlinkInfo hyperlinkInfo) {
            return hyperlinkInfo.url;
        }

        /**
         * Defaults to color -1, which keeps the TextView's link color, with underline on.
         */
        public HyperlinkInfo(String text, String url) {
            this(text, url, -1, true);
        }

        public HyperlinkInfo(String text, String url, @ColorInt int linkColor) {
            this(text, url, linkColor, true);
        }

        public HyperlinkInfo(String text, String url, @ColorInt int linkColor, boolean underline) {
            this.text = text;
            this.url = url;
            this.linkColor = linkColor;
            this.underline = underline;
        }

        public int getLinkColor() {
            return linkColor;
        }

        /**
         * Returns this so color, underline and listener can be chained after a constructor.
         */
        public HyperlinkInfo setLinkColor(@ColorInt int linkColor) {
            this.linkColor = linkColor;
            return this;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isUnderline() {
            return underline;
        }

        public HyperlinkInfo setUnderline(boolean underline) {
            this.underline = underline;
            return this;
        }

        public HyperlinkInfo setClickListener(OnHyperlinkClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }
    }

    /**
     * 超链接点击监听器接口
     */
    public interface OnHyperlinkClickListener {
        /**
         * 当超链接被点击时调用
         * @param url 超链接地址
         * @param text 超链接文本
         */
        void onLinkClick(String url, String text);
    }

    /**
     * 创建带有多个超链接的富文本
     * @param textView 要显示富文本的TextView
     * @param fullText 完整的文本内容
     * @param hyperlinkList 超链接信息列表
     */
    public static void createMultipleHyperlinks(@NonNull TextView textView,
                                                @NonNull String fullText,
                                                @NonNull List<HyperlinkInfo> hyperlinkList) {
        createMultipleHyperlinks(textView, fullText, hyperlinkList, null);
    }

    /**
     * 创建带有多个超链接的富文本
     * @param textView 要显示富文本的TextView
     * @param fullText 完整的文本内容
     * @param hyperlinkList 超链接信息列表
     */
    public static void createMultipleHyperlinks(@NonNull TextView textView,
                                                @NonNull String fullText,
                                                @NonNull List<HyperlinkInfo> hyperlinkList,
                                                OnHyperlinkClickListener onHyperlinkClickListener) {
        // Empty text or an empty list just shows the plain text, with no spans and no change to
        // the movement method.
        if (TextUtils.isEmpty(fullText) || hyperlinkList == null || hyperlinkList.isEmpty()) {
            textView.setText(fullText);
            return;
        }

        // 设置TextView属性
        applyLinkSettings(textView);

        SpannableString spannableString = new SpannableString(fullText);

        for (HyperlinkInfo linkInfo : hyperlinkList) {
            // Entries with an empty text or url are skipped, so a link needs both even when its
            // listener ignores the url.
            if (TextUtils.isEmpty(linkInfo.getText()) || TextUtils.isEmpty(linkInfo.getUrl())) {
                continue;
            }

            // 查找文本中的第一个匹配位置
            int startIndex = fullText.indexOf(linkInfo.getText());
            if (startIndex == -1) continue;

            // For fullText "read terms and terms" and text "terms", indexOf gives 5 and the end is
            // 10, so only the first "terms" becomes a link.
            int endIndex = startIndex + linkInfo.getText().length();

            // 自定义点击效果
            ClickableSpan customSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Clicks go to the listener stored on this entry; an entry without one
                    // falls back to the listener passed to this method, if any.
                    if (HyperlinkInfo.getClickListener(linkInfo) != null) {
                        HyperlinkInfo.getClickListener(linkInfo).onLinkClick(HyperlinkInfo.getLinkUrl(linkInfo), HyperlinkInfo.getLinkText(linkInfo));
                    } else if (onHyperlinkClickListener != null) {
                        onHyperlinkClickListener.onLinkClick(HyperlinkInfo.getLinkUrl(linkInfo), HyperlinkInfo.getLinkText(linkInfo));
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // super sets the TextView's link color and an underline, and the lines below
                    // then override them for this entry.
                    super.updateDrawState(ds);
                    // 设置颜色和是否显示下划线
                    if (linkInfo.getLinkColor() != -1) {
                        ds.setColor(linkInfo.getLinkColor());
                    }
                    ds.setUnderlineText(linkInfo.isUnderline());
                }
            };

            // 应用可点击效果
            spannableString.setSpan(customSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 单独设置颜色（如果ClickableSpan中的颜色不生效）
            if (linkInfo.getLinkColor() != -1) {
                spannableString.setSpan(new ForegroundColorSpan(linkInfo.getLinkColor()),
                        startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Spans are attached to the SpannableString, so the TextView shows the links only after
        // this call.
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 应用TextView的超链接相关设置
     */
    private static void applyLinkSettings(@NonNull TextView textView) {
        // 确保TextView可以处理点击事件
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // 清除焦点高亮效果
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
