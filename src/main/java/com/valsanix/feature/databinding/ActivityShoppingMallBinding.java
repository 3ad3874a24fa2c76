/*
 * Holds typed, non-null references to the views of the activity_shopping_mall layout. inflate
 * builds the view tree from that layout and hands it to bind. bind looks up each required id in
 * turn. It then either builds the holder in one constructor call or throws, naming the first id it
 * could not find. Each lookup assigns the found view to the declared field type. A view of another
 * type under that id therefore fails with ClassCastException.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import eightbitlab.com.blurview.BlurView;

/**
 * Binding for activity_shopping_mall (ShoppingMallActivity): top tabs, counters, goods grids, coin packs and the monthly-card pager.
 */
public final class ActivityShoppingMallBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts rootView to ConstraintLayout, so a different top-level type
   * fails at that point.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Comes from R.id.container_layout. Every field below comes from the id of the same name in
   * snake case, for example blurView0 from R.id.blur_view0 and clLayoutC from R.id.cl_layout_c.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView blurView0;

  /**
   * ivCardNew0, ivCardNew1 and ivCardNew2 are ConstraintLayouts, while ivCardNew3 to ivCardNew9
   * are TextViews. A type change for any of these views in the layout must be matched here.
   */
  @NonNull
  public final ConstraintLayout ivCardNew2;

  /**
   * ivCardType0 to ivCardType2 are TextViews, while ivCardType3 is a ViewPager2. The declared type
   * of each field is what bind casts to.
   */
  @NonNull
  public final TextView ivCardType0;

  @NonNull
  public final ConstraintLayout ivCardNew0;

  @NonNull
  public final TextView ivCardNew6;

  /**
   * The indicator and icon ImageViews of tabs one to three; this class sets no image or visibility
   * on them.
   */
  @NonNull
  public final ImageView tabOneIndicator;

  @NonNull
  public final ConstraintLayout ivCardNew1;

  @NonNull
  public final TextView ivCardNew9;

  @NonNull
  public final ImageView tabTwoIndicator;

  @NonNull
  public final ConstraintLayout clLayout7;

  @NonNull
  public final ImageView tabOneIcon;

  @NonNull
  public final ImageView tabOneIconAlt;

  @NonNull
  public final TextView ivCardNew7;

  @NonNull
  public final ConstraintLayout clLayoutC;

  @NonNull
  public final ImageView clLayout3;

  @NonNull
  public final ImageView clLayout4;

  @NonNull
  public final TextView ivCardType2;

  @NonNull
  public final ConstraintLayout clLayout9;

  @NonNull
  public final ImageView tabThreeIcon;

  @NonNull
  public final ImageView binding;

  @NonNull
  public final TextView ivCardType1;

  /**
   * blurView3, blurView4 and blurView5 are ConstraintLayouts, unlike blurView1, which is a
   * BlurView.
   */
  @NonNull
  public final ConstraintLayout blurView4;

  /**
   * panelThreeLayout and the other ConstraintLayouts are plain containers here; bind neither
   * measures nor changes them.
   */
  @NonNull
  public final ConstraintLayout panelThreeLayout;

  @NonNull
  public final TextView ivCardNew4;

  @NonNull
  public final TextView ivCardNew5;

  /**
   * One of three RecyclerViews here, with instagram and downLoad. This class attaches no adapter
   * or layout manager to any of them.
   */
  @NonNull
  public final RecyclerView ivBack;

  @NonNull
  public final RecyclerView instagram;

  @NonNull
  public final ConstraintLayout blurView5;

  /**
   * A ViewPager2; no adapter is set on it here.
   */
  @NonNull
  public final ViewPager2 ivCardType3;

  @NonNull
  public final LinearLayout dotContainer;

  @NonNull
  public final ConstraintLayout blurView3;

  @NonNull
  public final RecyclerView downLoad;

  @NonNull
  public final TextView ivCardNew3;

  @NonNull
  public final ConstraintLayout clLayout8;

  /**
   * A CheckBox; its checked state is whatever the layout declares, because bind changes nothing.
   */
  @NonNull
  public final CheckBox blurView2;

  @NonNull
  public final TextView ivCardNew8;

  /**
   * A BlurView from the eightbitlab blurview library. bind only finds it, so any blur set-up falls
   * to the user of this holder.
   */
  @NonNull
  public final BlurView blurView1;

  public ActivityShoppingMallBinding(@NonNull final ConstraintLayout root,
      @NonNull final ConstraintLayout containerLayout,
      @NonNull final ImageView blurView0,
      @NonNull final ConstraintLayout ivCardNew2,
      @NonNull final TextView ivCardType0,
      @NonNull final ConstraintLayout ivCardNew0,
      @NonNull final TextView ivCardNew6,
      @NonNull final ImageView tabOneIndicator,
      @NonNull final ConstraintLayout ivCardNew1,
      @NonNull final TextView ivCardNew9,
      @NonNull final ImageView tabTwoIndicator,
      @NonNull final ConstraintLayout clLayout7,
      @NonNull final ImageView tabOneIcon,
      @NonNull final ImageView tabOneIconAlt,
      @NonNull final TextView ivCardNew7,
      @NonNull final ConstraintLayout clLayoutC,
      @NonNull final ImageView clLayout3,
      @NonNull final ImageView clLayout4,
      @NonNull final TextView ivCardType2,
      @NonNull final ConstraintLayout clLayout9,
      @NonNull final ImageView tabThreeIcon,
      @NonNull final ImageView binding,
      @NonNull final TextView ivCardType1,
      @NonNull final ConstraintLayout blurView4,
      @NonNull final ConstraintLayout panelThreeLayout,
      @NonNull final TextView ivCardNew4,
      @NonNull final TextView ivCardNew5,
      @NonNull final RecyclerView ivBack,
      @NonNull final RecyclerView instagram,
      @NonNull final ConstraintLayout blurView5,
      @NonNull final ViewPager2 ivCardType3,
      @NonNull final LinearLayout dotContainer,
      @NonNull final ConstraintLayout blurView3,
      @NonNull final RecyclerView downLoad,
      @NonNull final TextView ivCardNew3,
      @NonNull final ConstraintLayout clLayout8,
      @NonNull final CheckBox blurView2,
      @NonNull final TextView ivCardNew8,
      @NonNull final BlurView blurView1) {
    // Plain field copies. The fields are final, so the set of views is fixed for the life of the
    // holder.
    this.root = root;
    this.containerLayout = containerLayout;
    this.blurView0 = blurView0;
    this.ivCardNew2 = ivCardNew2;
    this.ivCardType0 = ivCardType0;
    this.ivCardNew0 = ivCardNew0;
    this.ivCardNew6 = ivCardNew6;
    this.tabOneIndicator = tabOneIndicator;
    this.ivCardNew1 = ivCardNew1;
    this.ivCardNew9 = ivCardNew9;
    this.tabTwoIndicator = tabTwoIndicator;
    this.clLayout7 = clLayout7;
    this.tabOneIcon = tabOneIcon;
    this.tabOneIconAlt = tabOneIconAlt;
    this.ivCardNew7 = ivCardNew7;
    this.clLayoutC = clLayoutC;
    this.clLayout3 = clLayout3;
    this.clLayout4 = clLayout4;
    this.ivCardType2 = ivCardType2;
    this.clLayout9 = clLayout9;
    this.tabThreeIcon = tabThreeIcon;
    this.binding = binding;
    this.ivCardType1 = ivCardType1;
    this.blurView4 = blurView4;
    this.panelThreeLayout = panelThreeLayout;
    this.ivCardNew4 = ivCardNew4;
    this.ivCardNew5 = ivCardNew5;
    this.ivBack = ivBack;
    this.instagram = instagram;
    this.blurView5 = blurView5;
    this.ivCardType3 = ivCardType3;
    this.dotContainer = dotContainer;
    this.blurView3 = blurView3;
    this.downLoad = downLoad;
    this.ivCardNew3 = ivCardNew3;
    this.clLayout8 = clLayout8;
    this.blurView2 = blurView2;
    this.ivCardNew8 = ivCardNew8;
    this.blurView1 = blurView1;
  }

  /**
   * Satisfies ViewBinding by returning the same ConstraintLayout that was given to the
   * constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes from the XML then have no parent to
   * build LayoutParams from, so they are dropped.
   */
  @NonNull
  public static ActivityShoppingMallBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityShoppingMallBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // parent's type. The add itself is left to the lines below.
    final View root = inflater.inflate(R.layout.activity_shopping_mall, parent, false);
    // Attached only here, after inflation, so the root is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingMallBinding bind(@NonNull final View rootView) {
    // Holds the id being looked up. After a failed lookup it still names the view that was
    // missing.
    int id;
    // A labelled block: each null result breaks out of it to the throw below. Only a full run of
    // all 38 lookups reaches the return.
    missingId: {
      id = R.id.container_layout;
      // findChildViewById searches the views below rootView, so an id placed on rootView itself
      // would not be found.
      final ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The order matters only for the error. If blur_view0 and blur_view1 are both absent, the
      // message names blur_view0, the earlier lookup.
      id = R.id.blur_view0;
      final ImageView blurView0 = ViewBindings.findChildViewById(rootView, id);
      if (blurView0 == null) {
        break missingId;
      }

      id = R.id.iv_card_new2;
      final ConstraintLayout ivCardNew2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNew2 == null) {
        break missingId;
      }

      id = R.id.iv_card_type0;
      final TextView ivCardType0 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType0 == null) {
        break missingId;
      }

      id = R.id.iv_card_new0;
      final ConstraintLayout ivCardNew0 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNew0 == null) {
        break missingId;
      }

      id = R.id.iv_card_new6;
      final TextView ivCardNew6 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNew6 == null) {
        break missingId;
      }

      id = R.id.tab_one_indicator;
      final ImageView tabOneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabOneIndicator == null) {
        break missingId;
      }

      id = R.id.iv_card_new1;
      final ConstraintLayout ivCardNew1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNew1 == null) {
        break missingId;
      }

      id = R.id.iv_card_new9;
      final TextView ivCardNew9 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNew9 == null) {
        break missingId;
      }

      id = R.id.tab_two_indicator;
      final ImageView tabTwoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabTwoIndicator == null) {
        break missingId;
      }

      id = R.id.cl_layout7;
      final ConstraintLayout clLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout7 == null) {
        break missingId;
      }

      id = R.id.tab_one_icon;
      final ImageView tabOneIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabOneIcon == null) {
        break missingId;
      }

      id = R.id.tab_one_icon_alt;
      final ImageView tabOneIconAlt = ViewBindings.findChildViewById(rootView, id);
      if (tabOneIconAlt == null) {
        break missingId;
      }

      id = R.id.iv_card_new7;
      final TextView ivCardNew7 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNew7 == null) {
        break missingId;
      }

      id = R.id.cl_layout_c;
      final ConstraintLayout clLayoutC = ViewBindings.findChildViewById(rootView, id);
      if (clLayoutC == null) {
        break missingId;
      }

      id = R.id.cl_layout3;
      final ImageView clLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout3 == null) {
        break missingId;
      }

      id = R.id.cl_layout4;
      final ImageView clLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout4 == null) {
        break missingId;
      }

      id = R.id.iv_card_type2;
      final TextView ivCardType2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType2 == null) {
        break missingId;
      }

      id = R.id.cl_layout9;
      final ConstraintLayout clLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout9 == null) {
        break missingId;
      }

      id = R.id.tab_three_icon;
      final ImageView tabThreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabThreeIcon == null) {
        break missingId;
      }

      id = R.id.binding;
      final ImageView binding = ViewBindings.findChildViewById(rootView, id);
      if (binding == null) {
        break missingId;
      }

      id = R.id.iv_card_type1;
      final TextView ivCardType1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType1 == null) {
        break missingId;
      }

      id = R.id.blur_view4;
      final ConstraintLayout blurView4 = ViewBindings.findChildViewById(rootView, id);
      if (blurView4 == null) {
        break missingId;
      }

      id = R.id.panel_three_layout;
      final ConstraintLayout panelThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelThreeLayout == null) {
        break missingId;
      }

      id = R.id.iv_card_new4;
      final TextView ivCardNew4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNew4 == null) {
        break missingId;
      }

      id = R.id.iv_card_new5;
      final TextView ivCardNew5 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNew5 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      final RecyclerView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.instagram;
      final RecyclerView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.blur_view5;
      final ConstraintLayout blurView5 = ViewBindings.findChildViewById(rootView, id);
      if (blurView5 == null) {
        break missingId;
      }

      id = R.id.iv_card_type3;
      final ViewPager2 ivCardType3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType3 == null) {
        break missingId;
      }

      id = R.id.dot_container;
      final LinearLayout dotContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotContainer == null) {
        break missingId;
      }

      id = R.id.blur_view3;
      final ConstraintLayout blurView3 = ViewBindings.findChildViewById(rootView, id);
      if (blurView3 == null) {
        break missingId;
      }

      id = R.id.down_load;
      final RecyclerView downLoad = ViewBindings.findChildViewById(rootView, id);
      if (downLoad == null) {
        break missingId;
      }

      id = R.id.iv_card_new3;
      final TextView ivCardNew3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNew3 == null) {
        break missingId;
      }

      id = R.id.cl_layout8;
      final ConstraintLayout clLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout8 == null) {
        break missingId;
      }

      id = R.id.blur_view2;
      final CheckBox blurView2 = ViewBindings.findChildViewById(rootView, id);
      if (blurView2 == null) {
        break missingId;
      }

      id = R.id.iv_card_new8;
      final TextView ivCardNew8 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNew8 == null) {
        break missingId;
      }

      id = R.id.blur_view1;
      // The last lookup; getting past this check means all 38 views exist.
      final BlurView blurView1 = ViewBindings.findChildViewById(rootView, id);
      if (blurView1 == null) {
        break missingId;
      }

      // The arguments go in constructor order. Swapping two of the same type, such as two
      // TextViews, would compile and bind the wrong views.
      return new ActivityShoppingMallBinding((ConstraintLayout) rootView, containerLayout, blurView0, ivCardNew2, ivCardType0, ivCardNew0, ivCardNew6, tabOneIndicator, ivCardNew1, ivCardNew9, tabTwoIndicator, clLayout7, tabOneIcon, tabOneIconAlt, ivCardNew7, clLayoutC, clLayout3, clLayout4, ivCardType2, clLayout9, tabThreeIcon, binding, ivCardType1, blurView4, panelThreeLayout, ivCardNew4, ivCardNew5, ivBack, instagram, blurView5, ivCardType3, dotContainer, blurView3, downLoad, ivCardNew3, clLayout8, blurView2, ivCardNew8, blurView1);
    }
    // getResourceName gives the full name in package:type/entry form, ending in id/blur_view1 for
    // that view, so the message shows which id failed.
    final String missingId = rootView.getResources().getResourceName(id);
    // Nothing is half-built on failure: no holder exists until every lookup has succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
