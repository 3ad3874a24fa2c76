/*
 * Wraps the views of the activity_home layout in one object, so callers reach each child through a
 * typed final field instead of repeated id lookups. A caller either calls inflate, which inflates
 * the layout and passes the new root to bind, or calls bind on a view tree it already has. bind
 * resolves every required child in a fixed order and calls the constructor only when all of them
 * are found. The binding holds no other state: each field points at a view object in the tree
 * under getRoot.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valsanix.feature.R;
import com.valsanix.feature.widget.ClickView;
import com.valsanix.feature.widget.StarsBottomView;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

/**
 * Every field is final and marked non-null. This holds because bind builds an instance only after
 * every lookup has returned a view, so code that receives a binding can use any field without a
 * null check.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The layout's outermost view; when the binding is built through bind, constraintRoot refers to
   * this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout activeRel;

  @NonNull
  public final ImageButton btnTraverse;

  /**
   * Typed as plain View, so the layout can declare this id on any view class without breaking the
   * assignment in bind; the same holds for btnZhuxianClick and ibHuanxingClick.
   */
  @NonNull
  public final View btnTraverseClick;

  @NonNull
  public final ImageButton btnZhuxian;

  @NonNull
  public final View btnZhuxianClick;

  @NonNull
  public final ImageView chat;

  @NonNull
  public final LottieAnimationView chatAnim;

  @NonNull
  public final ClickView circleView;

  @NonNull
  public final ImageView clickIv;

  @NonNull
  public final ImageButton ibEmail;

  @NonNull
  public final ImageButton ibHuanxing;

  @NonNull
  public final View ibHuanxingClick;

  @NonNull
  public final ImageView ivActiveRel;

  @NonNull
  public final ImageView ivFirstJiangli;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivOneAdd;

  @NonNull
  public final ImageView ivRedmessage;

  @NonNull
  public final ImageView ivRedsign;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ImageView ivTwoAdd;

  @NonNull
  public final LinearLayout linCoins;

  @NonNull
  public final LinearLayout linShop;

  @NonNull
  public final FrameLayout live2dFrameLayout;

  @NonNull
  public final RelativeLayout llChatView;

  @NonNull
  public final LinearLayout llMapView;

  /**
   * Not found by id: bind fills it by casting the root, so it is the same object as rootView and
   * not a nested ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final RelativeLayout map;

  @NonNull
  public final RelativeLayout notifyGroupPhotoLayout;

  @NonNull
  public final AppCompatTextView playerOverlay;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlShopping;

  @NonNull
  public final StarsBottomView starsViewRight;

  @NonNull
  public final RelativeLayout tlChuanyue;

  @NonNull
  public final FrameLayout travelTop;

  @NonNull
  public final SourceHanSerifTextView tvCards;

  @NonNull
  public final SourceHanSerifTextView tvCoins;

  @NonNull
  public final TextView tvGetName;

  @NonNull
  public final SourceHanSerifBoldTextView tvMap;

  @NonNull
  public final SourceHanSerifTextView tvMapEn;

  @NonNull
  public final SourceHanSansTextView tvStory;

  @NonNull
  public final SourceHanSansTextView tvTravelTime;

  @NonNull
  public final SourceHanSerifTextView tvUserName;

  @NonNull
  public final RoundedImageView userHead;

  /**
   * Only stores each argument in the field of the same name and does no lookup or null check
   * itself, so the non-null guarantee of the fields comes from bind, not from here.
   */
  public ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout activeRel,
      @NonNull ImageButton btnTraverse, @NonNull View btnTraverseClick,
      @NonNull ImageButton btnZhuxian, @NonNull View btnZhuxianClick, @NonNull ImageView chat,
      @NonNull LottieAnimationView chatAnim, @NonNull ClickView circleView,
      @NonNull ImageView clickIv, @NonNull ImageButton ibEmail, @NonNull ImageButton ibHuanxing,
      @NonNull View ibHuanxingClick, @NonNull ImageView ivActiveRel,
      @NonNull ImageView ivFirstJiangli, @NonNull ImageView ivMap, @NonNull ImageView ivOneAdd,
      @NonNull ImageView ivRedmessage, @NonNull ImageView ivRedsign, @NonNull ImageView ivStar,
      @NonNull ImageView ivTwo, @NonNull ImageView ivTwoAdd, @NonNull LinearLayout linCoins,
      @NonNull LinearLayout linShop, @NonNull FrameLayout live2dFrameLayout,
      @NonNull RelativeLayout llChatView, @NonNull LinearLayout llMapView,
      @NonNull ConstraintLayout constraintRoot, @NonNull RelativeLayout map,
      @NonNull RelativeLayout notifyGroupPhotoLayout,
      @NonNull AppCompatTextView playerOverlay, @NonNull RelativeLayout rlEmail,
      @NonNull RelativeLayout rlShopping, @NonNull StarsBottomView starsViewRight,
      @NonNull RelativeLayout tlChuanyue, @NonNull FrameLayout travelTop,
      @NonNull SourceHanSerifTextView tvCards, @NonNull SourceHanSerifTextView tvCoins,
      @NonNull TextView tvGetName, @NonNull SourceHanSerifBoldTextView tvMap,
      @NonNull SourceHanSerifTextView tvMapEn, @NonNull SourceHanSansTextView tvStory,
      @NonNull SourceHanSansTextView tvTravelTime, @NonNull SourceHanSerifTextView tvUserName,
      @NonNull RoundedImageView userHead) {
    this.rootView = rootView;
    this.activeRel = activeRel;
    this.btnTraverse = btnTraverse;
    this.btnTraverseClick = btnTraverseClick;
    this.btnZhuxian = btnZhuxian;
    this.btnZhuxianClick = btnZhuxianClick;
    this.chat = chat;
    this.chatAnim = chatAnim;
    this.circleView = circleView;
    this.clickIv = clickIv;
    this.ibEmail = ibEmail;
    this.ibHuanxing = ibHuanxing;
    this.ibHuanxingClick = ibHuanxingClick;
    this.ivActiveRel = ivActiveRel;
    this.ivFirstJiangli = ivFirstJiangli;
    this.ivMap = ivMap;
    this.ivOneAdd = ivOneAdd;
    this.ivRedmessage = ivRedmessage;
    this.ivRedsign = ivRedsign;
    this.ivStar = ivStar;
    this.ivTwo = ivTwo;
    this.ivTwoAdd = ivTwoAdd;
    this.linCoins = linCoins;
    this.linShop = linShop;
    this.live2dFrameLayout = live2dFrameLayout;
    this.llChatView = llChatView;
    this.llMapView = llMapView;
    this.constraintRoot = constraintRoot;
    this.map = map;
    this.notifyGroupPhotoLayout = notifyGroupPhotoLayout;
    this.playerOverlay = playerOverlay;
    this.rlEmail = rlEmail;
    this.rlShopping = rlShopping;
    this.starsViewRight = starsViewRight;
    this.tlChuanyue = tlChuanyue;
    this.travelTop = travelTop;
    this.tvCards = tvCards;
    this.tvCoins = tvCoins;
    this.tvGetName = tvGetName;
    this.tvMap = tvMap;
    this.tvMapEn = tvMapEn;
    this.tvStory = tvStory;
    this.tvTravelTime = tvTravelTime;
    this.tvUserName = tvUserName;
    this.userHead = userHead;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, typed as ConstraintLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root's layout parameters are not resolved
   * against any container; the caller attaches the root afterwards.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_home and binds it. When attachToParent is true, parent must be non-null
   * because it is used directly to add the root.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachRoot false lets the inflater build layout parameters for the root
    // from the parent's type without adding it. The inflater then returns the new root itself
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Attaching here, after inflation, keeps root pointing at the inflated view in both cases. The
    // view is added to parent before bind runs, so if a lookup then fails, the exception is thrown
    // with the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the root just inflated, so the activity_home layout must define every id
    // that bind checks, or this call throws.
    return bind(root);
  }

  /**
   * Checks the tree in a fixed order and either returns a complete binding or throws; it never
   * returns a partly filled one. The root must be a ConstraintLayout, since it is cast to one
   * twice.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. If
    // two views are missing, only the first in this order is reported; for example, activeRel is
    // reported before userhead.
    missingId: {
      id = R.id.activeRel;
      // findChildViewById is generic, so the expected type comes from the variable. If the view
      // under this id is of another class, the implicit cast throws ClassCastException instead of
      // the missing-view error.
      RelativeLayout activeRel = ViewBindings.findChildViewById(rootView, id);
      if (activeRel == null) {
        break missingId;
      }

      id = R.id.btn_traverse;
      ImageButton btnTraverse = ViewBindings.findChildViewById(rootView, id);
      if (btnTraverse == null) {
        break missingId;
      }

      id = R.id.btn_traverse_click;
      View btnTraverseClick = ViewBindings.findChildViewById(rootView, id);
      if (btnTraverseClick == null) {
        break missingId;
      }

      id = R.id.btnzhuxian;
      ImageButton btnZhuxian = ViewBindings.findChildViewById(rootView, id);
      if (btnZhuxian == null) {
        break missingId;
      }

      id = R.id.btnzhuxianclick;
      View btnZhuxianClick = ViewBindings.findChildViewById(rootView, id);
      if (btnZhuxianClick == null) {
        break missingId;
      }

      id = R.id.chat;
      ImageView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.chatAnim;
      LottieAnimationView chatAnim = ViewBindings.findChildViewById(rootView, id);
      if (chatAnim == null) {
        break missingId;
      }

      id = R.id.circle_view;
      // ClickView is a custom widget type, so the layout entry for circle_view must be that class
      // or a subclass for this assignment to succeed.
      ClickView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.click_iv;
      ImageView clickIv = ViewBindings.findChildViewById(rootView, id);
      if (clickIv == null) {
        break missingId;
      }

      id = R.id.ib_email;
      ImageButton ibEmail = ViewBindings.findChildViewById(rootView, id);
      if (ibEmail == null) {
        break missingId;
      }

      id = R.id.ib_huanxing;
      ImageButton ibHuanxing = ViewBindings.findChildViewById(rootView, id);
      if (ibHuanxing == null) {
        break missingId;
      }

      id = R.id.ib_huanxing_click;
      View ibHuanxingClick = ViewBindings.findChildViewById(rootView, id);
      if (ibHuanxingClick == null) {
        break missingId;
      }

      id = R.id.iv_activeRel;
      ImageView ivActiveRel = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveRel == null) {
        break missingId;
      }

      id = R.id.iv_first_jiangli;
      ImageView ivFirstJiangli = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstJiangli == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_one_add;
      ImageView ivOneAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivOneAdd == null) {
        break missingId;
      }

      id = R.id.iv_redmessage;
      ImageView ivRedmessage = ViewBindings.findChildViewById(rootView, id);
      if (ivRedmessage == null) {
        break missingId;
      }

      id = R.id.iv_redsign;
      ImageView ivRedsign = ViewBindings.findChildViewById(rootView, id);
      if (ivRedsign == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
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

      id = R.id.lin_coins;
      LinearLayout linCoins = ViewBindings.findChildViewById(rootView, id);
      if (linCoins == null) {
        break missingId;
      }

      id = R.id.lin_shop;
      LinearLayout linShop = ViewBindings.findChildViewById(rootView, id);
      if (linShop == null) {
        break missingId;
      }

      id = R.id.live2d_frame_layout;
      FrameLayout live2dFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (live2dFrameLayout == null) {
        break missingId;
      }

      id = R.id.ll_chat_view;
      RelativeLayout llChatView = ViewBindings.findChildViewById(rootView, id);
      if (llChatView == null) {
        break missingId;
      }

      id = R.id.ll_mapview;
      LinearLayout llMapView = ViewBindings.findChildViewById(rootView, id);
      if (llMapView == null) {
        break missingId;
      }

      // No lookup and no break here. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException after the earlier lookups have already passed.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.map;
      RelativeLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.notifyGroupPhotoLayout;
      RelativeLayout notifyGroupPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyGroupPhotoLayout == null) {
        break missingId;
      }

      id = R.id.player_overlay;
      AppCompatTextView playerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playerOverlay == null) {
        break missingId;
      }

      id = R.id.rl_email;
      RelativeLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rl_shopping;
      RelativeLayout rlShopping = ViewBindings.findChildViewById(rootView, id);
      if (rlShopping == null) {
        break missingId;
      }

      id = R.id.starsViewRight;
      StarsBottomView starsViewRight = ViewBindings.findChildViewById(rootView, id);
      if (starsViewRight == null) {
        break missingId;
      }

      id = R.id.tl_chuanyue;
      RelativeLayout tlChuanyue = ViewBindings.findChildViewById(rootView, id);
      if (tlChuanyue == null) {
        break missingId;
      }

      id = R.id.travel_top;
      FrameLayout travelTop = ViewBindings.findChildViewById(rootView, id);
      if (travelTop == null) {
        break missingId;
      }

      id = R.id.tv_cards;
      SourceHanSerifTextView tvCards = ViewBindings.findChildViewById(rootView, id);
      if (tvCards == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      SourceHanSerifTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_getName;
      TextView tvGetName = ViewBindings.findChildViewById(rootView, id);
      if (tvGetName == null) {
        break missingId;
      }

      id = R.id.tv_map;
      SourceHanSerifBoldTextView tvMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMap == null) {
        break missingId;
      }

      id = R.id.tv_map_en;
      SourceHanSerifTextView tvMapEn = ViewBindings.findChildViewById(rootView, id);
      if (tvMapEn == null) {
        break missingId;
      }

      id = R.id.tv_story;
      SourceHanSansTextView tvStory = ViewBindings.findChildViewById(rootView, id);
      if (tvStory == null) {
        break missingId;
      }

      id = R.id.tv_travel_time;
      SourceHanSansTextView tvTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      SourceHanSerifTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means all 43 looked-up views were found.
      id = R.id.userhead;
      RoundedImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      // The root is passed as rootView and again, through constraintRoot, as its own field, so
      // both fields hold the same object.
      return new ActivityHomeBinding((ConstraintLayout) rootView, activeRel, btnTraverse,
          btnTraverseClick, btnZhuxian, btnZhuxianClick, chat, chatAnim, circleView, clickIv,
          ibEmail, ibHuanxing, ibHuanxingClick, ivActiveRel, ivFirstJiangli, ivMap, ivOneAdd,
          ivRedmessage, ivRedsign, ivStar, ivTwo, ivTwoAdd, linCoins, linShop, live2dFrameLayout,
          llChatView, llMapView, constraintRoot, map, notifyGroupPhotoLayout, playerOverlay, rlEmail, rlShopping,
          starsViewRight, tlChuanyue, travelTop, tvCards, tvCoins, tvGetName, tvMap, tvMapEn,
          tvStory, tvTravelTime, tvUserName, userHead);
    }
    // Reached only through a break. getResourceName turns the numeric id into its qualified
    // resource name in package:type/entry form, so the message names the view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind declares no throws clause and the failure
    // surfaces at the call site as a runtime exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
