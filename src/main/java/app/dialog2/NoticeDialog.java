/*
 * Shows a full-screen notice dialog whose ViewPager2 holds a NoticeFragment page and a
 * SystemNoticeFragment page, switched by swiping or by two tab buttons. Every constructor calls
 * setupWindow, which inflates the binding and lays the window out edge-to-edge, with a blurred
 * background on API 31 and up. The first two constructors then call setupViews, which builds the
 * pages and keeps the tab backgrounds in step with the current page through selectTab.
 * noticeFragment is assigned only in setupViews, so setFragmentBitmap relies on setupViews having
 * run. Tapping the kongbai view dismisses the dialog.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.valsanix.core.track.TrackerApi;
import com.valsanix.core.ui.widget.DialogBlurHelper;
import com.valsanix.feature.adapter.NoticePageAdapter;
import com.valsanix.feature.databinding.DialogNoticeBinding;
import com.valsanix.feature.fragment.NoticeFragment;
import com.valsanix.feature.fragment.SystemNoticeFragment;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class NoticeDialog extends LanguageAwareDialog {

    public FragmentActivity activity;
    public String tabTitle;

    public DialogNoticeBinding binding;

    public NoticeFragment noticeFragment;

    public NoticeDialog(@NonNull Context context, FragmentActivity activity) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.activity = activity;
        setupWindow(context);
        setupViews();
    }

    public NoticeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Falls back to null when the context is not a FragmentActivity, and that value is what
        // setupViews hands to NoticePageAdapter.
        this.activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        setupWindow(context);
        setupViews();
    }

    public NoticeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setupWindow(context);
    }

    /* ===============================
       Window Setup
       =============================== */

    private void setupWindow(Context context) {

        // The binding must exist before setupViews, which reads binding.vp and the buttons.
        binding = DialogNoticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The content view is set before this early return, so binding exists for setupViews even
        // when there is no window.
        Window window = getWindow();
        if (window == null) return;

        // === 布局参数 ===
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        ScreenUtil.INSTANCE.getScreenHeight(context);
        StatusBarUtil.getStatusBarHeight(context);
        // MATCH_PARENT on both axes makes the window cover the whole screen, so its background
        // sits over everything behind the dialog.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        // === 去掉系统遮罩 ===
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // 全屏布局并绘制系统栏背景
        int flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        // LAYOUT_IN_SCREEN and LAYOUT_NO_LIMITS let the window extend under the status and
        // navigation bars, and DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the transparent bar
        // colors set next to take effect.
        window.addFlags(flags);

        // === 状态栏 / 导航栏 全透明 ===
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        // === Android 11+ 全屏适配 ===
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // setDecorFitsSystemWindows exists from API 30; false stops the decor view from
            // insetting content for the system bars, in line with the no-limits flags above.
            window.setDecorFitsSystemWindows(false);
        }

        // === Android 12+ 高斯模糊 ===
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 1. 背景模糊
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            // 2. 窗口模糊半径
            window.getAttributes().setBlurBehindRadius(200);
            // The blur radius is in pixels. API 31 and up pairs the blur with
            // dialog_setBackgroundResource_color, while older versions get dialog_bg_color
            // instead.
            window.setBackgroundDrawableResource(com.valsanix.feature.R.color.dialog_setBackgroundResource_color);
            DialogBlurHelper.INSTANCE.applyDefaultDialogBlur(window, true);
        } else {
            // Android 11 及以下
            window.setBackgroundDrawableResource(com.valsanix.feature.R.color.dialog_bg_color);
        }
    }

    /* ===============================
       UI Logic
       =============================== */

    public void setupViews() {

        // Sent each time setupViews runs, which happens once for each dialog built by the first
        // two constructors.
        TrackerApi.INSTANCE.sendEvent("d32gle");

        NoticePageAdapter adapter = new NoticePageAdapter(activity);

        List<Fragment> fragments = new ArrayList<>();
        // List order fixes the tab indices: position 0 is the NoticeFragment and position 1 the
        // SystemNoticeFragment, which selectTab and both buttons rely on.
        fragments.add(noticeFragment = new NoticeFragment());
        SystemNoticeFragment systemNoticeFragment = new SystemNoticeFragment();
        // The provider reads binding.vp when it is called, which gives the system notice page
        // access to this dialog's pager.
        systemNoticeFragment.setPagerProvider(new SystemNoticeFragment.ViewPagerProvider() {
            @Override
            public ViewPager2 getViewPager() {
                return binding.vp;
            }
        });
        fragments.add(systemNoticeFragment);

        adapter.setFragments(fragments);

        binding.vp.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive once created while the user
        // switches tabs.
        binding.vp.setOffscreenPageLimit(2);

        // Page Change
        binding.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swipes and setCurrentItem calls both reach here, so the tab backgrounds follow
                // the page however it changed.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // Button Click
        binding.btnActi.setOnClickListener(v -> {
            TrackerApi.INSTANCE.sendEvent("mjeoy5");
            // ViewPager2 sends no onPageSelected when it is already on the requested page, so this
            // direct call still applies the backgrounds in that case.
            selectTab(0);
            binding.vp.setCurrentItem(0);
        });

        binding.btnSys.setOnClickListener(v -> {
            selectTab(1);
            binding.vp.setCurrentItem(1);
        });

        binding.kongbai.getRoot().setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setFragmentBitmap(Bitmap bitmap) {
        // noticeFragment is set only in setupViews, so this depends on the dialog having been
        // built by one of the first two constructors.
        noticeFragment.setImage(bitmap);
    }

    /**
     * Swaps the two mipmap backgrounds so the selected tab gets huodong_itembg and the other gets
     * systemgg_itembg. Any position other than 0 counts as the second tab; for example, position 1
     * gives btnSys huodong_itembg and btnActi systemgg_itembg.
     */
    public final void selectTab(int position) {

        if (position == 0) {

            binding.btnActi.setBackground(
                    getContext().getResources().getDrawable(com.valsanix.feature.R.mipmap.huodong_itembg)
            );

            binding.btnSys.setBackground(
                    getContext().getResources().getDrawable(com.valsanix.feature.R.mipmap.systemgg_itembg)
            );

        } else {

            binding.btnActi.setBackground(
                    getContext().getResources().getDrawable(com.valsanix.feature.R.mipmap.systemgg_itembg)
            );

            binding.btnSys.setBackground(
                    getContext().getResources().getDrawable(com.valsanix.feature.R.mipmap.huodong_itembg)
            );
        }
    }
}
