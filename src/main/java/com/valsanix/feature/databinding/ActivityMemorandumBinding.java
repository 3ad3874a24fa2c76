/*
 * Holds typed references to the required views of layout activity_memorandum: 46 children found by
 * id, plus the root RelativeLayout, which is exposed twice. Both inflate overloads build the view
 * tree and hand it to bind. bind performs the lookups in a fixed order and either passes every
 * result to the constructor or stops at the first absent view and throws with that view's resource
 * name. Every field is final and no other state is kept, so the same instance always refers to the
 * same views. The view types include platform widgets, scroll and list containers, BlurView,
 * Lottie animations and text views from lib_common_ui.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

import eightbitlab.com.blurview.BlurView;

public final class ActivityMemorandumBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to RelativeLayout for this field, so it is
   * the same object as rootLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Filled from the view whose id is avatrRight, so searching the layout for an id named
   * avatarRight finds nothing.
   */
  @NonNull
  public final ImageView avatarRight;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final ImageView bgsuoStatus;

  /**
   * blurView and blurViewBg are separate lookups from separate ids, and each must be present on
   * its own for bind to succeed.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final BlurView blurViewBg;

  /**
   * The DianDi, FanKui and XiHao names each appear on a content layout, a content text and a hint
   * text. Each of these is a required lookup, so taking one out of the layout also means taking
   * out its field, constructor parameter and lookup.
   */
  @NonNull
  public final LinearLayout contentLayoutDianDi;

  @NonNull
  public final LinearLayout contentLayoutFanKui;

  @NonNull
  public final LinearLayout contentLayoutXiHao;

  @NonNull
  public final SourceHanSansTextView diandiContent;

  @NonNull
  public final ImageView direction;

  @NonNull
  public final ImageView expendDaiandi;

  @NonNull
  public final ImageView expendFankui;

  @NonNull
  public final ImageView expendXiHao;

  @NonNull
  public final SourceHanSerifTextView eyesCount;

  @NonNull
  public final SourceHanSansTextView fankuiContent;

  @NonNull
  public final SourceHanSansTextView hintContentDianDi;

  @NonNull
  public final SourceHanSansTextView hintContentFanKui;

  @NonNull
  public final SourceHanSansTextView hintContentXiHao;

  @NonNull
  public final SourceHanSerifBoldTextView hisLittleSecret;

  /**
   * Bound from id iv_two. ivTwoAdd likewise comes from iv_two_add, so the field names do not match
   * the layout ids.
   */
  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ImageView ivTwoAdd;

  @NonNull
  public final RelativeLayout jiesuoLayout;

  @NonNull
  public final ImageView kaiguan;

  @NonNull
  public final SourceHanSansTextView kaiguan1;

  @NonNull
  public final RelativeLayout kaiguanLayout;

  @NonNull
  public final RelativeLayout leftBtn;

  @NonNull
  public final RelativeLayout leftBtnShow;

  @NonNull
  public final LinearLayout leftContent;

  /**
   * The root itself, not a child. bind assigns the cast root here and never searches for it by id,
   * so the layout needs no id on its root for this field.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout shopEyesLayout;

  @NonNull
  public final RelativeLayout slideView;

  @NonNull
  public final ImageView suo;

  @NonNull
  public final SourceHanSansTextView time;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final SourceHanSansTextView tips;

  @NonNull
  public final LottieAnimationView tong;

  @NonNull
  public final LottieAnimationView tongLink;

  @NonNull
  public final LinearLayout wejiesuoContentLayout;

  @NonNull
  public final ImageView wenhao;

  @NonNull
  public final SourceHanSansTextView wish;

  @NonNull
  public final SourceHanSansTextView xiaoxinsContent;

  @NonNull
  public final ScrollView xiaoxinsi;

  @NonNull
  public final SourceHanSansTextView xihaoContent;

  /**
   * Only stores references. The NonNull marks are not checked here. bind supplies non-null values
   * by throwing before it reaches this call, so calling the constructor directly skips that
   * guarantee. Arguments are positional and many share a type, so two swapped ImageView or text
   * view arguments would compile without error.
   */
  public ActivityMemorandumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarRight, @NonNull ImageView back, @NonNull FrameLayout backLayout,
      @NonNull ImageView bgsuoStatus, @NonNull BlurView blurView, @NonNull BlurView blurViewBg,
      @NonNull LinearLayout contentLayoutDianDi, @NonNull LinearLayout contentLayoutFanKui,
      @NonNull LinearLayout contentLayoutXiHao, @NonNull SourceHanSansTextView diandiContent,
      @NonNull ImageView direction, @NonNull ImageView expendDaiandi,
      @NonNull ImageView expendFankui, @NonNull ImageView expendXiHao,
      @NonNull SourceHanSerifTextView eyesCount, @NonNull SourceHanSansTextView fankuiContent,
      @NonNull SourceHanSansTextView hintContentDianDi,
      @NonNull SourceHanSansTextView hintContentFanKui,
      @NonNull SourceHanSansTextView hintContentXiHao,
      @NonNull SourceHanSerifBoldTextView hisLittleSecret, @NonNull ImageView ivTwo,
      @NonNull ImageView ivTwoAdd, @NonNull RelativeLayout jiesuoLayout, @NonNull ImageView kaiguan,
      @NonNull SourceHanSansTextView kaiguan1, @NonNull RelativeLayout kaiguanLayout,
      @NonNull RelativeLayout leftBtn, @NonNull RelativeLayout leftBtnShow,
      @NonNull LinearLayout leftContent, @NonNull RelativeLayout rootLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recycleView,
      @NonNull LinearLayout shopEyesLayout, @NonNull RelativeLayout slideView, @NonNull ImageView suo,
      @NonNull SourceHanSansTextView time, @NonNull RelativeLayout timeLayout,
      @NonNull SourceHanSansTextView tips, @NonNull LottieAnimationView tong,
      @NonNull LottieAnimationView tongLink, @NonNull LinearLayout wejiesuoContentLayout,
      @NonNull ImageView wenhao, @NonNull SourceHanSansTextView wish,
      @NonNull SourceHanSansTextView xiaoxinsContent, @NonNull ScrollView xiaoxinsi,
      @NonNull SourceHanSansTextView xihaoContent) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarRight = avatarRight;
    this.back = back;
    this.backLayout = backLayout;
    this.bgsuoStatus = bgsuoStatus;
    this.blurView = blurView;
    this.blurViewBg = blurViewBg;
    this.contentLayoutDianDi = contentLayoutDianDi;
    this.contentLayoutFanKui = contentLayoutFanKui;
    this.contentLayoutXiHao = contentLayoutXiHao;
    this.diandiContent = diandiContent;
    this.direction = direction;
    this.expendDaiandi = expendDaiandi;
    this.expendFankui = expendFankui;
    this.expendXiHao = expendXiHao;
    this.eyesCount = eyesCount;
    this.fankuiContent = fankuiContent;
    this.hintContentDianDi = hintContentDianDi;
    this.hintContentFanKui = hintContentFanKui;
    this.hintContentXiHao = hintContentXiHao;
    this.hisLittleSecret = hisLittleSecret;
    this.ivTwo = ivTwo;
    this.ivTwoAdd = ivTwoAdd;
    this.jiesuoLayout = jiesuoLayout;
    this.kaiguan = kaiguan;
    this.kaiguan1 = kaiguan1;
    this.kaiguanLayout = kaiguanLayout;
    this.leftBtn = leftBtn;
    this.leftBtnShow = leftBtnShow;
    this.leftContent = leftContent;
    this.rootLayout = rootLayout;
    this.nestedScrollView = nestedScrollView;
    this.recycleView = recycleView;
    this.shopEyesLayout = shopEyesLayout;
    this.slideView = slideView;
    this.suo = suo;
    this.time = time;
    this.timeLayout = timeLayout;
    this.tips = tips;
    this.tong = tong;
    this.tongLink = tongLink;
    this.wejiesuoContentLayout = wejiesuoContentLayout;
    this.wenhao = wenhao;
    this.wish = wish;
    this.xiaoxinsContent = xiaoxinsContent;
    this.xiaoxinsi = xiaoxinsi;
    this.xihaoContent = xihaoContent;
  }

  /**
   * The return type narrows ViewBinding's View to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the root gets no layout params from a parent. The caller
   * must add getRoot to a container itself.
   */
  @NonNull
  public static ActivityMemorandumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemorandumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so the add happens below as a separate
    // step. A non-null parent still supplies layout params during inflation.
    View root = inflater.inflate(R.layout.activity_memorandum, parent, false);
    // attachToParent true needs a non-null parent. Otherwise parent.addView throws before bind
    // runs, and nothing is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree whether or not it was attached. It checks all 46 lookups, so a
    // layout missing a required id fails on inflate, not later on use.
    return bind(root);
  }

  @NonNull
  public static ActivityMemorandumBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can name
    // the failing view.
    int id;
    // Any break leaves this block at once and falls through to the throw below. Only a full pass
    // through all lookups reaches the return inside.
    missingId: {
      // The lookup order decides which id the error reports. For example, if both avatar and back
      // are absent, the message names avatar, because its check comes first and ends the block.
      id = R.id.avatar;
      // findChildViewById returns a generic type that is cast at this assignment. A view that has
      // this id but a different class fails with ClassCastException instead of the missing-view
      // message.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The id spelled avatrRight feeds the avatarRight field. Renaming either side on its own
      // breaks the match.
      id = R.id.avatrRight;
      ImageView avatarRight = ViewBindings.findChildViewById(rootView, id);
      if (avatarRight == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backLayout;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.bgsuoStatus;
      ImageView bgsuoStatus = ViewBindings.findChildViewById(rootView, id);
      if (bgsuoStatus == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.blurViewBg;
      BlurView blurViewBg = ViewBindings.findChildViewById(rootView, id);
      if (blurViewBg == null) {
        break missingId;
      }

      id = R.id.contentLayoutDianDi;
      LinearLayout contentLayoutDianDi = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutDianDi == null) {
        break missingId;
      }

      id = R.id.contentLayoutFanKui;
      LinearLayout contentLayoutFanKui = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutFanKui == null) {
        break missingId;
      }

      id = R.id.contentLayoutXiHao;
      LinearLayout contentLayoutXiHao = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutXiHao == null) {
        break missingId;
      }

      id = R.id.diandiContent;
      SourceHanSansTextView diandiContent = ViewBindings.findChildViewById(rootView, id);
      if (diandiContent == null) {
        break missingId;
      }

      id = R.id.direction;
      ImageView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.expendDaiandi;
      ImageView expendDaiandi = ViewBindings.findChildViewById(rootView, id);
      if (expendDaiandi == null) {
        break missingId;
      }

      id = R.id.expendFankui;
      ImageView expendFankui = ViewBindings.findChildViewById(rootView, id);
      if (expendFankui == null) {
        break missingId;
      }

      id = R.id.expendXiHao;
      ImageView expendXiHao = ViewBindings.findChildViewById(rootView, id);
      if (expendXiHao == null) {
        break missingId;
      }

      id = R.id.eyesCount;
      SourceHanSerifTextView eyesCount = ViewBindings.findChildViewById(rootView, id);
      if (eyesCount == null) {
        break missingId;
      }

      id = R.id.fankuiContent;
      SourceHanSansTextView fankuiContent = ViewBindings.findChildViewById(rootView, id);
      if (fankuiContent == null) {
        break missingId;
      }

      id = R.id.hintContentDianDi;
      SourceHanSansTextView hintContentDianDi = ViewBindings.findChildViewById(rootView, id);
      if (hintContentDianDi == null) {
        break missingId;
      }

      id = R.id.hintContentFanKui;
      SourceHanSansTextView hintContentFanKui = ViewBindings.findChildViewById(rootView, id);
      if (hintContentFanKui == null) {
        break missingId;
      }

      id = R.id.hintContentXiHao;
      SourceHanSansTextView hintContentXiHao = ViewBindings.findChildViewById(rootView, id);
      if (hintContentXiHao == null) {
        break missingId;
      }

      id = R.id.hisLittleSecret;
      SourceHanSerifBoldTextView hisLittleSecret = ViewBindings.findChildViewById(rootView, id);
      if (hisLittleSecret == null) {
        break missingId;
      }

      // Layout ids here use underscores, such as iv_two, while the field uses camel case. The same
      // split holds for iv_two_add.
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

      id = R.id.jiesuoLayout;
      RelativeLayout jiesuoLayout = ViewBindings.findChildViewById(rootView, id);
      if (jiesuoLayout == null) {
        break missingId;
      }

      id = R.id.kaiguan;
      ImageView kaiguan = ViewBindings.findChildViewById(rootView, id);
      if (kaiguan == null) {
        break missingId;
      }

      id = R.id.kaiguan1;
      SourceHanSansTextView kaiguan1 = ViewBindings.findChildViewById(rootView, id);
      if (kaiguan1 == null) {
        break missingId;
      }

      id = R.id.kaiguanLayout;
      RelativeLayout kaiguanLayout = ViewBindings.findChildViewById(rootView, id);
      if (kaiguanLayout == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      RelativeLayout leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.leftBtnShow;
      RelativeLayout leftBtnShow = ViewBindings.findChildViewById(rootView, id);
      if (leftBtnShow == null) {
        break missingId;
      }

      id = R.id.leftContent;
      LinearLayout leftContent = ViewBindings.findChildViewById(rootView, id);
      if (leftContent == null) {
        break missingId;
      }

      // The root is cast, not looked up, and it is reused as rootLayout. A root of another type
      // fails here with ClassCastException, not the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Lookups resume after the cast. id is reassigned before each search, so a break from here
      // on still reports the view that was actually missing.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.shopEyesLayout;
      LinearLayout shopEyesLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopEyesLayout == null) {
        break missingId;
      }

      id = R.id.slideView;
      RelativeLayout slideView = ViewBindings.findChildViewById(rootView, id);
      if (slideView == null) {
        break missingId;
      }

      id = R.id.suo;
      ImageView suo = ViewBindings.findChildViewById(rootView, id);
      if (suo == null) {
        break missingId;
      }

      id = R.id.time;
      SourceHanSansTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      SourceHanSansTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tong;
      LottieAnimationView tong = ViewBindings.findChildViewById(rootView, id);
      if (tong == null) {
        break missingId;
      }

      id = R.id.tongLink;
      LottieAnimationView tongLink = ViewBindings.findChildViewById(rootView, id);
      if (tongLink == null) {
        break missingId;
      }

      id = R.id.wejiesuoContentLayout;
      LinearLayout wejiesuoContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (wejiesuoContentLayout == null) {
        break missingId;
      }

      id = R.id.wenhao;
      ImageView wenhao = ViewBindings.findChildViewById(rootView, id);
      if (wenhao == null) {
        break missingId;
      }

      id = R.id.wish;
      SourceHanSansTextView wish = ViewBindings.findChildViewById(rootView, id);
      if (wish == null) {
        break missingId;
      }

      id = R.id.xiaoxinsContent;
      SourceHanSansTextView xiaoxinsContent = ViewBindings.findChildViewById(rootView, id);
      if (xiaoxinsContent == null) {
        break missingId;
      }

      id = R.id.xiaoxinsi;
      ScrollView xiaoxinsi = ViewBindings.findChildViewById(rootView, id);
      if (xiaoxinsi == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it means all 46 children were found.
      id = R.id.xihaoContent;
      SourceHanSansTextView xihaoContent = ViewBindings.findChildViewById(rootView, id);
      if (xihaoContent == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once cast again as rootView and once as
      // rootLayout, so both fields hold the same object.
      return new ActivityMemorandumBinding((RelativeLayout) rootView, avatar, avatarRight, back,
          backLayout, bgsuoStatus, blurView, blurViewBg, contentLayoutDianDi, contentLayoutFanKui,
          contentLayoutXiHao, diandiContent, direction, expendDaiandi, expendFankui, expendXiHao,
          eyesCount, fankuiContent, hintContentDianDi, hintContentFanKui, hintContentXiHao,
          hisLittleSecret, ivTwo, ivTwoAdd, jiesuoLayout, kaiguan, kaiguan1, kaiguanLayout, leftBtn,
          leftBtnShow, leftContent, rootLayout, nestedScrollView, recycleView, shopEyesLayout,
          slideView, suo, time, timeLayout, tips, tong, tongLink, wejiesuoContentLayout, wenhao,
          wish, xiaoxinsContent, xiaoxinsi, xihaoContent);
    }
    // getResourceName turns the stored int into a readable name of the form package:type/entry,
    // with the layout id as the entry, such as tips.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying that name. A caller catching only
    // layout inflation errors will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
