/*
 * Holds typed references to the views of the dialog_task_fail layout, created either by inflate,
 * which builds the tree and then calls bind, or by bind on an existing tree. bind looks up the
 * required children by id and throws a NullPointerException naming the first absent one. The root
 * field and rootView are the same view object, because the root is taken from the view passed in
 * rather than searched for.
 */
package com.valsanix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.core.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class DialogTaskFailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final SourceHanSansTextView leftBtn;

  /**
   * Set from the view passed to bind rather than found by id, so it is always identical to
   * rootView and can never trigger the missing-view error.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SourceHanSansTextView rightBtn;

  public DialogTaskFailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout,
      @NonNull SourceHanSansTextView leftBtn, @NonNull FrameLayout root,
      @NonNull SourceHanSansTextView rightBtn) {
    this.rootView = rootView;
    this.layout = layout;
    this.leftBtn = leftBtn;
    this.root = root;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind needs.
    // parent, if given, only shapes the root's layout params until the addView below.
    View root = inflater.inflate(R.layout.dialog_task_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskFailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource id.
    int id;
    missingId: {
      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      SourceHanSansTextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      // The root is not looked up as a child, so this cast happens between lookups. A root of
      // another class throws ClassCastException here, even if rightBtn is also missing.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.rightBtn;
      SourceHanSansTextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      return new DialogTaskFailBinding((FrameLayout) rootView, layout, leftBtn, root, rightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
