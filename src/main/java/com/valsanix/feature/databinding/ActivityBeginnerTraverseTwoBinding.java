/*
 * Holds direct references to the views of the activity_beginner_traverse_two layout, so callers
 * read them as fields instead of searching by id. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. Bind resolves 24 child views by id and only then calls
 * the constructor, which stores each reference unchanged. If the layout lacks any required id,
 * bind throws, so any instance it returns has every field set to a real view.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView600;
import com.valsanix.lib_common_ui.widget.SourceHanSerifButton;

/**
 * All fields are public and final and are set once in the constructor, so an instance stays tied
 * to the same view objects for its whole life.
 */
public final class ActivityBeginnerTraverseTwoBinding implements ViewBinding {
  /**
   * The layout's top-level view. Bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails with ClassCastException and no instance is created.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanSansTextView btnLq;

  @NonNull
  public final SourceHanSerifButton btnQw;

  @NonNull
  public final SourceHanSansTextView cgTextview;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout fraLq;

  @NonNull
  public final FrameLayout fraQw;

  @NonNull
  public final FrameLayout fraYlq;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout linProgress;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout rlItem;

  @NonNull
  public final FrameLayout rlLeft;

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
  public final SourceHanSerifBoldTextView600 tvTarget;

  @NonNull
  public final SourceHanSansTextView tvTitle;

  @NonNull
  public final SourceHanSansTextView tvYlq;

  public ActivityBeginnerTraverseTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSansTextView btnLq, @NonNull SourceHanSerifButton btnQw,
      @NonNull SourceHanSansTextView cgTextview, @NonNull View divider,
      @NonNull FrameLayout fraLq, @NonNull FrameLayout fraQw, @NonNull FrameLayout fraYlq,
      @NonNull ImageView imageView22, @NonNull ImageView ivHand, @NonNull ImageView ivLogo,
      @NonNull LinearLayout linProgress, @NonNull LinearLayout linTop, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout rlItem, @NonNull FrameLayout rlLeft,
      @NonNull SourceHanSansTextView tvDesc, @NonNull SourceHanSansTextView tvEveryday,
      @NonNull SourceHanSansTextView tvHuhodong, @NonNull SourceHanSansTextView tvHuhodongJp,
      @NonNull SourceHanSansTextView tvProgress, @NonNull SourceHanSansTextView tvRefreshTime,
      @NonNull SourceHanSerifBoldTextView600 tvTarget, @NonNull SourceHanSansTextView tvTitle,
      @NonNull SourceHanSansTextView tvYlq) {
    this.rootView = rootView;
    this.btnLq = btnLq;
    this.btnQw = btnQw;
    this.cgTextview = cgTextview;
    this.divider = divider;
    this.fraLq = fraLq;
    this.fraQw = fraQw;
    this.fraYlq = fraYlq;
    this.imageView22 = imageView22;
    this.ivHand = ivHand;
    this.ivLogo = ivLogo;
    this.linProgress = linProgress;
    this.linTop = linTop;
    this.progress = progress;
    this.rlItem = rlItem;
    this.rlLeft = rlLeft;
    this.tvDesc = tvDesc;
    this.tvEveryday = tvEveryday;
    this.tvHuhodong = tvHuhodong;
    this.tvHuhodongJp = tvHuhodongJp;
    this.tvProgress = tvProgress;
    this.tvRefreshTime = tvRefreshTime;
    this.tvTarget = tvTarget;
    this.tvTitle = tvTitle;
    this.tvYlq = tvYlq;
  }

  /**
   * Satisfies ViewBinding by returning the view that bind received, so getRoot() and rootView are
   * the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The tree is created with no parent, so its root gets
   * no layout params from one and is not attached anywhere.
   */
  @NonNull
  public static ActivityBeginnerTraverseTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching is requested. The parent therefore only
   * supplies layout params during inflation, and the returned root is the layout's own top view
   * rather than the parent. Attaching is done separately by addView, so a true attachToParent
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityBeginnerTraverseTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_beginner_traverse_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any addView. If an id is missing, the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order and builds the binding only if all are
   * found. A view found under an id but of a different class makes the typed assignment throw
   * ClassCastException.
   */
  @NonNull
  public static ActivityBeginnerTraverseTwoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its value survives the break and can name the failed
    // lookup in the exception.
    int id;
    missingId: {
      id = R.id.btn_lq;
      SourceHanSansTextView btnLq = ViewBindings.findChildViewById(rootView, id);
      // Example: if btn_lq is found but btn_qw is not, id equals R.id.btn_qw at the break and no
      // later lookup runs. Only the first missing id, in this order, is ever reported.
      if (btnLq == null) {
        break missingId;
      }

      id = R.id.btn_qw;
      SourceHanSerifButton btnQw = ViewBindings.findChildViewById(rootView, id);
      if (btnQw == null) {
        break missingId;
      }

      id = R.id.cg_textview;
      SourceHanSansTextView cgTextview = ViewBindings.findChildViewById(rootView, id);
      if (cgTextview == null) {
        break missingId;
      }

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

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rl_item;
      ConstraintLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rl_left;
      FrameLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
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

      id = R.id.tv_target;
      SourceHanSerifBoldTextView600 tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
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

      // Reached only when all 24 lookups succeeded. This is where rootView is cast, so a root that
      // is not a ConstraintLayout throws ClassCastException here.
      return new ActivityBeginnerTraverseTwoBinding((ConstraintLayout) rootView, btnLq, btnQw,
          cgTextview, divider, fraLq, fraQw, fraYlq, imageView22, ivHand, ivLogo, linProgress,
          linTop, progress, rlItem, rlLeft, tvDesc, tvEveryday, tvHuhodong, tvHuhodongJp,
          tvProgress, tvRefreshTime, tvTarget, tvTitle, tvYlq);
    }
    // Turns the numeric id into its resource name for the message, using rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view shows up as this NullPointerException with its resource name appended, never
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
