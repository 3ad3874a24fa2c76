/*
 * Base activity that locks portrait orientation, builds its content from a view the subclass
 * supplies, and runs a fixed setup sequence in onCreate: presenters, MVP view inflation, an
 * optional on-screen log sink, events, then views. It forwards each lifecycle callback to the
 * LifecycleRegistry and ties Rx streams to destruction through create(). On each ACTION_DOWN that
 * reaches the activity, it attaches a full-screen FrameLayout overlay to the content root if it is
 * not already there. It then plays a Lottie tap animation on that overlay, centered on the touch
 * point, and detaches the animation when it completes. It also provides toast, bubble and
 * overlay-window helpers, and registers itself with AppManager for the activity's lifetime.
 */
package com.valsanix.core.ui.baseview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.valsanix.core.R;
import com.valsanix.core.ui.widget.ClickToast;
import com.valsanix.core.ui.widget.CustomToastView;
import com.valsanix.core.ui.widget.StatusBarUtil2;
import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_log.HiLogManager;
import com.valsanix.lib_log.LogViewSink;
import com.valsanix.lib_utils.util.AppManager;
import com.valsanix.lib_utils.util.BuildProperties;
import com.valsanix.lib_utils.util.HiDisplayUtil;
import com.valsanix.lib_utils.util.SPUtil;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.xujiaji.happybubble.BubbleDialog;

import java.util.ArrayList;
import java.util.List;

import com.trello.rxlifecycle4.LifecycleTransformer;

public abstract class TiaBaseActivity extends RxAppCompatActivity implements Providers.Provider {
    /**
     * Refers to this same activity; it is set in onCreate before initContext, so subclasses can
     * already use it there.
     */
    public Context context;
    /**
     * Filled by attachMvpViews from createMvpViews; it stays an empty list unless a subclass
     * overrides createMvpViews.
     */
    public List<TiaBaseActMvpView> mvpViews;
    /**
     * Non-null only when setupDebugTool installed a log view; onDestroy uses it to unregister that
     * printer.
     */
    public LogViewSink debugHelper;
    public Message message;
    /**
     * Created in onCreate and added to android.R.id.content on the first touch-down; it holds the
     * short-lived tap animation views.
     */
    public FrameLayout touchOverlay;
    public FrameLayout windowContainer;
    /**
     * Screen coordinates of the most recent ACTION_DOWN, recorded by dispatchTouchEvent or
     * showTouchOverlayWindow.
     */
    public float lastTouchRawX;
    public float lastTouchRawY;

    /**
     * Looks up the root again at removal time, so the target view is expected to still be in the
     * hierarchy where showToast added the toast.
     */
    public static void removeToast(View view, CustomToastView toastView) {
        ViewGroup rootView = (ViewGroup) view.getRootView();
        rootView.removeView(toastView);
    }

    public static FrameLayout getOverlayLayout(TiaBaseActivity activity) {
        return activity.touchOverlay;
    }

    /**
     * The one-element array lets the anonymous listener refer to the view it is attached to. The
     * view becomes visible on an update reporting fraction 0. It is hidden and removed from the
     * overlay when an update reports exactly 1.0.
     */
    public LottieAnimationView createTouchAnimation() {
        final LottieAnimationView[] gestureView = {new LottieAnimationView(this)};
        // Image assets referenced by the animation JSON are loaded from the click/ folder under
        // assets.
        gestureView[0].setImageAssetsFolder("click/");
        gestureView[0].setAnimation("touch_animate.json");
        gestureView[0].setRepeatMode(LottieDrawable.RESTART);
        gestureView[0].setRepeatCount(1);
        gestureView[0].isHardwareAccelerated();
        gestureView[0].addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                if (valueAnimator.getAnimatedFraction() == 0) {
                    gestureView[0].setVisibility(View.VISIBLE);
                } else if (valueAnimator.getAnimatedFraction() == 1.0) {
                    gestureView[0].setVisibility(View.INVISIBLE);
                    getOverlayLayout(TiaBaseActivity.this).removeView(gestureView[0]);
                }
            }
        });
        return gestureView[0];
    }

    /**
     * Must not return null; onCreate throws a RuntimeException if it does.
     */
    public abstract View getBindingView();

    /**
     * Returns an empty list by default, so attachMvpViews inflates nothing unless a subclass
     * overrides this.
     */
    public List<TiaBaseActMvpView> createMvpViews() {
        return new ArrayList<>();
    }

    public final void showClickBubble(float x, float y) {
        // The custom_toast_click layout's root must be a LottieAnimationView, or this cast fails.
        LottieAnimationView gestureView = (LottieAnimationView) LayoutInflater.from(this)
                .inflate(R.layout.custom_toast_click, null);
        Dialog dialog = new BubbleDialog(this)
                .addContentView(gestureView)
                .setPosition(BubbleDialog.Position.TOP, BubbleDialog.Position.LEFT)
                .calBar(true)
                .setTransParentBackground();
        dialog.getWindow().setLayout(HiDisplayUtil.dp2px(100), HiDisplayUtil.dp2px(100));
        dialog.show();
        gestureView.setImageAssetsFolder("click/");
        gestureView.setAnimation("touch_animate.json");
        gestureView.playAnimation();
        gestureView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
            }
        });

    }

    public abstract void initEvents();

    public void setupDebugTool() {
        // The cast assumes the build config exposes a non-null boolean DEBUG; the log view appears
        // only in debug builds where the subclass also makes isDebugMode return true.
        boolean debug = (boolean) BuildProperties.getBuildConfigValue(this, "DEBUG");
        if (debug && isDebugMode()) {
            debugHelper = new LogViewSink(this);
            debugHelper.getController().show();
            HiLogManager.getInstance().addPrinter(debugHelper);
        }
    }

    /**
     * Replaces mvpViews with a fresh list on each call and inflates every entry against this
     * activity.
     */
    public final void attachMvpViews() {
        mvpViews = createMvpViews();
        for (TiaBaseActMvpView view : mvpViews) {
            view.inflateView(this);
        }
    }

    public abstract void initPresenters();

    /**
     * Subclasses return false to skip StatusBarUtil2 and keep the default status bar.
     */
    public boolean shouldSetStatusBar() {
        return true;
    }

    public boolean isDebugMode() {
        return false;
    }

    /**
     * Request code that onActivityResult matches in order to log whether overlay permission was
     * granted.
     */
    private static final int OVERLAY_PERMISSION_REQUEST_CODE = 112;

    public final void requestOverlayPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        // The package: URI opens the settings page for this app instead of the full list of apps.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, OVERLAY_PERMISSION_REQUEST_CODE);
    }

    /**
     * Places the toast at pixel offset (x, y) from the top-left of targetView's root, so the
     * coordinates must be relative to that root rather than to targetView.
     */
    public void showToast(View targetView, String message, int x, int y) {
        // 创建自定义的 Toast 视图
        CustomToastView customToastView = new CustomToastView(targetView.getContext());
        customToastView.setText(message);


        // 定位 Toast 在触摸点
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.TOP | Gravity.START;
        params.setMargins(x, y, 0, 0);
        ViewGroup rootView = (ViewGroup) targetView.getRootView();
        rootView.addView(customToastView, params);

        // 延迟两秒后移除 Toast
        customToastView.postDelayed(() -> removeToast(targetView, customToastView), 2000);
        HiLog.logDebug("点击了这里===");
    }

    public void showPrompt(View view, int x, int y) {
        ClickToast clickToast = new ClickToast(this);
        clickToast.showOnWindow("", this);
    }

    public final void startFloatingService() {
        Intent intent = new Intent();
        intent.setClassName(this, "com.valsanix.feature.service.FloatingService");
        startService(intent); // 使用普通的 startService
    }

    @Override
    @NonNull
    public <T> LifecycleTransformer<T> create() {
        // Streams composed with this transformer are stopped when the activity is destroyed.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN triggers the effect; every event, including this one, is still passed
        // to super, so normal dispatch is unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getTouchView();
            float rawX = ev.getRawX();
            float rawY = ev.getRawY();
            lastTouchRawX = rawX;
            lastTouchRawY = rawY;

            //点击的坐标点
            int x = (int) ev.getX();
            // These are window-relative coordinates, which match the overlay's coordinates because
            // the overlay fills the content root.
            int y = (int) ev.getY();

            // 获取根布局
            ViewGroup contentView = findViewById(android.R.id.content);

            // The overlay is added only once, and later touches find it already attached. Being
            // added last puts it above the existing content. Its params are read back after
            // addView, which supplies default ones.
            int index = contentView.indexOfChild(touchOverlay);
            if (index == -1) {
                contentView.addView(touchOverlay);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) touchOverlay.getLayoutParams();
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                touchOverlay.setLayoutParams(params);
            }
            // Posting defers creating the animation view until the current touch dispatch has
            // finished.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LottieAnimationView touchView = createTouchAnimation();
                    // The view is added before its params are read, so getLayoutParams returns the
                    // overlay's defaults, which are then resized.
                    getOverlayLayout(TiaBaseActivity.this).addView(touchView);
                    // 设置触摸视图的位置和大小
                    FrameLayout.LayoutParams animationParams = (FrameLayout.LayoutParams) touchView.getLayoutParams();
                    animationParams.width = HiDisplayUtil.dp2px(100);
                    animationParams.height = HiDisplayUtil.dp2px(100);
                    // The margins step back half of the 100dp size so the animation's center lands
                    // on the touch point. At density 3, a tap at (400, 600) px gives margins (250,
                    // 450). Near the top or left edge the margins go negative, shifting part of
                    // the animation off-screen.
                    animationParams.setMargins(x - HiDisplayUtil.dp2px(50), y - HiDisplayUtil.dp2px(50), 0, 0);
                    touchView.setLayoutParams(animationParams);


                    touchView.addAnimatorListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            touchView.postOnAnimation(() -> { });
                        }
                    });
                    touchView.playAnimation();
                    HiLog.logDebug("activity===playAnimation");
                }
            });

        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores resultCode and asks Settings.canDrawOverlays for the actual permission state.
        if (requestCode == OVERLAY_PERMISSION_REQUEST_CODE) {
            if (Settings.canDrawOverlays(this)) {
                HiLog.logDebug("已授权==");
            } else {
                HiLog.logDebug("未授权==");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Locks every subclass to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // Created once here and attached to the content root only when the first touch-down
        // arrives.
        touchOverlay = new FrameLayout(this);
        HiLog.logDebug("lang--image===" + SPUtil.get("language_type", "2"));
        context = this;
        initContext();
        // Registered here and removed in onDestroy, so AppManager holds this instance only while
        // it is alive.
        AppManager.getInstance().addActivity(this);
        View view = getBindingView();
        if (view == null) {
            throw new RuntimeException("bindingView is null");
        }
        setContentView(view);
        if (shouldSetStatusBar()) {
            StatusBarUtil2.INSTANCE.setStatusBar(this.getWindow());
        }
        ((LifecycleRegistry) this.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // Order matters: presenters come first, then MVP views, the debug tool and events, and
        // initViews runs last, after everything else is set up.
        initPresenters();
        attachMvpViews();
        setupDebugTool();
        initEvents();
        initViews();
        // Returns false, so the view's own touch handling still runs; on ACTION_DOWN it calls
        // getTouchView and logs the raw coordinates.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    getTouchView();
                    HiLog.logDebug("==click---x=" + motionEvent.getRawX() + "==y=" + motionEvent.getRawY());
                }
                return false;
            }
        });
        if (Settings.canDrawOverlays(this)) {
            HiLog.logDebug("已授权了");
        }
        // Registers an application-wide callback for each created instance, so every activity in
        // the app has its create, resume and pause logged once per registration.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                HiLog.logDebug("activity=create=" + activity.getClass().getName());
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                HiLog.logDebug("activity==resume=" + activity.getClass().getName());
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                HiLog.logDebug("activity=pause=" + activity.getClass().getName());
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((LifecycleRegistry) this.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // Unregisters the printer only if setupDebugTool created one.
        if (HiLogManager.getInstance() != null && debugHelper != null) {
            HiLogManager.getInstance().removePrinter(debugHelper);
        }
        AppManager.getInstance().removeActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((LifecycleRegistry) this.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((LifecycleRegistry) this.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        ((LifecycleRegistry) this.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((LifecycleRegistry) this.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @MainThread
    public void addLifecycleObserver(@NonNull LifecycleObserver observer) {
        this.getLifecycle().addObserver(observer);
    }

    public abstract void initViews();

    public void initContext() {
    }

    /**
     * Hook called on each touch-down; every caller in this class ignores the returned value.
     */
    public View getTouchView() {
        return null;
    }

    /**
     * Alternative touch handler that adds a Button to a separate TYPE_APPLICATION_OVERLAY window
     * through the WindowManager. Adding that window needs the draw-over-other-apps permission
     * requested by requestOverlayPermission. The window is neither focusable nor touchable, so
     * input passes through to whatever lies beneath it.
     */
    public boolean showTouchOverlayWindow(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getTouchView();
            float rawX = ev.getRawX();
            float rawY = ev.getRawY();
            lastTouchRawX = rawX;
            lastTouchRawY = rawY;

            //点击的坐标点
            int x = (int) ev.getX();
            int y = (int) ev.getY();

            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

            createTouchAnimation();

            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, // 使用 TYPE_APPLICATION_OVERLAY
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT
            );
            params.gravity = Gravity.TOP | Gravity.START;
            // Gravity TOP|START makes x and y offsets from the top-left corner; subtracting 50dp
            // mirrors the centering used in dispatchTouchEvent.
            params.x = x - HiDisplayUtil.dp2px(50);
            params.y = y - HiDisplayUtil.dp2px(50);

            windowContainer = new FrameLayout(this);
            TextView tempView = new Button(this);
            tempView.setText("测试按钮");
            windowManager.addView(tempView, params);
            HiLog.logDebug("添加动画view==555");
        }
        // Returns the result of the normal dispatch, so the event is still delivered as usual.
        return super.dispatchTouchEvent(ev);
    }
}
