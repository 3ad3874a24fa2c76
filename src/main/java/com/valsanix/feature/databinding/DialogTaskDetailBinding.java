/*
 * Binds the dialog_task_detail layout: a ConstraintLayout root with an OK button, a close image, a
 * divider image, a scrolling container and three text views for title, intro and target. Both
 * inflate overloads funnel into bind, which runs seven id lookups in turn and either builds the
 * holder or throws naming the first missing id. No listeners or text are set here; the holder only
 * gives typed access.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanButton;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class DialogTaskDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A SourceHanButton resolved from R.id.btn_ok.
   */
  @NonNull
  public final SourceHanButton btnOk;

  @NonNull
  public final ImageView ivClose;

  /**
   * Resolved from R.id.ivdivide, which has no underscore, unlike iv_close.
   */
  @NonNull
  public final ImageView ivDivide;

  /**
   * A ScrollView despite the lin prefix, resolved from R.id.lin_content; a ScrollView hosts at
   * most one direct child.
   */
  @NonNull
  public final ScrollView linContent;

  /**
   * Resolved from R.id.title, an id the save-archive dialog binding also reads; the lookup is
   * confined to this root.
   */
  @NonNull
  public final SourceHanSerifBoldTextView title;

  @NonNull
  public final SourceHanSansTextView tvIntro;

  @NonNull
  public final SourceHanSansTextView tvTarget;

  public DialogTaskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanButton btnOk, @NonNull ImageView ivClose, @NonNull ImageView ivDivide,
      @NonNull ScrollView linContent, @NonNull SourceHanSerifBoldTextView title,
      @NonNull SourceHanSansTextView tvIntro, @NonNull SourceHanSansTextView tvTarget) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.ivDivide = ivDivide;
    this.linContent = linContent;
    this.title = title;
    this.tvIntro = tvIntro;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false yields layout params for that parent; addView below
    // does the attach only when asked.
    View root = inflater.inflate(R.layout.dialog_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // If tv_intro is absent, btn_ok through title are found first and the exception names
    // tv_intro; tv_target is never searched.
    missingId: {
      id = R.id.btn_ok;
      SourceHanButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivdivide;
      ImageView ivDivide = ViewBindings.findChildViewById(rootView, id);
      if (ivDivide == null) {
        break missingId;
      }

      id = R.id.lin_content;
      ScrollView linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.title;
      SourceHanSerifBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      SourceHanSansTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_target;
      SourceHanSansTextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException after
      // all seven lookups succeed.
      return new DialogTaskDetailBinding((ConstraintLayout) rootView, btnOk, ivClose, ivDivide,
          linContent, title, tvIntro, tvTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, e.g. ending in id/tv_target
    // when that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
