/*
 * Binds the dialog_travel2_restart layout to a holder of its root and four children. A caller
 * inflates with inflate or wraps an existing tree with bind, then reads the public final fields to
 * reach the buttons, title and info text. Construction through bind succeeds only when every child
 * is present.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifButton;

public final class DialogTravel2RestartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanSerifButton btnCancel;

  @NonNull
  public final SourceHanSerifButton btnConfirm;

  @NonNull
  public final SourceHanSerifBoldTextView title;

  @NonNull
  public final SourceHanSansTextView tvInfo;

  /**
   * Fields are set once here, and the constructor does no checks. A direct call with nulls
   * therefore skips the lookups that bind performs.
   */
  public DialogTravel2RestartBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSerifButton btnCancel, @NonNull SourceHanSerifButton btnConfirm,
      @NonNull SourceHanSerifBoldTextView title, @NonNull SourceHanSansTextView tvInfo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.title = title;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTravel2RestartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravel2RestartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_travel2_restart, parent, false);
    // When attaching, the root is added as the parent's last child. Passing a null parent with
    // true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTravel2RestartBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its name.
    int id;
    // For example, if tv_info is missing, the first three lookups pass, id ends as R.id.tv_info,
    // and the break skips the constructor.
    missingId: {
      id = R.id.btn_cancel;
      SourceHanSerifButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      SourceHanSerifButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.title;
      SourceHanSerifBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_info;
      SourceHanSansTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new DialogTravel2RestartBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          title, tvInfo);
    }
    // Looks up the name for the id kept above, and the NullPointerException carries that name in
    // its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
