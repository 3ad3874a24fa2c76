/*
 * Collects the twenty-seven child views of the traverse home screen into final fields so screen
 * code can reach them without lookups. inflate creates the tree from
 * R.layout.activity_traverse_home and hands the root to bind. bind checks every id in a fixed
 * order, throws on the first one absent, and otherwise builds the instance with the root cast to
 * ConstraintLayout. The views include a BlurView, a StarsBottomView, two GradientTextView elements
 * with their FrameLayout holders, and three plain View items from train_head, train_line and
 * train_progress. The binding only stores them and adds no behaviour of its own.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.feature.widget.GradientTextView;
import com.valsanix.feature.widget.StarsBottomView;
import eightbitlab.com.blurview.BlurView;

/**
 * Holds the views of R.layout.activity_traverse_home.
 * bind throws rather than return a binding with a view missing.
 */
public final class ActivityTraverseHomeBinding implements ViewBinding {
  /**
   * Root of the tree given to bind. Every other field is found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up as R.id.iv_back. Field names here are chosen apart from the ids, as with coinText
   * from tv_coin and taskLayout from fl_task, so renaming a field does not change which view it
   * receives.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * The element with id blur_view must be a BlurView from the BlurView library, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView changeRoleButton;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView introVideoButton;

  @NonNull
  public final ImageView milestoneFirstImage;

  @NonNull
  public final ImageView milestoneSecondImage;

  @NonNull
  public final TextView milestoneValueText;

  @NonNull
  public final ImageView npcCgImage;

  @NonNull
  public final ImageView npcHeadImage;

  /**
   * productButton comes from iv_product_button and productImage from iv_product. They are separate
   * views, and both must be present for bind to succeed.
   */
  @NonNull
  public final ImageView productButton;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView rewardDot;

  /**
   * Found under R.id.star_fall_view, an id that does not follow the field's name.
   */
  @NonNull
  public final StarsBottomView starFallView;

  @NonNull
  public final ImageView stoneBackBottomImage;

  @NonNull
  public final ImageView stoneBackFrontImage;

  /**
   * taskButton and taskButtonAlt come from tv_task and tv_task_alt. Their holders taskLayout and
   * taskLayoutAlt are looked up separately from fl_task and fl_task_alt, so all four ids must
   * exist in the layout.
   */
  @NonNull
  public final GradientTextView taskButton;

  @NonNull
  public final GradientTextView taskButtonAlt;

  @NonNull
  public final FrameLayout taskLayout;

  @NonNull
  public final FrameLayout taskLayoutAlt;

  /**
   * Typed as plain View, so only View methods are available without a further cast.
   */
  @NonNull
  public final View trainHeadView;

  @NonNull
  public final View trainLineView;

  @NonNull
  public final View trainProgressView;

  @NonNull
  public final ImageView travelCoinButton;

  @NonNull
  public final ImageView travelKeyButton;

  @NonNull
  public final TextView travelKeyText;

  /**
   * Takes the root followed by the twenty-seven children in the order bind passes them. Long runs
   * of parameters share a type, mostly ImageView, so swapping two arguments would compile but
   * would point fields at the wrong views.
   */
  public ActivityTraverseHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull BlurView blurView, @NonNull ImageView changeRoleButton, @NonNull TextView coinText, @NonNull ImageView headerImage, @NonNull ImageView introVideoButton, @NonNull ImageView milestoneFirstImage, @NonNull ImageView milestoneSecondImage, @NonNull TextView milestoneValueText, @NonNull ImageView npcCgImage, @NonNull ImageView npcHeadImage, @NonNull ImageView productButton, @NonNull ImageView productImage, @NonNull ImageView rewardDot, @NonNull StarsBottomView starFallView, @NonNull ImageView stoneBackBottomImage, @NonNull ImageView stoneBackFrontImage, @NonNull GradientTextView taskButton, @NonNull GradientTextView taskButtonAlt, @NonNull FrameLayout taskLayout, @NonNull FrameLayout taskLayoutAlt, @NonNull View trainHeadView, @NonNull View trainLineView, @NonNull View trainProgressView, @NonNull ImageView travelCoinButton, @NonNull ImageView travelKeyButton, @NonNull TextView travelKeyText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blurView = blurView;
    this.changeRoleButton = changeRoleButton;
    this.coinText = coinText;
    this.headerImage = headerImage;
    this.introVideoButton = introVideoButton;
    this.milestoneFirstImage = milestoneFirstImage;
    this.milestoneSecondImage = milestoneSecondImage;
    this.milestoneValueText = milestoneValueText;
    this.npcCgImage = npcCgImage;
    this.npcHeadImage = npcHeadImage;
    this.productButton = productButton;
    this.productImage = productImage;
    this.rewardDot = rewardDot;
    this.starFallView = starFallView;
    this.stoneBackBottomImage = stoneBackBottomImage;
    this.stoneBackFrontImage = stoneBackFrontImage;
    this.taskButton = taskButton;
    this.taskButtonAlt = taskButtonAlt;
    this.taskLayout = taskLayout;
    this.taskLayoutAlt = taskLayoutAlt;
    this.trainHeadView = trainHeadView;
    this.trainLineView = trainLineView;
    this.trainProgressView = trainProgressView;
    this.travelCoinButton = travelCoinButton;
    this.travelKeyButton = travelKeyButton;
    this.travelKeyText = travelKeyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to the constructor, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static ActivityTraverseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraverseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind. If it were
    // true the parent would come back instead, and the cast in bind would be applied to the
    // parent.
    View root = inflater.inflate(R.layout.activity_traverse_home, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twenty-seven lookups in field order, each breaking out of missingId on null with id still
   * holding the failing id. Example: a layout lacking only train_line passes twenty-two checks and
   * breaks at the twenty-third with id equal to R.id.train_line. The exception names that id, and
   * train_progress and the ids after it are never searched.
   */
  @NonNull
  public static ActivityTraverseHomeBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The lookup result is cast on assignment to the declared type, so a blur_view element of
      // another class throws ClassCastException here rather than the missing-view exception.
      id = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.iv_change_role;
      ImageView changeRoleButton = ViewBindings.findChildViewById(rootView, id);
      if (changeRoleButton == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.iv_intro_video;
      ImageView introVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (introVideoButton == null) {
        break missingId;
      }

      id = R.id.iv_milestone_first;
      ImageView milestoneFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (milestoneFirstImage == null) {
        break missingId;
      }

      id = R.id.iv_milestone_second;
      ImageView milestoneSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (milestoneSecondImage == null) {
        break missingId;
      }

      id = R.id.tv_milestone_value;
      TextView milestoneValueText = ViewBindings.findChildViewById(rootView, id);
      if (milestoneValueText == null) {
        break missingId;
      }

      id = R.id.iv_npc_cg;
      ImageView npcCgImage = ViewBindings.findChildViewById(rootView, id);
      if (npcCgImage == null) {
        break missingId;
      }

      id = R.id.iv_npc_head;
      ImageView npcHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (npcHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_product_button;
      ImageView productButton = ViewBindings.findChildViewById(rootView, id);
      if (productButton == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.iv_reward_dot;
      ImageView rewardDot = ViewBindings.findChildViewById(rootView, id);
      if (rewardDot == null) {
        break missingId;
      }

      id = R.id.star_fall_view;
      StarsBottomView starFallView = ViewBindings.findChildViewById(rootView, id);
      if (starFallView == null) {
        break missingId;
      }

      id = R.id.iv_stone_back_bottom;
      ImageView stoneBackBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (stoneBackBottomImage == null) {
        break missingId;
      }

      id = R.id.iv_stone_back_front;
      ImageView stoneBackFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (stoneBackFrontImage == null) {
        break missingId;
      }

      id = R.id.tv_task;
      GradientTextView taskButton = ViewBindings.findChildViewById(rootView, id);
      if (taskButton == null) {
        break missingId;
      }

      id = R.id.tv_task_alt;
      GradientTextView taskButtonAlt = ViewBindings.findChildViewById(rootView, id);
      if (taskButtonAlt == null) {
        break missingId;
      }

      id = R.id.fl_task;
      FrameLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      id = R.id.fl_task_alt;
      FrameLayout taskLayoutAlt = ViewBindings.findChildViewById(rootView, id);
      if (taskLayoutAlt == null) {
        break missingId;
      }

      // These three assign to View, which any found view satisfies, so for them only absence can
      // make bind fail.
      id = R.id.train_head;
      View trainHeadView = ViewBindings.findChildViewById(rootView, id);
      if (trainHeadView == null) {
        break missingId;
      }

      id = R.id.train_line;
      View trainLineView = ViewBindings.findChildViewById(rootView, id);
      if (trainLineView == null) {
        break missingId;
      }

      id = R.id.train_progress;
      View trainProgressView = ViewBindings.findChildViewById(rootView, id);
      if (trainProgressView == null) {
        break missingId;
      }

      id = R.id.iv_travel_coin;
      ImageView travelCoinButton = ViewBindings.findChildViewById(rootView, id);
      if (travelCoinButton == null) {
        break missingId;
      }

      id = R.id.iv_travel_key;
      ImageView travelKeyButton = ViewBindings.findChildViewById(rootView, id);
      if (travelKeyButton == null) {
        break missingId;
      }

      id = R.id.tv_travel_key;
      TextView travelKeyText = ViewBindings.findChildViewById(rootView, id);
      if (travelKeyText == null) {
        break missingId;
      }

      // The root is cast only after all twenty-seven children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityTraverseHomeBinding((ConstraintLayout) rootView, backButton, blurView, changeRoleButton, coinText, headerImage, introVideoButton, milestoneFirstImage, milestoneSecondImage, milestoneValueText, npcCgImage, npcHeadImage, productButton, productImage, rewardDot, starFallView, stoneBackBottomImage, stoneBackFrontImage, taskButton, taskButtonAlt, taskLayout, taskLayoutAlt, trainHeadView, trainLineView, trainProgressView, travelCoinButton, travelKeyButton, travelKeyText);
    }
    // Turns the failing id into its resource name of the form package:id/entry. An id unknown to
    // the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is used for every missing view, so only the message tells which one
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
