/*
 * Holds typed references to the views of the dialog_cancel layout, so callers can skip repeated id
 * lookups. Either inflate overload builds the view tree and hands its root to bind. Bind finds six
 * required child views by id and passes them, with the root, to the constructor. Bind can also be
 * called directly on a tree that is already inflated. Once built, every field is final and
 * non-null, and getRoot returns the FrameLayout for the caller to show or attach.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class DialogCancelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SourceHanSansTextView cancel;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final SourceHanSansTextView sure;

  @NonNull
  public final SourceHanSerifBoldTextView tips;

  @NonNull
  public final SourceHanSansTextView tvAccountName;

  @NonNull
  public final SourceHanSansTextView tvAccountNum;

  /**
   * Arguments are stored as given, with no checks. Bind passes them in the same order it looks up
   * the ids, so reordering the parameters means updating the call at the end of bind.
   */
  public DialogCancelBinding(@NonNull FrameLayout rootView, @NonNull SourceHanSansTextView cancel,
      @NonNull RelativeLayout llMain, @NonNull SourceHanSansTextView sure,
      @NonNull SourceHanSerifBoldTextView tips, @NonNull SourceHanSansTextView tvAccountName,
      @NonNull SourceHanSansTextView tvAccountNum) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.llMain = llMain;
    this.sure = sure;
    this.tips = tips;
    this.tvAccountName = tvAccountName;
    this.tvAccountNum = tvAccountNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root. Parent still supplies the root's layout params. When attachToParent is true,
    // parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the
    // failing id. For example, if cancel is found but ll_main is not, the message names ll_main.
    missingId: {
      id = R.id.cancel;
      SourceHanSansTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ll_main;
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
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

      id = R.id.tv_account_name;
      SourceHanSansTextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_num;
      SourceHanSansTextView tvAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // a ClassCastException.
      return new DialogCancelBinding((FrameLayout) rootView, cancel, llMain, sure, tips,
          tvAccountName, tvAccountNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
