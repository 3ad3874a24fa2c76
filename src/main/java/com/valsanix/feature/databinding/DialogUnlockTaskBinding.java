/*
 * Gives typed access to the views of the dialog_unlock_task layout: two text-view buttons, a
 * content container and one more text view. inflate creates the layout, optionally adds it to a
 * parent, then defers to bind. bind finds the four children by ID and throws if any is absent, so
 * a returned binding never holds a null field.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class DialogUnlockTaskBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it and bind requires it to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanSansTextView btnCancel;

  @NonNull
  public final SourceHanSansTextView btnOk;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final SourceHanSansTextView tvInde;

  public DialogUnlockTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSansTextView btnCancel, @NonNull SourceHanSansTextView btnOk,
      @NonNull LinearLayout linContent, @NonNull SourceHanSansTextView tvInde) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.linContent = linContent;
    this.tvInde = tvInde;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. The parent, if
    // given, only supplies layout params; addView below performs any attach, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_unlock_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockTaskBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and the first missing one ends the block with id still set to it.
    // For example, if btn_cancel exists but btn_ok does not, the thrown message names btn_ok.
    missingId: {
      id = R.id.btn_cancel;
      SourceHanSansTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      SourceHanSansTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.tv_inde;
      SourceHanSansTextView tvInde = ViewBindings.findChildViewById(rootView, id);
      if (tvInde == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new DialogUnlockTaskBinding((ConstraintLayout) rootView, btnCancel, btnOk, linContent,
          tvInde);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
