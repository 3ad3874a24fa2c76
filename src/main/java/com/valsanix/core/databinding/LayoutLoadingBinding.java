/*
 * Exposes the views of the layout_loading layout as typed fields under a ConstraintLayout root.
 * inflate builds the tree and hands its root to bind, which searches for eleven children by id in
 * a fixed order and reuses the root view itself for the root field. bind throws a
 * NullPointerException carrying the resource name of the first child that is absent. The
 * constructor just stores the references, so this binding and any other holder of the tree see the
 * same view objects.
 */
package com.valsanix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.core.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final RelativeLayout linPro;

  @NonNull
  public final LinearLayout linp;

  /**
   * Not a child: bind assigns the view it was given, so this is always the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * pb1 and pb2 are two separate ProgressBar children, and both are required; either one missing
   * aborts the bind.
   */
  @NonNull
  public final ProgressBar pb1;

  @NonNull
  public final ProgressBar pb2;

  @NonNull
  public final RelativeLayout rlPro;

  /**
   * Typed with the serif text view class, while tvProgress and tvProgress00 use the sans class. If
   * the layout changes either type, it must match here, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SourceHanSerifTextView tvLoadingContent;

  @NonNull
  public final SourceHanSansTextView tvProgress;

  @NonNull
  public final SourceHanSansTextView tvProgress00;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  public LayoutLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLoad,
      @NonNull RelativeLayout linPro, @NonNull LinearLayout linp, @NonNull ConstraintLayout root,
      @NonNull ProgressBar pb1, @NonNull ProgressBar pb2, @NonNull RelativeLayout rlPro,
      @NonNull SourceHanSerifTextView tvLoadingContent, @NonNull SourceHanSansTextView tvProgress,
      @NonNull SourceHanSansTextView tvProgress00, @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.ivLoad = ivLoad;
    this.linPro = linPro;
    this.linp = linp;
    this.root = root;
    this.pb1 = pb1;
    this.pb2 = pb2;
    this.rlPro = rlPro;
    this.tvLoadingContent = tvLoadingContent;
    this.tvProgress = tvProgress;
    this.tvProgress00 = tvProgress00;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout root, then attaches by hand. Passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource id.
    int id;
    // id tracks the current lookup. If iv_load, lin_pro and linp are found but pb1 is not, the
    // break leaves id equal to R.id.pb1, and the remaining seven lookups are skipped.
    missingId: {
      id = R.id.iv_load;
      ImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.lin_pro;
      RelativeLayout linPro = ViewBindings.findChildViewById(rootView, id);
      if (linPro == null) {
        break missingId;
      }

      id = R.id.linp;
      LinearLayout linp = ViewBindings.findChildViewById(rootView, id);
      if (linp == null) {
        break missingId;
      }

      // Cast between lookups, so a root of the wrong class throws ClassCastException before pb1 is
      // searched for.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.pb1;
      ProgressBar pb1 = ViewBindings.findChildViewById(rootView, id);
      if (pb1 == null) {
        break missingId;
      }

      id = R.id.pb2;
      ProgressBar pb2 = ViewBindings.findChildViewById(rootView, id);
      if (pb2 == null) {
        break missingId;
      }

      id = R.id.rl_pro;
      RelativeLayout rlPro = ViewBindings.findChildViewById(rootView, id);
      if (rlPro == null) {
        break missingId;
      }

      id = R.id.tv_loading_content;
      SourceHanSerifTextView tvLoadingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingContent == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      SourceHanSansTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress00;
      SourceHanSansTextView tvProgress00 = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress00 == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // All eleven children were found; the root is passed twice, as rootView and as root.
      return new LayoutLoadingBinding((ConstraintLayout) rootView, ivLoad, linPro, linp, root, pb1,
          pb2, rlPro, tvLoadingContent, tvProgress, tvProgress00, v1, v2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
