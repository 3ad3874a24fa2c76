/*
 * A confirmation dialog whose title, message and button labels are stored by setContentAndButtons
 * or setSingleButton. They are only copied into the inflated dialog_permission views in onCreate.
 * The cancel button dismisses the dialog and the confirm button runs the caller's listener. A tap
 * on the root view dismisses it only when setTouchOutsideCancel(true) was called.
 */
package com.valsanix.lib_common_ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.valsanix.lib_common_ui.R;

public class PermissionDialog extends AlertDialog {

    public Context context;
    public View rootView;
    public TextView titleView;
    public TextView contentView;
    public TextView cancelView;
    public TextView confirmView;
    public View dividerView;

    public String title;
    public String content;
    public String confirmText;
    public String cancelText;
    /**
     * Read only in onRootClick; it is false by default, so root-view taps are ignored until it is
     * set.
     */
    public boolean touchOutsideCancel;

    public View.OnClickListener cancelListener;
    public View.OnClickListener confirmListener;

    public PermissionDialog(@NonNull Context context) {
        this(context, R.style.center_dialog_50);
    }

    public PermissionDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.center_dialog_50);

        this.context = context;
    }

    public final void onCancelClick(View view){
        dismiss();
    }

    /**
     * Bound to the root view in onCreate, so it receives taps that reach the root rather than one
     * of its child views.
     */
    public final void onRootClick(View view){
        if(touchOutsideCancel){
            dismiss();
        }
    }

    public void setTouchOutsideCancel(boolean touchOutsideCancel) {
        this.touchOutsideCancel = touchOutsideCancel;
    }

    /**
     * Only stores the values; onCreate copies them into the views, so this must be called before
     * the dialog is first shown for them to appear.
     */
    public void setContentAndButtons(String title, String content, String confirmText, String cancelText,
                                 View.OnClickListener confirmListener) {

        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.confirmListener = confirmListener;
    }

    /**
     * Leaves cancelText as it was, so with no earlier setContentAndButtons it stays null and
     * onCreate hides the cancel button and divider, leaving one confirm button labelled with
     * R.string.know.
     */
    public void setSingleButton(String title, String content, View.OnClickListener confirmListener){
        this.title = title;
        this.content = content;
        confirmText = getContext().getString(R.string.know);
        this.confirmListener = confirmListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);
        setContentView(rootView);

        titleView = rootView.findViewById(R.id.dialog_permission_tv_title);
        contentView = rootView.findViewById(R.id.dialog_permission_tv_content);
        cancelView = rootView.findViewById(R.id.dialog_permission_tv_cancel);
        confirmView = rootView.findViewById(R.id.dialog_permission_tv_confirm);
        dividerView = rootView.findViewById(R.id.dialog_permission_view_line);

        titleView.setText(title);
        contentView.setText(content);
        confirmView.setText(confirmText);
        // A null or empty cancel label hides both the cancel button and its divider; the divider
        // is not made visible again in the other branch.
        if(TextUtils.isEmpty(cancelText)){
            cancelView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }else {
            cancelView.setVisibility(View.VISIBLE);
            cancelView.setText(cancelText);
        }

        cancelView.setOnClickListener(this::onCancelClick);
        // No dismiss is attached here, so clicking confirm closes the dialog only if the caller's
        // listener does so.
        confirmView.setOnClickListener(confirmListener);
        rootView.setOnClickListener(this::onRootClick);


    }

}
