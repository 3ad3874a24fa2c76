/*
 * Binds the activity_gallery_detail layout to typed fields so callers reach its views without
 * separate lookups. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up twenty-one children by id and only then calls the constructor, throwing an exception named
 * after the first id it cannot find. Most fields are named differently from the ids they are found
 * by: bind's locals and the constructor's parameters keep the id names, and the constructor's
 * assignments map each one to its field. blurTarget receives the root itself rather than a child.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

import eightbitlab.com.blurview.BlurView;

public final class ActivityGalleryDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanSerifTextView appointment;

  /**
   * Filled from the view with id appointmentLayout.
   */
  @NonNull
  public final ConstraintLayout storyEntry;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BlurView blurView;

  /**
   * Filled from the view with id bottomLayout.
   */
  @NonNull
  public final FrameLayout overlay;

  /**
   * Filled from the view with id cardType.
   */
  @NonNull
  public final ImageView rarityIcon;

  /**
   * Filled from the view with id cgNameChinese. cardName comes from cgNameJapanese, which has the
   * same view type.
   */
  @NonNull
  public final SourceHanSerifBoldTextView cardNameAlt;

  @NonNull
  public final SourceHanSerifBoldTextView cardName;

  /**
   * Filled from the view with id chineseLayout.
   */
  @NonNull
  public final LinearLayout layoutLanguageOther;

  @NonNull
  public final ImageView clickIv;

  /**
   * Filled from the view with id content.
   */
  @NonNull
  public final SourceHanSansTextView cardText;

  /**
   * Filled from the view with id imageView.
   */
  @NonNull
  public final ImageView cardCover;

  /**
   * Filled from the view with id iv_icon_operation.
   */
  @NonNull
  public final ImageView iconOperation;

  /**
   * Filled from the view with id japaneseLayout.
   */
  @NonNull
  public final LinearLayout layoutLanguage1;

  /**
   * The same object as rootView, because bind passes the cast root for this parameter.
   */
  @NonNull
  public final ConstraintLayout blurTarget;

  /**
   * Filled from the view with id nameChinese. npcName comes from nameJapanese, which has the same
   * view type.
   */
  @NonNull
  public final SourceHanSerifTextView npcNameAlt;

  @NonNull
  public final SourceHanSerifTextView npcName;

  /**
   * Filled from the ImageView with id signature.
   */
  @NonNull
  public final ImageView npcNameImage;

  @NonNull
  public final LinearLayout upDataLayout;

  /**
   * Filled from the view with id videoPlayer.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * Filled from the view with id yuehui. entryAnimation comes from the id yuehuiAnimation.
   */
  @NonNull
  public final ImageView entryIcon;

  @NonNull
  public final LottieAnimationView entryAnimation;

  /**
   * Parameter names follow the layout ids while the fields use other names, so the assignments
   * below are the only record of which view feeds which field. bind passes its arguments by
   * position, and several neighbours share a type (the two bold text views, the two serif name
   * views, many ImageViews). Swapping two of them would still compile but would wire the wrong
   * view into a field.
   */
  public ActivityGalleryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSerifTextView appointment,
      @NonNull ConstraintLayout appointmentLayout, @NonNull ImageView back,
      @NonNull BlurView blurView, @NonNull FrameLayout bottomLayout, @NonNull ImageView cardType,
      @NonNull SourceHanSerifBoldTextView cgNameChinese,
      @NonNull SourceHanSerifBoldTextView cgNameJapanese, @NonNull LinearLayout chineseLayout,
      @NonNull ImageView clickIv, @NonNull SourceHanSansTextView content,
      @NonNull ImageView imageView, @NonNull ImageView iconOperation,
      @NonNull LinearLayout japaneseLayout, @NonNull ConstraintLayout rootContainer,
      @NonNull SourceHanSerifTextView nameChinese, @NonNull SourceHanSerifTextView nameJapanese,
      @NonNull ImageView signature, @NonNull LinearLayout upDataLayout,
      @NonNull PlayerView videoPlayer, @NonNull ImageView yuehui,
      @NonNull LottieAnimationView yuehuiAnimation) {
    this.rootView = rootView;
    this.appointment = appointment;
    this.storyEntry = appointmentLayout;
    this.back = back;
    this.blurView = blurView;
    this.overlay = bottomLayout;
    this.rarityIcon = cardType;
    this.cardNameAlt = cgNameChinese;
    this.cardName = cgNameJapanese;
    this.layoutLanguageOther = chineseLayout;
    this.clickIv = clickIv;
    this.cardText = content;
    this.cardCover = imageView;
    this.iconOperation = iconOperation;
    this.layoutLanguage1 = japaneseLayout;
    this.blurTarget = rootContainer;
    this.npcNameAlt = nameChinese;
    this.npcName = nameJapanese;
    this.npcNameImage = signature;
    this.upDataLayout = upDataLayout;
    this.playerView = videoPlayer;
    this.entryIcon = yuehui;
    this.entryAnimation = yuehuiAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gallery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Any failed lookup breaks out of this block to the error code below, with id still set to the
    // id that missed.
    missingId: {
      id = R.id.appointment;
      SourceHanSerifTextView appointment = ViewBindings.findChildViewById(rootView, id);
      if (appointment == null) {
        break missingId;
      }

      id = R.id.appointmentLayout;
      ConstraintLayout appointmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointmentLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cardType;
      ImageView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.cgNameChinese;
      SourceHanSerifBoldTextView cgNameChinese = ViewBindings.findChildViewById(rootView, id);
      if (cgNameChinese == null) {
        break missingId;
      }

      id = R.id.cgNameJapanese;
      SourceHanSerifBoldTextView cgNameJapanese = ViewBindings.findChildViewById(rootView, id);
      if (cgNameJapanese == null) {
        break missingId;
      }

      id = R.id.chineseLayout;
      LinearLayout chineseLayout = ViewBindings.findChildViewById(rootView, id);
      if (chineseLayout == null) {
        break missingId;
      }

      id = R.id.click_iv;
      ImageView clickIv = ViewBindings.findChildViewById(rootView, id);
      if (clickIv == null) {
        break missingId;
      }

      id = R.id.content;
      SourceHanSansTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_icon_operation;
      ImageView iconOperation = ViewBindings.findChildViewById(rootView, id);
      if (iconOperation == null) {
        break missingId;
      }

      id = R.id.japaneseLayout;
      LinearLayout japaneseLayout = ViewBindings.findChildViewById(rootView, id);
      if (japaneseLayout == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here before nameChinese and the later ids are checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.nameChinese;
      SourceHanSerifTextView nameChinese = ViewBindings.findChildViewById(rootView, id);
      if (nameChinese == null) {
        break missingId;
      }

      id = R.id.nameJapanese;
      SourceHanSerifTextView nameJapanese = ViewBindings.findChildViewById(rootView, id);
      if (nameJapanese == null) {
        break missingId;
      }

      id = R.id.signature;
      ImageView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.upDataLayout;
      LinearLayout upDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (upDataLayout == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.yuehui;
      ImageView yuehui = ViewBindings.findChildViewById(rootView, id);
      if (yuehui == null) {
        break missingId;
      }

      id = R.id.yuehuiAnimation;
      LottieAnimationView yuehuiAnimation = ViewBindings.findChildViewById(rootView, id);
      if (yuehuiAnimation == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. Arguments must follow the constructor's
      // parameter order exactly, and rootView and rootContainer are the same object.
      return new ActivityGalleryDetailBinding((ConstraintLayout) rootView, appointment,
          appointmentLayout, back, blurView, bottomLayout, cardType, cgNameChinese, cgNameJapanese,
          chineseLayout, clickIv, content, imageView, iconOperation, japaneseLayout, rootContainer,
          nameChinese, nameJapanese, signature, upDataLayout, videoPlayer, yuehui, yuehuiAnimation);
    }
    // getResourceName turns the failed integer id into its full resource name, so the exception
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
