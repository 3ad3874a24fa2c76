/*
 * Binds the views of the activity_travel_tasks layout to typed, final fields so callers can reach
 * each child without their own lookups. Both inflate overloads inflate the layout and hand its
 * root to bind. bind finds each required child by ID, casts the root to ConstraintLayout and
 * passes everything to the constructor, which only stores the references. If any child is absent,
 * bind throws instead of returning a partly filled object, so every field of an instance that bind
 * returns is non-null. The rootView and rootContainer fields hold the same ConstraintLayout.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

import eightbitlab.com.blurview.BlurView;

/**
 * Holds no state besides the view references set once in the constructor; it keeps no inflater,
 * context or listener.
 */
public final class ActivityTravelTasksBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object as rootContainer
   * because bind passes the one cast root view for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CheckBox cbLevel1;

  @NonNull
  public final CheckBox cbLevel2;

  @NonNull
  public final CheckBox cbLevel3;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIntroductionDetail;

  @NonNull
  public final ImageView ivLevel1;

  @NonNull
  public final ImageView ivLevel2;

  @NonNull
  public final ImageView ivLevel3;

  @NonNull
  public final ImageView ivLock1;

  @NonNull
  public final ImageView ivLock2;

  @NonNull
  public final ImageView ivLock3;

  @NonNull
  public final ImageView ivNpc;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivOneAdd;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ImageView ivTwoAdd;

  @NonNull
  public final LinearLayout linTroduction;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  /**
   * Not found by ID: bind takes it from the root view itself, so it is the same object as rootView
   * and not a nested child.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlCn;

  @NonNull
  public final RelativeLayout rlLevel1;

  @NonNull
  public final RelativeLayout rlLevel2;

  @NonNull
  public final RelativeLayout rlLevel3;

  @NonNull
  public final SourceHanSansBoldTextView tvIdentify;

  @NonNull
  public final SourceHanSansTextView tvIntroduction;

  @NonNull
  public final SourceHanSerifTextView tvLevel1;

  @NonNull
  public final SourceHanSerifTextView tvLevel2;

  @NonNull
  public final SourceHanSerifTextView tvLevel3;

  @NonNull
  public final SourceHanSansBoldTextView tvName;

  @NonNull
  public final SourceHanSerifTextView tvOneNum;

  @NonNull
  public final SourceHanSansTextView tvTimeRemain;

  @NonNull
  public final SourceHanSerifTextView tvTwoNum;

  @NonNull
  public final ImageView userhead;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view8;

  @NonNull
  public final View viewOval;

  /**
   * Stores each argument in the field of the same name and does nothing else. It does no lookup,
   * null check or listener setup, so the arguments must already come from one inflated tree.
   */
  public ActivityTravelTasksBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurView, @NonNull ImageView btnBack, @NonNull CheckBox cbLevel1,
      @NonNull CheckBox cbLevel2, @NonNull CheckBox cbLevel3,
      @NonNull ImageView ivBg, @NonNull ImageView ivIntroductionDetail,
      @NonNull ImageView ivLevel1, @NonNull ImageView ivLevel2, @NonNull ImageView ivLevel3,
      @NonNull ImageView ivLock1, @NonNull ImageView ivLock2, @NonNull ImageView ivLock3,
      @NonNull ImageView ivNpc, @NonNull ImageView ivOne, @NonNull ImageView ivOneAdd,
      @NonNull ImageView ivTwo, @NonNull ImageView ivTwoAdd, @NonNull LinearLayout linTroduction,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llTwo,
      @NonNull ConstraintLayout rootContainer, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlCn, @NonNull RelativeLayout rlLevel1,
      @NonNull RelativeLayout rlLevel2, @NonNull RelativeLayout rlLevel3,
      @NonNull SourceHanSansBoldTextView tvIdentify, @NonNull SourceHanSansTextView tvIntroduction,
      @NonNull SourceHanSerifTextView tvLevel1, @NonNull SourceHanSerifTextView tvLevel2,
      @NonNull SourceHanSerifTextView tvLevel3, @NonNull SourceHanSansBoldTextView tvName,
      @NonNull SourceHanSerifTextView tvOneNum, @NonNull SourceHanSansTextView tvTimeRemain,
      @NonNull SourceHanSerifTextView tvTwoNum, @NonNull ImageView userhead, @NonNull View view8,
      @NonNull View viewOval) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.btnBack = btnBack;
    this.cbLevel1 = cbLevel1;
    this.cbLevel2 = cbLevel2;
    this.cbLevel3 = cbLevel3;
    this.ivBg = ivBg;
    this.ivIntroductionDetail = ivIntroductionDetail;
    this.ivLevel1 = ivLevel1;
    this.ivLevel2 = ivLevel2;
    this.ivLevel3 = ivLevel3;
    this.ivLock1 = ivLock1;
    this.ivLock2 = ivLock2;
    this.ivLock3 = ivLock3;
    this.ivNpc = ivNpc;
    this.ivOne = ivOne;
    this.ivOneAdd = ivOneAdd;
    this.ivTwo = ivTwo;
    this.ivTwoAdd = ivTwoAdd;
    this.linTroduction = linTroduction;
    this.llOne = llOne;
    this.llTwo = llTwo;
    // Gets the same object that was passed as rootView.
    this.rootContainer = rootContainer;
    this.recycler = recycler;
    this.rlCn = rlCn;
    this.rlLevel1 = rlLevel1;
    this.rlLevel2 = rlLevel2;
    this.rlLevel3 = rlLevel3;
    this.tvIdentify = tvIdentify;
    this.tvIntroduction = tvIntroduction;
    this.tvLevel1 = tvLevel1;
    this.tvLevel2 = tvLevel2;
    this.tvLevel3 = tvLevel3;
    this.tvName = tvName;
    this.tvOneNum = tvOneNum;
    this.tvTimeRemain = tvTimeRemain;
    this.tvTwoNum = tvTwoNum;
    this.userhead = userhead;
    this.view8 = view8;
    this.viewOval = viewOval;
  }

  /**
   * Returns the field typed as ConstraintLayout, a narrower return type than ViewBinding requires,
   * so callers need no cast to use the root as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build LayoutParams for the root's layout
    // attributes, so the root carries none until it is added somewhere. That suits passing getRoot
    // to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attachToParent is true. parent is still used to build the
    // root's LayoutParams, and the root stays the returned view instead of the parent.
    View root = inflater.inflate(R.layout.activity_travel_tasks, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With attachToParent false, a null parent is accepted and only affects LayoutParams
    // as above.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child throws with the root possibly already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only on views from inflate. Each
   * findChildViewById result is cast to the declared local type on assignment, so a view whose ID
   * matches but whose class differs fails with ClassCastException rather than with the missing-ID
   * message.
   */
  @NonNull
  public static ActivityTravelTasksBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out and is reported by its ID.
    int id;
    // Every break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the last ID tried. That is the one that was not found.
    missingId: {
      // Example: if blurView is present but btn_back is absent, id is R.id.btn_back when the break
      // runs, and the message names that resource. Lookups run in this fixed order, so when
      // several views are missing only the earliest in this sequence is reported.
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cb_level1;
      CheckBox cbLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (cbLevel1 == null) {
        break missingId;
      }

      id = R.id.cb_level2;
      CheckBox cbLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (cbLevel2 == null) {
        break missingId;
      }

      id = R.id.cb_level3;
      CheckBox cbLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (cbLevel3 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_introduction_detail;
      ImageView ivIntroductionDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroductionDetail == null) {
        break missingId;
      }

      id = R.id.iv_level1;
      ImageView ivLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel1 == null) {
        break missingId;
      }

      id = R.id.iv_level2;
      ImageView ivLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel2 == null) {
        break missingId;
      }

      id = R.id.iv_level3;
      ImageView ivLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel3 == null) {
        break missingId;
      }

      id = R.id.iv_lock1;
      ImageView ivLock1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLock1 == null) {
        break missingId;
      }

      id = R.id.iv_lock2;
      ImageView ivLock2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLock2 == null) {
        break missingId;
      }

      id = R.id.iv_lock3;
      ImageView ivLock3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLock3 == null) {
        break missingId;
      }

      id = R.id.iv_npc;
      ImageView ivNpc = ViewBindings.findChildViewById(rootView, id);
      if (ivNpc == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_one_add;
      ImageView ivOneAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivOneAdd == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.iv_two_add;
      ImageView ivTwoAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoAdd == null) {
        break missingId;
      }

      // The lookups only test presence and type, so each ID must exist in every layout variant
      // this binding is used with. A layout qualifier that drops any of these views makes bind
      // throw on that configuration.
      id = R.id.lin_troduction;
      LinearLayout linTroduction = ViewBindings.findChildViewById(rootView, id);
      if (linTroduction == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      // The root view is cast rather than looked up, so a root that is not a ConstraintLayout
      // fails here with ClassCastException after the earlier lookups have already passed.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_cn;
      RelativeLayout rlCn = ViewBindings.findChildViewById(rootView, id);
      if (rlCn == null) {
        break missingId;
      }

      id = R.id.rl_level1;
      RelativeLayout rlLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLevel1 == null) {
        break missingId;
      }

      id = R.id.rl_level2;
      RelativeLayout rlLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLevel2 == null) {
        break missingId;
      }

      id = R.id.rl_level3;
      RelativeLayout rlLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (rlLevel3 == null) {
        break missingId;
      }

      id = R.id.tv_identify;
      SourceHanSansBoldTextView tvIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentify == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      SourceHanSansTextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_level1;
      SourceHanSerifTextView tvLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1 == null) {
        break missingId;
      }

      id = R.id.tv_level2;
      SourceHanSerifTextView tvLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2 == null) {
        break missingId;
      }

      id = R.id.tv_level3;
      SourceHanSerifTextView tvLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SourceHanSansBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_one_num;
      SourceHanSerifTextView tvOneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOneNum == null) {
        break missingId;
      }

      id = R.id.tv_time_remain;
      SourceHanSansTextView tvTimeRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRemain == null) {
        break missingId;
      }

      id = R.id.tv_two_num;
      SourceHanSerifTextView tvTwoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoNum == null) {
        break missingId;
      }

      // Like the other lookups, this one uses the resource ID directly. Renaming an ID in the
      // layout changes which R.id constant it produces, and this lookup and its field must change
      // to match.
      id = R.id.userhead;
      ImageView userhead = ViewBindings.findChildViewById(rootView, id);
      if (userhead == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view_oval;
      View viewOval = ViewBindings.findChildViewById(rootView, id);
      if (viewOval == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The root is cast again here and also
      // passed through rootContainer, so both constructor parameters get the same object.
      return new ActivityTravelTasksBinding((ConstraintLayout) rootView, blurView, btnBack,
          cbLevel1, cbLevel2, cbLevel3, ivBg, ivIntroductionDetail, ivLevel1, ivLevel2, ivLevel3,
          ivLock1, ivLock2, ivLock3, ivNpc, ivOne, ivOneAdd, ivTwo, ivTwoAdd, linTroduction, llOne,
          llTwo, rootContainer, recycler, rlCn, rlLevel1, rlLevel2, rlLevel3, tvIdentify,
          tvIntroduction, tvLevel1, tvLevel2, tvLevel3, tvName, tvOneNum, tvTimeRemain, tvTwoNum,
          userhead, view8, viewOval);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // resource name, so the message shows the layout ID instead of an integer. It throws if the ID
    // is unknown to these Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly with NullPointerException rather than returning null, so callers never get a
    // binding with an absent view. The message is the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
