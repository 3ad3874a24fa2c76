/*
 * Maps the travel home screen's layout to typed final fields: a blur view, a set of image buttons
 * and train images, coin and key rows, task and story panels, a stars widget and custom-font text
 * views. Both inflate overloads funnel into bind. Bind looks the children up one by one in a fixed
 * sequence, casts the root to serve as container, and passes everything positionally to the
 * constructor. Lookups stop at the first absent id, and the resource name of that id goes into the
 * exception message. Nothing is cached or shared between instances; each bind call performs a
 * fresh set of lookups on the given tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.feature.widget.StarsBottomView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView600;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

import eightbitlab.com.blurview.BlurView;

/**
 * Views of R.layout.activity_travel_home2. All 32 fields are non-null once bind returns, because
 * the first missing view throws instead.
 */
public final class ActivityTravelHome2Binding implements ViewBinding {
  /**
   * Same object as container; getRoot returns it typed as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bind only locates this BlurView and does not configure it.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView btnActivity;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnLcb;

  @NonNull
  public final ImageView iv150;

  @NonNull
  public final ImageView iv80;

  @NonNull
  public final ImageView ivHeadNpc;

  @NonNull
  public final ImageView ivLcbRed;

  @NonNull
  public final ImageView ivPage;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivTrainBody;

  @NonNull
  public final ImageView ivTrainBottom;

  @NonNull
  public final ImageView ivTrainFront;

  @NonNull
  public final ImageView ivTrainHeader;

  @NonNull
  public final ImageView ivTravelRed;

  @NonNull
  public final LinearLayout linTrain;

  /**
   * Field names and resource ids differ in case here: linCoins binds R.id.lincoins and linKeys
   * binds R.id.linkeys, so search the layout for the lowercase ids.
   */
  @NonNull
  public final LinearLayout linCoins;

  @NonNull
  public final LinearLayout linKeys;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout rlChangeRole;

  @NonNull
  public final RelativeLayout rlStartTask;

  /**
   * Bound to R.id.rl_startstroy; the id is spelled differently from the field, so search the
   * layout for that exact spelling.
   */
  @NonNull
  public final RelativeLayout rlStartStory;

  @NonNull
  public final StarsBottomView starsViewRight;

  @NonNull
  public final SourceHanSerifTextView tvChinaHd;

  @NonNull
  public final SourceHanSerifTextView tvCoins;

  /**
   * The only SourceHanSerifBoldTextView600 slot, so the compiler does reject a swap between it and
   * the other text views.
   */
  @NonNull
  public final SourceHanSerifBoldTextView600 tvJapHd;

  @NonNull
  public final SourceHanSerifTextView tvKeys;

  @NonNull
  public final SourceHanSerifBoldTextView tvLcb;

  @NonNull
  public final SourceHanSerifBoldTextView tvStartTask;

  @NonNull
  public final SourceHanSerifBoldTextView tvStartTaskCn;

  /**
   * Obtained by casting the root in bind rather than by an id lookup, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Arguments are positional, and container sits between linKeys and relativeLayout6, unlike the
   * field order. The fourteen ImageView slots accept each other, as do the three
   * SourceHanSerifTextView and the three SourceHanSerifBoldTextView slots, so a swapped pair
   * compiles and binds the wrong view.
   */
  public ActivityTravelHome2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurView, @NonNull ImageView btnActivity, @NonNull ImageView btnBack,
      @NonNull ImageView btnLcb, @NonNull ImageView iv150, @NonNull ImageView iv80,
      @NonNull ImageView ivHeadNpc, @NonNull ImageView ivLcbRed, @NonNull ImageView ivPage, @NonNull ImageView ivProduct,
      @NonNull ImageView ivTrainBody, @NonNull ImageView ivTrainBottom,
      @NonNull ImageView ivTrainFront, @NonNull ImageView ivTrainHeader,
      @NonNull ImageView ivTravelRed, @NonNull LinearLayout linTrain,
      @NonNull LinearLayout linCoins, @NonNull LinearLayout linKeys,
      @NonNull ConstraintLayout container,
      @NonNull RelativeLayout relativeLayout6, @NonNull RelativeLayout rlChangeRole,
      @NonNull RelativeLayout rlStartTask, @NonNull RelativeLayout rlStartStory,
      @NonNull StarsBottomView starsViewRight, @NonNull SourceHanSerifTextView tvChinaHd,
      @NonNull SourceHanSerifTextView tvCoins, @NonNull SourceHanSerifBoldTextView600 tvJapHd,
      @NonNull SourceHanSerifTextView tvKeys, @NonNull SourceHanSerifBoldTextView tvLcb,
      @NonNull SourceHanSerifBoldTextView tvStartTask,
      @NonNull SourceHanSerifBoldTextView tvStartTaskCn) {
    // Each assignment is by name, so the assignment order does not need to follow the parameter
    // order; container is assigned last even though it is passed twentieth.
    this.rootView = rootView;
    this.blurView = blurView;
    this.btnActivity = btnActivity;
    this.btnBack = btnBack;
    this.btnLcb = btnLcb;
    this.iv150 = iv150;
    this.iv80 = iv80;
    this.ivHeadNpc = ivHeadNpc;
    this.ivLcbRed = ivLcbRed;
    this.ivPage = ivPage;
    this.ivProduct = ivProduct;
    this.ivTrainBody = ivTrainBody;
    this.ivTrainBottom = ivTrainBottom;
    this.ivTrainFront = ivTrainFront;
    this.ivTrainHeader = ivTrainHeader;
    this.ivTravelRed = ivTravelRed;
    this.linTrain = linTrain;
    this.linCoins = linCoins;
    this.linKeys = linKeys;
    this.relativeLayout6 = relativeLayout6;
    this.rlChangeRole = rlChangeRole;
    this.rlStartTask = rlStartTask;
    this.rlStartStory = rlStartStory;
    this.starsViewRight = starsViewRight;
    this.tvChinaHd = tvChinaHd;
    this.tvCoins = tvCoins;
    this.tvJapHd = tvJapHd;
    this.tvKeys = tvKeys;
    this.tvLcb = tvLcb;
    this.tvStartTask = tvStartTask;
    this.tvStartTaskCn = tvStartTaskCn;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent without adding the view yet.
    View root = inflater.inflate(R.layout.activity_travel_home2, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument overload passes null
    // with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelHome2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the failing id. For example, if every view from blurView through linKeys is present
    // and relativeLayout6 is absent, the break fires with id set to R.id.relativeLayout6 and the
    // eleven later lookups are skipped.
    missingId: {
      id = R.id.blurView;
      // The generic result is checked against the declared type at this assignment, so a view that
      // has this id but a different class throws ClassCastException here, not the missing-view
      // message.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btn_activity;
      ImageView btnActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnActivity == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_lcb;
      ImageView btnLcb = ViewBindings.findChildViewById(rootView, id);
      if (btnLcb == null) {
        break missingId;
      }

      id = R.id.iv_150;
      ImageView iv150 = ViewBindings.findChildViewById(rootView, id);
      if (iv150 == null) {
        break missingId;
      }

      id = R.id.iv_80;
      ImageView iv80 = ViewBindings.findChildViewById(rootView, id);
      if (iv80 == null) {
        break missingId;
      }

      id = R.id.iv_head_npc;
      ImageView ivHeadNpc = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadNpc == null) {
        break missingId;
      }

      id = R.id.iv_lcb_red;
      ImageView ivLcbRed = ViewBindings.findChildViewById(rootView, id);
      if (ivLcbRed == null) {
        break missingId;
      }

      id = R.id.iv_page;
      ImageView ivPage = ViewBindings.findChildViewById(rootView, id);
      if (ivPage == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_train_body;
      ImageView ivTrainBody = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainBody == null) {
        break missingId;
      }

      id = R.id.iv_train_bottom;
      ImageView ivTrainBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainBottom == null) {
        break missingId;
      }

      id = R.id.iv_train_front;
      ImageView ivTrainFront = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainFront == null) {
        break missingId;
      }

      id = R.id.iv_train_header;
      ImageView ivTrainHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainHeader == null) {
        break missingId;
      }

      id = R.id.iv_travel_red;
      ImageView ivTravelRed = ViewBindings.findChildViewById(rootView, id);
      if (ivTravelRed == null) {
        break missingId;
      }

      id = R.id.lin_train;
      LinearLayout linTrain = ViewBindings.findChildViewById(rootView, id);
      if (linTrain == null) {
        break missingId;
      }

      id = R.id.lincoins;
      LinearLayout linCoins = ViewBindings.findChildViewById(rootView, id);
      if (linCoins == null) {
        break missingId;
      }

      id = R.id.linkeys;
      LinearLayout linKeys = ViewBindings.findChildViewById(rootView, id);
      if (linKeys == null) {
        break missingId;
      }

      // The cast cannot fail as a missing view; it is placed among the lookups only to match the
      // constructor's argument position.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.relativeLayout6;
      RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = R.id.rl_changeRole;
      RelativeLayout rlChangeRole = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeRole == null) {
        break missingId;
      }

      id = R.id.rl_start_task;
      RelativeLayout rlStartTask = ViewBindings.findChildViewById(rootView, id);
      if (rlStartTask == null) {
        break missingId;
      }

      id = R.id.rl_startstroy;
      RelativeLayout rlStartStory = ViewBindings.findChildViewById(rootView, id);
      if (rlStartStory == null) {
        break missingId;
      }

      // StarsBottomView is a widget from this module; the view found under this id must be that
      // class or a subclass.
      id = R.id.starsViewRight;
      StarsBottomView starsViewRight = ViewBindings.findChildViewById(rootView, id);
      if (starsViewRight == null) {
        break missingId;
      }

      id = R.id.tv_china_hd;
      SourceHanSerifTextView tvChinaHd = ViewBindings.findChildViewById(rootView, id);
      if (tvChinaHd == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      SourceHanSerifTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_jap_hd;
      SourceHanSerifBoldTextView600 tvJapHd = ViewBindings.findChildViewById(rootView, id);
      if (tvJapHd == null) {
        break missingId;
      }

      id = R.id.tv_keys;
      SourceHanSerifTextView tvKeys = ViewBindings.findChildViewById(rootView, id);
      if (tvKeys == null) {
        break missingId;
      }

      id = R.id.tv_lcb;
      SourceHanSerifBoldTextView tvLcb = ViewBindings.findChildViewById(rootView, id);
      if (tvLcb == null) {
        break missingId;
      }

      id = R.id.tv_starttask;
      SourceHanSerifBoldTextView tvStartTask = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTask == null) {
        break missingId;
      }

      id = R.id.tv_starttask_cn;
      SourceHanSerifBoldTextView tvStartTaskCn = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTaskCn == null) {
        break missingId;
      }

      // The argument list mirrors the constructor's positional order, including container between
      // linKeys and relativeLayout6. When adding a view, put the new argument at its matching
      // constructor position, because neighbouring slots of the same type would silently accept a
      // misplaced one.
      return new ActivityTravelHome2Binding((ConstraintLayout) rootView, blurView, btnActivity,
          btnBack, btnLcb, iv150, iv80, ivHeadNpc, ivLcbRed, ivPage, ivProduct, ivTrainBody, ivTrainBottom,
          ivTrainFront, ivTrainHeader, ivTravelRed, linTrain, linCoins, linKeys, container,
          relativeLayout6, rlChangeRole, rlStartTask, rlStartStory, starsViewRight, tvChinaHd,
          tvCoins, tvJapHd, tvKeys, tvLcb, tvStartTask, tvStartTaskCn);
    }
    // getResourceName returns the qualified form of package, type and entry, so a missing tv_keys
    // yields a message ending in "id/tv_keys" after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws instead of returning null, callers of bind and of both inflate overloads
    // receive either a fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
