/*
 * Binds the views of the chat_layout resource to typed, non-null fields so callers reach them
 * without their own lookups. Callers either inflate, which builds the view tree from the layout
 * and can add it to a parent, or bind an existing tree. Both paths end in bind, which looks up 27
 * children by id and stops at the first one that is absent. The root is a RelativeLayout: getRoot
 * returns it, and it also fills rootLayout.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valsanix.feature.R;

/**
 * Every field is final and assigned once in the constructor, so a binding always refers to the
 * view objects of the tree it was built from; inflating again gives a new binding rather than
 * updating this one.
 */
public final class ChatLayoutBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind passes the same root view for this field and for rootLayout, so
   * both refer to one object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView aiText;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView chatHistory;

  @NonNull
  public final ImageView collection;

  /**
   * Typed as LottieAnimationView, so if the layout puts a different view class under this id, the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView dengdai;

  @NonNull
  public final TextView identify;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * Not found by id: bind casts the root view itself into this field, so it can never be reported
   * missing.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView playVoice;

  @NonNull
  public final TextView round;

  @NonNull
  public final RelativeLayout roundLayout;

  @NonNull
  public final ImageView send;

  @NonNull
  public final ImageView sendChat;

  @NonNull
  public final RelativeLayout textInputLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView today;

  @NonNull
  public final TextView tv;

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
   * Stores the given views without checking them; since many parameters share a type, swapping two
   * arguments would still compile but would bind the wrong views.
   */
  public ChatLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView aiText,
      @NonNull ImageView back, @NonNull LinearLayout bottomLayout, @NonNull ImageView cancel,
      @NonNull TextView chatHistory, @NonNull ImageView collection,
      @NonNull LottieAnimationView dengdai, @NonNull TextView identify, @NonNull ImageView image,
      @NonNull ImageView imageView, @NonNull EditText input, @NonNull LinearLayout inputLayout,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView playVoice, @NonNull TextView round,
      @NonNull RelativeLayout roundLayout, @NonNull ImageView send, @NonNull ImageView sendChat,
      @NonNull RelativeLayout textInputLayout, @NonNull TextView time, @NonNull TextView tips,
      @NonNull TextView today, @NonNull TextView tv, @NonNull ImageView voice,
      @NonNull ImageView voiceInput, @NonNull LinearLayout voiceInputLayout,
      @NonNull LinearLayout voiceSendLayout, @NonNull ImageView xiuzheng) {
    this.rootView = rootView;
    this.aiText = aiText;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.cancel = cancel;
    this.chatHistory = chatHistory;
    this.collection = collection;
    this.dengdai = dengdai;
    this.identify = identify;
    this.image = image;
    this.imageView = imageView;
    this.input = input;
    this.inputLayout = inputLayout;
    this.rootLayout = rootLayout;
    this.playVoice = playVoice;
    this.round = round;
    this.roundLayout = roundLayout;
    this.send = send;
    this.sendChat = sendChat;
    this.textInputLayout = textInputLayout;
    this.time = time;
    this.tips = tips;
    this.today = today;
    this.tv = tv;
    this.voice = voice;
    this.voiceInput = voiceInput;
    this.voiceInputLayout = voiceInputLayout;
    this.voiceSendLayout = voiceSendLayout;
    this.xiuzheng = xiuzheng;
  }

  /**
   * The narrowed return type lets callers use the root as a RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere;
    // the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it, while adding happens in the next step; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, landing on the
    // error path below; lookups run in the written order, so only the first absent id is reported.
    missingId: {
      id = R.id.aiText;
      TextView aiText = ViewBindings.findChildViewById(rootView, id);
      if (aiText == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.chatHistory;
      TextView chatHistory = ViewBindings.findChildViewById(rootView, id);
      if (chatHistory == null) {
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
      TextView identify = ViewBindings.findChildViewById(rootView, id);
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
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a layout whose top element is not a RelativeLayout
      // throws ClassCastException here, before the remaining lookups run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.playVoice;
      ImageView playVoice = ViewBindings.findChildViewById(rootView, id);
      if (playVoice == null) {
        break missingId;
      }

      id = R.id.round;
      TextView round = ViewBindings.findChildViewById(rootView, id);
      if (round == null) {
        break missingId;
      }

      id = R.id.roundLayout;
      RelativeLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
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
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.today;
      TextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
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

      // Reached only when every lookup found its view; the root is cast again for the rootView
      // field.
      return new ChatLayoutBinding((RelativeLayout) rootView, aiText, back, bottomLayout, cancel,
          chatHistory, collection, dengdai, identify, image, imageView, input, inputLayout,
          rootLayout, playVoice, round, roundLayout, send, sendChat, textInputLayout, time, tips,
          today, tv, voice, voiceInput, voiceInputLayout, voiceSendLayout, xiuzheng);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if the tips
    // view is absent, every earlier lookup succeeded and the message names the tips entry in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
