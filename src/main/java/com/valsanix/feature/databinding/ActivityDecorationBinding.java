/*
 * Binds the views of the activity_decoration layout to typed, final fields so callers can use them
 * without their own findViewById calls. The inflate overloads turn the layout resource into a view
 * tree and hand its root to bind. bind looks up 29 child views in a fixed order and fails with an
 * exception naming the first id it cannot find. The constructor only stores references. getRoot
 * returns the top ConstraintLayout for use as the activity's content view.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView600;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class ActivityDecorationBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, not looked up by id; bind casts the view it is given to
   * ConstraintLayout and stores it here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView card;

  @NonNull
  public final ImageView card1;

  @NonNull
  public final ImageView coin;

  @NonNull
  public final ImageView ivCurrentAvatar;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivImagebg;

  @NonNull
  public final ImageView ivSc;

  @NonNull
  public final ImageView ivTmbg;

  @NonNull
  public final FrameLayout live2dFrameLayout;

  @NonNull
  public final RelativeLayout llDaoju;

  @NonNull
  public final RelativeLayout llDaoju1;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RelativeLayout llXinghuan;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerAvatar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final LinearLayout rlDecor;

  @NonNull
  public final ImageView submitView;

  @NonNull
  public final SourceHanSerifBoldTextView600 tv;

  @NonNull
  public final SourceHanSansTextView tvAvatarDescription;

  @NonNull
  public final SourceHanSerifTextView tvCoins;

  @NonNull
  public final SourceHanSerifBoldTextView600 tvContent;

  @NonNull
  public final SourceHanSerifBoldTextView600 tvPreview;

  @NonNull
  public final SourceHanSerifTextView tvStamp2;

  @NonNull
  public final SourceHanSerifTextView tvStamp3;

  @NonNull
  public final SourceHanSansTextView tvStory;

  /**
   * Stores each argument without checking it, so only bind guarantees every field is non-null; a
   * direct caller must supply all 30 views in this positional order, which is the order bind
   * passes them.
   */
  public ActivityDecorationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView bg, @NonNull ImageView card, @NonNull ImageView card1,
      @NonNull ImageView coin, @NonNull ImageView ivCurrentAvatar, @NonNull ImageView ivHead,
      @NonNull ImageView ivImagebg, @NonNull ImageView ivSc, @NonNull ImageView ivTmbg,
      @NonNull FrameLayout live2dFrameLayout, @NonNull RelativeLayout llDaoju,
      @NonNull RelativeLayout llDaoju1, @NonNull LinearLayout llHead,
      @NonNull RelativeLayout llXinghuan, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerAvatar, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeLayout1, @NonNull LinearLayout rlDecor,
      @NonNull ImageView submitView, @NonNull SourceHanSerifBoldTextView600 tv,
      @NonNull SourceHanSansTextView tvAvatarDescription, @NonNull SourceHanSerifTextView tvCoins,
      @NonNull SourceHanSerifBoldTextView600 tvContent,
      @NonNull SourceHanSerifBoldTextView600 tvPreview,
      @NonNull SourceHanSerifTextView tvStamp2, @NonNull SourceHanSerifTextView tvStamp3,
      @NonNull SourceHanSansTextView tvStory) {
    this.rootView = rootView;
    this.back = back;
    this.bg = bg;
    this.card = card;
    this.card1 = card1;
    this.coin = coin;
    this.ivCurrentAvatar = ivCurrentAvatar;
    this.ivHead = ivHead;
    this.ivImagebg = ivImagebg;
    this.ivSc = ivSc;
    this.ivTmbg = ivTmbg;
    this.live2dFrameLayout = live2dFrameLayout;
    this.llDaoju = llDaoju;
    this.llDaoju1 = llDaoju1;
    this.llHead = llHead;
    this.llXinghuan = llXinghuan;
    this.recycler = recycler;
    this.recyclerAvatar = recyclerAvatar;
    this.relativeLayout = relativeLayout;
    this.relativeLayout1 = relativeLayout1;
    this.rlDecor = rlDecor;
    this.submitView = submitView;
    this.tv = tv;
    this.tvAvatarDescription = tvAvatarDescription;
    this.tvCoins = tvCoins;
    this.tvContent = tvContent;
    this.tvPreview = tvPreview;
    this.tvStamp2 = tvStamp2;
    this.tvStamp3 = tvStamp3;
    this.tvStory = tvStory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is inflated without parent layout params.
   */
  @NonNull
  public static ActivityDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; the parent only supplies layout params, and attaching is done by hand below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_decoration, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecorationBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the block can name the one that failed.
    int id;
    // Labeled block: any break skips the return at its end and falls through to the exception
    // below; the only normal exit is the return.
    missingId: {
      id = R.id.back;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id; the result is cast to the declared type, so a view of another class under this id
      // raises ClassCastException instead.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.card;
      ImageView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card1;
      ImageView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.coin;
      ImageView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss; for example, if card1 and
      // tv_story are both absent, id still equals R.id.card1 at the break, so only card1 is
      // reported.
      id = R.id.iv_currentAvatar;
      ImageView ivCurrentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentAvatar == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_imagebg;
      ImageView ivImagebg = ViewBindings.findChildViewById(rootView, id);
      if (ivImagebg == null) {
        break missingId;
      }

      id = R.id.iv_sc;
      ImageView ivSc = ViewBindings.findChildViewById(rootView, id);
      if (ivSc == null) {
        break missingId;
      }

      id = R.id.iv_tmbg;
      ImageView ivTmbg = ViewBindings.findChildViewById(rootView, id);
      if (ivTmbg == null) {
        break missingId;
      }

      id = R.id.live2d_frame_layout;
      FrameLayout live2dFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (live2dFrameLayout == null) {
        break missingId;
      }

      id = R.id.ll_daoju;
      RelativeLayout llDaoju = ViewBindings.findChildViewById(rootView, id);
      if (llDaoju == null) {
        break missingId;
      }

      id = R.id.ll_daoju1;
      RelativeLayout llDaoju1 = ViewBindings.findChildViewById(rootView, id);
      if (llDaoju1 == null) {
        break missingId;
      }

      id = R.id.llHead;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_xinghuan;
      RelativeLayout llXinghuan = ViewBindings.findChildViewById(rootView, id);
      if (llXinghuan == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerAvatar;
      RecyclerView recyclerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAvatar == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.rlDecor;
      LinearLayout rlDecor = ViewBindings.findChildViewById(rootView, id);
      if (rlDecor == null) {
        break missingId;
      }

      id = R.id.submitView;
      ImageView submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.tv;
      SourceHanSerifBoldTextView600 tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_avatarDescription;
      SourceHanSansTextView tvAvatarDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarDescription == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      SourceHanSerifTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SourceHanSerifBoldTextView600 tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      SourceHanSerifBoldTextView600 tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_stamp2;
      SourceHanSerifTextView tvStamp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStamp2 == null) {
        break missingId;
      }

      id = R.id.tv_stamp3;
      SourceHanSerifTextView tvStamp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStamp3 == null) {
        break missingId;
      }

      id = R.id.tv_story;
      SourceHanSansTextView tvStory = ViewBindings.findChildViewById(rootView, id);
      if (tvStory == null) {
        break missingId;
      }

      // Reached only after all 29 lookups returned non-null; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityDecorationBinding((ConstraintLayout) rootView, back, bg, card, card1, coin,
          ivCurrentAvatar, ivHead, ivImagebg, ivSc, ivTmbg, live2dFrameLayout, llDaoju, llDaoju1,
          llHead, llXinghuan, recycler, recyclerAvatar, relativeLayout, relativeLayout1, rlDecor,
          submitView, tv, tvAvatarDescription, tvCoins, tvContent, tvPreview, tvStamp2, tvStamp3,
          tvStory);
    }
    // Turns the failing int id into its full resource name of the form "package:id/entry", so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so both inflate overloads pass it on to the caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
