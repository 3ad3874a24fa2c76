/*
 * Displays a guide overlay that highlights one card from a UserCardModel at a given screen
 * position, with a floating pointer image and a tap target. setupView fills in the card image,
 * names and character badge. It then positions contentLayout from loc and sizes shadowLayout from
 * cardView so the highlight sits over the original card. A looping animator bobs ivOne while the
 * root view is attached. Tapping the card image reports an empty string to the ResultCallback set
 * with setListener, and the dialog does not dismiss itself on that tap.
 */
package app.dialog2;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.valsanix.core.model.network.accompany.UserCardModel;
import com.valsanix.feature.databinding.DialogMapBeginnerTask3Binding;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.SPUtil;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;
import callback.ResultCallback;
import app.prefs.AppConfig;

public class MapBeginnerTask3Dialog extends Dialog {

    public Context       context;
    public ResultCallback listener;
    public DialogMapBeginnerTask3Binding binding;
    public MapBeginnerTask3Dialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * loc needs at least two entries, read as left and top margins in pixels; cardView supplies
     * the size for shadowLayout.
     */
    public MapBeginnerTask3Dialog(@NonNull Context context, int[] loc, View cardView,UserCardModel model) {
        super(context, R.style.transparentBackSimpleDialogNewGuide);
        setupView(context,loc, cardView,model);
    }

    public final void setupView(Context context,int[] loc, View cardView,UserCardModel model) {
        binding = DialogMapBeginnerTask3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {

            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ScreenUtil.INSTANCE.getScreenHeight(context);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Dialog全屏模式
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            window.setAttributes(params);
        }
        // Glide loads model.getCard_image() into imageView and fades it in with a cross-fade.
        Glide.with(context).load(model.getCard_image()).transition(DrawableTransitionOptions.withCrossFade()).into(binding.imageView);

        // The stored language type defaults to "2" when unset. Value "1" shows the card name on
        // its own info line with the two extra labels. Any other value hides them and joins both
        // names in nameText; for example, npc "Ann" and card "Dawn" give "Ann · Dawn".
        if ("1".equals((String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2"))) {
            binding.info.setVisibility(View.VISIBLE);
            binding.textView1.setVisibility(View.VISIBLE);
            binding.textView2.setVisibility(View.VISIBLE);
            binding.nameText.setText(model.getNpc_name());
            binding.info.setText(model.getCard_name());
        } else {
            binding.info.setVisibility(View.GONE);
            binding.textView1.setVisibility(View.GONE);
            binding.textView2.setVisibility(View.GONE);
            binding.nameText.setText(model.getNpc_name() + " \u00b7 " + model.getCard_name());
        }

        // The two NPC keys from BgmCatalog each get their own small badge, and every other uid
        // gets small_hl.
        if (model.getNpc_uid().equals(BgmCatalog.INSTANCE.getRyoKey())) {
            binding.personType.setImageResource(com.valsanix.feature.R.mipmap.small_ly);
        }else if (model.getNpc_uid().equals(BgmCatalog.INSTANCE.getRyutoKey())) {
            binding.personType.setImageResource(com.valsanix.feature.R.mipmap.small_lyt);
        }else {
            binding.personType.setImageResource(com.valsanix.feature.R.mipmap.small_hl);
        }
        // context must be an Activity, otherwise this cast throws ClassCastException; the
        // Activity's decor background clears each blur frame.
        Activity activity = (Activity) context;
        binding.blurView.setupWith(binding.contentLayout)//内容布局，作为模糊的层级
                .setFrameClearDrawable(activity.getWindow().getDecorView().getBackground());

        // Blur radius 1 keeps the blurred layer close to the original content.
        binding.blurView.setBlurRadius(1f);//浓度
        binding.cardType.setImageResource(com.valsanix.feature.R.mipmap.ic_rouse_browase_sr);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        params.leftMargin = loc[0];  // 设置左边距
        params.topMargin = loc[1];  // 设置上边距
        binding.contentLayout.setLayoutParams(params);

        // cardView must already be laid out; before layout getWidth and getHeight return 0 and
        // shadowLayout collapses.
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) binding.shadowLayout.getLayoutParams(); // 缩放
        // cardView's current pixel size is copied, so the shadow matches the card being
        // highlighted.
        params2.width = cardView.getWidth();
        params2.height = cardView.getHeight();
        binding.shadowLayout.setLayoutParams(params2);

        // ivOne's translationY runs from -25 to 5 px in 1000 ms and then back, repeating until
        // cancelled, which gives a two-second bob cycle.
        ValueAnimator animator = ValueAnimator.ofFloat(-25f, 5f); // 设置浮动范围
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                binding.ivOne.setTranslationY(value); // 设置浮动
            }
        });
        animator.setDuration(1000); // 动画周期
        animator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
        animator.setRepeatMode(ValueAnimator.REVERSE); // 反复来回
        animator.start();
        // The animator is already started above, so the isStarted check keeps the first attach
        // from restarting it. Detaching cancels the infinite animation so it stops updating a view
        // that is gone, and a later re-attach starts it again.
        binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!animator.isStarted()) {
                    animator.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animator.cancel();
            }
        });

        // The tap does not dismiss the dialog; what happens next is left to the callback.
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResult("");
                }
            }
        });

    }




    /**
     * Stores the callback that the card image tap reports to.
     */
    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

}
