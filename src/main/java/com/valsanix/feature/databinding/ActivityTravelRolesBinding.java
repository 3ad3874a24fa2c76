/*
 * Wraps the views of the travel roles screen so callers reach each one through a typed final field
 * instead of repeated lookups. Both inflate overloads turn R.layout.activity_travel_roles into a
 * view tree and hand its root to bind. bind looks up fourteen children by id in a fixed order and
 * passes them, with the root, to the constructor. Nothing is stored beyond these references, so
 * one instance belongs to one inflated tree and its fields point into that tree only.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifButton;

/**
 * Holds the views of R.layout.activity_travel_roles.
 * bind throws rather than return a binding with a view missing.
 */
public final class ActivityTravelRolesBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it was given to ConstraintLayout, so the
   * layout's top element has to be one, and every field below is a descendant of it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backToMain;

  /**
   * Field names do not always match their ids: backToMain comes from R.id.back_to_main, but
   * haruRewardMark comes from R.id.iv_haru_reward_mark and haveEcoTv from R.id.tv_have_eco, so
   * read bind for the mapping before renaming either side.
   */
  @NonNull
  public final ImageView haruRewardMark;

  @NonNull
  public final TextView haveEcoTv;

  /**
   * Typed as SourceHanSerifButton from lib_common_ui, so the element with id btn_hero_select must
   * be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SourceHanSerifButton heroSelectBtn;

  @NonNull
  public final ImageView imgRoleHaru;

  @NonNull
  public final ImageView imgRoleLyo;

  @NonNull
  public final ImageView imgRoleLyt;

  @NonNull
  public final ImageView imgRoleMain;

  /**
   * ryStoreLayout and starStoreLayout are the LinearLayout elements found under ll_ry_store and
   * ll_star_store.
   */
  @NonNull
  public final LinearLayout ryStoreLayout;

  @NonNull
  public final ImageView ryoRewardMark;

  @NonNull
  public final ImageView ryutoRewardMark;

  @NonNull
  public final LinearLayout starStoreLayout;

  @NonNull
  public final ImageView storeBackground;

  @NonNull
  public final TextView weeklyPointTv;

  public ActivityTravelRolesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backToMain, @NonNull ImageView haruRewardMark, @NonNull TextView haveEcoTv, @NonNull SourceHanSerifButton heroSelectBtn, @NonNull ImageView imgRoleHaru, @NonNull ImageView imgRoleLyo, @NonNull ImageView imgRoleLyt, @NonNull ImageView imgRoleMain, @NonNull LinearLayout ryStoreLayout, @NonNull ImageView ryoRewardMark, @NonNull ImageView ryutoRewardMark, @NonNull LinearLayout starStoreLayout, @NonNull ImageView storeBackground, @NonNull TextView weeklyPointTv) {
    this.rootView = rootView;
    this.backToMain = backToMain;
    this.haruRewardMark = haruRewardMark;
    this.haveEcoTv = haveEcoTv;
    this.heroSelectBtn = heroSelectBtn;
    this.imgRoleHaru = imgRoleHaru;
    this.imgRoleLyo = imgRoleLyo;
    this.imgRoleLyt = imgRoleLyt;
    this.imgRoleMain = imgRoleMain;
    this.ryStoreLayout = ryStoreLayout;
    this.ryoRewardMark = ryoRewardMark;
    this.ryutoRewardMark = ryutoRewardMark;
    this.starStoreLayout = starStoreLayout;
    this.storeBackground = storeBackground;
    this.weeklyPointTv = weeklyPointTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root passed to the constructor, which is the view produced by inflate or
    // handed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityTravelRolesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent only supplies layout params
    // suited to it. If the inflater attached the view itself, it would return the parent instead
    // of the layout's root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_travel_roles, parent, false);
    if (attachToParent) {
      // Attachment happens here instead. attachToParent true needs a non-null parent, since parent
      // is dereferenced directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView with ViewBindings.findChildViewById, which returns
   * null when nothing matches. The first null breaks out of the labelled block, and the code after
   * the block turns the id held at that moment into a resource name for the exception. Only when
   * all fourteen are found do the cast and the construction run.
   */
  @NonNull
  public static ActivityTravelRolesBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      id = R.id.back_to_main;
      ImageView backToMain = ViewBindings.findChildViewById(rootView, id);
      if (backToMain == null) {
        break missingId;
      }

      // Example: if back_to_main is found but iv_haru_reward_mark is not, id holds
      // R.id.iv_haru_reward_mark when the break runs. The message names that id even if views
      // later in the order are missing too.
      id = R.id.iv_haru_reward_mark;
      ImageView haruRewardMark = ViewBindings.findChildViewById(rootView, id);
      if (haruRewardMark == null) {
        break missingId;
      }

      id = R.id.tv_have_eco;
      TextView haveEcoTv = ViewBindings.findChildViewById(rootView, id);
      if (haveEcoTv == null) {
        break missingId;
      }

      id = R.id.btn_hero_select;
      // The generic lookup result is cast on assignment to the declared type. A view with this id
      // of another class therefore throws ClassCastException here, not the NullPointerException
      // below.
      SourceHanSerifButton heroSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (heroSelectBtn == null) {
        break missingId;
      }

      id = R.id.img_role_haru;
      ImageView imgRoleHaru = ViewBindings.findChildViewById(rootView, id);
      if (imgRoleHaru == null) {
        break missingId;
      }

      id = R.id.img_role_lyo;
      ImageView imgRoleLyo = ViewBindings.findChildViewById(rootView, id);
      if (imgRoleLyo == null) {
        break missingId;
      }

      id = R.id.img_role_lyt;
      ImageView imgRoleLyt = ViewBindings.findChildViewById(rootView, id);
      if (imgRoleLyt == null) {
        break missingId;
      }

      id = R.id.img_role_main;
      ImageView imgRoleMain = ViewBindings.findChildViewById(rootView, id);
      if (imgRoleMain == null) {
        break missingId;
      }

      id = R.id.ll_ry_store;
      LinearLayout ryStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (ryStoreLayout == null) {
        break missingId;
      }

      id = R.id.iv_ryo_reward_mark;
      ImageView ryoRewardMark = ViewBindings.findChildViewById(rootView, id);
      if (ryoRewardMark == null) {
        break missingId;
      }

      id = R.id.iv_ryuto_reward_mark;
      ImageView ryutoRewardMark = ViewBindings.findChildViewById(rootView, id);
      if (ryutoRewardMark == null) {
        break missingId;
      }

      id = R.id.ll_star_store;
      LinearLayout starStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (starStoreLayout == null) {
        break missingId;
      }

      id = R.id.iv_store_background;
      ImageView storeBackground = ViewBindings.findChildViewById(rootView, id);
      if (storeBackground == null) {
        break missingId;
      }

      id = R.id.tv_weekly_point;
      TextView weeklyPointTv = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPointTv == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ActivityTravelRolesBinding((ConstraintLayout) rootView, backToMain, haruRewardMark, haveEcoTv, heroSelectBtn, imgRoleHaru, imgRoleLyo, imgRoleLyt, imgRoleMain, ryStoreLayout, ryoRewardMark, ryutoRewardMark, starStoreLayout, storeBackground, weeklyPointTv);
    }
    // getResourceName yields a name of the form package:type/entry, for example one ending in
    // id/tv_weekly_point. It throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view raises the same exception type, so callers can tell them apart only by
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
