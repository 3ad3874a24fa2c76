/*
 * Holds the views of the dialog_sign_check_in layout, whose root and two nested containers are all
 * CustomConstraintLayout. inflate builds the tree and calls bind. bind looks up eleven children in
 * alphabetical id order and throws on the first one missing, so a returned instance has every
 * field set. Several children are exposed only as plain View, which gives callers View members
 * such as visibility and layout params without a cast.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.CustomConstraintLayout;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class DialogSignCheckInBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  /**
   * Typed as plain View and resolved from R.id.alignment_anchor.
   */
  @NonNull
  public final View alignmentAnchor;

  /**
   * Resolved from R.id.cancel, the same id the rouseshopping nickname binding reads for its
   * cancelText; each binding searches only its own root.
   */
  @NonNull
  public final SourceHanSansTextView cancelText;

  @NonNull
  public final CustomConstraintLayout groupOperation;

  /**
   * Despite the iv prefix this is typed as plain View, not ImageView, so image methods need a
   * cast.
   */
  @NonNull
  public final View ivBaseShader;

  @NonNull
  public final ImageView ivIconBlowTitle;

  /**
   * Resolved from R.id.main under the root, so it is a CustomConstraintLayout distinct from
   * rootView.
   */
  @NonNull
  public final CustomConstraintLayout mainLayout;

  @NonNull
  public final SourceHanSansTextView sureText;

  /**
   * Resolved from R.id.tips; serif bold, whereas the other text views here are sans.
   */
  @NonNull
  public final SourceHanSerifBoldTextView tipsText;

  /**
   * Resolved from R.id.tv_content.
   */
  @NonNull
  public final SourceHanSansTextView tvContent;

  /**
   * viewBaseBg and viewBottom are plain View objects from R.id.view_base_bg and R.id.view_bottom.
   */
  @NonNull
  public final View viewBaseBg;

  @NonNull
  public final View viewBottom;

  public DialogSignCheckInBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull View alignmentAnchor, @NonNull SourceHanSansTextView cancelText,
      @NonNull CustomConstraintLayout groupOperation, @NonNull View ivBaseShader,
      @NonNull ImageView ivIconBlowTitle, @NonNull CustomConstraintLayout mainLayout,
      @NonNull SourceHanSansTextView sureText, @NonNull SourceHanSerifBoldTextView tipsText,
      @NonNull SourceHanSansTextView tvContent, @NonNull View viewBaseBg,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.alignmentAnchor = alignmentAnchor;
    this.cancelText = cancelText;
    this.groupOperation = groupOperation;
    this.ivBaseShader = ivBaseShader;
    this.ivIconBlowTitle = ivIconBlowTitle;
    this.mainLayout = mainLayout;
    this.sureText = sureText;
    this.tipsText = tipsText;
    this.tvContent = tvContent;
    this.viewBaseBg = viewBaseBg;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attachment happens through addView below, and only
    // when requested.
    View root = inflater.inflate(R.layout.dialog_sign_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignCheckInBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // If only view_bottom were absent, ten lookups would succeed and the break from the last check
    // would report view_bottom.
    missingId: {
      id = R.id.alignment_anchor;
      View alignmentAnchor = ViewBindings.findChildViewById(rootView, id);
      if (alignmentAnchor == null) {
        break missingId;
      }

      id = R.id.cancel;
      SourceHanSansTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.group_operation;
      CustomConstraintLayout groupOperation = ViewBindings.findChildViewById(rootView, id);
      if (groupOperation == null) {
        break missingId;
      }

      id = R.id.iv_base_shader;
      View ivBaseShader = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseShader == null) {
        break missingId;
      }

      id = R.id.iv_icon_blow_title;
      ImageView ivIconBlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBlowTitle == null) {
        break missingId;
      }

      id = R.id.main;
      CustomConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSansTextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.tips;
      SourceHanSerifBoldTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SourceHanSansTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_base_bg;
      View viewBaseBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseBg == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root must be a CustomConstraintLayout; any other root type throws ClassCastException
      // here.
      return new DialogSignCheckInBinding((CustomConstraintLayout) rootView, alignmentAnchor,
          cancelText, groupOperation, ivBaseShader, ivIconBlowTitle, mainLayout, sureText,
          tipsText, tvContent, viewBaseBg, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
