/*
 * Shows a string as if typed out. A linear ValueAnimator walks a character index across the text,
 * and each change appends the newly reached characters to printedText. The text is then redrawn
 * with a three-dot tail, the last five characters in the pending color. setPrinterText builds the
 * animator and startAnimation resets progress and runs it; the other controls act on that same
 * animator, and progress is reported through TextAnimationListener.
 */
package com.valsanix.lib_common_ui.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valsanix.lib_common_ui.R;

@SuppressLint("AppCompatCustomView")
public class PrinterTextView extends TextView {

    /**
     * Accumulates the characters revealed so far; it is cleared only in startAnimation.
     */
    public StringBuffer printedText = new StringBuffer();

    public int duration = 300;
    public ValueAnimator animator;
    public ValueAnimator.AnimatorUpdateListener updateListener;
    /**
     * Index of the last character appended; -1 means none, so the first update starts copying from
     * index 0.
     */
    public int lastIndex = -1;

    public TextAnimationListener animationListener;

    //已打印部分的文字颜色
    public int printedColor = R.color.black;
    //末尾未完成部分的文字颜色
    public int pendingColor = R.color.text_color_black_666;

    //要显示的文字
    public String text;

    public PrinterTextView(Context context) {
        super(context);
    }

    public PrinterTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PrinterTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置已打印部分的文字颜色和末尾未完成部分的文字颜色
     */
    public void setColors(int printedColor, int pendingColor){
        // Both values are color resource ids resolved on every update, so a change applies from
        // the next frame of a running animation.
        this.printedColor = printedColor;
        this.pendingColor = pendingColor;
    }

    /**
     * 设置动画每个文字显示的时间
     */
    public void setDuration(int duration){
        // Read only when setupAnimator builds the animator, so it must be set before
        // setPrinterText to affect the next run.
        this.duration = duration;
    }

    /**
     * 设置要显示的文字并创建动画
     * @param text 要显示的文字
     */
    public void setPrinterText(String text){
        this.text = text;
        // A null text leaves any previous animator in place.
        if(text != null){
            setupAnimator();
        }
    }

    public void setTextAnimationListener(TextAnimationListener listener){
        animationListener = listener;
    }

    public final void setupAnimator(){
        char chars[] = text.toCharArray();
        int end = chars.length;
        if(animator != null){
            animator.cancel();
        }
        // Animates over duration per character: 10 characters at 300 ms run index 0..9 over 3000
        // ms, while empty text gives 0..0 over 0 ms.
        animator = ValueAnimator.ofInt(0, Math.max(end - 1, 0));
        animator.setDuration(duration * end);
        animator.setInterpolator(new LinearInterpolator());
        updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int index = (int)animation.getAnimatedValue();
                if(lastIndex != index){
                    // Frames can skip index values, so every character after the previous index up
                    // to the current one is appended; i < end guards empty text, where index 0 has
                    // no character.
                    for(int i = lastIndex + 1; i <= index && i < end; i++){
                        printedText.append(chars[i]);
                    }
                    lastIndex = index;
                    String text = printedText.toString() + "···";
                    SpannableStringBuilder builder = new SpannableStringBuilder(text);

                    // The last five characters are the dots plus the two latest printed ones:
                    // printed "Hello" gives "Hello···", with "Hel" in printedColor and "lo···"
                    // pending. With two or fewer printed, all of it is pending.
                    if(text.length() > 5){
                        ForegroundColorSpan printedColorSpan = new ForegroundColorSpan(
                                getContext().getResources().getColor(printedColor));
                        builder.setSpan(printedColorSpan, 0, text.length() - 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        builder.setSpan(new ForegroundColorSpan(
                                getContext().getResources().getColor(pendingColor)),
                                text.length() - 5, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }else {
                        builder.setSpan(new ForegroundColorSpan(
                                getContext().getResources().getColor(pendingColor)), 0, text.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }

                    // Fires once per update whose index changed, which can cover several
                    // characters, and before the new text is applied.
                    if(animationListener != null){
                        animationListener.onPrintStep();
                    }

                    setText(builder);
                    // At the last index the dots and spans are dropped by replacing the text with
                    // the plain printed string.
                    if(lastIndex >= end - 1){
                        setText(printedText.toString());

                        if(animationListener != null){
                            animationListener.onPrintFinished();
                        }
                    }
                }
            }
        };
        animator.addUpdateListener(updateListener);
    }


    /**
     * 开始动画
     */
    public void startAnimation(){
        if(animator != null){
            // setupAnimator never resets progress, so clearing it here is what makes a run or
            // rerun start from the first character.
            printedText.setLength(0);
            lastIndex = -1;
            animator.start();
        }
    }

    /**
     * 取消动画,不调用动画结束回调
     */
    public void cancelAnimation(){
        if(animator != null){
            animator.cancel();
        }
    }

    /**
     * 立即结束动画,文字显示完整
     */
    public void finishAnimation(){
        if(animator != null){
            // end() jumps the animator to its final value; setText then shows the full text even
            // when no animator was built.
            animator.end();
        }
        setText(text);
    }

    /**
     * 暂停动画
     */
    public void pauseAnimation(){
        if(animator != null){
            animator.pause();
        }
    }

    /**
     * 恢复动画
     */
    public void resumeAnimation(){
        if(animator != null){
            animator.resume();
        }
    }

    public interface TextAnimationListener{
        /**
         * 打印完成
         */
        void onPrintFinished();

        /**
         * 每打印一个字
         */
        void onPrintStep();
    }

}
