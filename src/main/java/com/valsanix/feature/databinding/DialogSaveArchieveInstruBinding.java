/*
 * Wraps the dialog_save_archieve_instru layout in a holder with a confirm button, a title and an
 * info text under a ConstraintLayout root. inflate produces the tree, optionally adds it to a
 * parent, then calls bind. bind resolves each child by id in a fixed order and either returns a
 * complete holder or throws naming the first id not found.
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

public final class DialogSaveArchieveInstruBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A SourceHanSerifButton resolved from R.id.btn_confirm.
   */
  @NonNull
  public final SourceHanSerifButton btnConfirm;

  /**
   * Resolved from R.id.title; the lookup is limited to this root's subtree, so another layout
   * using the same id does not interfere.
   */
  @NonNull
  public final SourceHanSerifBoldTextView title;

  @NonNull
  public final SourceHanSansTextView tvInfo;

  public DialogSaveArchieveInstruBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSerifButton btnConfirm, @NonNull SourceHanSerifBoldTextView title,
      @NonNull SourceHanSansTextView tvInfo) {
    this.rootView = rootView;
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
  public static DialogSaveArchieveInstruBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveArchieveInstruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false at inflate time and done by addView below when requested; passing parent
    // still gives the root layout params for that parent type.
    View root = inflater.inflate(R.layout.dialog_save_archieve_instru, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveArchieveInstruBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookup order is btn_confirm, title, tv_info; if both title and tv_info were absent only
    // title is reported, because the break fires at the first null.
    missingId: {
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

      // Only reached with all three children non-null; the cast requires a ConstraintLayout root.
      return new DialogSaveArchieveInstruBinding((ConstraintLayout) rootView, btnConfirm, title,
          tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
