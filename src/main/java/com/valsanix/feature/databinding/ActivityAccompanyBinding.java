/*
 * Holds typed references to the views of the activity_accompany layout, built either by inflating
 * that layout or by binding a view tree that is already inflated. Both inflate overloads end in
 * bind, which looks up each required child by resource id in a fixed order. bind stops at the
 * first child it cannot find and reports that child by name in a NullPointerException. When every
 * lookup succeeds, the constructor stores each view in a public final field. The binding is
 * therefore a fixed snapshot of one view tree, and getRoot returns the tree's outer
 * RelativeLayout.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansEditText;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldItalicTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

/**
 * Every field is final and set once in the constructor. All fields are marked non-null because
 * bind builds an instance only after each of its lookups has returned a view.
 */
public final class ActivityAccompanyBinding implements ViewBinding {
  /**
   * Outer view of the layout and the value getRoot returns. bind fills it by casting the view it
   * was given to RelativeLayout, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This field and the fields after it, except root, are children that bind finds by id below
   * rootView. Each field name matches its id except live2dFrameLayout and scReplayPanel.
   */
  @NonNull
  public final TextView addValue;

  @NonNull
  public final FrameLayout addValueLayout;

  @NonNull
  public final SourceHanSansTextView aiText;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SourceHanSansTextView cancel;

  @NonNull
  public final ImageView chongshuo;

  @NonNull
  public final ImageView collection;

  @NonNull
  public final LottieAnimationView dengdai;

  @NonNull
  public final SourceHanSerifBoldTextView heart;

  @NonNull
  public final FrameLayout heartLayout;

  @NonNull
  public final SourceHanSerifTextView hongshui;

  @NonNull
  public final SourceHanSerifTextView huiyi;

  @NonNull
  public final SourceHanSansEditText input;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final SourceHanSerifBoldItalicTextView jibanValue;

  @NonNull
  public final ImageView jixushuo;

  /**
   * Bound from the resource id live2d_frame_layout, so search the layout XML for that name, not
   * for the field name.
   */
  @NonNull
  public final FrameLayout live2dFrameLayout;

  @NonNull
  public final ImageView loadAnimation;

  /**
   * Holds the same object as rootView. bind fills it from its local cast of the root view, and
   * fills rootView from a second cast of that same view in the constructor call.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SourceHanSerifBoldItalicTextView npcName;

  /**
   * Declared as plain View, like viewTouch, so only View members are available on it without a
   * cast.
   */
  @NonNull
  public final View placeHolderView;

  @NonNull
  public final LottieAnimationView playAnimation;

  @NonNull
  public final RelativeLayout playVoice;

  @NonNull
  public final SourceHanSerifTextView remaster;

  /**
   * Bound from the resource id sc_replay_panel, the snake-case form of this field name.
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

  @NonNull
  public final SourceHanSerifTextView zhaodai;

  @NonNull
  public final SourceHanSerifTextView zhuangshi;

  /**
   * Stores its arguments without any checks. The argument order must match the order in bind's
   * return statement. Many neighbouring parameters share a type, such as the runs of ImageView or
   * SourceHanSerifTextView, so swapping two of them would still compile but would bind the wrong
   * views.
   */
  public ActivityAccompanyBinding(@NonNull RelativeLayout rootView, @NonNull TextView addValue,
      @NonNull FrameLayout addValueLayout, @NonNull SourceHanSansTextView aiText,
      @NonNull ImageView back, @NonNull LinearLayout bottomLayout,
      @NonNull SourceHanSansTextView cancel, @NonNull ImageView chongshuo,
      @NonNull ImageView collection, @NonNull LottieAnimationView dengdai,
      @NonNull SourceHanSerifBoldTextView heart, @NonNull FrameLayout heartLayout,
      @NonNull SourceHanSerifTextView hongshui, @NonNull SourceHanSerifTextView huiyi,
      @NonNull SourceHanSansEditText input, @NonNull LinearLayout inputLayout,
      @NonNull SourceHanSerifBoldItalicTextView jibanValue, @NonNull ImageView jixushuo,
      @NonNull FrameLayout live2dFrameLayout, @NonNull ImageView loadAnimation,
      @NonNull RelativeLayout root, @NonNull SourceHanSerifBoldItalicTextView npcName,
      @NonNull View placeHolderView, @NonNull LottieAnimationView playAnimation,
      @NonNull RelativeLayout playVoice, @NonNull SourceHanSerifTextView remaster,
      @NonNull ScrollView scReplayPanel, @NonNull SourceHanSansTextView send,
      @NonNull ImageView sendChat, @NonNull RelativeLayout textInputLayout,
      @NonNull SourceHanSansTextView time, @NonNull SourceHanSansTextView tips,
      @NonNull SourceHanSerifTextView today, @NonNull View viewTouch, @NonNull ImageView voice,
      @NonNull ImageView voiceInput, @NonNull LinearLayout voiceInputLayout,
      @NonNull LinearLayout voiceSendLayout, @NonNull ImageView xiuzheng,
      @NonNull SourceHanSerifTextView zhaodai, @NonNull SourceHanSerifTextView zhuangshi) {
    this.rootView = rootView;
    this.addValue = addValue;
    this.addValueLayout = addValueLayout;
    this.aiText = aiText;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.cancel = cancel;
    this.chongshuo = chongshuo;
    this.collection = collection;
    this.dengdai = dengdai;
    this.heart = heart;
    this.heartLayout = heartLayout;
    this.hongshui = hongshui;
    this.huiyi = huiyi;
    this.input = input;
    this.inputLayout = inputLayout;
    this.jibanValue = jibanValue;
    this.jixushuo = jixushuo;
    this.live2dFrameLayout = live2dFrameLayout;
    this.loadAnimation = loadAnimation;
    this.root = root;
    this.npcName = npcName;
    this.placeHolderView = placeHolderView;
    this.playAnimation = playAnimation;
    this.playVoice = playVoice;
    this.remaster = remaster;
    this.scReplayPanel = scReplayPanel;
    this.send = send;
    this.sendChat = sendChat;
    this.textInputLayout = textInputLayout;
    this.time = time;
    this.tips = tips;
    this.today = today;
    this.viewTouch = viewTouch;
    this.voice = voice;
    this.voiceInput = voiceInput;
    this.voiceInputLayout = voiceInputLayout;
    this.voiceSendLayout = voiceSendLayout;
    this.xiuzheng = xiuzheng;
    this.zhaodai = zhaodai;
    this.zhuangshi = zhuangshi;
  }

  /**
   * Implements ViewBinding with the narrower RelativeLayout return type, a covariant override, so
   * callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes are not
   * resolved against any container. The caller must place the returned root into a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityAccompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the parent supplies the root's layout parameters. attachToParent then decides
   * only whether the root is also added to that parent.
   */
  @NonNull
  public static ActivityAccompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, and the view is added afterwards when asked. With
    // true, LayoutInflater would return the parent instead of the inflated root, and bind needs
    // the root itself.
    View root = inflater.inflate(R.layout.activity_accompany, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. So when attachToParent is true, the root is already inside the
    // parent even if bind then throws for a missing id.
    return bind(root);
  }

  /**
   * Inflates nothing. It works on any view tree whose root is a RelativeLayout containing
   * descendants for all 39 child ids looked up below.
   */
  @NonNull
  public static ActivityAccompanyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. Each step assigns id before it searches.
    int id;
    // Each null result breaks out of this labeled block to the error path, so lookups stop at the
    // first missing view in the listed order. For example, if addValue and addValueLayout are
    // found but aiText is not, id equals R.id.aiText at the break, and the later ids are never
    // searched.
    missingId: {
      id = R.id.addValue;
      // findChildViewById searches the children of rootView and their descendants, but not
      // rootView itself, and returns null when nothing has the id. The result is cast to the
      // declared type at this assignment, so a view of another class under this id raises
      // ClassCastException here instead of the missing-view exception.
      TextView addValue = ViewBindings.findChildViewById(rootView, id);
      if (addValue == null) {
        break missingId;
      }

      id = R.id.addValueLayout;
      FrameLayout addValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (addValueLayout == null) {
        break missingId;
      }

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

      id = R.id.heart;
      SourceHanSerifBoldTextView heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.heartLayout;
      FrameLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.hongshui;
      SourceHanSerifTextView hongshui = ViewBindings.findChildViewById(rootView, id);
      if (hongshui == null) {
        break missingId;
      }

      id = R.id.huiyi;
      SourceHanSerifTextView huiyi = ViewBindings.findChildViewById(rootView, id);
      if (huiyi == null) {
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

      id = R.id.jibanValue;
      SourceHanSerifBoldItalicTextView jibanValue = ViewBindings.findChildViewById(rootView, id);
      if (jibanValue == null) {
        break missingId;
      }

      id = R.id.jixushuo;
      ImageView jixushuo = ViewBindings.findChildViewById(rootView, id);
      if (jixushuo == null) {
        break missingId;
      }

      // The resource id here is live2d_frame_layout, while the local variable and field use camel
      // case. A rename on either side must keep this pairing in step.
      id = R.id.live2d_frame_layout;
      FrameLayout live2dFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (live2dFrameLayout == null) {
        break missingId;
      }

      id = R.id.loadAnimation;
      ImageView loadAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimation == null) {
        break missingId;
      }

      // The root is not searched by id, because findChildViewById only looks below rootView, so it
      // is cast directly. A root that is not a RelativeLayout fails here with ClassCastException,
      // and this step leaves id unchanged from the loadAnimation lookup.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.npcName;
      SourceHanSerifBoldItalicTextView npcName = ViewBindings.findChildViewById(rootView, id);
      if (npcName == null) {
        break missingId;
      }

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

      id = R.id.remaster;
      SourceHanSerifTextView remaster = ViewBindings.findChildViewById(rootView, id);
      if (remaster == null) {
        break missingId;
      }

      // Another id whose snake-case resource name differs from the camel-case local and field
      // name.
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

      // viewTouch and placeHolderView are looked up as plain View, so any view class under these
      // ids is accepted.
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

      id = R.id.zhaodai;
      SourceHanSerifTextView zhaodai = ViewBindings.findChildViewById(rootView, id);
      if (zhaodai == null) {
        break missingId;
      }

      // Last lookup in the chain. Getting past it means all 39 children were found and the
      // constructor call below runs.
      id = R.id.zhuangshi;
      SourceHanSerifTextView zhuangshi = ViewBindings.findChildViewById(rootView, id);
      if (zhuangshi == null) {
        break missingId;
      }

      // rootView is cast a second time here for the rootView field, while the earlier local root
      // fills the root field, so both fields refer to one object. The arguments follow the
      // constructor's parameter order exactly.
      return new ActivityAccompanyBinding((RelativeLayout) rootView, addValue, addValueLayout,
          aiText, back, bottomLayout, cancel, chongshuo, collection, dengdai, heart, heartLayout,
          hongshui, huiyi, input, inputLayout, jibanValue, jixushuo, live2dFrameLayout,
          loadAnimation, root, npcName, placeHolderView, playAnimation, playVoice, remaster,
          scReplayPanel, send, sendChat, textInputLayout, time, tips, today, viewTouch, voice,
          voiceInput, voiceInputLayout, voiceSendLayout, xiuzheng, zhaodai, zhuangshi);
    }
    // This is reached only through a break. getResourceName turns the stored id into its full name
    // in package:type/entry form, for example "com.valsanix.feature:id/addValue", so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // In the aiText case above, the message would read "Missing required view with ID:
    // com.valsanix.feature:id/aiText". Nothing here catches the exception, so it propagates to
    // callers of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
