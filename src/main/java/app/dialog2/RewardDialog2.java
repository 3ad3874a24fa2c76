/*
 * Shows redemption rewards in a horizontal list inside a full-screen window that is blurred on
 * Android 12 and later and tinted on older versions. Everything is built in the constructor
 * through initView, and a tap on the root container closes the dialog.
 */
package app.dialog2;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valsanix.core.model.network.personal.Redemption;
import com.valsanix.core.ui.widget.DialogBlurHelper;
import com.valsanix.feature.adapter.ItemRewardAdapter;
import com.valsanix.feature.databinding.DialogRewardShowBinding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

import java.util.List;

public class RewardDialog2 extends LanguageAwareDialog {
    public DialogRewardShowBinding binding;
    public ItemRewardAdapter adapter;
    public Context context;
    /**
     * The list goes straight to ItemRewardAdapter; the dialog keeps no other reference to it.
     */
    public RewardDialog2(@NonNull Context context, List<Redemption> redemptionList) {
        super(context, R.style.transparentBackSimpleDialogZT);
        initView(context,redemptionList);
    }

    public final void initView(Context context, List<Redemption> redemptionList) {
        binding = DialogRewardShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            // Blur-behind needs API 31, so newer devices get a 200-radius blur plus
            // DialogBlurHelper over a translucent color resource, and older ones get only a color
            // resource.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                window.getAttributes().setBlurBehindRadius(200);
                window.setBackgroundDrawableResource(com.valsanix.feature.R.color.dialog_setBackgroundResource_color);
                DialogBlurHelper.INSTANCE.applyDefaultDialogBlur(window, true);
            } else {
                window.setBackgroundDrawableResource(R.color.base_transparent_50);
            }
        }

        adapter = new ItemRewardAdapter(context,redemptionList);
        // A horizontal, non-reversed layout makes the rewards scroll side by side from the start
        // of the list.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);

        // Any tap that reaches the root container dismisses the dialog.
        binding.rootContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

}
