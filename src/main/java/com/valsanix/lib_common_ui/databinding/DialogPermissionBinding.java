/*
 * Inflates the dialog_permission layout and keeps typed references to its LinearLayout root, four
 * TextViews and one plain View. Both inflate overloads delegate to bind, which can also wrap a
 * view inflated elsewhere. bind looks up the five children by id in a fixed order: cancel,
 * confirm, content, title, then line. It returns a binding only when every lookup succeeds;
 * otherwise it throws and names the first id that was not found. All fields are final and are set
 * once by the constructor.
 */
package com.valsanix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.lib_common_ui.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogPermissionTvCancel;

  @NonNull
  public final TextView dialogPermissionTvConfirm;

  @NonNull
  public final TextView dialogPermissionTvContent;

  @NonNull
  public final TextView dialogPermissionTvTitle;

  /**
   * Typed only as View, so the child with this id may be of any view class without failing the
   * lookup.
   */
  @NonNull
  public final View dialogPermissionViewLine;

  public DialogPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogPermissionTvCancel, @NonNull TextView dialogPermissionTvConfirm,
      @NonNull TextView dialogPermissionTvContent, @NonNull TextView dialogPermissionTvTitle,
      @NonNull View dialogPermissionViewLine) {
    this.rootView = rootView;
    this.dialogPermissionTvCancel = dialogPermissionTvCancel;
    this.dialogPermissionTvConfirm = dialogPermissionTvConfirm;
    this.dialogPermissionTvContent = dialogPermissionTvContent;
    this.dialogPermissionTvTitle = dialogPermissionTvTitle;
    this.dialogPermissionViewLine = dialogPermissionViewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching the view; the addView call below
    // attaches it only when attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, and the first one that fails ends the block, so later ids
      // are not searched.
      id = R.id.dialog_permission_tv_cancel;
      TextView dialogPermissionTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionTvCancel == null) {
        break missingId;
      }

      id = R.id.dialog_permission_tv_confirm;
      TextView dialogPermissionTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionTvConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_permission_tv_content;
      TextView dialogPermissionTvContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionTvContent == null) {
        break missingId;
      }

      id = R.id.dialog_permission_tv_title;
      TextView dialogPermissionTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionTvTitle == null) {
        break missingId;
      }

      id = R.id.dialog_permission_view_line;
      View dialogPermissionViewLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionViewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException even when all five children exist.
      return new DialogPermissionBinding((LinearLayout) rootView, dialogPermissionTvCancel,
          dialogPermissionTvConfirm, dialogPermissionTvContent, dialogPermissionTvTitle,
          dialogPermissionViewLine);
    }
    // id still holds the value from the failed lookup. For example, if the title is absent, the
    // message names dialog_permission_tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
