/*
 * Shows a two-tab panel: one tab shows rule text, the other a list of endings. The constructor
 * fills the title and body. Each tab's click handler swaps the heading, which view is visible and
 * which tab background looks selected. The ending list is filled separately by showEndingList,
 * which needs the binding made in the constructor. Tapping outside the card closes the dialog,
 * while taps on the card are consumed.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valsanix.core.model.network.travel.Travel2SectionListResponse;
import com.valsanix.feature.adapter.Travel2FinalResultAdapter;
import com.valsanix.feature.databinding.DialogTraver2RulebookBinding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

public class RulebookDialog extends Dialog {

    public DialogTraver2RulebookBinding binding;
    public Context context;

    /**
     * Builds no layout; binding stays null, so showEndingList would have nothing to fill.
     */
    public RulebookDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public RulebookDialog(@NonNull Context context,String title,String rule,String ending) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupView(context,title,rule,ending);
    }

    private void setupView(Context context,String title,String rule,String ending) {
        binding = DialogTraver2RulebookBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The starting texts come straight from the arguments; the tab handlers overwrite them
        // later.
        binding.title.setText(title);
        binding.content.setText(rule);


        binding.tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The heading comes from a string resource, not the title argument, so switching
                // to this tab replaces the caller's title.
                binding.title.setText(com.valsanix.feature.R.string.rule_book_title);
                binding.content.setText(rule);

                // INVISIBLE rather than GONE keeps the hidden view taking up its space in the
                // layout.
                binding.recyclerJieju.setVisibility(View.INVISIBLE);
                binding.content.setVisibility(View.VISIBLE);

                // The two tab backgrounds are always set as a pair, so exactly one looks selected.
                binding.tvRule.setBackgroundResource(com.valsanix.feature.R.mipmap.bg_rule_select);
                binding.tvJieju.setBackgroundResource(com.valsanix.feature.R.mipmap.bg_rule_unselect);



            }
        });

        binding.tvJieju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ending goes into content, but that view is hidden on this tab; the visible
                // content is the recycler list.
                binding.title.setText(com.valsanix.feature.R.string.string_ending_list_cross2);
                binding.content.setText(ending);

                binding.recyclerJieju.setVisibility(View.VISIBLE);
                binding.content.setVisibility(View.INVISIBLE);
                binding.tvJieju.setBackgroundResource(com.valsanix.feature.R.mipmap.bg_rule_select);
                binding.tvRule.setBackgroundResource(com.valsanix.feature.R.mipmap.bg_rule_unselect);

            }
        });


        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = ScreenUtil.INSTANCE.getScreenHeight(context);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            // Unlike the other full-screen dialogs here, this one also puts a background colour
            // resource under the window.
            window.setBackgroundDrawableResource(R.color.base_transparent_80);
        }
        // Closes on taps that reach the root; the empty listener on constraintLayout8 below keeps
        // taps on the card from getting here.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Swallow clicks on the content so they don't reach the root's dismiss
        binding.constraintLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Call after construction. Each call makes a new layout manager and adapter from
     * response.getEnding_overview(), replacing any earlier list. The list is visible only while
     * the ending tab is active.
     */
    public void showEndingList(Travel2SectionListResponse response) {
        binding.recyclerJieju.setLayoutManager(new LinearLayoutManager(getContext()));
        Travel2FinalResultAdapter adapter = new Travel2FinalResultAdapter(com.valsanix.feature.R.layout.item_final_result, response.getEnding_overview());
        binding.recyclerJieju.setAdapter(adapter);


    }

}
