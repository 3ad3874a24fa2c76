/*
 * Gives typed access to the views of the personal-center layout, so callers reach each child
 * through a field instead of looking it up by ID. The two inflate methods build the view tree from
 * R.layout.activity_personal_center and hand its root to bind. Bind resolves each required child
 * by ID, in a fixed order, and passes them all to the constructor. If any child is absent it stops
 * at the first gap and throws a NullPointerException naming that ID. Otherwise it returns an
 * instance whose fields never change after construction.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.feature.widget.StrokeTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView700;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

import eightbitlab.com.blurview.BlurView;

public final class ActivityPersonalCenterBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object as rootLayout, since bind
   * passes rootView cast to ConstraintLayout for both arguments.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Blur overlay view from the BlurView library; this class only holds the reference, and any blur
   * setup is left to the caller.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView clickIv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout cyFirstJiangliWrap;

  @NonNull
  public final ConstraintLayout cySubscribeInfo;

  @NonNull
  public final ConstraintLayout feedback;

  @NonNull
  public final ConstraintLayout flEmailBinding;

  @NonNull
  public final ConstraintLayout flSetting;

  /**
   * Guideline is a ConstraintLayout helper that positions other children and draws nothing, yet
   * bind still requires it to exist under the root.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineTop2;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBirthEdit;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivFirstJiangli;

  @NonNull
  public final ImageView ivNameEdit;

  @NonNull
  public final ImageView ivPage;

  @NonNull
  public final ImageView ivSubLevel;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llPop;

  @NonNull
  public final LinearLayout llQb;

  @NonNull
  public final LinearLayout llSub1;

  @NonNull
  public final LinearLayout llSub2;

  @NonNull
  public final LinearLayout llSub3;

  /**
   * Declared as ConstraintLayout although the other ll-prefixed fields are LinearLayout; the field
   * type must match the class the layout uses for ll_sub_multi, or the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llSubMulti;

  @NonNull
  public final LinearLayout llSubOnly1;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it and root are always
   * identical.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView rlBack;

  /**
   * Only the RecyclerView reference is bound here; its adapter and layout manager are not set by
   * this class.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SourceHanSerifBoldTextView textView2;

  @NonNull
  public final SourceHanSerifBoldTextView700 textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final ConstraintLayout tuite;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final StrokeTextView tvBangding;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvBirthDay;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvBirthMonth;

  @NonNull
  public final SourceHanSerifTextView tvChangeAvatar;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvDay;

  @NonNull
  public final StrokeTextView tvFankui;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvMonth;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvName;

  @NonNull
  public final StrokeTextView tvShezhi;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvSub1Expire;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvSub1Name;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvSub2Expire;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvSub2Name;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvSub3Expire;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvSub3Name;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvSubOnly1Expire;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvSubOnly1Name;

  @NonNull
  public final StrokeTextView tvTuite;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvUid;

  @NonNull
  public final StrokeTextView tvYinji;

  /**
   * Bound from the ID yinjimima, not from an ID matching the field name, so renaming that ID in
   * the layout breaks bind even though this field name stays the same.
   */
  @NonNull
  public final ConstraintLayout yinjiPassword;

  /**
   * Takes its arguments in the same order that bind passes them; adding a view means inserting it
   * at the matching position in the parameter list, in the call inside bind, and in the field
   * assignments. No checks happen here, because bind has already rejected nulls.
   */
  public ActivityPersonalCenterBinding(@NonNull ConstraintLayout root, @NonNull BlurView blurView,
      @NonNull ImageView clickIv, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout cyFirstJiangliWrap, @NonNull ConstraintLayout cySubscribeInfo,
      @NonNull ConstraintLayout feedback, @NonNull ConstraintLayout flEmailBinding,
      @NonNull ConstraintLayout flSetting, @NonNull Guideline guidelineTop,
      @NonNull Guideline guidelineTop2, @NonNull ImageView imageView17,
      @NonNull ImageView imageView18, @NonNull ImageView imageView19, @NonNull ImageView imageView2,
      @NonNull ImageView imageView20, @NonNull ImageView imageView21, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBirthEdit, @NonNull ImageView ivCode, @NonNull ImageView ivFirstJiangli,
      @NonNull ImageView ivNameEdit, @NonNull ImageView ivPage, @NonNull ImageView ivSubLevel,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llPop, @NonNull LinearLayout llQb, @NonNull LinearLayout llSub1,
      @NonNull LinearLayout llSub2, @NonNull LinearLayout llSub3,
      @NonNull ConstraintLayout llSubMulti, @NonNull LinearLayout llSubOnly1,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView rlBack,
      @NonNull RecyclerView rvList, @NonNull SourceHanSerifBoldTextView textView2,
      @NonNull SourceHanSerifBoldTextView700 textView4, @NonNull TextView textView6,
      @NonNull ConstraintLayout tuite, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull StrokeTextView tvBangding,
      @NonNull SourceHanSerifBoldTextView700 tvBirthDay,
      @NonNull SourceHanSerifBoldTextView700 tvBirthMonth,
      @NonNull SourceHanSerifTextView tvChangeAvatar, @NonNull SourceHanSerifBoldTextView700 tvDay,
      @NonNull StrokeTextView tvFankui, @NonNull SourceHanSerifBoldTextView700 tvMonth,
      @NonNull SourceHanSerifBoldTextView700 tvName, @NonNull StrokeTextView tvShezhi,
      @NonNull SourceHanSerifBoldTextView700 tvSub1Expire,
      @NonNull SourceHanSerifBoldTextView700 tvSub1Name,
      @NonNull SourceHanSerifBoldTextView700 tvSub2Expire,
      @NonNull SourceHanSerifBoldTextView700 tvSub2Name,
      @NonNull SourceHanSerifBoldTextView700 tvSub3Expire,
      @NonNull SourceHanSerifBoldTextView700 tvSub3Name,
      @NonNull SourceHanSerifBoldTextView700 tvSubOnly1Expire,
      @NonNull SourceHanSerifBoldTextView700 tvSubOnly1Name, @NonNull StrokeTextView tvTuite,
      @NonNull SourceHanSerifBoldTextView700 tvUid, @NonNull StrokeTextView tvYinji,
      @NonNull ConstraintLayout yinjiPassword) {
    // Plain reference copies; the binding owns no views and only points at views owned by the tree
    // under root.
    this.root = root;
    this.blurView = blurView;
    this.clickIv = clickIv;
    this.constraintLayout = constraintLayout;
    this.cyFirstJiangliWrap = cyFirstJiangliWrap;
    this.cySubscribeInfo = cySubscribeInfo;
    this.feedback = feedback;
    this.flEmailBinding = flEmailBinding;
    this.flSetting = flSetting;
    this.guidelineTop = guidelineTop;
    this.guidelineTop2 = guidelineTop2;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView2 = imageView2;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.ivAvatar = ivAvatar;
    this.ivBirthEdit = ivBirthEdit;
    this.ivCode = ivCode;
    this.ivFirstJiangli = ivFirstJiangli;
    this.ivNameEdit = ivNameEdit;
    this.ivPage = ivPage;
    this.ivSubLevel = ivSubLevel;
    this.linearLayout = linearLayout;
    this.llNoData = llNoData;
    this.llPop = llPop;
    this.llQb = llQb;
    this.llSub1 = llSub1;
    this.llSub2 = llSub2;
    this.llSub3 = llSub3;
    this.llSubMulti = llSubMulti;
    this.llSubOnly1 = llSubOnly1;
    this.rootLayout = rootLayout;
    this.rlBack = rlBack;
    this.rvList = rvList;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.tuite = tuite;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvBangding = tvBangding;
    this.tvBirthDay = tvBirthDay;
    this.tvBirthMonth = tvBirthMonth;
    this.tvChangeAvatar = tvChangeAvatar;
    this.tvDay = tvDay;
    this.tvFankui = tvFankui;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvShezhi = tvShezhi;
    this.tvSub1Expire = tvSub1Expire;
    this.tvSub1Name = tvSub1Name;
    this.tvSub2Expire = tvSub2Expire;
    this.tvSub2Name = tvSub2Name;
    this.tvSub3Expire = tvSub3Expire;
    this.tvSub3Name = tvSub3Name;
    this.tvSubOnly1Expire = tvSubOnly1Expire;
    this.tvSubOnly1Name = tvSubOnly1Name;
    this.tvTuite = tvTuite;
    this.tvUid = tvUid;
    this.tvYinji = tvYinji;
    this.yinjiPassword = yinjiPassword;
  }

  /**
   * Fulfils the ViewBinding contract, so callers can pass the result straight to setContentView or
   * return it from a fragment's view creation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, which suits an activity
   * that calls setContentView on getRoot afterwards.
   */
  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its children in one step. Passing attachToParent as true with a
   * null parent throws a NullPointerException at parent.addView, so a parent is required whenever
   * attaching is asked for.
   */
  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
    // than the parent. With a non-null parent, LayoutInflater still uses it to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_personal_center, parent, false);
    // Attaching is done by hand after inflation so that bind below always receives the layout
    // root; if inflate had attached, it would have returned the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child surfaces here as the NullPointerException thrown by bind, after the root
    // may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that holds these IDs, such as one inflated elsewhere. rootView must be
   * a ConstraintLayout, but the cast that enforces this sits after the ll_sub_only1 lookup, so a
   * missing earlier ID is reported first. Example: a FrameLayout root lacking blurView throws a
   * NullPointerException for blurView, while a FrameLayout root with all IDs present throws a
   * ClassCastException.
   */
  @NonNull
  public static ActivityPersonalCenterBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Labelled block: each failed lookup breaks out of it to the code after the closing brace,
    // while the success path returns inside it, so that later code runs only when a view is
    // missing. The label shares its name with the String local below, which Java allows because
    // labels and variables use separate namespaces.
    missingId: {
      // id is assigned before each lookup so that, when a break occurs, it still holds the ID that
      // failed and can be turned into a name for the error message.
      id = R.id.blurView;
      // findChildViewById is generic, so the result is cast to the declared local type at this
      // assignment. A layout that declares a different view class for this ID fails here with a
      // ClassCastException, not with the missing-view error.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      // The lookups run in a fixed order and stop at the first null. If both rv_list and tv_uid
      // were absent, only rv_list would be reported, because it is checked earlier.
      if (blurView == null) {
        break missingId;
      }

      id = R.id.click_iv;
      ImageView clickIv = ViewBindings.findChildViewById(rootView, id);
      if (clickIv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.cy_first_jiangli_wrap;
      ConstraintLayout cyFirstJiangliWrap = ViewBindings.findChildViewById(rootView, id);
      if (cyFirstJiangliWrap == null) {
        break missingId;
      }

      id = R.id.cy_subscribe_info;
      ConstraintLayout cySubscribeInfo = ViewBindings.findChildViewById(rootView, id);
      if (cySubscribeInfo == null) {
        break missingId;
      }

      id = R.id.feedback;
      ConstraintLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.fl_email_binding;
      ConstraintLayout flEmailBinding = ViewBindings.findChildViewById(rootView, id);
      if (flEmailBinding == null) {
        break missingId;
      }

      id = R.id.fl_setting;
      ConstraintLayout flSetting = ViewBindings.findChildViewById(rootView, id);
      if (flSetting == null) {
        break missingId;
      }

      // Both guidelines are checked like visible views, so deleting either from the layout makes
      // bind throw even though they draw nothing.
      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guideline_top2;
      Guideline guidelineTop2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop2 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_birth_edit;
      ImageView ivBirthEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthEdit == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_first_jiangli;
      ImageView ivFirstJiangli = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstJiangli == null) {
        break missingId;
      }

      id = R.id.iv_name_edit;
      ImageView ivNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivNameEdit == null) {
        break missingId;
      }

      id = R.id.iv_page;
      ImageView ivPage = ViewBindings.findChildViewById(rootView, id);
      if (ivPage == null) {
        break missingId;
      }

      id = R.id.iv_sub_level;
      ImageView ivSubLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivSubLevel == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_pop;
      LinearLayout llPop = ViewBindings.findChildViewById(rootView, id);
      if (llPop == null) {
        break missingId;
      }

      id = R.id.ll_qb;
      LinearLayout llQb = ViewBindings.findChildViewById(rootView, id);
      if (llQb == null) {
        break missingId;
      }

      id = R.id.ll_sub_1;
      LinearLayout llSub1 = ViewBindings.findChildViewById(rootView, id);
      if (llSub1 == null) {
        break missingId;
      }

      id = R.id.ll_sub_2;
      LinearLayout llSub2 = ViewBindings.findChildViewById(rootView, id);
      if (llSub2 == null) {
        break missingId;
      }

      id = R.id.ll_sub_3;
      LinearLayout llSub3 = ViewBindings.findChildViewById(rootView, id);
      if (llSub3 == null) {
        break missingId;
      }

      // The local type must stay in step with the ConstraintLayout field and constructor
      // parameter; changing only one of the three stops the code from compiling.
      id = R.id.ll_sub_multi;
      ConstraintLayout llSubMulti = ViewBindings.findChildViewById(rootView, id);
      if (llSubMulti == null) {
        break missingId;
      }

      id = R.id.ll_sub_only1;
      LinearLayout llSubOnly1 = ViewBindings.findChildViewById(rootView, id);
      if (llSubOnly1 == null) {
        break missingId;
      }

      // The root is cast rather than searched, since it is not one of its own children. This cast
      // throws a ClassCastException for a non-ConstraintLayout root, but only after every earlier
      // lookup has succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups resume after the root cast, keeping the argument order that the constructor
      // expects.
      id = R.id.rl_back;
      ImageView rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The declared type is the custom SourceHanSerifBoldTextView, not TextView, so the layout
      // must use that class or a subclass of it for textView2.
      id = R.id.textView2;
      SourceHanSerifBoldTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      SourceHanSerifBoldTextView700 textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tuite;
      ConstraintLayout tuite = ViewBindings.findChildViewById(rootView, id);
      if (tuite == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_bangding;
      StrokeTextView tvBangding = ViewBindings.findChildViewById(rootView, id);
      if (tvBangding == null) {
        break missingId;
      }

      id = R.id.tv_birth_day;
      SourceHanSerifBoldTextView700 tvBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDay == null) {
        break missingId;
      }

      id = R.id.tv_birth_month;
      SourceHanSerifBoldTextView700 tvBirthMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthMonth == null) {
        break missingId;
      }

      id = R.id.tv_change_avatar;
      SourceHanSerifTextView tvChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAvatar == null) {
        break missingId;
      }

      id = R.id.tv_day;
      SourceHanSerifBoldTextView700 tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_fankui;
      StrokeTextView tvFankui = ViewBindings.findChildViewById(rootView, id);
      if (tvFankui == null) {
        break missingId;
      }

      id = R.id.tv_month;
      SourceHanSerifBoldTextView700 tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SourceHanSerifBoldTextView700 tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_shezhi;
      StrokeTextView tvShezhi = ViewBindings.findChildViewById(rootView, id);
      if (tvShezhi == null) {
        break missingId;
      }

      id = R.id.tv_sub1_expire;
      SourceHanSerifBoldTextView700 tvSub1Expire = ViewBindings.findChildViewById(rootView, id);
      if (tvSub1Expire == null) {
        break missingId;
      }

      id = R.id.tv_sub1_name;
      SourceHanSerifBoldTextView700 tvSub1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvSub1Name == null) {
        break missingId;
      }

      id = R.id.tv_sub2_expire;
      SourceHanSerifBoldTextView700 tvSub2Expire = ViewBindings.findChildViewById(rootView, id);
      if (tvSub2Expire == null) {
        break missingId;
      }

      id = R.id.tv_sub2_name;
      SourceHanSerifBoldTextView700 tvSub2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvSub2Name == null) {
        break missingId;
      }

      id = R.id.tv_sub3_expire;
      SourceHanSerifBoldTextView700 tvSub3Expire = ViewBindings.findChildViewById(rootView, id);
      if (tvSub3Expire == null) {
        break missingId;
      }

      id = R.id.tv_sub3_name;
      SourceHanSerifBoldTextView700 tvSub3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvSub3Name == null) {
        break missingId;
      }

      id = R.id.tv_sub_only1_expire;
      SourceHanSerifBoldTextView700 tvSubOnly1Expire = ViewBindings.findChildViewById(rootView, id);
      if (tvSubOnly1Expire == null) {
        break missingId;
      }

      id = R.id.tv_sub_only1_name;
      SourceHanSerifBoldTextView700 tvSubOnly1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvSubOnly1Name == null) {
        break missingId;
      }

      id = R.id.tv_tuite;
      StrokeTextView tvTuite = ViewBindings.findChildViewById(rootView, id);
      if (tvTuite == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      SourceHanSerifBoldTextView700 tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_yinji;
      StrokeTextView tvYinji = ViewBindings.findChildViewById(rootView, id);
      if (tvYinji == null) {
        break missingId;
      }

      // The last required lookup. Passing this check means every local is non-null, and only then
      // does the constructor run.
      id = R.id.yinjimima;
      ConstraintLayout yinjiPassword = ViewBindings.findChildViewById(rootView, id);
      if (yinjiPassword == null) {
        break missingId;
      }

      // Passes rootView twice, once cast as root and once through rootLayout, so both fields refer
      // to the same object. The arguments follow the constructor's parameter order exactly, so two
      // arguments of the same type swapped here would bind the wrong views without any error.
      return new ActivityPersonalCenterBinding((ConstraintLayout) rootView, blurView, clickIv,
          constraintLayout, cyFirstJiangliWrap, cySubscribeInfo, feedback, flEmailBinding,
          flSetting, guidelineTop, guidelineTop2, imageView17, imageView18, imageView19, imageView2,
          imageView20, imageView21, ivAvatar, ivBirthEdit, ivCode, ivFirstJiangli, ivNameEdit,
          ivPage, ivSubLevel, linearLayout, llNoData, llPop, llQb, llSub1, llSub2, llSub3,
          llSubMulti, llSubOnly1, rootLayout, rlBack, rvList, textView2, textView4, textView6,
          tuite, tv1, tv2, tv3, tv4, tvBangding, tvBirthDay, tvBirthMonth, tvChangeAvatar, tvDay,
          tvFankui, tvMonth, tvName, tvShezhi, tvSub1Expire, tvSub1Name, tvSub2Expire, tvSub2Name,
          tvSub3Expire, tvSub3Name, tvSubOnly1Expire, tvSubOnly1Name, tvTuite, tvUid, tvYinji,
          yinjiPassword);
    }
    // Reached only through a break, with id holding the first missing ID. getResourceName returns
    // the package:type/entry form, so a missing rv_list appears as something like
    // package:id/rv_list in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException because a required reference would otherwise be null.
    // Callers such as inflate do not catch it, so a layout that lacks any bound ID fails as soon
    // as the binding is created rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
