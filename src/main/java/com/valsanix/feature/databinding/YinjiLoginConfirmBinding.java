/*
 * Holds typed references to the three views of the yinji_login_confirm layout and its
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind finds each view by
 * id in a fixed order and builds the instance only if all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.valsanix.lib_common_ui.widget.SourceHanSerifButton;

public final class YinjiLoginConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanSerifButton btnCancel;

  @NonNull
  public final SourceHanSerifButton btnConfirm;

  @NonNull
  public final SourceHanSansTextView tvDesc;

  public YinjiLoginConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSerifButton btnCancel, @NonNull SourceHanSerifButton btnConfirm,
      @NonNull SourceHanSansTextView tvDesc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YinjiLoginConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent layout params and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YinjiLoginConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does. attachToParent true with a null parent
    // therefore fails with a NullPointerException there.
    View root = inflater.inflate(R.layout.yinji_login_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YinjiLoginConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    // btn_cancel and btn_confirm must both be SourceHanSerifButton. A view of another class under
    // either id fails its assignment with a ClassCastException.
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

      id = R.id.tv_desc;
      SourceHanSansTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root cast runs last, so a root of the wrong class surfaces only after all three
      // children are found.
      return new YinjiLoginConfirmBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          tvDesc);
    }
    // Resolves the id left in the variable when the block was exited, so the message names the
    // first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
