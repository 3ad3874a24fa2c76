/*
 * Shows a tip overlay that places a marker view at given coordinates and runs four endless
 * animations on it. view7 bobs up and down, ivStar pulses in scale and is realigned to view7 on
 * every frame, view10 pulses in scale, and relativeLayout2 slides up and down. All the animators
 * start in initView, are cancelled in onStop and restarted in onStart. A tap on view10 reports to
 * the ResultCallback.
 */
package app.dialog2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsanix.feature.databinding.DialogMapBeginnerZhuxian2Binding;
import com.valsanix.feature.widget.DialogWindowHelper;
import com.valsanix.lib_common_ui.R;

import callback.ResultCallback;

public class MapTipDialog extends Dialog {

    public Context context;
    public MapTipDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public DialogMapBeginnerZhuxian2Binding binding;
    /**
     * This constructor builds the view; parentX and parentY become view7's left and top margins
     * inside its ConstraintLayout.
     */
    public MapTipDialog(@NonNull Context context,int parentX,int parentY) {
        super(context, R.style.transparentBackSimpleDialogZT);
        initView(context,parentX,parentY);
    }

    public final void initView(Context context,int parentX,int parentY) {
        binding = DialogMapBeginnerZhuxian2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DialogWindowHelper.INSTANCE.setupDialogWindow(context, getWindow());
        getWindow();

        ConstraintLayout.LayoutParams  layoutParams = (ConstraintLayout.LayoutParams ) binding.view7.getLayoutParams();
        layoutParams.leftMargin=parentX;
        layoutParams.topMargin=parentY;
        binding.view7.setLayoutParams(layoutParams);

        // 创建一个 ObjectAnimator 动画，让 view7 上下来回移动
        animator = ObjectAnimator.ofFloat(binding.view7, "translationY", -8f, 8f);
        // view7 moves between -8 and +8 of translationY, taking 2000 ms each way and reversing
        // forever at constant speed.
        animator.setDuration(2000);  // 动画时长
        animator.setRepeatCount(ValueAnimator.INFINITE);  // 无限重复
        animator.setRepeatMode(ValueAnimator.REVERSE);  // 反复运动
        animator.setInterpolator(new LinearInterpolator());  // 匀速移动
        animator.start();

        // Although added after start, the listener still receives every later frame and uses it to
        // keep ivStar following view7's moving position through alignIndicator.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float translationY = (float) animation.getAnimatedValue();

                binding.view7.setTranslationY(translationY);

                alignIndicator(translationY);
            }
        });

        // 缩放动画：ivStar 放大缩小
        scaleAnimatorSet = new AnimatorSet();

        // ivStar scales from 0.1 to 0.8. The set's 1000 ms duration is applied to each child, and
        // both axes play together, so the star grows uniformly.
        ValueAnimator moveScaleXAnimator = ObjectAnimator.ofFloat(binding.ivStar, "scaleX", 0.1f,0.8f);
        ValueAnimator moveScaleYAnimator = ObjectAnimator.ofFloat(binding.ivStar, "scaleY", 0.1f,0.8f);
        moveScaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        moveScaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        moveScaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);
        moveScaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleAnimatorSet.setDuration(1000);
        scaleAnimatorSet.setInterpolator(new DecelerateInterpolator());
        scaleAnimatorSet.play(moveScaleXAnimator).with(moveScaleYAnimator);
        scaleAnimatorSet.start();


        scaleAnimatorSet1 = new AnimatorSet();
        // view10 pulses between half and full size, 2000 ms each way.
        ValueAnimator moveScaleXAnimator1 = ObjectAnimator.ofFloat(binding.view10, "scaleX", 0.5f,1f);
        ValueAnimator moveScaleYAnimator1 = ObjectAnimator.ofFloat(binding.view10, "scaleY", 0.5f,1f);
        moveScaleXAnimator1.setRepeatCount(ValueAnimator.INFINITE);
        moveScaleYAnimator1.setRepeatCount(ValueAnimator.INFINITE);
        moveScaleXAnimator1.setRepeatMode(ValueAnimator.REVERSE);
        moveScaleYAnimator1.setRepeatMode(ValueAnimator.REVERSE);
        scaleAnimatorSet1.setDuration(2000);
        scaleAnimatorSet1.setInterpolator(new DecelerateInterpolator());
        scaleAnimatorSet1.playTogether(moveScaleXAnimator1, moveScaleYAnimator1);
        scaleAnimatorSet1.start();

        // 创建一个 ValueAnimator 用来改变 relativeLayout2 的 translationY
        animator1 = ValueAnimator.ofFloat(-25f, 5f);  // translationY 的范围


        // relativeLayout2 slides between -25 and +5 of translationY, 1000 ms each way,
        // independently of view7's motion.
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取动画更新后的 translationY 值
                float translationY1 = (float) animation.getAnimatedValue();

                // 设置 relativeLayout2 的 translationY
                binding.relativeLayout2.setTranslationY(translationY1);
            }
        });

        animator1.setDuration(1000);  // 动画时长 1 秒
        animator1.setRepeatCount(ValueAnimator.INFINITE);  // 无限重复
        animator1.setRepeatMode(ValueAnimator.REVERSE);
        animator1.start();

        // A tap on view10 passes an empty string to the callback; the dialog itself stays open.
        binding.view10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback!=null){
                    callback.onResult("");
                }
            }
        });
    }
    /**
     * Places ivStar 10% of its width right of, and 10% of its height above, view7's position. E.g.
     * getX 100, getY 200, translationY 8 and a 50×40 star give ivStar at (105, 204). Before layout
     * the star's size is 0, so it sits at view7's point. The centre pivot keeps the scale pulse
     * centred on the star.
     */
    public final void alignIndicator(float translationY) {
        float moveX = binding.view7.getX();
        float moveY = binding.view7.getY() + translationY;
        float starWidth = binding.ivStar.getWidth();
        float starHeight = binding.ivStar.getHeight();
        // 设置 ivStar 位置
        binding.ivStar.setX(moveX + starWidth * 0.1f);
        binding.ivStar.setY(moveY - starHeight * 0.1f);
        binding.ivStar.setPivotX(starWidth * 0.5f);  // 设置缩放中心为中心点
        binding.ivStar.setPivotY(starHeight * 0.5f);
    }


    private ObjectAnimator animator;
    private AnimatorSet scaleAnimatorSet;
    private AnimatorSet scaleAnimatorSet1;
    private ValueAnimator animator1;

    /**
     * On the first show the animators are already running from initView, so isStarted() is true
     * and nothing restarts; after onStop has cancelled them, they start again from the beginning.
     */
    @Override
    protected void onStart() {
        super.onStart();
        resumeAnimator(animator);
        resumeAnimator(scaleAnimatorSet);
        resumeAnimator(scaleAnimatorSet1);
        resumeAnimator(animator1);
    }

    @Override
    protected void onStop() {
        // Cancelling stops the endless animators from running while the dialog is not visible.
        super.onStop();
        cancelAnimator(animator);
        cancelAnimator(scaleAnimatorSet);
        cancelAnimator(scaleAnimatorSet1);
        cancelAnimator(animator1);
    }

    private static void resumeAnimator(@Nullable Animator a) {
        if (a != null && !a.isStarted()) {
            a.start();
        }
    }

    private static void cancelAnimator(@Nullable Animator a) {
        if (a != null) {
            a.cancel();
        }
    }

    public ResultCallback callback;

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
