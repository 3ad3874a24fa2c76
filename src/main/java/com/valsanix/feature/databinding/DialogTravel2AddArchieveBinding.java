/*
 * Inflates or binds dialog_travel2_add_archieve, a ConstraintLayout with cancel and confirm
 * buttons, an edit field, a title and a text under tv_length_tip. Control goes through inflate
 * into bind. bind resolves the five ids in the order btn_cancel, btn_confirm, et_content, title,
 * tv_length_tip and returns an instance only when each one is found. Any absent id ends bind with
 * a NullPointerException carrying that id's resource name.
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
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifButton;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;
import com.valsanix.lib_common_ui.widget.SourceSerifBoldEditText;

public final class DialogTravel2AddArchieveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanSerifButton cancelButton;

  @NonNull
  public final SourceHanSerifButton confirmButton;

  /**
   * The view under et_content must be a SourceSerifBoldEditText or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final SourceSerifBoldEditText contentEditText;

  @NonNull
  public final SourceHanSerifBoldTextView titleText;

  @NonNull
  public final SourceHanSerifTextView lengthTipText;

  public DialogTravel2AddArchieveBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSerifButton cancelButton, @NonNull SourceHanSerifButton confirmButton,
      @NonNull SourceSerifBoldEditText contentEditText,
      @NonNull SourceHanSerifBoldTextView titleText,
      @NonNull SourceHanSerifTextView lengthTipText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentEditText = contentEditText;
    this.titleText = titleText;
    this.lengthTipText = lengthTipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTravel2AddArchieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravel2AddArchieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true the root is added after inflation,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_travel2_add_archieve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTravel2AddArchieveBinding bind(@NonNull View rootView) {
    // id starts unassigned; reading it after the labeled block compiles because every break comes
    // right after an assignment to id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      SourceHanSerifButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      SourceHanSerifButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.et_content;
      SourceSerifBoldEditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      // title and tv_length_tip hold different text view classes, so swapping them in the layout
      // makes bind throw ClassCastException rather than report a missing id.
      id = R.id.title;
      SourceHanSerifBoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_length_tip;
      SourceHanSerifTextView lengthTipText = ViewBindings.findChildViewById(rootView, id);
      if (lengthTipText == null) {
        break missingId;
      }

      // All five children and the cast root come from the same tree, which the public constructor
      // alone does not check.
      return new DialogTravel2AddArchieveBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, contentEditText, titleText, lengthTipText);
    }
    // Only the first missing id is named; a layout lacking both et_content and title reports
    // et_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
