/*
 * Binds the item_head layout. inflate builds the layout and hands its root to bind, which requires
 * four children and wraps them with the root. A missing child ends bind with a
 * NullPointerException that names it, so a binding bind builds never has null fields.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class ItemHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDecor;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SourceHanSansTextView tvUseing;

  /**
   * Fields are set exactly as passed, with no checks of their own; the null checks happen in bind.
   */
  public ItemHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDecor,
      @NonNull ImageView ivLock, @NonNull RelativeLayout relativeLayout,
      @NonNull SourceHanSansTextView tvUseing) {
    this.rootView = rootView;
    this.ivDecor = ivDecor;
    this.ivLock = ivLock;
    this.relativeLayout = relativeLayout;
    this.tvUseing = tvUseing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params; attaching is done separately with
   * addView. That addView call needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The order is iv_decor, iv_lock, relativeLayout, tv_useing. When several are absent, only the
    // earliest in that order is reported.
    missingId: {
      id = R.id.iv_decor;
      ImageView ivDecor = ViewBindings.findChildViewById(rootView, id);
      if (ivDecor == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_useing;
      SourceHanSansTextView tvUseing = ViewBindings.findChildViewById(rootView, id);
      if (tvUseing == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new ItemHeadBinding((LinearLayout) rootView, ivDecor, ivLock, relativeLayout, tvUseing);
    }
    // getResourceName resolves the id that failed, so the message carries a readable
    // "package:id/name" form instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
