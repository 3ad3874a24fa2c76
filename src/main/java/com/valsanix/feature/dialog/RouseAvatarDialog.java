/*
 * Shows a full-screen dialog that lists LinkBond entries in a horizontal row, each with a circular
 * avatar image and its avatar name. All setup happens in the constructor through initViews. That
 * method inflates the view binding, sizes the window to fill the screen, chooses a blurred or
 * plain background by API level and attaches the adapter. It also makes a tap on the root
 * container dismiss the dialog.
 */
package com.valsanix.feature.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsanix.core.model.network.resource.LinkBond;
import com.valsanix.core.ui.widget.DialogBlurHelper;
import com.valsanix.feature.databinding.DialogRewardShowBinding;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

import java.util.List;

import app.image.ImageLoader;

public class RouseAvatarDialog extends Dialog {

    public Context context;
    public RouseAvatarAdapter adapter;
    public DialogRewardShowBinding binding;

    public RouseAvatarDialog(@NonNull Context context,
                             List<LinkBond> linkBondList) {
        super(context, com.valsanix.lib_common_ui.R.style.transparentBackSimpleDialogZT);
        initViews(context,linkBondList);
    }

    /**
     * Declared final because the constructor calls it, so no subclass can override a method that
     * runs before the subclass's own fields are set. The content view is set before the window
     * params are changed.
     */
    public final void initViews(Context context, List<LinkBond> linkBondList) {
        binding = DialogRewardShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = this.getWindow();
        if (window != null){
            // Fills the screen in both directions, so the root container spans the display and a
            // tap anywhere on it closes the dialog.
            WindowManager.LayoutParams collectWindowParams = window.getAttributes();
            collectWindowParams.gravity = Gravity.CENTER;
            collectWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);
            collectWindowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(collectWindowParams);

            // Android 12 (S) and above get a blur behind plus their own background color; older
            // versions only get dialog_bg_color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.setBlurBehindRadius(200);
                window.setBackgroundDrawableResource(com.valsanix.feature.R.color.dialog_setBackgroundResource_color);
                DialogBlurHelper.INSTANCE.applyDefaultDialogBlur(window, true);
            }else {
                window.setBackgroundDrawableResource(com.valsanix.feature.R.color.dialog_bg_color);
            }
        }
        // The caller's list goes straight to the adapter, so rows are bound in its order.
        adapter = new RouseAvatarAdapter(com.valsanix.feature.R.layout.item_rouseavatar,linkBondList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);

        binding.rootContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * An inner, non-static class, so each instance holds a reference to its dialog.
     */
    public class RouseAvatarAdapter extends BaseQuickAdapter<LinkBond, BaseViewHolder>{

        public RouseAvatarAdapter(int layoutResId, @Nullable List<LinkBond> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, LinkBond linkBond) {
            ImageLoader.getInstance().loadCircleImage(baseViewHolder.getView(com.valsanix.feature.R.id.userhead),linkBond.getAvatar());
            baseViewHolder.setText(com.valsanix.feature.R.id.tv_title,linkBond.getAvatar_name());
        }
    }



}
