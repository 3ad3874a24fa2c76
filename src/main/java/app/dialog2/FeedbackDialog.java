/*
 * Lets the user pick one of five feedback categories from a drop-down list, type a description and
 * hand both to a listener. The category header toggles the option list, and the text box is hidden
 * while the list is open, so the two take turns in the same space. Picking an option closes the
 * list, shows the text box again, copies the option's label into the header and stores its number
 * from 1 to 5 in selectedType. Submit rejects an empty description with a toast; otherwise it
 * notifies the listener if one is set and closes the dialog.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.feature.databinding.DialogFeedbackBinding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

public class FeedbackDialog extends Dialog {

    public FeedbackDialog(@NonNull Context context) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupViews(context);
    }

    public FeedbackDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public interface FeedbackListener {
        void onFeedbackSubmit(int type,String desc);
    }
    /**
     * Defaults to 1, so a submit made without picking an option reports the first category. The
     * values 1 to 5 match tv1 to tv5.
     */
    public int selectedType = 1;
    public Context context;
    public DialogFeedbackBinding binding;
    public FeedbackListener listener;

    /**
     * The instance field initializers for selectedType and expanded run before the constructor
     * body, so both already hold their defaults when this method wires the handlers.
     */
    public final void setupViews(Context context){
        binding = DialogFeedbackBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
        // Every option handler does the same steps and differs only in its view and its number.
        // For example, a tap on tv3 closes the list, shows the text box, shows tv3's label in the
        // header and sets selectedType to 3.
        binding.tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               binding.llPop.setVisibility(View.GONE);
               // Resetting the flag keeps the header toggle in step with the list, so the next
               // header tap opens it again.
               expanded = false;
               binding.editText.setVisibility(View.VISIBLE);
               setSelectedText(binding.tv1.getText().toString());
               selectedType = 1;
            }
        });

        binding.tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.llPop.setVisibility(View.GONE);
                expanded = false;
                binding.editText.setVisibility(View.VISIBLE);
                setSelectedText(binding.tv2.getText().toString());
                selectedType = 2;
            }
        });
        binding.tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.llPop.setVisibility(View.GONE);
                expanded = false;
                binding.editText.setVisibility(View.VISIBLE);
                setSelectedText(binding.tv3.getText().toString());
                selectedType = 3;
            }
        });
        binding.tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.llPop.setVisibility(View.GONE);
                expanded = false;
                binding.editText.setVisibility(View.VISIBLE);
                setSelectedText(binding.tv4.getText().toString());
                selectedType = 4;
            }
        });
        binding.tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.llPop.setVisibility(View.GONE);
                expanded = false;
                binding.editText.setVisibility(View.VISIBLE);
                setSelectedText(binding.tv5.getText().toString());
                selectedType = 5;
            }
        });

        binding.tvChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag decides the direction. Collapsing hides the list, restores the down
                // arrow and shows the text box. Expanding shows the list, switches to the up arrow
                // and hides the text box.
                if (expanded) {
                    binding.llPop.setVisibility(View.GONE);
                    expanded = false;
                    binding.ivStatus.setImageResource(com.valsanix.feature.R.mipmap.ic_down);
                    binding.editText.setVisibility(View.VISIBLE);
                } else {
                    binding.llPop.setVisibility(View.VISIBLE);
                    expanded = true;
                    binding.editText.setEnabled(true);
                    binding.ivStatus.setImageResource(com.valsanix.feature.R.mipmap.ic_up_w);
                    binding.editText.setVisibility(View.GONE);
                }
            }
        });
        // 输入内容变化时调用
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // For example, 37 characters display as "37/500". This handler only reports the
                // length and does not cut the text.
                String text = length + "/500";
                binding.etNum.setText(text);
            }
        });
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isEmpty is true only for zero length, so a description made of spaces passes.
                if(TextUtils.isEmpty(binding.editText.getText().toString())){
                    // The context here is the setupViews parameter captured by the anonymous
                    // class, not the context field.
                    ChatToast.show(context,context.getResources().getString(com.valsanix.feature.R.string.string_feed_back_placeholder));
                    return;
                }
                if(listener != null){
                    listener.onFeedbackSubmit(selectedType ,binding.editText.getText().toString());
                }
                // Runs whether or not a listener is set, so any non-empty submit closes the
                // dialog.
                dismiss();
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }
    /**
     * True while the option list is shown; the header handler and all five option handlers read or
     * reset it.
     */
    public boolean expanded = false;
    public void setListener(FeedbackListener listener) {
        this.listener = listener;
    }

    /**
     * Changes only the header label; the category number is set separately by each option handler.
     */
    public final void setSelectedText(String text) {
        binding.tvChose.setText(text);
    }
}
