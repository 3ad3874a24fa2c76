/*
 * Collects input from etXing, etMing and a birthday picker, plus an avatar id that arrives by
 * EventBus, and submits them to create a user. initPresenters creates the view model and wires
 * every listener. initEvents observes the create result, so it needs initPresenters to have set
 * viewModel first. The submit button enables once any field has text; a click then validates in a
 * fixed order and asks for confirmation before createUser runs. When the result arrives, the
 * returned uid is saved and the screen finishes; the back key is swallowed.
 */
package com.valsanix.feature.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.valsanix.core.model.network.user.UserCreateResponse;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.databinding.ActivityGenerataImageBinding;
import com.valsanix.feature.viewModel.GenerateImageViewModel;
import com.valsanix.feature.widget.ChannelHelper;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_utils.util.EditTextUtil;
import com.valsanix.lib_utils.util.OtherUtil;
import com.valsanix.lib_utils.util.SPUtil;

import app.dialog2.BirthdayPickerDialog;
import app.dialog2.OneTextDialog;
import app.image.ImageLoader;
import app.prefs.AppConfig;

import org.greenrobot.eventbus.Subscribe;

import java.util.Objects;

import callback.ResultCallback;

import org.greenrobot.eventbus.ThreadMode;

public class GenerateImageActivity extends CommonActivity {

    public ActivityGenerataImageBinding binding;

    public GenerateImageViewModel viewModel;

    /**
     * Both are -1 until a date is picked. Each BirthdayPickerDialog gets them as its starting
     * selection, and createUser receives them as they are. The submit click refuses to send while
     * etBirth is empty.
     */
    public int birthMonth = -1;
    public int birthDay = -1;
    public GestureDetector gestureDetector;

    /**
     * Cleared while the confirm dialog is open and set back when it is dismissed, so repeated taps
     * on the submit button cannot stack a second dialog.
     */
    public Boolean submitAllowed = true;
    /**
     * imageUrl and imageId are set together from the "refesh_generate_image" event. imageId goes
     * to ChangeAvatarActivity and to createUser, and the submit click refuses while it is empty.
     */
    public String imageUrl;
    public String imageId;
    public boolean loading = false;

    @Override
    public View getBindingView() {
        binding = ActivityGenerataImageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {

        // Blurs layoutRoot behind blurView with radius 15, using the window background to clear
        // each frame. blurView stays hidden until a picker or confirm dialog is shown, and each
        // dialog's dismiss listener hides it again.
        binding.blurView.setupWith(binding.layoutRoot)
                .setFrameClearDrawable(getWindow().getDecorView().getBackground())
                .setBlurRadius(15f);
    }

    @Override
    public void initEvents() {
        // Runs on every emission of the create result. It stores the response's user_uid under the
        // AppConfig uid key before finish(), so the value is saved by the time the screen closes.
        viewModel.getUserCreateResult().observe(this, new Observer<UserCreateResponse>() {
            @Override
            public void onChanged(UserCreateResponse userCreateResponse) {
                SPUtil.put(AppConfig.INSTANCE.getUserUid(), userCreateResponse.getUser_uid());
                finish();
            }
        });
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initPresenters() {
        // Paired with the unregister in onDestroy. While registered, onMessageEvent receives the
        // avatar events.
        OtherUtil.securityRegisterEventBus(this);
        isBound = false;
        showPermissionHint();
        viewModel = new ViewModelProvider(this).get(GenerateImageViewModel.class);
        // dispatchTouchEvent feeds every touch to this detector but ignores its return value, so
        // the detector never stops normal dispatch.
        gestureDetector =
                new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onFling(
                            MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        float diffX = e2.getX() - e1.getX();
                        if (Math.abs(diffX) > 200) {
                            // 左右滑动
                            return true;
                        }
                        return false;
                    }
                });

        // Applies field heights and hint sizes for the current language type and binds the hint
        // views before the other listeners are attached.
        updateInputLayout();

        viewModel.fetchUserDetail();
        binding.ivAvatar.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // imageId is null until an avatar event has arrived, so the first open
                        // passes no current selection.
                        startActivity(
                                new Intent(GenerateImageActivity.this, ChangeAvatarActivity.class)
                                        .putExtra("type", 1)
                                        .putExtra("image_url_id", imageId));
                    }
                });

        // Opening the picker re-applies the language and then shows the blur. A selection writes
        // month, month label, day and day label into etBirth and parses both numbers. For example,
        // "3" and "15" give "3"+string_month+"15"+string_day, with birthMonth 3 and birthDay 15.
        binding.etBirth.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initLanguage();
                        BirthdayPickerDialog dialog_start =
                                new BirthdayPickerDialog(
                                        GenerateImageActivity.this,
                                        1,
                                        birthMonth,
                                        birthDay);
                        dialog_start.show();
                        binding.blurView.setVisibility(View.VISIBLE);
                        dialog_start.setListener(
                                new BirthdayPickerDialog.OnBirthdaySelectedListener() {
                                    @Override
                                    public void onSelected(String month, String day) {
                                        binding.etBirth.setText(
                                                month
                                                        + getString(R.string.string_month)
                                                        + day
                                                        + getString(R.string.string_day));
                                        // Integer.parseInt throws NumberFormatException if the
                                        // picker hands back a non-numeric string.
                                        birthMonth = Integer.parseInt(month);
                                        birthDay = Integer.parseInt(day);
                                    }
                                });
                        dialog_start.setOnDismissListener(
                                new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        binding.blurView.setVisibility(View.GONE);
                                    }
                                });
                    }
                });

        // Same picker flow as etBirth's click, so either view reopens it at the last chosen month
        // and day.
        binding.ivBirthEdit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initLanguage();
                        BirthdayPickerDialog dialog_start =
                                new BirthdayPickerDialog(
                                        GenerateImageActivity.this,
                                        1,
                                        birthMonth,
                                        birthDay);
                        dialog_start.show();
                        binding.blurView.setVisibility(View.VISIBLE);
                        dialog_start.setListener(
                                new BirthdayPickerDialog.OnBirthdaySelectedListener() {
                                    @Override
                                    public void onSelected(String month, String day) {
                                        binding.etBirth.setText(
                                                month
                                                        + getString(R.string.string_month)
                                                        + day
                                                        + getString(R.string.string_day));

                                        birthMonth = Integer.parseInt(month);
                                        birthDay = Integer.parseInt(day);
                                    }
                                });
                        dialog_start.setOnDismissListener(
                                new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        binding.blurView.setVisibility(View.GONE);
                                    }
                                });
                    }
                });

        // Starts disabled. The three TextWatchers below enable it as soon as any one of the fields
        // has text.
        binding.sure.setEnabled(false);
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // 计算可见区域高度
                        Rect rect = new Rect();
                        binding.layoutRoot.getWindowVisibleDisplayFrame(rect);
                        int screenHeight = binding.layoutRoot.getHeight();
                        // keyboardHeight is the layout height minus the bottom of the visible
                        // frame. For example, a 2000 px layout with rect.bottom 1200 gives 800,
                        // which is above 300, so the keyboard counts as open. A rect.bottom of
                        // 1950 gives 50, which counts as closed, and the inputs lose focus so
                        // updateHintVisibility can show their hints again.
                        int keyboardHeight = screenHeight - rect.bottom;

                        // 如果键盘高度大于屏幕高度的 15%，则认为键盘打开
                        if (keyboardHeight > screenHeight * 0.15) {
                            // 键盘打开

                        } else {
                            // 键盘关闭

                            binding.etXing.clearFocus();
                            binding.etMing.clearFocus();
                            binding.etBirth.clearFocus();
                        }
                    }
                };
        binding.layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // On every ACTION_DOWN the language layout is re-applied before the hit test. Returning
        // false lets the touch continue to the child views.
        binding.layoutRoot.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {

                            updateInputLayout();
                            Rect rect = new Rect();
                            binding.etXing.getGlobalVisibleRect(rect);
                            binding.etMing.getGlobalVisibleRect(rect);
                            binding.etBirth.getGlobalVisibleRect(rect);
                            // 如果触摸点不在 edittext 内，隐藏键盘并清除焦点
                            if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                                InputMethodManager imm =
                                        (InputMethodManager)
                                                getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    // Any view's window token in this window is accepted by
                                    // hideSoftInputFromWindow; etXing's is used.
                                    imm.hideSoftInputFromWindow(binding.etXing.getWindowToken(), 0);
                                }
                                binding.etXing.clearFocus();
                                binding.etMing.clearFocus();
                                binding.etBirth.clearFocus();
                            }
                        }
                        return false;
                    }
                });

        // All three watchers run the same check, so the button state follows the latest text of
        // every field, whichever one changed.
        binding.etXing.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (binding.etXing.getText().toString().isEmpty()
                                && binding.etMing.getText().toString().isEmpty()
                                && binding.etBirth.getText().toString().isEmpty()) {
                            binding.sure.setEnabled(false);

                        } else {
                            binding.sure.setEnabled(true);
                        }
                    }
                });
        binding.etMing.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (binding.etXing.getText().toString().isEmpty()
                                && binding.etMing.getText().toString().isEmpty()
                                && binding.etBirth.getText().toString().isEmpty()) {
                            binding.sure.setEnabled(false);

                        } else {
                            binding.sure.setEnabled(true);
                        }
                    }
                });
        binding.etBirth.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (binding.etXing.getText().toString().isEmpty()
                                && binding.etMing.getText().toString().isEmpty()
                                && binding.etBirth.getText().toString().isEmpty()) {
                            binding.sure.setEnabled(false);

                        } else {
                            binding.sure.setEnabled(true);
                        }
                    }
                });

        binding.sure.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in order: avatar id, both etXing and etMing non-empty,
                        // neither longer than 4 characters, then birthday present. The first
                        // failure shows its own toast and returns, so only a form passing all four
                        // reaches the confirm dialog.
                        if (TextUtils.isEmpty(imageId)) {
                            ChatToast.show(
                                    GenerateImageActivity.this,
                                    getString(R.string.please_genetare_avatar));
                            return;
                        }
                        if (!(TextUtils.isEmpty(binding.etXing.getText().toString())
                                || TextUtils.isEmpty(binding.etMing.getText().toString()))) {

                            if (!(binding.etXing.getText().length() > 4
                                    || binding.etMing.getText().length() > 4)) {
                                if (TextUtils.isEmpty(binding.etBirth.getText().toString())) {
                                    ChatToast.show(
                                            GenerateImageActivity.this,
                                            getString(R.string.please_chose_date));

                                    return;
                                }
                            } else {
                                ChatToast.show(
                                        GenerateImageActivity.this,
                                        getString(R.string.xingming_text_max_4));

                                return;
                            }
                        } else {
                            ChatToast.show(
                                    GenerateImageActivity.this,
                                    getString(R.string.please_input_nickname));
                            return;
                        }

                        initLanguage();
                        if (submitAllowed) {
                            submitAllowed = false;
                            // createUser is sent only from this dialog's result callback. The
                            // dismiss listener restores submitAllowed and hides the blur whether
                            // or not the user confirmed.
                            OneTextDialog dialog_start =
                                    new OneTextDialog(
                                            GenerateImageActivity.this,
                                            getString(R.string.string_limit_title),
                                            getString(R.string.string_confirm_infomation),
                                            getString(R.string.string_cant_change_tip),
                                            true,
                                            true);
                            dialog_start.show();
                            binding.blurView.setVisibility(View.VISIBLE);
                            dialog_start.setListener(
                                    new ResultCallback() {
                                        @Override
                                        public void onResult(Object data) {
                                            // The stored language type, default "2", is parsed to
                                            // int, and the version name falls back to "1.0.0".
                                            // Note that birthDay is passed before birthMonth in
                                            // this call.
                                            viewModel.createUser(
                                                    context,
                                                    birthDay,
                                                    birthMonth,
                                                    ChannelHelper.getChannel(GenerateImageActivity.this),
                                                    binding.etXing.getText().toString(),
                                                    binding.etMing.getText().toString(),
                                                    imageId,
                                                    Integer.parseInt(
                                                            (String)
                                                                    SPUtil.get(
                                                                            AppConfig.INSTANCE
                                                                                    .getLanguageType(),
                                                                            "2")),
                                                    String.valueOf(getAppVersionName()));
                                        }
                                    });
                            dialog_start.setOnDismissListener(
                                    new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            submitAllowed = true;
                                            binding.blurView.setVisibility(View.GONE);
                                        }
                                    });
                        }
                    }
                });

        // LengthFilter(4) caps each field at four chars, and surrogateFilter rejects
        // supplementary-plane characters. Both filters apply to typed and pasted text alike.
        binding.etXing.setFilters(
                new InputFilter[] {new InputFilter.LengthFilter(4), surrogateFilter});
        binding.etMing.setFilters(
                new InputFilter[] {new InputFilter.LengthFilter(4), surrogateFilter});

        EditTextUtil.disableSpaceInput(binding.etXing);
        EditTextUtil.disableSpaceInput(binding.etMing);
    }

    /**
     * Looks up versionName for this package through PackageManager. If NameNotFoundException is
     * thrown, the stack trace is printed and "1.0.0" is returned instead.
     */
    public final String getAppVersionName() {

        String pkName = getPackageName();
        try {
            return this.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "1.0.0";
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector sees each event before any view does. The value from super alone decides
        // whether the event is consumed.
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * The body is empty and super is not called, so the back key does nothing on this screen.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {
        // 屏蔽返回键
    }

    /**
     * Delivered on the main thread, so views are updated directly. Only events named
     * "refesh_generate_image" are handled: the label becomes the image URL and the extra is cast
     * to String as the id, throwing ClassCastException if it is anything else. The avatar then
     * loads with a spinner and imageTips is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedItem event) {
        if (event.getName().equals("refesh_generate_image")) {
            imageUrl = event.getLabel();
            imageId = (String) event.getExtra();
            ImageLoader.getInstance().loadWithSpinner(binding.ivAvatar, imageUrl);
            binding.imageTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OtherUtil.securityUnregisterEventBus(this);
    }

    /**
     * Scans only the inserted range from start to end. One surrogate anywhere makes it return "",
     * which drops the whole insertion: pasting "ab" plus an emoji made of two surrogate chars
     * inserts nothing. Returning null keeps the source unchanged.
     */
    public InputFilter surrogateFilter =
            new InputFilter() {
                @Override
                public CharSequence filter(
                        CharSequence source,
                        int start,
                        int end,
                        Spanned dest,
                        int dstart,
                        int dend) {
                    for (int i = start; i < end; i++) {
                        if (Character.getType(source.charAt(i))
                                == Character.SURROGATE) { // 检测是否为补充平面字符
                            return ""; // 拒绝该字符输入
                        }
                    }
                    return null; // 允许输入
                }
            };

    // 根据语言类型调整布局

    public final void updateInputLayout() {

        // 调整 EditText 高度（60dp）
        ViewGroup.LayoutParams xingParams = binding.etXing.getLayoutParams();
        ViewGroup.LayoutParams mingParams = binding.etMing.getLayoutParams();

        // When the stored language type (default "2") equals "1", both inputs get a fixed 60dp
        // height converted with the display metrics, e.g. 120 px at density 2.0. The two name
        // hints then use 10sp and the birth hint 14sp. Otherwise heights wrap content and all
        // three hints use 20sp.
        if (Objects.equals((String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2"), "1")) {
            xingParams.height = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
            mingParams.height = xingParams.height;

            TextView hintXing = findViewById(R.id.tv_hint_xing);
            TextView hintMing = findViewById(R.id.tv_hint_ming);
            TextView hintBirth = findViewById(R.id.tv_hint_birth);

            if (hintXing != null) setHintTextSize(hintXing, 10); // 本地化标签10sp
            if (hintMing != null) setHintTextSize(hintMing, 10);
            if (hintBirth != null) setHintTextSize(hintBirth, 14); // 出生日期标签14sp

        } else {
            xingParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mingParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            TextView hintXing = findViewById(R.id.tv_hint_xing);
            TextView hintMing = findViewById(R.id.tv_hint_ming);
            TextView hintBirth = findViewById(R.id.tv_hint_birth);

            if (hintXing != null) setHintTextSize(hintXing, 20); // 本地化标签20sp
            if (hintMing != null) setHintTextSize(hintMing, 20);
            if (hintBirth != null) setHintTextSize(hintBirth, 20); // 出生日期标签20sp
        }

        // 重新绑定点击事件（确保在正确的 TextView 上）
        bindHintViews();
    }

    /**
     * Sets the hint for the current state at once, then keeps it in sync on focus changes and
     * after each edit. setOnFocusChangeListener replaces the field's earlier focus listener, while
     * each call adds a new TextWatcher.
     */
    public final void bindHintInput(EditText editText, TextView hintView) {
        updateHintVisibility(editText, hintView);

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateHintVisibility(editText, hintView);

            }});

        editText.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                updateHintVisibility(editText, hintView);

            }
        });

        hintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the birth hint calls performClick on etBirth, which opens the birthday
                // picker through its click listener rather than a keyboard. Other hints focus
                // their field and post showSoftInput so it runs after the focus change has been
                // handled.
                if( editText.getId() == R.id.et_birth)
                {
                    editText.performClick();
                }
                else {
                    editText.requestFocus();
                    editText.post(new Runnable() {
                        @Override
                        public void run() {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * Binds only when all three hint views are found. An exception thrown partway is printed, and
     * the fields after that point stay unbound.
     */
    public final void bindHintViews() {
        try {
            TextView hintXing = findViewById(R.id.tv_hint_xing);
            TextView hintMing = findViewById(R.id.tv_hint_ming);
            TextView hintBirth = findViewById(R.id.tv_hint_birth);

            if (hintXing != null && hintMing != null && hintBirth != null) {
                bindHintInput(binding.etXing, hintXing);
                bindHintInput(binding.etMing, hintMing);
                bindHintInput(binding.etBirth, hintBirth);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also forces the hint VISIBLE. updateInputLayout then calls bindHintViews, whose
     * updateHintVisibility hides the hint again for a field that has focus or text.
     */
    public final void setHintTextSize(TextView textView, int sp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setVisibility(View.VISIBLE);
    }


    // 更新提示文本可见性（焦点变化或文本改变时）
    public final void updateHintVisibility(EditText editText, TextView hintTextView) {
        // The hint shows and the cursor hides only when the field has neither focus nor text.
        // INVISIBLE rather than GONE keeps the hint's space, so the layout does not shift.
        boolean hasFocus = editText.hasFocus();
        boolean hasText = !TextUtils.isEmpty(editText.getText().toString());

        if (!hasFocus && !hasText) {
            hintTextView.setVisibility(View.VISIBLE);
            editText.setCursorVisible(false);
        } else {
            hintTextView.setVisibility(View.INVISIBLE);
            editText.setCursorVisible(true);
        }
    }

}
