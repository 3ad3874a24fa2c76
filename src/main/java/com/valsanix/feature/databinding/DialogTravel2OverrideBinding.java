/*
 * Binds the dialog_travel2_override layout. inflate turns the layout resource into views, and bind
 * locates the cancel and confirm buttons, the title and the info text and keeps them with the
 * root. There are no setters, so a binding stays tied to one inflated tree for its whole life.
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

public final class DialogTravel2OverrideBinding implements ViewBinding {
  /**
   * Taken from the view the caller passes to bind rather than looked up by id.
   */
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

  public DialogTravel2OverrideBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogTravel2OverrideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravel2OverrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always created detached so that root is this layout's top view, not the parent
    // the inflater would return when attaching.
    View root = inflater.inflate(R.layout.dialog_travel2_override, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTravel2OverrideBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its name.
    int id;
    // A labeled block lets each failed lookup jump straight to the error code below, while the
    // success path returns from inside the block.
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

      // Reached only when all four lookups succeeded, so every constructor argument is non-null.
      // The cast throws ClassCastException for a different root type.
      return new DialogTravel2OverrideBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          title, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name, which ends in id/tv_info when that view
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
