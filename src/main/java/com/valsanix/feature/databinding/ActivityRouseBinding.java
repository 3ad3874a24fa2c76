/*
 * Binds the activity_rouse layout to typed view references. The inflate overloads build the view
 * tree from that layout and pass its root to bind. bind resolves each required child by resource
 * id and hands them all to the constructor, which keeps them in final fields. Callers then reach
 * the tree through getRoot and reach children through the public fields without further lookups. A
 * layout lacking any listed id makes bind throw rather than return a partial binding.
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
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.valsanix.feature.R;
import com.valsanix.feature.widget.GradientTextView;
import com.valsanix.feature.widget.StarsBottomView;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

import eightbitlab.com.blurview.BlurView;

/**
 * Every field is final and set once in the constructor, so a binding never changes after creation.
 * Each field points into the single tree rooted at rootView.
 */
public final class ActivityRouseBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts whatever view it receives to
   * ConstraintLayout, so a root of another class fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout morePoolTipLayout;

  @NonNull
  public final ImageView clickImage;

  @NonNull
  public final ImageView bideImage;

  @NonNull
  public final ImageView headerTipImage;

  @NonNull
  public final ImageView hxIconImage;

  @NonNull
  public final ImageView hxIcon2Image;

  @NonNull
  public final ImageView lineImage;

  @NonNull
  public final ImageView nameImage;

  @NonNull
  public final ImageView noticeImage;

  @NonNull
  public final ImageView oneAddImage;

  @NonNull
  public final ImageView scImage;

  @NonNull
  public final ImageView tipLockImage;

  @NonNull
  public final ImageView twoImage;

  @NonNull
  public final ImageView twoAddImage;

  @NonNull
  public final ImageView xiangyuImage;

  @NonNull
  public final ImageView xiangyuImageView;

  @NonNull
  public final LottieAnimationView viewLottie;

  @NonNull
  public final LinearLayout coinsLayout;

  @NonNull
  public final LinearLayout shopLayout;

  @NonNull
  public final LinearLayout shiciLayout;

  @NonNull
  public final LinearLayout yiciLayout;

  /**
   * Same object as rootView. bind fills both from a cast of the one root view, so changes made
   * through either reference affect the same view.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final RelativeLayout browseLayout;

  @NonNull
  public final RelativeLayout shoppingLayout;

  @NonNull
  public final RecyclerView jibanList;

  /**
   * Found under R.id.rv_list and typed as ViewPager2 in this layout. The id name says nothing
   * about the widget class here.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final StarsBottomView starsViewRight;

  @NonNull
  public final SourceHanSerifBoldTextView wakeOnceText;

  @NonNull
  public final SourceHanSerifBoldTextView wakeShiText;

  @NonNull
  public final SourceHanSerifTextView cardsText;

  @NonNull
  public final SourceHanSerifTextView coinsText;

  @NonNull
  public final SourceHanSansTextView contentText;

  @NonNull
  public final GradientTextView countText;

  @NonNull
  public final SourceHanSansTextView huisuText;

  @NonNull
  public final SourceHanSansTextView previewText;

  @NonNull
  public final GradientTextView xiangyuText;

  @NonNull
  public final PlayerView videoPlayer;

  /**
   * Stores the views exactly as given, in the same order as the fields. It performs no lookup or
   * null check, so code calling it directly instead of through bind must supply matching views
   * itself. The NonNull annotations guide tools and are not enforced at run time.
   */
  public ActivityRouseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage,
      @NonNull BlurView blurView, @NonNull ConstraintLayout morePoolTipLayout,
      @NonNull ImageView clickImage, @NonNull ImageView bideImage, @NonNull ImageView headerTipImage,
      @NonNull ImageView hxIconImage, @NonNull ImageView hxIcon2Image,
      @NonNull ImageView lineImage, @NonNull ImageView nameImage, @NonNull ImageView noticeImage,
      @NonNull ImageView oneAddImage, @NonNull ImageView scImage, @NonNull ImageView tipLockImage,
      @NonNull ImageView twoImage, @NonNull ImageView twoAddImage, @NonNull ImageView xiangyuImage,
      @NonNull ImageView xiangyuImageView, @NonNull LottieAnimationView viewLottie,
      @NonNull LinearLayout coinsLayout, @NonNull LinearLayout shopLayout,
      @NonNull LinearLayout shiciLayout, @NonNull LinearLayout yiciLayout,
      @NonNull ConstraintLayout rootContainer, @NonNull RelativeLayout browseLayout,
      @NonNull RelativeLayout shoppingLayout, @NonNull RecyclerView jibanList,
      @NonNull ViewPager2 pager, @NonNull StarsBottomView starsViewRight,
      @NonNull SourceHanSerifBoldTextView wakeOnceText,
      @NonNull SourceHanSerifBoldTextView wakeShiText, @NonNull SourceHanSerifTextView cardsText,
      @NonNull SourceHanSerifTextView coinsText, @NonNull SourceHanSansTextView contentText,
      @NonNull GradientTextView countText, @NonNull SourceHanSansTextView huisuText,
      @NonNull SourceHanSansTextView previewText, @NonNull GradientTextView xiangyuText,
      @NonNull PlayerView videoPlayer) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.blurView = blurView;
    this.morePoolTipLayout = morePoolTipLayout;
    this.clickImage = clickImage;
    this.bideImage = bideImage;
    this.headerTipImage = headerTipImage;
    this.hxIconImage = hxIconImage;
    this.hxIcon2Image = hxIcon2Image;
    this.lineImage = lineImage;
    this.nameImage = nameImage;
    this.noticeImage = noticeImage;
    this.oneAddImage = oneAddImage;
    this.scImage = scImage;
    this.tipLockImage = tipLockImage;
    this.twoImage = twoImage;
    this.twoAddImage = twoAddImage;
    this.xiangyuImage = xiangyuImage;
    this.xiangyuImageView = xiangyuImageView;
    this.viewLottie = viewLottie;
    this.coinsLayout = coinsLayout;
    this.shopLayout = shopLayout;
    this.shiciLayout = shiciLayout;
    this.yiciLayout = yiciLayout;
    this.rootContainer = rootContainer;
    this.browseLayout = browseLayout;
    this.shoppingLayout = shoppingLayout;
    this.jibanList = jibanList;
    this.pager = pager;
    this.starsViewRight = starsViewRight;
    this.wakeOnceText = wakeOnceText;
    this.wakeShiText = wakeShiText;
    this.cardsText = cardsText;
    this.coinsText = coinsText;
    this.contentText = contentText;
    this.countText = countText;
    this.huisuText = huisuText;
    this.previewText = previewText;
    this.xiangyuText = xiangyuText;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Satisfies ViewBinding while narrowing the return type from View to ConstraintLayout, so
   * callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so LayoutInflater builds no LayoutParams for the root and attaches
   * it nowhere. The caller must add the root to a window or container itself.
   */
  @NonNull
  public static ActivityRouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still supplying parent lets LayoutInflater build LayoutParams for
    // the root from the parent's type. The attach step is left to the check below.
    View root = inflater.inflate(R.layout.activity_rouse, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The root is appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on a tree from any source, not only from inflate, as long as its root is a
   * ConstraintLayout holding every listed id.
   */
  @NonNull
  public static ActivityRouseBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one aborts with its resource name.
    int id;
    // id is declared outside the labeled block and reassigned before each lookup, so after a break
    // it still holds the id that failed. For example, if iv_notice is absent, the ten lookups
    // before it succeed and id equals R.id.iv_notice when control reaches the throw.
    missingId: {
      id = R.id.back;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view found under this id but of another class throws ClassCastException
      // instead of being treated as missing.
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first null. When several ids are absent, only
      // the earliest one in this sequence is reported.
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.cl_more_pool_tip;
      ConstraintLayout morePoolTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (morePoolTipLayout == null) {
        break missingId;
      }

      id = R.id.click_iv;
      ImageView clickImage = ViewBindings.findChildViewById(rootView, id);
      if (clickImage == null) {
        break missingId;
      }

      id = R.id.iv_bide;
      ImageView bideImage = ViewBindings.findChildViewById(rootView, id);
      if (bideImage == null) {
        break missingId;
      }

      id = R.id.iv_header_tip;
      ImageView headerTipImage = ViewBindings.findChildViewById(rootView, id);
      if (headerTipImage == null) {
        break missingId;
      }

      id = R.id.iv_hxicon;
      ImageView hxIconImage = ViewBindings.findChildViewById(rootView, id);
      if (hxIconImage == null) {
        break missingId;
      }

      id = R.id.iv_hxicon2;
      ImageView hxIcon2Image = ViewBindings.findChildViewById(rootView, id);
      if (hxIcon2Image == null) {
        break missingId;
      }

      id = R.id.iv_line_image;
      ImageView lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      id = R.id.iv_name_image;
      ImageView nameImage = ViewBindings.findChildViewById(rootView, id);
      if (nameImage == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView noticeImage = ViewBindings.findChildViewById(rootView, id);
      if (noticeImage == null) {
        break missingId;
      }

      id = R.id.iv_one_add;
      ImageView oneAddImage = ViewBindings.findChildViewById(rootView, id);
      if (oneAddImage == null) {
        break missingId;
      }

      id = R.id.iv_sc;
      ImageView scImage = ViewBindings.findChildViewById(rootView, id);
      if (scImage == null) {
        break missingId;
      }

      id = R.id.iv_tip_lock;
      ImageView tipLockImage = ViewBindings.findChildViewById(rootView, id);
      if (tipLockImage == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView twoImage = ViewBindings.findChildViewById(rootView, id);
      if (twoImage == null) {
        break missingId;
      }

      id = R.id.iv_two_add;
      ImageView twoAddImage = ViewBindings.findChildViewById(rootView, id);
      if (twoAddImage == null) {
        break missingId;
      }

      id = R.id.iv_xiangyu;
      ImageView xiangyuImage = ViewBindings.findChildViewById(rootView, id);
      if (xiangyuImage == null) {
        break missingId;
      }

      id = R.id.iv_xiangyuiv;
      ImageView xiangyuImageView = ViewBindings.findChildViewById(rootView, id);
      if (xiangyuImageView == null) {
        break missingId;
      }

      id = R.id.lav_viewlw;
      LottieAnimationView viewLottie = ViewBindings.findChildViewById(rootView, id);
      if (viewLottie == null) {
        break missingId;
      }

      id = R.id.lin_coins;
      LinearLayout coinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinsLayout == null) {
        break missingId;
      }

      id = R.id.lin_shop;
      LinearLayout shopLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopLayout == null) {
        break missingId;
      }

      id = R.id.ll_shici;
      LinearLayout shiciLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiciLayout == null) {
        break missingId;
      }

      id = R.id.ll_yici;
      LinearLayout yiciLayout = ViewBindings.findChildViewById(rootView, id);
      if (yiciLayout == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly. This cast throws ClassCastException for
      // a non-ConstraintLayout root even after the preceding lookups have all succeeded.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.rl_browse;
      RelativeLayout browseLayout = ViewBindings.findChildViewById(rootView, id);
      if (browseLayout == null) {
        break missingId;
      }

      id = R.id.rl_shopping;
      RelativeLayout shoppingLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingLayout == null) {
        break missingId;
      }

      id = R.id.rv_jiban_list;
      RecyclerView jibanList = ViewBindings.findChildViewById(rootView, id);
      if (jibanList == null) {
        break missingId;
      }

      id = R.id.rv_list;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.starsViewRight;
      StarsBottomView starsViewRight = ViewBindings.findChildViewById(rootView, id);
      if (starsViewRight == null) {
        break missingId;
      }

      id = R.id.textWakeOnce;
      SourceHanSerifBoldTextView wakeOnceText = ViewBindings.findChildViewById(rootView, id);
      if (wakeOnceText == null) {
        break missingId;
      }

      id = R.id.text_wakeshi;
      SourceHanSerifBoldTextView wakeShiText = ViewBindings.findChildViewById(rootView, id);
      if (wakeShiText == null) {
        break missingId;
      }

      id = R.id.tv_cards;
      SourceHanSerifTextView cardsText = ViewBindings.findChildViewById(rootView, id);
      if (cardsText == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      SourceHanSerifTextView coinsText = ViewBindings.findChildViewById(rootView, id);
      if (coinsText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SourceHanSansTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      GradientTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_huisu;
      SourceHanSansTextView huisuText = ViewBindings.findChildViewById(rootView, id);
      if (huisuText == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      SourceHanSansTextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.tv_xiangyutv;
      GradientTextView xiangyuText = ViewBindings.findChildViewById(rootView, id);
      if (xiangyuText == null) {
        break missingId;
      }

      id = R.id.video_player;
      // Last lookup. Getting past it means all required children exist with compatible classes.
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast again for the rootView
      // field, yielding the same object as rootContainer. Arguments must follow the constructor's
      // order exactly, because neighbouring parameters of the same type could be swapped without a
      // compile error.
      return new ActivityRouseBinding((ConstraintLayout) rootView, backImage, blurView,
          morePoolTipLayout, clickImage, bideImage, headerTipImage, hxIconImage, hxIcon2Image,
          lineImage, nameImage, noticeImage, oneAddImage, scImage, tipLockImage, twoImage,
          twoAddImage, xiangyuImage, xiangyuImageView, viewLottie, coinsLayout, shopLayout,
          shiciLayout, yiciLayout, rootContainer, browseLayout, shoppingLayout, jibanList, pager,
          starsViewRight, wakeOnceText, wakeShiText, cardsText, coinsText, contentText, countText,
          huisuText, previewText, xiangyuText, videoPlayer);
    }
    // Reached only through a break. getResourceName turns the failed id into its
    // package:type/entry form, e.g. a name ending in id/iv_notice for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and both inflate overloads with no binding object created, so no
    // caller ever sees partly filled fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
