/*
 * Wraps the dialog_collection layout, binding a FrameLayout root and five text views found by
 * their layout IDs. Inflation goes through bind, which finds each child and passes them to the
 * constructor. Field names do not all follow the IDs: the view with ID remind lands in selectText,
 * while content, cancel, sure and title fill contentText, cancelText, sureText and titleText.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class DialogCollectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SourceHanSansTextView cancelText;

  @NonNull
  public final SourceHanSansTextView contentText;

  @NonNull
  public final SourceHanSansTextView selectText;

  @NonNull
  public final SourceHanSansTextView sureText;

  @NonNull
  public final SourceHanSerifBoldTextView titleText;

  /**
   * Parameters are named after layout IDs, while fields carry a Text suffix. remind is stored as
   * selectText, so renaming either side must keep this mapping.
   */
  public DialogCollectionBinding(@NonNull FrameLayout rootView,
      @NonNull SourceHanSansTextView cancel, @NonNull SourceHanSansTextView content,
      @NonNull SourceHanSansTextView remind,
      @NonNull SourceHanSansTextView sure, @NonNull SourceHanSerifBoldTextView title) {
    this.rootView = rootView;
    this.cancelText = cancel;
    this.contentText = content;
    this.selectText = remind;
    this.sureText = sure;
    this.titleText = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The root is added to parent here only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectionBinding bind(@NonNull View rootView) {
    // Binds each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      SourceHanSansTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      SourceHanSansTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This lookup feeds selectText, not a field named after remind. A missing remind view is
      // reported under remind's resource name.
      id = R.id.remind;
      SourceHanSansTextView remind = ViewBindings.findChildViewById(rootView, id);
      if (remind == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSansTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      SourceHanSerifBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all five children are found, so a missing child
      // is reported ahead of a root of the wrong type.
      return new DialogCollectionBinding((FrameLayout) rootView, cancel, content,
          remind, sure, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
