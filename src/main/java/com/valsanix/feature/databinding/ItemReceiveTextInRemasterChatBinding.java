/*
 * Binds the item_receive_text_in_remaster_chat layout, whose root is a ConstraintLayout, to
 * fourteen typed child references. inflate creates the tree and hands its root to bind. bind looks
 * up each required id in turn and either builds the binding or throws, naming the first id it
 * could not find. Several fields are named differently from their ids, so renaming either side
 * means editing the lookup in bind. Each lookup's declared type must match the view in the layout;
 * otherwise the assignment from the generic lookup fails with ClassCastException.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class ItemReceiveTextInRemasterChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by R.id.cy_receive_bottom_extra, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout receiveBottomExtra;

  /**
   * A ConstraintLayout Group helper bound from R.id.group_auido; setting visibility on a Group
   * applies it to the views the Group references.
   */
  @NonNull
  public final Group audioGroup;

  @NonNull
  public final ImageView audioSplit;

  @NonNull
  public final ImageView chatContinue;

  @NonNull
  public final RoundedImageView npcAvatar;

  @NonNull
  public final ImageView rewrite;

  @NonNull
  public final ImageView rectify;

  /**
   * Declared as a plain ImageView, unlike loadingAnimation and playAnimation, which are
   * LottieAnimationView instances.
   */
  @NonNull
  public final ImageView loadAudioAnimation;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LottieAnimationView playAnimation;

  @NonNull
  public final RelativeLayout playVoiceLayout;

  @NonNull
  public final SourceHanSansTextView receiveText;

  /**
   * Typed only as View, so a caller must cast it to use any subclass method.
   */
  @NonNull
  public final View barrier;

  @NonNull
  public final ImageView vgAvatar;

  /**
   * Stores the fifteen references as given, with no checks; bind supplies them in parameter order
   * after every lookup has succeeded.
   */
  public ItemReceiveTextInRemasterChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout receiveBottomExtra, @NonNull Group audioGroup,
      @NonNull ImageView audioSplit, @NonNull ImageView chatContinue,
      @NonNull RoundedImageView npcAvatar, @NonNull ImageView rewrite, @NonNull ImageView rectify,
      @NonNull ImageView loadAudioAnimation, @NonNull LottieAnimationView loadingAnimation,
      @NonNull LottieAnimationView playAnimation, @NonNull RelativeLayout playVoiceLayout,
      @NonNull SourceHanSansTextView receiveText, @NonNull View barrier,
      @NonNull ImageView vgAvatar) {
    this.rootView = rootView;
    this.receiveBottomExtra = receiveBottomExtra;
    this.audioGroup = audioGroup;
    this.audioSplit = audioSplit;
    this.chatContinue = chatContinue;
    this.npcAvatar = npcAvatar;
    this.rewrite = rewrite;
    this.rectify = rectify;
    this.loadAudioAnimation = loadAudioAnimation;
    this.loadingAnimation = loadingAnimation;
    this.playAnimation = playAnimation;
    this.playVoiceLayout = playVoiceLayout;
    this.receiveText = receiveText;
    this.barrier = barrier;
    this.vgAvatar = vgAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveTextInRemasterChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build the root's LayoutParams during inflation; attachment happens
   * through addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemReceiveTextInRemasterChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_receive_text_in_remaster_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids from cy_receive_bottom_extra through view_vg_avatar in field order. For example, if
   * lottie_loading is absent, the lookups stop there, and playAnimation and the views after it are
   * never searched.
   */
  @NonNull
  public static ItemReceiveTextInRemasterChatBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cy_receive_bottom_extra;
      ConstraintLayout receiveBottomExtra = ViewBindings.findChildViewById(rootView, id);
      if (receiveBottomExtra == null) {
        break missingId;
      }

      id = R.id.group_auido;
      Group audioGroup = ViewBindings.findChildViewById(rootView, id);
      if (audioGroup == null) {
        break missingId;
      }

      id = R.id.iv_audio_split;
      ImageView audioSplit = ViewBindings.findChildViewById(rootView, id);
      if (audioSplit == null) {
        break missingId;
      }

      id = R.id.iv_chat_continue;
      ImageView chatContinue = ViewBindings.findChildViewById(rootView, id);
      if (chatContinue == null) {
        break missingId;
      }

      id = R.id.iv_npc_avatar;
      RoundedImageView npcAvatar = ViewBindings.findChildViewById(rootView, id);
      if (npcAvatar == null) {
        break missingId;
      }

      // The field rewrite is bound from R.id.iv_re_write, so its name and id differ;
      // playVoiceLayout likewise comes from R.id.ry_play_voice.
      id = R.id.iv_re_write;
      ImageView rewrite = ViewBindings.findChildViewById(rootView, id);
      if (rewrite == null) {
        break missingId;
      }

      id = R.id.iv_rectify;
      ImageView rectify = ViewBindings.findChildViewById(rootView, id);
      if (rectify == null) {
        break missingId;
      }

      id = R.id.loadAudioAnimation;
      ImageView loadAudioAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadAudioAnimation == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.playAnimation;
      LottieAnimationView playAnimation = ViewBindings.findChildViewById(rootView, id);
      if (playAnimation == null) {
        break missingId;
      }

      id = R.id.ry_play_voice;
      RelativeLayout playVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (playVoiceLayout == null) {
        break missingId;
      }

      id = R.id.tv_receive_text;
      SourceHanSansTextView receiveText = ViewBindings.findChildViewById(rootView, id);
      if (receiveText == null) {
        break missingId;
      }

      id = R.id.view_barrier;
      View barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.view_vg_avatar;
      ImageView vgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vgAvatar == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a missing child is reported before a
      // wrong root type would be.
      return new ItemReceiveTextInRemasterChatBinding((ConstraintLayout) rootView,
          receiveBottomExtra, audioGroup, audioSplit, chatContinue, npcAvatar, rewrite, rectify,
          loadAudioAnimation, loadingAnimation, playAnimation, playVoiceLayout, receiveText, barrier,
          vgAvatar);
    }
    // Reached only through a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
