/*
 * Full-screen dialog that lets the user pick a month and a day on two NumberPickers and reports
 * the choice as strings through OnBirthdaySelectedListener. initView builds everything at
 * construction: it sizes the window, handles taps outside the panel, fills the month wheel, and
 * rebuilds the day wheel from getDaysInMonth whenever the month changes. Mode 1 reports the pick
 * straight away. Any other mode first opens a BirthdayConfirmDialog, reports only from its
 * callback, and shows the three blur views while that dialog is up. A selectedMonth other than -1
 * restores an earlier pick over the default current month.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.valsanix.core.util.AppInitializer;
import com.valsanix.feature.databinding.DialogChangeBirthBinding;
import com.valsanix.feature.widget.TouchHitUtil;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_utils.util.SPUtil;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

import java.util.Calendar;
import java.util.Objects;

import callback.ResultCallback;

public class BirthdayPickerDialog extends LanguageAwareDialog {

    public DialogChangeBirthBinding binding;
    /**
     * A value of 1 reports the pick directly from the sure button; any other value goes through
     * the confirm dialog first.
     */
    public int mode = 0;
    public Context context;

    public BirthdayPickerDialog(@NonNull Context context) {
        super(context, R.style.transparentBackSimpleDialogZT);
        initView(context);
    }

    public BirthdayPickerDialog(@NonNull Context context,int mode) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.mode = mode;
        initView(context);
    }
    /**
     * The restored month and day are assigned before initView runs, so its restore step sees them;
     * the -1 field initializer runs before this body and does not overwrite them.
     */
    public BirthdayPickerDialog(@NonNull Context context,int mode,int selectedMonth,int selectedDay) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.mode = mode;
        this.selectedDay=selectedDay;
        this.selectedMonth=selectedMonth;
        initView(context);
    }

    private void initView(Context context) {
        this.context=context;
        binding = DialogChangeBirthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCanceledOnTouchOutside(true);


        String lang = (String) SPUtil.get("language_type","2");
        HiLog.logDebug("lang--image==="+lang);

        // 设置对话框窗口属性
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

            int screenheight = ScreenUtil.INSTANCE.getScreenHeight(context);

            int statubarHeight = StatusBarUtil.getStatusBarHeight(context);

            // Width and height are both MATCH_PARENT, so the decor view covers the whole screen
            // and taps beside the visible panel still land on this window; the touch listener
            // below detects them by hit-testing llMain.
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;


            window.setAttributes(layoutParams);

            // 设置点击外部关闭
            View decorView = window.getDecorView();
            decorView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN is checked: a press outside llMain dismisses and consumes
                    // the gesture, while a press inside returns false so the panel's own views
                    // still receive it.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // 检查触摸点是否在 llMain 外
                        if (!TouchHitUtil.isTouchInsideView(v, event.getRawX(), event.getRawY(), binding.llMain)) {
                            dismiss(); // 触摸在区域外，关闭对话框
                            return true; // 消耗事件
                        }
                    }
                    return false; // 继续传递事件
                }
            });
        }



        binding.cancel.setOnClickListener(v -> dismiss());

        binding.monthPicker.setMinValue(1);
        binding.monthPicker.setMaxValue(12);
        int monthRes = com.valsanix.feature.R.string.string_month;
        // Each label is the month number followed by the localized month suffix; index i shows
        // month i+1, matching the 1..12 value range.
        binding.monthPicker.setDisplayedValues(new String[]{"1"+context.getString(monthRes),
                "2"+context.getString(monthRes),
                "3"+context.getString(monthRes),
                "4"+context.getString(monthRes),
                "5"+context.getString(monthRes),
                "6"+context.getString(monthRes), "7"+context.getString(monthRes),
                "8"+context.getString(monthRes), "9"+context.getString(monthRes),
                "10"+context.getString(monthRes),"11"+context.getString(monthRes),"12"+context.getString(monthRes)});

        // 获取当前月份
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding 1 maps it onto the picker's 1..12 range.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        binding.monthPicker.setValue(currentMonth);
        // 初始化天数选择器
        updateDayPicker(currentMonth);


        // 设置月份滚动监听
        binding.monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onMonthChanged(picker, oldVal, newVal));

        // 恢复已选的月份和日期
        if (selectedMonth!=-1){
            // Restoring runs after the default set-up; updateDayPicker must come before setting
            // the day, because it resets the day to 1 and sizes the range for the restored month.
            binding.monthPicker.setValue(selectedMonth);
            updateDayPicker(selectedMonth);
            binding.dayPicker.setValue(selectedDay);
        }

        binding.monthPicker.setWrapSelectorWheel(false);
        binding.blurView
                .setupWith(binding.contentLayout)
                .setFrameClearDrawable(Objects.requireNonNull(getWindow()).getDecorView().getBackground())
                .setBlurRadius(25f);

        binding.blurView1
                .setupWith(binding.contentLayout)
                .setFrameClearDrawable(Objects.requireNonNull(getWindow()).getDecorView().getBackground())
                .setBlurRadius(25f);

        binding.blurView2
                .setupWith(binding.contentLayout)
                .setFrameClearDrawable(Objects.requireNonNull(getWindow()).getDecorView().getBackground())
                .setBlurRadius(25f);

        binding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pickers start at 1, so value v maps to label v-1; e.g. month 3, day 14
                // reads months[2] and days[13] for the confirm dialog's text.
                String[] months = binding.monthPicker.getDisplayedValues();
                String[] days = binding.dayPicker.getDisplayedValues();
                int month = binding.monthPicker.getValue();
                int day = binding.dayPicker.getValue();

                // In mode 1 the dialog closes only when a listener is set; without one the click
                // has no effect.
                if (mode==1){
                    if (listener!=null){
                        listener.onSelected(String.valueOf(month), String.valueOf(day));
                        dismiss();
                    }
                }else {
                    new AppInitializer().init(context);
                    BirthdayConfirmDialog birthdayConfirmDialog=new BirthdayConfirmDialog(context,context.getString(com.valsanix.feature.R.string.string_new_birthday_ensure),months[month-1],days[day-1]);
                    birthdayConfirmDialog.show();
                    // The blur views stay visible while the confirm dialog is open and are hidden
                    // by its dismiss listener below, however that dialog closes.
                    binding.blurView.setVisibility(View.VISIBLE);
                    binding.blurView1.setVisibility(View.VISIBLE);
                    binding.blurView2.setVisibility(View.VISIBLE);
                    birthdayConfirmDialog.setCallback(new ResultCallback() {
                        @Override
                        public void onResult(Object data) {
                            // The month and day captured at click time are reported, and this
                            // dialog closes only after the confirm dialog delivers a result.
                            if (listener!=null){
                                listener.onSelected(String.valueOf(month), String.valueOf(day));
                                dismiss();
                            }
                        }
                    });
                    birthdayConfirmDialog.setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            binding.blurView.setVisibility(View.GONE);
                            binding.blurView1.setVisibility(View.GONE);
                            binding.blurView2.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }

    public final void onMonthChanged(NumberPicker picker, int oldVal, int newVal) {
        updateDayPicker(newVal);
    }

    /**
     * Rebuilds the day wheel for the given month. The value is set to 1 first so it stays inside
     * the new range, then the maximum and labels follow, so every month change resets the day to
     * 1. E.g. month 2 in a non-leap year gives max 28 and 28 labels, "1" through "28" each with
     * the day suffix.
     */
    public final void updateDayPicker(int month) {
        int daysInMonth = getDaysInMonth(month);
        binding.dayPicker.setWrapSelectorWheel(false);
        binding.dayPicker.setMinValue(1);
        binding.dayPicker.setValue(1);
        binding.dayPicker.setMaxValue(daysInMonth);
        String[] days = new String[daysInMonth];
        for (int i = 0; i < daysInMonth; i++) {
            days[i] = (i + 1)+context.getString(com.valsanix.feature.R.string.string_day) ;
        }
        binding.dayPicker.setDisplayedValues(days);
    }
    public int selectedMonth=-1,selectedDay=-1;

    /**
     * February is judged by the current calendar year, not a chosen one. Months 1, 3, 5, 7, 8, 10
     * and 12 give 31; every other value, including anything outside 1..12, gives 30.
     */
    public final int getDaysInMonth(int month) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // 获取每个月的天数，二月按当前年份判断闰年
        if (month == 2) {
            return isLeapYear(year) ? 29 : 28;
        } else if (month != 1 && month != 3 && month != 5 && month != 7 && month != 8 && month != 10 && month != 12) {
            return 30;
        }
        return 31;
    }

    /**
     * A year divisible by 400 is a leap year; otherwise it must be divisible by 4 but not by 100.
     * E.g. a year divisible by 100 but not by 400 returns false, so February gets 28 days.
     */
    public final boolean isLeapYear(int year) {
        return (year % 400 == 0) || (year % 100 != 0 && year % 4 == 0);
    }

    /**
     * Receives the raw picker values as decimal strings, e.g. "3" and "14", not the displayed
     * labels.
     */
    public interface OnBirthdaySelectedListener {
        void onSelected(String month, String day);
    }

    public OnBirthdaySelectedListener listener;

    public void setListener(OnBirthdaySelectedListener listener) {
        this.listener = listener;
    }
}
