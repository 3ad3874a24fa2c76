/*
 * Wraps the dialog_change_nickname_sure layout in a holder whose final fields give typed access to
 * its root and six child views. Both inflate overloads build the view tree and pass it to bind,
 * which looks up each child by ID under the root and hands them to the constructor. bind can also
 * be called on a tree inflated elsewhere. The root is held twice, as rootView and rootLayout, and
 * both fields point at the same FrameLayout.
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
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView700;

public final class DialogChangeNicknameSureBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SourceHanSansTextView cancel;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SourceHanSansTextView sure;

  @NonNull
  public final SourceHanSerifBoldTextView tips;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvMing;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvXing;

  /**
   * Assigns each argument unchanged. bind is the only caller shown, and it passes the root cast to
   * FrameLayout for both rootView and rootLayout.
   */
  public DialogChangeNicknameSureBinding(@NonNull FrameLayout rootView,
      @NonNull SourceHanSansTextView cancel, @NonNull LinearLayout llMain,
      @NonNull FrameLayout rootLayout, @NonNull SourceHanSansTextView sure,
      @NonNull SourceHanSerifBoldTextView tips, @NonNull SourceHanSerifBoldTextView700 tvMing,
      @NonNull SourceHanSerifBoldTextView700 tvXing) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.llMain = llMain;
    this.rootLayout = rootLayout;
    this.sure = sure;
    this.tips = tips;
    this.tvMing = tvMing;
    this.tvXing = tvXing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeNicknameSureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and false keeps it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeNicknameSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params suit it. Attachment is
    // done by hand below, so the view is added at most once.
    View root = inflater.inflate(R.layout.dialog_change_nickname_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeNicknameSureBinding bind(@NonNull View rootView) {
    // Binds each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      SourceHanSansTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // No lookup happens here, because the root itself fills rootLayout. The cast throws
      // ClassCastException when the root is not a FrameLayout, before sure and the later IDs are
      // checked.
      FrameLayout rootLayout = (FrameLayout) rootView;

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

      id = R.id.tv_ming;
      SourceHanSerifBoldTextView700 tvMing = ViewBindings.findChildViewById(rootView, id);
      if (tvMing == null) {
        break missingId;
      }

      id = R.id.tv_xing;
      SourceHanSerifBoldTextView700 tvXing = ViewBindings.findChildViewById(rootView, id);
      if (tvXing == null) {
        break missingId;
      }

      return new DialogChangeNicknameSureBinding((FrameLayout) rootView, cancel, llMain,
          rootLayout, sure, tips, tvMing, tvXing);
    }
    // id still holds the ID whose lookup failed. For example, with tv_xing absent every earlier
    // lookup succeeds, and the message ends in the full resource name, such as
    // <package>:id/tv_xing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
