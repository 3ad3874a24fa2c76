/*
 * Fills string resource templates with String.format and turns placeholder characters in the
 * result into inline icons, then sets the text on a TextView. Most helpers pass a literal "#" or
 * "*" as format arguments, so the template's matching %s specifiers become single marker
 * characters. indexOf finds these markers, and each is covered by an ImageSpan over that one
 * character. Each helper's argument order must match the template's specifiers. Markers are found
 * by first occurrence, so a "#" or "*" placed earlier by the template or a substituted value takes
 * the icon instead. setLoadedIconAndStar shows the text at once and later re-sets it with a remote
 * image loaded by Glide, using CenteredImageSpan to center icons vertically.
 */
package com.valsanix.feature.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class TextImageSpans {
    public static final String IMAGE_TAG = "[image]";
    public static final String PHONOGRAPH_TAG = "[key_phonograph]";
    public static final String NOTEBOOK_KEY_TAG = "[icon_notebook_key]";


    /**
     * Fills the template with nickname then giftName. The result is a plain String, since the
     * span-free SpannableString converts back to the same text.
     */
    public static String formatString(Context context, int resId, String nickname, String giftName) {
        // 使用 getString 和 String.format 来创建最终的格式化文本
        String formattedText = String.format(context.getString(resId), nickname, giftName);

        // 直接返回格式化后的字符串
        return new SpannableString(formattedText).toString();
    }

    /**
     * The template receives count then "#". For example "%1$d %2$s" with count 5 gives "5 #", so
     * the icon covers index 2 and the color covers indexes 0 to 1.
     */
    public static void setCountWithIcon(Context context, TextView textView, int resId, int drawableId, int count) {
        String text = ContextCompat.getString(context, resId); // 从资源文件获取文本模板
        Drawable drawable = ContextCompat.getDrawable(context, drawableId); // 获取 drawable 资源

        // 获取 TextView 的字体大小
        float textSize = textView.getTextSize();

        // 设置 drawable 的边界为其固有尺寸
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        // 使用 String.format 来创建最终的格式化文本
        String formattedText = String.format(text, count, "#"); // 将 count 和占位符放入文本中

        // 创建 SpannableString 来设置自定义样式
        SpannableString spannableString = new SpannableString(formattedText);

        // 查找并替换图标标签
        int imageIndex = formattedText.indexOf("#");
        // Only the first "#" gets the icon; later ones stay as plain characters.
        if (imageIndex != -1) {
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(imageSpan, imageIndex, imageIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 设置 count 的颜色
        String countString = String.valueOf(count);
        // The color goes on the first place the count's digits appear, so digits earlier in the
        // template that match the count would be colored instead.
        int countIndex = formattedText.indexOf(countString);
        if (countIndex != -1) {
            int countEnd = countIndex + countString.length();
            // Opaque ARGB color for the count text.
            spannableString.setSpan(new ForegroundColorSpan(0xFFFFE9C2), countIndex, countEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 设置处理后的文本到 TextView
        textView.setText(spannableString);
    }

    /**
     * Only one "#" is passed as an argument, so two icons appear only if the template uses that
     * argument twice. For example "%1$d%3$s + %2$d%3$s" with 2 and 3 gives "2# + 3#", with icons
     * at indexes 1 and 6.
     */
    public static void setTwoIcons(Context context, TextView textView, int resId, int drawableId, int num1, int num2) {
        String text = ContextCompat.getString(context, resId); // 从资源文件获取文本模板
        Drawable drawable = ContextCompat.getDrawable(context, drawableId); // 获取 drawable 资源

        // 获取 TextView 的字体大小
        float textSize = textView.getTextSize();

        // 设置 drawable 的边界为其固有尺寸
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        // 使用 String.format 来创建最终的格式化文本，num1 和 num2 分别插入到文本中
        String formattedText = String.format(text, num1, num2, "#"); // 放置占位符 "#"

        // 创建 SpannableString 来设置自定义样式
        SpannableString spannableString = new SpannableString(formattedText);

        // 查找并替换左侧图标标签
        int leftImageIndex = formattedText.indexOf("#");
        // The second search starts after the first "#". If there is no "#" at all, both indexes
        // are -1 and no span is set.
        int rightImageIndex = formattedText.indexOf("#", leftImageIndex + 1);

        // 当存在左侧和右侧标签时，设置 ImageSpan
        if (leftImageIndex != -1 && rightImageIndex != -1) {
            // 创建 ImageSpan 并设置为左侧图标
            ImageSpan leftImageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(leftImageSpan, leftImageIndex, leftImageIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 创建另一个 ImageSpan 并设置为右侧图标
            ImageSpan rightImageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(rightImageSpan, rightImageIndex, rightImageIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 设置处理后的文本到 TextView
        textView.setText(spannableString);
    }

    /**
     * Like setTwoIcons but with a third optional marker: the first two "#" must exist for any icon
     * to be set, and a third is added only if present.
     */
    public static void setThreeIcons(Context context, TextView textView, int resId, int drawableId, int num1, int num2, int num3) {
        String text = ContextCompat.getString(context, resId); // 从资源文件获取文本模板
        Drawable drawable = ContextCompat.getDrawable(context, drawableId); // 获取 drawable 资源

        // 获取 TextView 的字体大小
        float textSize = textView.getTextSize();

        // 设置 drawable 的边界为其固有尺寸
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        // 使用 String.format 来创建最终的格式化文本，num1，num2 和 num3 分别插入到文本中
        String formattedText = String.format(text, num1, num2, num3, "#"); // 放置占位符 "#"

        // 创建 SpannableString 来设置自定义样式
        SpannableString spannableString = new SpannableString(formattedText);

        // 查找并替换左侧、中间和右侧图标标签
        int firstImageIndex = formattedText.indexOf("#");
        int secondImageIndex = formattedText.indexOf("#", firstImageIndex + 1);
        int thirdImageIndex = formattedText.indexOf("#", secondImageIndex + 1);

        // 当存在第一个和第二个标签时，设置 ImageSpan
        if (firstImageIndex != -1 && secondImageIndex != -1) {
            // 创建 ImageSpan 并设置为左侧、中间和右侧图标
            ImageSpan firstImageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(firstImageSpan, firstImageIndex, firstImageIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ImageSpan secondImageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(secondImageSpan, secondImageIndex, secondImageIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (thirdImageIndex != -1) {
                ImageSpan thirdImageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                spannableString.setSpan(thirdImageSpan, thirdImageIndex, thirdImageIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // 设置处理后的文本到 TextView
        textView.setText(spannableString);
    }

    /**
     * The template receives num1, "#", num2, "*", star. Both "#" markers, from a template that
     * uses %2$s twice, are required. The "*" icon is added only inside that case.
     */
    public static void setIconsAndStar(Context context, TextView textView, int resId, int num1, int num2, int star, int drawableId1, int drawableId2) {
        String text = ContextCompat.getString(context, resId); // 从资源文件获取文本模板
        Drawable drawable1 = ContextCompat.getDrawable(context, drawableId1); // 获取第一个 drawable 资源
        Drawable drawable2 = ContextCompat.getDrawable(context, drawableId2); // 获取第二个 drawable 资源

        // 获取 TextView 的字体大小
        float textSize = textView.getTextSize();

        // 设置 drawable 的边界
        int drawableSize = (int) (textSize * 1.5); // 将 drawable 的大小设置为字体大小的 1.5 倍
        // The "#" icon is a square at 1.5 times the text size, e.g. 40 px text gives 60 x 60. The
        // "*" icon keeps its intrinsic size.
        drawable1.setBounds(0, 0, drawableSize, drawableSize);

        drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());

        // 使用 String.format 来创建最终的格式化文本，num1 和 num2 分别插入到文本中
        String formattedText = String.format(text, num1, "#", num2, "*", star); // 放置占位符 "#" 和 "*"

        // 创建 SpannableString 来设置自定义样式
        SpannableString spannableString = new SpannableString(formattedText);

        // 查找并替换左侧和右侧图标标签
        int leftImageIndex = formattedText.indexOf("#");
        int rightImageIndex = formattedText.indexOf("#", leftImageIndex + 1);

        // The "*" search starts after the first "#", so a "*" before it is ignored.
        int starImageIndex = formattedText.indexOf("*", leftImageIndex + 1);

        // 当存在左侧和右侧标签时，设置 ImageSpan
        if (leftImageIndex != -1 && rightImageIndex != -1) {
            // 创建 ImageSpan 并设置为左侧图标
            ImageSpan leftImageSpan = new ImageSpan(drawable1, ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(leftImageSpan, leftImageIndex, leftImageIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 创建另一个 ImageSpan 并设置为右侧图标
            ImageSpan rightImageSpan = new ImageSpan(drawable1, ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(rightImageSpan, rightImageIndex, rightImageIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (starImageIndex != -1) {
                ImageSpan starImageSpan = new ImageSpan(drawable2, ImageSpan.ALIGN_BOTTOM);
                spannableString.setSpan(starImageSpan, starImageIndex, starImageIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // 设置处理后的文本到 TextView
        textView.setText(spannableString);
    }

    /**
     * The template receives name, launchNumber, then "#". Only the first "#" becomes the icon.
     */
    public static void setIconWithText(Context context, TextView textView, int resId, int drawableId, String name, int launchNumber) {
        String text = ContextCompat.getString(context, resId); // 从资源文件获取文本模板
        Drawable drawable = ContextCompat.getDrawable(context, drawableId); // 获取 drawable 资源

        // 获取 TextView 的字体大小
        float textSize = textView.getTextSize();

        // 设置 drawable 的边界为其固有尺寸
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        // 使用 String.format 来创建最终的格式化文本，name 和 launchNumber 分别插入到文本中
        String formattedText = String.format(text, name, launchNumber, "#"); // 将占位符放置在文本中

        // 创建 SpannableString 来设置自定义样式
        SpannableString spannableString = new SpannableString(formattedText);

        // 查找并替换图标标签
        int imageIndex = formattedText.indexOf("#");
        if (imageIndex != -1) {
            // 创建 ImageSpan 并设置为图标
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(imageSpan, imageIndex, imageIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 设置处理后的文本到 TextView
        textView.setText(spannableString);
    }

    /**
     * Plain fill of one name into the template; no spans are added.
     */
    public static void setFormattedText(Context context, TextView textView, int resId, String name) {
        String text = ContextCompat.getString(context, resId);  // 获取资源文件中的格式化文本模板
        String formattedText = String.format(text, name);       // 使用 String.format 填充名字
        SpannableString spannableString = new SpannableString(formattedText); // 创建 SpannableString 对象
        textView.setText(spannableString);                      // 设置格式化后的文本
    }


    /**
     * No formatting here. The icon replaces the whole keyword, of any length, at its first
     * occurrence in the raw template.
     */
    public static void setIconAfterText(Context context, TextView textView, int resId, String keyword, int drawableId) {
        String text = ContextCompat.getString(context, resId);  // 从资源文件获取文本模板
        SpannableString spannableString = new SpannableString(text); // 创建 SpannableString 对象
        int iconIndex = text.indexOf(keyword);  // 查找关键字的位置
        int keywordLength = keyword.length();

        // If the keyword is missing, the TextView is left unchanged. If the drawable is null, the
        // text is still set, without an icon.
        if (iconIndex != -1) {  // 如果找到了关键字

            // 获取指定的 drawable 并确保它已正确加载
            Drawable drawable = ContextCompat.getDrawable(context, drawableId);
            if (drawable != null) {// 获取 TextView 的字体大小
                float textSize = textView.getTextSize();

                // 设置 drawable 的边界为其固有尺寸
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                // 创建 ImageSpan 以在文本中插入图标，并居中对齐
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);

                // 将 ImageSpan 应用到指定位置
                spannableString.setSpan(imageSpan, iconIndex, iconIndex + keywordLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableString);  // 将处理后的文本设置到 TextView
        }
    }

    /**
     * The template receives "#", num1, "*". As in setIconsAndStar, two "#" markers are required
     * before any icon is set, and the "*" icon is optional.
     */
    public static void setStarIconsLeading(Context context, TextView textView, int resId, int num1, int drawableId1, int drawableId2) {
        String text = ContextCompat.getString(context, resId); // 从资源文件获取文本模板
        Drawable drawable1 = ContextCompat.getDrawable(context, drawableId1); // 获取 "#" 位置的图标
        Drawable drawable2 = ContextCompat.getDrawable(context, drawableId2); // 获取 "*" 位置的图标

        // 获取 TextView 的字体大小
        float textSize = textView.getTextSize();

        // 设置 drawable 的边界
        int drawableSize = (int) (textSize * 1.5); // 将 drawable 的大小设置为字体大小的 1.5 倍
        drawable1.setBounds(0, 0, drawableSize, drawableSize);

        drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());

        // 使用 String.format 来创建最终的格式化文本，#，num1，*
        String formattedText = String.format(text, "#", num1, "*"); // 放置占位符 "#" 和 "*"

        // 创建 SpannableString 来设置自定义样式
        SpannableString spannableString = new SpannableString(formattedText);

        // 查找并替换左侧和右侧图标标签
        int leftImageIndex = formattedText.indexOf("#");
        int rightImageIndex = formattedText.indexOf("#", leftImageIndex + 1);

        int starImageIndex = formattedText.indexOf("*", leftImageIndex + 1);

        // 当存在左侧和右侧标签时，设置 ImageSpan
        if (leftImageIndex != -1 && rightImageIndex != -1) {

            // 创建 ImageSpan 并设置为左侧图标
            ImageSpan leftImageSpan = new ImageSpan(drawable1, ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(leftImageSpan, leftImageIndex, leftImageIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 创建另一个 ImageSpan 并设置为右侧图标
            ImageSpan rightImageSpan = new ImageSpan(drawable1, ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(rightImageSpan, rightImageIndex, rightImageIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (starImageIndex != -1) {
                ImageSpan starImageSpan = new ImageSpan(drawable2, ImageSpan.ALIGN_BOTTOM);
                spannableString.setSpan(starImageSpan, starImageIndex, starImageIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // 设置处理后的文本到 TextView
        textView.setText(spannableString);
    }

    /**
     * Same layout rules as setIconsAndStar, but the template receives star, "#", num, "*",
     * frequency in that order.
     */
    public static void setIconsAndStarAlt(Context context, TextView textView, int resId, int star, int num, int frequency, int drawableId1, int drawableId2) {
        String text = ContextCompat.getString(context, resId); // 从资源文件获取文本模板
        Drawable drawable1 = ContextCompat.getDrawable(context, drawableId1); // 获取第一个 drawable 资源
        Drawable drawable2 = ContextCompat.getDrawable(context, drawableId2); // 获取第二个 drawable 资源

        // 获取 TextView 的字体大小
        float textSize = textView.getTextSize();

        // 设置 drawable 的边界
        int drawableSize = (int) (textSize * 1.5); // 将 drawable 的大小设置为字体大小的 1.5 倍
        drawable1.setBounds(0, 0, drawableSize, drawableSize);

        drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());

        // 使用 String.format 来创建最终的格式化文本，star、num 和 frequency 分别插入到文本中
        String formattedText = String.format(text, star, "#", num, "*", frequency); // 放置占位符 "#" 和 "*"

        // 创建 SpannableString 来设置自定义样式
        SpannableString spannableString = new SpannableString(formattedText);

        // 查找并替换左侧和右侧图标标签
        int leftImageIndex = formattedText.indexOf("#");
        int rightImageIndex = formattedText.indexOf("#", leftImageIndex + 1);
        int starImageIndex = formattedText.indexOf("*", leftImageIndex + 1);




        // 当存在左侧和右侧标签时，设置 ImageSpan
        if (leftImageIndex != -1 && rightImageIndex != -1) {
            // 创建 ImageSpan 并设置为左侧图标
            ImageSpan leftImageSpan = new ImageSpan(drawable1, ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(leftImageSpan, leftImageIndex, leftImageIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            // 创建另一个 ImageSpan 并设置为右侧图标
            ImageSpan rightImageSpan = new ImageSpan(drawable1, ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(rightImageSpan, rightImageIndex, rightImageIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (starImageIndex != -1) {
                ImageSpan starImageSpan = new ImageSpan(drawable2, ImageSpan.ALIGN_BOTTOM);
                spannableString.setSpan(starImageSpan, starImageIndex, starImageIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // 设置处理后的文本到 TextView
        textView.setText(spannableString);
    }

    /**
     * The template receives level, "#", contribution, "*", rank. The local icon goes on "*" at its
     * intrinsic size. The remote image goes on both "#" markers. Without two "#" markers the text
     * is set plainly and nothing is loaded.
     */
    public static void setLoadedIconAndStar(Context context, TextView textView, int resId, int level, int contribution, int rank, String imageUrl, int  iconResId) {
        // 从资源文件获取文本模板
        String text = ContextCompat.getString(context, resId);

        // 获取 iconResId 的 drawable
        Drawable localDrawable = ContextCompat.getDrawable(context, iconResId);

        // 获取 TextView 的字体大小
        float textSize = textView.getTextSize();
        // This size applies only to the remote image, in loadRemoteIcons; the local icon keeps its
        // own size.
        int drawableSize = (int) (textSize * 1.5); // 网络图片大小为字体的 1.5 倍
        localDrawable.setBounds(0, 0, localDrawable.getIntrinsicWidth(), localDrawable.getIntrinsicHeight());

        // 使用 String.format 来创建最终的格式化文本
        String formattedText = String.format(text, level, "#", contribution, "*", rank);

        // 创建 SpannableString 来设置自定义样式
        SpannableString spannableString = new SpannableString(formattedText);

        // 查找占位符 "#" 和 "*" 的位置
        int firstHashIndex = formattedText.indexOf("#");
        int secondHashIndex = formattedText.indexOf("#", firstHashIndex + 1);
        int starIndex = formattedText.indexOf("*", firstHashIndex + 1);

        if (firstHashIndex != -1 && secondHashIndex != -1) {
            // 如果两个 "#" 都存在

            // "*" 使用本地图片
            if (starIndex != -1) {
                CenteredImageSpan starImageSpan = new CenteredImageSpan(localDrawable);
                spannableString.setSpan(starImageSpan, starIndex, starIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // 两个 "#" 使用网络图片
            loadRemoteIcons(context,imageUrl,drawableSize,spannableString,firstHashIndex,secondHashIndex,textView);
        } else {
            // 直接设置文本
            textView.setText(spannableString);
        }
    }

    /**
     * Sets the text at once, so the "#" characters and any star span show until the image arrives.
     * Glide then loads the image for the context's lifecycle. On success, the text is replaced
     * with a copy that adds the image at both indexes. On failure or clear, nothing changes and
     * the "#" characters stay visible.
     */
    public static void loadRemoteIcons(Context context,String imageUrl,int size,SpannableString spannableString,int firstHashIndex,int secondHashIndex,TextView textView) {
    textView.setText(spannableString);
    // 使用 Glide 加载网络图片
    Glide.with(context)
            .asDrawable()
            .load(imageUrl)
            .into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // 设置网络图片的大小
                    resource.setBounds(0, 0, size, size);

                    // The SpannableString copy constructor carries over existing spans, such as
                    // the star icon, and the spans below are added to the copy only.
                    SpannableString updatedSpannable = new SpannableString(spannableString);

                    // 将网络图片应用到 "#" 位置，更新占位
                    CenteredImageSpan centeredImageSpan1 = new CenteredImageSpan(resource);
                    updatedSpannable.setSpan(centeredImageSpan1, firstHashIndex, firstHashIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Both spans share one Drawable with the same bounds, drawn at two positions.
                    CenteredImageSpan centeredImageSpan2 = new CenteredImageSpan(resource);
                    updatedSpannable.setSpan(centeredImageSpan2,  secondHashIndex,  secondHashIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // 重新设置 TextView 内容
                    textView.setText(updatedSpannable);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {

                }
            });

}

    /**
     * Draws its drawable centered between the line's top and bottom, rather than on the baseline
     * like a plain ImageSpan.
     */
    public static class CenteredImageSpan extends ImageSpan {// Centers the image vertically in the line

        public CenteredImageSpan(Drawable drawable) {
            super(drawable);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable drawable = getDrawable();
            if (drawable == null) return;

            canvas.save();
            // For top 0, bottom 60 and a drawable 40 px tall, transY is 0 + (60 - 40) / 2 = 10.
            int transY = top + (bottom - top - drawable.getBounds().height()) / 2; // Center the image vertically
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable drawable = getDrawable();
            if (drawable == null) return super.getSize(paint, text, start, end, fm);

            // Stretches the line metrics so a tall icon fits, centered on the text's top-to-bottom
            // range. For top -40, bottom 10 (textHeight 50) and a 60 px drawable, spanTop is -40 +
            // (50 - 60) / 2 = -45 and spanBottom is 15.
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int textHeight = fmPaint.bottom - fmPaint.top;
                int drawableHeight = drawable.getBounds().height();
                int spanTop = fmPaint.top + (textHeight - drawableHeight) / 2;
                int spanBottom = drawableHeight + spanTop;
                fm.ascent = spanTop;
                fm.top = spanTop;
                fm.descent = spanBottom;
                fm.bottom = spanBottom;
            }

            // The span's width is the drawable's bounds width, so setBounds must be called before
            // the text is laid out, as each caller does.
            return drawable.getBounds().width();
        }
    }

    /**
     * The template receives number then "#". The first "#" becomes the icon at its intrinsic size.
     */
    public static void setNumberWithIcon(Context context, TextView textView, int resId, int number, int drawableId) {
        // 从资源文件获取文本模板
        String text = ContextCompat.getString(context, resId);

        // 使用 String.format 来插入数字
        String formattedText = String.format(text, number, "#");

        // 创建 SpannableString 来设置自定义样式
        SpannableString spannableString = new SpannableString(formattedText);

        // 查找占位符 "#" 的位置
        int iconIndex = formattedText.indexOf("#");

        // 获取指定的图标
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        if (iconIndex != -1) {
            // 如果找到了占位符，设置图标
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(imageSpan, iconIndex, iconIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 设置带有数字和图标的 SpannableString 到 TextView
        textView.setText(spannableString);
    }

}
