/*
 * Ties the view_chat_story_layout layout to typed references, so callers can reach its views
 * without looking them up themselves. inflate builds the view tree from the layout and hands its
 * root to bind. bind looks up each required child by id in a fixed order. It then either returns a
 * binding holding all of them or throws, naming the first id it could not find. The binding holds
 * nothing but its final view fields, and getRoot returns the RelativeLayout that bind received,
 * which is also stored as loadingTxt.
 */
package com.valsanix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valsanix.core.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansEditText;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class ViewChatStoryLayoutBinding implements ViewBinding {
  /**
   * When the binding is built through bind, this is the same object as loadingTxt, because bind
   * passes its cast root view for both.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SourceHanSansTextView aiText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SourceHanSansTextView cancel;

  @NonNull
  public final SourceHanSerifTextView chatHistory;

  @NonNull
  public final LottieAnimationView dengdai;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SourceHanSansEditText input;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView keywords;

  @NonNull
  public final ImageView loadAnimation;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final ImageView loadingImage;

  /**
   * In any binding made by bind, this refers to the same RelativeLayout as rootView rather than to
   * a child found by id.
   */
  @NonNull
  public final RelativeLayout loadingTxt;

  @NonNull
  public final View placeHolderView;

  @NonNull
  public final LottieAnimationView playAnimation;

  @NonNull
  public final RelativeLayout playVoice;

  @NonNull
  public final LinearLayout recommendReplyLayout;

  @NonNull
  public final SourceHanSansTextView round;

  @NonNull
  public final RelativeLayout roundLayout;

  /**
   * Filled from the id sc_replay_panel, whose spelling differs from this field's name, so keep
   * both in mind when renaming either one.
   */
  @NonNull
  public final ScrollView scReplayPanel;

  @NonNull
  public final SourceHanSansTextView send;

  @NonNull
  public final ImageView sendChat;

  @NonNull
  public final SourceHanSerifTextView task;

  @NonNull
  public final RelativeLayout textInputLayout;

  @NonNull
  public final SourceHanSansTextView time;

  @NonNull
  public final SourceHanSansTextView tips;

  @NonNull
  public final SourceHanSerifTextView tv;

  @NonNull
  public final View viewTouch;

  @NonNull
  public final ImageView voice;

  @NonNull
  public final ImageView voiceInput;

  @NonNull
  public final LinearLayout voiceInputLayout;

  @NonNull
  public final LinearLayout voiceSendLayout;

  @NonNull
  public final LottieAnimationView waitKeywords;

  @NonNull
  public final ImageView xiuzheng;

  /**
   * Assigns each argument to its field in parameter order and does no checks of its own. bind is
   * the caller that has already verified every child exists, and it passes its loadingTxt value as
   * both the first and the fourteenth argument.
   */
  public ViewChatStoryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SourceHanSansTextView aiText, @NonNull LinearLayout bottomLayout,
      @NonNull SourceHanSansTextView cancel, @NonNull SourceHanSerifTextView chatHistory,
      @NonNull LottieAnimationView dengdai, @NonNull ImageView image,
      @NonNull SourceHanSansEditText input, @NonNull LinearLayout inputLayout,
      @NonNull TextView keywords, @NonNull ImageView loadAnimation, @NonNull RelativeLayout loading,
      @NonNull ImageView loadingImage, @NonNull RelativeLayout loadingTxt,
      @NonNull View placeHolderView, @NonNull LottieAnimationView playAnimation,
      @NonNull RelativeLayout playVoice, @NonNull LinearLayout recommendReplyLayout,
      @NonNull SourceHanSansTextView round, @NonNull RelativeLayout roundLayout,
      @NonNull ScrollView scReplayPanel, @NonNull SourceHanSansTextView send,
      @NonNull ImageView sendChat, @NonNull SourceHanSerifTextView task,
      @NonNull RelativeLayout textInputLayout, @NonNull SourceHanSansTextView time,
      @NonNull SourceHanSansTextView tips, @NonNull SourceHanSerifTextView tv,
      @NonNull View viewTouch, @NonNull ImageView voice, @NonNull ImageView voiceInput,
      @NonNull LinearLayout voiceInputLayout, @NonNull LinearLayout voiceSendLayout,
      @NonNull LottieAnimationView waitKeywords, @NonNull ImageView xiuzheng) {
    this.rootView = rootView;
    this.aiText = aiText;
    this.bottomLayout = bottomLayout;
    this.cancel = cancel;
    this.chatHistory = chatHistory;
    this.dengdai = dengdai;
    this.image = image;
    this.input = input;
    this.inputLayout = inputLayout;
    this.keywords = keywords;
    this.loadAnimation = loadAnimation;
    this.loading = loading;
    this.loadingImage = loadingImage;
    this.loadingTxt = loadingTxt;
    this.placeHolderView = placeHolderView;
    this.playAnimation = playAnimation;
    this.playVoice = playVoice;
    this.recommendReplyLayout = recommendReplyLayout;
    this.round = round;
    this.roundLayout = roundLayout;
    this.scReplayPanel = scReplayPanel;
    this.send = send;
    this.sendChat = sendChat;
    this.task = task;
    this.textInputLayout = textInputLayout;
    this.time = time;
    this.tips = tips;
    this.tv = tv;
    this.viewTouch = viewTouch;
    this.voice = voice;
    this.voiceInput = voiceInput;
    this.voiceInputLayout = voiceInputLayout;
    this.voiceSendLayout = voiceSendLayout;
    this.waitKeywords = waitKeywords;
    this.xiuzheng = xiuzheng;
  }

  /**
   * Returns the root stored at construction, which for a bind-built instance is the view given to
   * bind, not any parent it was added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the root's layout parameters are not
   * built from any container, and the caller must add the returned root somewhere itself.
   */
  @NonNull
  public static ViewChatStoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatStoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters from it.
    // Attaching is left false here so this call returns the inflated root itself rather than the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.view_chat_story_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly. The
    // root is then added after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatStoryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order written and stop at the first miss, so views later in the list are
    // never searched for once an earlier one is absent.
    missingId: {
      id = R.id.aiText;
      // findChildViewById searches beneath rootView and returns null when nothing there has the
      // id. The result is cast to the declared type on assignment, so a view with the right id but
      // a different class throws ClassCastException instead of taking the missing-id path.
      SourceHanSansTextView aiText = ViewBindings.findChildViewById(rootView, id);
      if (aiText == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      SourceHanSansTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.chatHistory;
      SourceHanSerifTextView chatHistory = ViewBindings.findChildViewById(rootView, id);
      if (chatHistory == null) {
        break missingId;
      }

      id = R.id.dengdai;
      LottieAnimationView dengdai = ViewBindings.findChildViewById(rootView, id);
      if (dengdai == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.input;
      SourceHanSansEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.keywords;
      TextView keywords = ViewBindings.findChildViewById(rootView, id);
      if (keywords == null) {
        break missingId;
      }

      id = R.id.loadAnimation;
      ImageView loadAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimation == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingImage;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      // Unlike its neighbours, this reuses the root instead of searching for a child, and id is
      // left unchanged. A root that is not a RelativeLayout therefore fails here with
      // ClassCastException, not with the missing-view error.
      RelativeLayout loadingTxt = (RelativeLayout) rootView;

      id = R.id.placeHolderView;
      View placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      id = R.id.playAnimation;
      LottieAnimationView playAnimation = ViewBindings.findChildViewById(rootView, id);
      if (playAnimation == null) {
        break missingId;
      }

      id = R.id.playVoice;
      RelativeLayout playVoice = ViewBindings.findChildViewById(rootView, id);
      if (playVoice == null) {
        break missingId;
      }

      id = R.id.recommendReplyLayout;
      LinearLayout recommendReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendReplyLayout == null) {
        break missingId;
      }

      id = R.id.round;
      SourceHanSansTextView round = ViewBindings.findChildViewById(rootView, id);
      if (round == null) {
        break missingId;
      }

      id = R.id.roundLayout;
      RelativeLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.sc_replay_panel;
      ScrollView scReplayPanel = ViewBindings.findChildViewById(rootView, id);
      if (scReplayPanel == null) {
        break missingId;
      }

      id = R.id.send;
      SourceHanSansTextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.sendChat;
      ImageView sendChat = ViewBindings.findChildViewById(rootView, id);
      if (sendChat == null) {
        break missingId;
      }

      id = R.id.task;
      SourceHanSerifTextView task = ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      RelativeLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.time;
      SourceHanSansTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tips;
      SourceHanSansTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv;
      SourceHanSerifTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.viewTouch;
      View viewTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewTouch == null) {
        break missingId;
      }

      id = R.id.voice;
      ImageView voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      id = R.id.voiceInput;
      ImageView voiceInput = ViewBindings.findChildViewById(rootView, id);
      if (voiceInput == null) {
        break missingId;
      }

      id = R.id.voiceInputLayout;
      LinearLayout voiceInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputLayout == null) {
        break missingId;
      }

      id = R.id.voiceSendLayout;
      LinearLayout voiceSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceSendLayout == null) {
        break missingId;
      }

      id = R.id.waitKeywords;
      LottieAnimationView waitKeywords = ViewBindings.findChildViewById(rootView, id);
      if (waitKeywords == null) {
        break missingId;
      }

      // This is the last of the thirty-three lookups. Reaching the return below means every one of
      // them found its view.
      id = R.id.xiuzheng;
      ImageView xiuzheng = ViewBindings.findChildViewById(rootView, id);
      if (xiuzheng == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, such as the ImageView ones. Two same-typed
      // views given in the wrong order would still compile, so this list must stay aligned with
      // the constructor's parameters.
      return new ViewChatStoryLayoutBinding(loadingTxt, aiText, bottomLayout,
          cancel, chatHistory, dengdai, image, input, inputLayout, keywords, loadAnimation, loading,
          loadingImage, loadingTxt, placeHolderView, playAnimation, playVoice, recommendReplyLayout,
          round, roundLayout, scReplayPanel, send, sendChat, task, textInputLayout, time, tips, tv,
          viewTouch, voice, voiceInput, voiceInputLayout, voiceSendLayout, waitKeywords, xiuzheng);
    }
    // Reached only through a break, so id holds the first id that was not found. For example, if
    // aiText is found but bottomLayout is not, id is R.id.bottomLayout, and getResourceName gives
    // a package:type/entry name ending in id/bottomLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout lacking one of these views must catch
    // NullPointerException, the only exception this method raises for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
