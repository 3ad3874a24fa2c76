/*
 * Holds typed references to the views of the activity_accompany_cg layout, so callers reach them
 * without repeated id lookups. Both inflate methods inflate the layout and end in bind, and bind
 * can also be called directly on a root that was inflated elsewhere. bind resolves every child by
 * its R.id value and throws NullPointerException on the first one it cannot find. Only a complete
 * set of views reaches the constructor, which fills the final fields that getRoot and callers
 * read.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansEditText;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

import eightbitlab.com.blurview.BlurView;

/**
 * The class is final and every field is final, so a binding keeps pointing at the same views for
 * its whole life; a newly inflated layout needs a new binding.
 */
public final class ActivityAccompanyCgBinding implements ViewBinding {
  /**
   * The top of the hierarchy; bind casts the view it receives to RelativeLayout to fill this
   * field.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SourceHanSansTextView aiText;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SourceHanSansTextView cancel;

  @NonNull
  public final SourceHanSerifTextView chatHistory;

  @NonNull
  public final ImageView chongshuo;

  @NonNull
  public final ImageView collection;

  @NonNull
  public final LottieAnimationView dengdai;

  @NonNull
  public final SourceHanSerifTextView identify;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SourceHanSansEditText input;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ImageView jixushuo;

  @NonNull
  public final ImageView loadAnimation;

  /**
   * This is the same object as rootView: bind takes it by casting the root, not by an id lookup,
   * so it can never be the view reported missing.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final View placeHolderView;

  @NonNull
  public final LottieAnimationView playAnimation;

  @NonNull
  public final RelativeLayout playVoice;

  @NonNull
  public final SourceHanSansTextView round;

  @NonNull
  public final RelativeLayout roundLayout;

  /**
   * Filled from R.id.sc_replay_panel, whose name differs from the field name, so searching the
   * layout for "scReplayPanel" finds nothing.
   */
  @NonNull
  public final ScrollView scReplayPanel;

  @NonNull
  public final SourceHanSansTextView send;

  @NonNull
  public final ImageView sendChat;

  @NonNull
  public final RelativeLayout textInputLayout;

  @NonNull
  public final SourceHanSansTextView time;

  @NonNull
  public final SourceHanSansTextView tips;

  @NonNull
  public final SourceHanSerifTextView today;

  @NonNull
  public final SourceHanSerifTextView tv;

  @NonNull
  public final SourceHanSerifTextView tvFan;

  @NonNull
  public final SourceHanSansTextView tvFan1;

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
  public final ImageView xiuzheng;

  /**
   * Stores each argument unchanged. Many parameters share a type, such as the ImageView ones, so
   * swapping two arguments in the call in bind would still compile but bind the wrong views.
   * Adding a view means changing the fields, this signature and that call together.
   */
  public ActivityAccompanyCgBinding(@NonNull RelativeLayout rootView,
      @NonNull SourceHanSansTextView aiText, @NonNull ImageView back,
      @NonNull BlurView blurView, @NonNull LinearLayout bottomLayout,
      @NonNull SourceHanSansTextView cancel, @NonNull SourceHanSerifTextView chatHistory,
      @NonNull ImageView chongshuo, @NonNull ImageView collection,
      @NonNull LottieAnimationView dengdai, @NonNull SourceHanSerifTextView identify,
      @NonNull ImageView image, @NonNull ImageView imageView,
      @NonNull SourceHanSansEditText input, @NonNull LinearLayout inputLayout,
      @NonNull ImageView jixushuo, @NonNull ImageView loadAnimation,
      @NonNull RelativeLayout containerLayout, @NonNull View placeHolderView,
      @NonNull LottieAnimationView playAnimation, @NonNull RelativeLayout playVoice,
      @NonNull SourceHanSansTextView round, @NonNull RelativeLayout roundLayout,
      @NonNull ScrollView scReplayPanel, @NonNull SourceHanSansTextView send,
      @NonNull ImageView sendChat, @NonNull RelativeLayout textInputLayout,
      @NonNull SourceHanSansTextView time, @NonNull SourceHanSansTextView tips,
      @NonNull SourceHanSerifTextView today, @NonNull SourceHanSerifTextView tv,
      @NonNull SourceHanSerifTextView tvFan, @NonNull SourceHanSansTextView tvFan1,
      @NonNull View viewTouch, @NonNull ImageView voice, @NonNull ImageView voiceInput,
      @NonNull LinearLayout voiceInputLayout, @NonNull LinearLayout voiceSendLayout,
      @NonNull ImageView xiuzheng) {
    this.rootView = rootView;
    this.aiText = aiText;
    this.back = back;
    this.blurView = blurView;
    this.bottomLayout = bottomLayout;
    this.cancel = cancel;
    this.chatHistory = chatHistory;
    this.chongshuo = chongshuo;
    this.collection = collection;
    this.dengdai = dengdai;
    this.identify = identify;
    this.image = image;
    this.imageView = imageView;
    this.input = input;
    this.inputLayout = inputLayout;
    this.jixushuo = jixushuo;
    this.loadAnimation = loadAnimation;
    this.containerLayout = containerLayout;
    this.placeHolderView = placeHolderView;
    this.playAnimation = playAnimation;
    this.playVoice = playVoice;
    this.round = round;
    this.roundLayout = roundLayout;
    this.scReplayPanel = scReplayPanel;
    this.send = send;
    this.sendChat = sendChat;
    this.textInputLayout = textInputLayout;
    this.time = time;
    this.tips = tips;
    this.today = today;
    this.tv = tv;
    this.tvFan = tvFan;
    this.tvFan1 = tvFan1;
    this.viewTouch = viewTouch;
    this.voice = voice;
    this.voiceInput = voiceInput;
    this.voiceInputLayout = voiceInputLayout;
    this.voiceSendLayout = voiceSendLayout;
    this.xiuzheng = xiuzheng;
  }

  /**
   * Returns the same RelativeLayout that bind received, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container and is
   * not attached; the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityAccompanyCgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccompanyCgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs. When parent is non-null it still supplies the layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_accompany_cg, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so freshly inflated layouts get the same missing-view
    // check as roots bound directly.
    return bind(root);
  }

  @NonNull
  public static ActivityAccompanyCgBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // leaves the block and is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the id just tried. For example, if aiText and back are found but blurView is not, id
    // is R.id.blurView at the break, and the message ends with a resource name of the form
    // package:id/blurView.
    missingId: {
      id = R.id.aiText;
      SourceHanSansTextView aiText = ViewBindings.findChildViewById(rootView, id);
      if (aiText == null) {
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

      id = R.id.chongshuo;
      ImageView chongshuo = ViewBindings.findChildViewById(rootView, id);
      if (chongshuo == null) {
        break missingId;
      }

      id = R.id.collection;
      ImageView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.dengdai;
      LottieAnimationView dengdai = ViewBindings.findChildViewById(rootView, id);
      if (dengdai == null) {
        break missingId;
      }

      id = R.id.identify;
      SourceHanSerifTextView identify = ViewBindings.findChildViewById(rootView, id);
      if (identify == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = R.id.jixushuo;
      ImageView jixushuo = ViewBindings.findChildViewById(rootView, id);
      if (jixushuo == null) {
        break missingId;
      }

      id = R.id.loadAnimation;
      ImageView loadAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimation == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast. This throws ClassCastException if the
      // view passed to bind is not a RelativeLayout, and the later ids are never tried.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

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

      id = R.id.today;
      SourceHanSerifTextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.tv;
      SourceHanSerifTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvFan;
      SourceHanSerifTextView tvFan = ViewBindings.findChildViewById(rootView, id);
      if (tvFan == null) {
        break missingId;
      }

      id = R.id.tvFan1;
      SourceHanSansTextView tvFan1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFan1 == null) {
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

      id = R.id.xiuzheng;
      ImageView xiuzheng = ViewBindings.findChildViewById(rootView, id);
      if (xiuzheng == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. That cast cannot fail at this point,
      // because the same cast already succeeded for containerLayout.
      return new ActivityAccompanyCgBinding((RelativeLayout) rootView, aiText, back, blurView,
          bottomLayout, cancel, chatHistory, chongshuo, collection, dengdai, identify, image,
          imageView, input, inputLayout, jixushuo, loadAnimation, containerLayout, placeHolderView,
          playAnimation, playVoice, round, roundLayout, scReplayPanel, send, sendChat,
          textInputLayout, time, tips, today, tv, tvFan, tvFan1, viewTouch, voice, voiceInput,
          voiceInputLayout, voiceSendLayout, xiuzheng);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
