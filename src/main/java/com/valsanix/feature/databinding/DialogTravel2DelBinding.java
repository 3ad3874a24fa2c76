/*
 * Binds the dialog_travel2_del layout. inflate creates the views from the layout resource, and
 * bind collects two buttons, a title and an info text by id into one object whose fields never
 * change after construction. Every path to an instance passes through bind, so an instance holds
 * references to all four children.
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

public final class DialogTravel2DelBinding implements ViewBinding {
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

  public DialogTravel2DelBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogTravel2DelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // params and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravel2DelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here because with true the inflater would return the parent, and bind
    // could not read the parent as this layout's root.
    View root = inflater.inflate(R.layout.dialog_travel2_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTravel2DelBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its name.
    int id;
    // Each lookup overwrites id before calling findChildViewById, so after a break id names the
    // first missing view and later views are not checked.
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

      // All four children were found. The root is cast to ConstraintLayout, which throws if the
      // layout's top view is another type.
      return new DialogTravel2DelBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, title,
          tvInfo);
    }
    // Resolves the number to its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
