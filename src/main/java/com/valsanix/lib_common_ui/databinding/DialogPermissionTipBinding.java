/*
 * Inflates the dialog_permission_tip layout and keeps typed references to its ConstraintLayout
 * root and two TextViews, one for the content and one for the title. Both inflate overloads end in
 * bind, and bind can also wrap a view inflated elsewhere. bind looks up the content text first and
 * the title second, and it builds the binding only when both are found.
 */
package com.valsanix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.lib_common_ui.R;

public final class DialogPermissionTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogPermissionTipTvContent;

  @NonNull
  public final TextView dialogPermissionTipTvTitle;

  public DialogPermissionTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogPermissionTipTvContent, @NonNull TextView dialogPermissionTipTvTitle) {
    this.rootView = rootView;
    this.dialogPermissionTipTvContent = dialogPermissionTipTvContent;
    this.dialogPermissionTipTvTitle = dialogPermissionTipTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. It is added to the parent afterwards only when
    // attachToParent is set, and in both cases bind runs on the same root.
    View root = inflater.inflate(R.layout.dialog_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionTipBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.dialogPermissionTipTvContent;
      TextView dialogPermissionTipTvContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionTipTvContent == null) {
        break missingId;
      }

      id = R.id.dialogPermissionTipTvTitle;
      TextView dialogPermissionTipTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionTipTvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after both lookups have succeeded.
      return new DialogPermissionTipBinding((ConstraintLayout) rootView,
          dialogPermissionTipTvContent, dialogPermissionTipTvTitle);
    }
    // If the content view is missing, the message names its id, and the title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
