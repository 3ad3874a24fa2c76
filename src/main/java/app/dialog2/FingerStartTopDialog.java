/*
 * Shows a transparent dialog with a tappable item placed at a given screen position and a hand
 * image that bobs up and down over it as a tap hint. Only the (context, left, top) constructor
 * builds the view: it inflates the layout, positions the item through its margins and starts an
 * endlessly reversing animator. onStart and onStop restart and cancel that animator, so it runs
 * only while the dialog is visible. Tapping the item sends an empty string to the ResultCallback
 * from setListener, if one is set. The dialog does not dismiss itself on tap.
 */
package app.dialog2;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ResultCallback;
import com.valsanix.feature.databinding.DialogBaseFingerStartTopBinding;
import com.valsanix.feature.widget.DialogWindowHelper;
import com.valsanix.lib_common_ui.R;

/**
 * 顶部手指点击提示
 */
public class FingerStartTopDialog extends Dialog {
    private Context context;
    DialogBaseFingerStartTopBinding binding;
    private ResultCallback listener;
    private ValueAnimator animator;

    public FingerStartTopDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * left and top become the item's left and top margins in pixels, relative to its parent
     * layout.
     */
    public FingerStartTopDialog(@NonNull Context context, int left, int top) {
        super(context, R.style.transparentBackSimpleDialogZT);
        initView(context, left, top);
    }


    private void initView(Context context, int left, int top) {
        binding = DialogBaseFingerStartTopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DialogWindowHelper.INSTANCE.setupDialogWindow(context, getWindow());
        // The cast requires rlItem's parent to be a ConstraintLayout; any other parent type throws
        // ClassCastException here.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) binding.rlItem.getLayoutParams();
        params.leftMargin = left;
        params.topMargin = top;
        binding.rlItem.setLayoutParams(params);


        // The hand moves between -25 and 5 px over 1000 ms and then back, forever, which gives a
        // 30 px bob and a full cycle every 2 s.
        animator = ValueAnimator.ofFloat(-25f, 5f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentPosition = (float) animation.getAnimatedValue();
                binding.ivHand.setTranslationY(currentPosition);
            }
        });
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
        binding.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onResult("");
                }
            }
        });
    }


    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isStarted check skips the first show, because initView already started the animator.
        // After onStop cancels it, the next onStart starts it again.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onStop() {
        // Cancel runs before super.onStop so that no update reaches the hand view once the dialog
        // is hidden.
        if (animator != null) {
            animator.cancel();
        }
        super.onStop();
    }


}
