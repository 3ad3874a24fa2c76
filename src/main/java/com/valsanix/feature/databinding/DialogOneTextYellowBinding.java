/*
 * Wraps the dialog_one_text_yellow layout, whose root is a FrameLayout. It gives typed access to
 * two action text views, a title, two content text views and a LinearLayout. Both inflate
 * overloads end in bind. bind resolves the six children in order and returns a binding only when
 * all are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class DialogOneTextYellowBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the ConstraintLayout roots used by the map dialogs; getRoot
   * returns this view.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SourceHanSansTextView cancel;

  @NonNull
  public final LinearLayout llMonthOnly;

  @NonNull
  public final SourceHanSansTextView sure;

  @NonNull
  public final SourceHanSerifBoldTextView tips;

  @NonNull
  public final SourceHanSansTextView tvContent;

  @NonNull
  public final SourceHanSansTextView tvContent2;

  /**
   * Takes the root and the six children in the order bind resolves them.
   */
  public DialogOneTextYellowBinding(@NonNull FrameLayout rootView,
      @NonNull SourceHanSansTextView cancel, @NonNull LinearLayout llMonthOnly,
      @NonNull SourceHanSansTextView sure, @NonNull SourceHanSerifBoldTextView tips,
      @NonNull SourceHanSansTextView tvContent, @NonNull SourceHanSansTextView tvContent2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.llMonthOnly = llMonthOnly;
    this.sure = sure;
    this.tips = tips;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneTextYellowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneTextYellowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below when the flag is set, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_one_text_yellow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneTextYellowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run cancel, ll_month_only_one, sure, tips, tv_content, tv_content2. The first null
    // leaves id pointing at that view. For example, if tv_content is missing, the message names
    // tv_content and tv_content2 is never looked up.
    missingId: {
      id = R.id.cancel;
      SourceHanSansTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Any layout change must keep this exact id for the binding to succeed, even though the
      // field is named llMonthOnly.
      id = R.id.ll_month_only_one;
      LinearLayout llMonthOnly = ViewBindings.findChildViewById(rootView, id);
      if (llMonthOnly == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSansTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tips;
      SourceHanSerifBoldTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SourceHanSansTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      SourceHanSansTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      // This point is reached only with all six views found. The root must be a FrameLayout, or
      // the cast throws ClassCastException.
      return new DialogOneTextYellowBinding((FrameLayout) rootView, cancel, llMonthOnly, sure, tips,
          tvContent, tvContent2);
    }
    // Turns the missing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
