/*
 * Holds typed references to the twenty-two views of the traverser_reward_item layout, plus its
 * root. inflate creates the view tree, and bind fills in the references. bind looks up each child
 * in a fixed order and returns an instance only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id. The constraintLayout field and rootView refer
 * to the same object, because bind fills both from the root it was given. Fields are final, so an
 * instance keeps the views it was built with.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanButton;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class TraverserRewardItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object bind was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanButton btnLq;

  @NonNull
  public final SourceHanButton btnQw;

  @NonNull
  public final SourceHanSansTextView cgTextview;

  /**
   * bind fills this with the root itself, not with a child found by id, so it is identical to
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as plain View, so any view class under the divider id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout fraLq;

  @NonNull
  public final FrameLayout fraQw;

  @NonNull
  public final FrameLayout fraYlq;

  /**
   * Typed as RoundedImageView, so the view under iv_logo must be that class or a subclass, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final LinearLayout linProgress;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout rlLeft;

  @NonNull
  public final SourceHanSansTextView tvCount;

  @NonNull
  public final SourceHanSansTextView tvDesc;

  @NonNull
  public final SourceHanSansTextView tvEveryday;

  @NonNull
  public final SourceHanSansTextView tvHuhodong;

  @NonNull
  public final SourceHanSansTextView tvHuhodongJp;

  @NonNull
  public final SourceHanSansTextView tvProgress;

  @NonNull
  public final SourceHanSansTextView tvRefreshTime;

  @NonNull
  public final SourceHanSansTextView tvTitle;

  @NonNull
  public final SourceHanSansTextView tvYlq;

  /**
   * Assigns each argument as given and does no lookups or checks, unlike bind.
   */
  public TraverserRewardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanButton btnLq, @NonNull SourceHanButton btnQw,
      @NonNull SourceHanSansTextView cgTextview, @NonNull ConstraintLayout constraintLayout,
      @NonNull View divider, @NonNull FrameLayout fraLq, @NonNull FrameLayout fraQw,
      @NonNull FrameLayout fraYlq, @NonNull RoundedImageView ivLogo,
      @NonNull LinearLayout linProgress, @NonNull LinearLayout linTop, @NonNull ProgressBar progress,
      @NonNull FrameLayout rlLeft, @NonNull SourceHanSansTextView tvCount,
      @NonNull SourceHanSansTextView tvDesc, @NonNull SourceHanSansTextView tvEveryday,
      @NonNull SourceHanSansTextView tvHuhodong, @NonNull SourceHanSansTextView tvHuhodongJp,
      @NonNull SourceHanSansTextView tvProgress, @NonNull SourceHanSansTextView tvRefreshTime,
      @NonNull SourceHanSansTextView tvTitle, @NonNull SourceHanSansTextView tvYlq) {
    this.rootView = rootView;
    this.btnLq = btnLq;
    this.btnQw = btnQw;
    this.cgTextview = cgTextview;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.fraLq = fraLq;
    this.fraQw = fraQw;
    this.fraYlq = fraYlq;
    this.ivLogo = ivLogo;
    this.linProgress = linProgress;
    this.linTop = linTop;
    this.progress = progress;
    this.rlLeft = rlLeft;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvEveryday = tvEveryday;
    this.tvHuhodong = tvHuhodong;
    this.tvHuhodongJp = tvHuhodongJp;
    this.tvProgress = tvProgress;
    this.tvRefreshTime = tvRefreshTime;
    this.tvTitle = tvTitle;
    this.tvYlq = tvYlq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraverserRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params can be built for the root element, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraverserRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attaching under this method's control. The parent, when given, only
    // supplies the root's layout params. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.traverser_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches only the descendants of rootView, so an id on the root itself is not
   * matched. If rootView is not a ViewGroup, the first lookup returns null and the error names
   * btn_lq. The local's type fixes the expected class of each view, and a view of another class
   * fails that assignment with a ClassCastException. If an id appears more than once, the first
   * match found under the root wins.
   */
  @NonNull
  public static TraverserRewardItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.btn_lq;
      SourceHanButton btnLq = ViewBindings.findChildViewById(rootView, id);
      if (btnLq == null) {
        break missingId;
      }

      id = R.id.btn_qw;
      SourceHanButton btnQw = ViewBindings.findChildViewById(rootView, id);
      if (btnQw == null) {
        break missingId;
      }

      id = R.id.cg_textview;
      SourceHanSansTextView cgTextview = ViewBindings.findChildViewById(rootView, id);
      if (cgTextview == null) {
        break missingId;
      }

      // This cast runs between lookups, so a root that is not a ConstraintLayout throws a
      // ClassCastException here. That happens even if views checked later, such as divider, are
      // missing, and before their missing-id error can appear.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fra_lq;
      FrameLayout fraLq = ViewBindings.findChildViewById(rootView, id);
      if (fraLq == null) {
        break missingId;
      }

      id = R.id.fra_qw;
      FrameLayout fraQw = ViewBindings.findChildViewById(rootView, id);
      if (fraQw == null) {
        break missingId;
      }

      id = R.id.fra_ylq;
      FrameLayout fraYlq = ViewBindings.findChildViewById(rootView, id);
      if (fraYlq == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lin_progress;
      LinearLayout linProgress = ViewBindings.findChildViewById(rootView, id);
      if (linProgress == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_left;
      FrameLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.tv_count;
      SourceHanSansTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      SourceHanSansTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_everyday;
      SourceHanSansTextView tvEveryday = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryday == null) {
        break missingId;
      }

      id = R.id.tv_huhodong;
      SourceHanSansTextView tvHuhodong = ViewBindings.findChildViewById(rootView, id);
      if (tvHuhodong == null) {
        break missingId;
      }

      id = R.id.tv_huhodong_jp;
      SourceHanSansTextView tvHuhodongJp = ViewBindings.findChildViewById(rootView, id);
      if (tvHuhodongJp == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      SourceHanSansTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_refresh_time;
      SourceHanSansTextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SourceHanSansTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_ylq;
      SourceHanSansTextView tvYlq = ViewBindings.findChildViewById(rootView, id);
      if (tvYlq == null) {
        break missingId;
      }

      // rootView is cast again for the root field; this cannot fail, because the same cast already
      // succeeded above.
      return new TraverserRewardItemBinding((ConstraintLayout) rootView, btnLq, btnQw, cgTextview,
          constraintLayout, divider, fraLq, fraQw, fraYlq, ivLogo, linProgress, linTop, progress,
          rlLeft, tvCount, tvDesc, tvEveryday, tvHuhodong, tvHuhodongJp, tvProgress, tvRefreshTime,
          tvTitle, tvYlq);
    }
    // The int id is turned back into its resource name for the message. For example, a missing
    // tv_ylq yields a name of the form package:id/tv_ylq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
