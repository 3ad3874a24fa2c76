/*
 * Binds the activity_task_chat layout to typed final fields: 35 required child views plus the root
 * RelativeLayout, which is stored twice. inflate builds the tree, optionally adds it to a parent,
 * and then hands it to bind. bind looks up each child id in a fixed order, casts the root, and
 * passes everything to the constructor. The first id that cannot be found ends the lookup and
 * raises a NullPointerException naming that id. Several fields carry names that differ from their
 * layout ids, so the bind method is the only reliable map between ids and fields.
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
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

import eightbitlab.com.blurview.BlurView;

public final class ActivityTaskChatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView addValue;

  @NonNull
  public final FrameLayout addValueLayout;

  @NonNull
  public final SourceHanSansTextView aiText;

  /**
   * Filled from R.id.back, not from an id named backButton.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Filled from R.id.cancel. When renaming an id in the layout, search bind for the R.id name
   * rather than the field name.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final FrameLayout chatLevel;

  @NonNull
  public final FrameLayout chatRecords;

  @NonNull
  public final ImageView collection;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final SourceHanSansEditText input;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * Filled from R.id.iv_bg.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView jibanValue;

  @NonNull
  public final ImageView loadAnimation;

  /**
   * Same object as rootLayout; both come from the single cast in bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView npcName;

  /**
   * Typed as plain View, so a view of any class under R.id.placeHolderView passes the lookup; only
   * the id's presence is checked.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final LottieAnimationView playAnimation;

  @NonNull
  public final RelativeLayout playVoiceLayout;

  @NonNull
  public final ScrollView replayPanel;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final ImageView sendChatButton;

  @NonNull
  public final FrameLayout taskInfo;

  @NonNull
  public final RelativeLayout textInputLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tips;

  @NonNull
  public final SourceHanSerifTextView today;

  @NonNull
  public final SourceHanSerifTextView chatLevelText;

  /**
   * Also plain View, filled from R.id.viewTouch, so no class check applies to it.
   */
  @NonNull
  public final View touchView;

  @NonNull
  public final ImageView voiceButton;

  @NonNull
  public final ImageView voiceInput;

  @NonNull
  public final LinearLayout voiceInputLayout;

  @NonNull
  public final LinearLayout voiceSendLayout;

  /**
   * Filled from R.id.xiuzheng, the last id bind checks, so it is reported only when every other
   * lookup has succeeded.
   */
  @NonNull
  public final ImageView correctionIcon;

  /**
   * Parameter order must match the argument order in bind's return statement. Many parameters
   * share a type, for example a dozen TextView and ImageView slots, so a swapped pair still
   * compiles but wires the wrong view to a field.
   */
  public ActivityTaskChatBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView addValue,
      @NonNull FrameLayout addValueLayout, @NonNull SourceHanSansTextView aiText,
      @NonNull ImageView backButton, @NonNull BlurView blurView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView cancelButton,
      @NonNull FrameLayout chatLevel, @NonNull FrameLayout chatRecords,
      @NonNull ImageView collection, @NonNull LottieAnimationView loadingAnimation,
      @NonNull SourceHanSansEditText input, @NonNull LinearLayout inputLayout,
      @NonNull ImageView background, @NonNull TextView jibanValue, @NonNull ImageView loadAnimation,
      @NonNull RelativeLayout rootView, @NonNull TextView npcName,
      @NonNull View placeholderView, @NonNull LottieAnimationView playAnimation,
      @NonNull RelativeLayout playVoiceLayout, @NonNull ScrollView replayPanel,
      @NonNull TextView sendButton, @NonNull ImageView sendChatButton,
      @NonNull FrameLayout taskInfo, @NonNull RelativeLayout textInputLayout,
      @NonNull TextView time, @NonNull TextView tips, @NonNull SourceHanSerifTextView today,
      @NonNull SourceHanSerifTextView chatLevelText, @NonNull View touchView,
      @NonNull ImageView voiceButton, @NonNull ImageView voiceInput,
      @NonNull LinearLayout voiceInputLayout, @NonNull LinearLayout voiceSendLayout,
      @NonNull ImageView correctionIcon) {
    this.rootLayout = rootLayout;
    this.addValue = addValue;
    this.addValueLayout = addValueLayout;
    this.aiText = aiText;
    this.backButton = backButton;
    this.blurView = blurView;
    this.bottomLayout = bottomLayout;
    this.cancelButton = cancelButton;
    this.chatLevel = chatLevel;
    this.chatRecords = chatRecords;
    this.collection = collection;
    this.loadingAnimation = loadingAnimation;
    this.input = input;
    this.inputLayout = inputLayout;
    this.background = background;
    this.jibanValue = jibanValue;
    this.loadAnimation = loadAnimation;
    this.rootView = rootView;
    this.npcName = npcName;
    this.placeholderView = placeholderView;
    this.playAnimation = playAnimation;
    this.playVoiceLayout = playVoiceLayout;
    this.replayPanel = replayPanel;
    this.sendButton = sendButton;
    this.sendChatButton = sendChatButton;
    this.taskInfo = taskInfo;
    this.textInputLayout = textInputLayout;
    this.time = time;
    this.tips = tips;
    this.today = today;
    this.chatLevelText = chatLevelText;
    this.touchView = touchView;
    this.voiceButton = voiceButton;
    this.voiceInput = voiceInput;
    this.voiceInputLayout = voiceInputLayout;
    this.voiceSendLayout = voiceSendLayout;
    this.correctionIcon = correctionIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTaskChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes give no layout parameters
    // until the caller attaches the tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root itself, which bind needs. A
    // non-null parent is still used to build layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_task_chat, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here on the addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when the block is left early id names the first
    // absent view. With cancel and input both missing, the message names cancel, because cancel is
    // checked first.
    missingId: {
      // findChildViewById is generic, so the typed assignment checks the view's class at run time.
      // A view of the wrong class under an id fails with ClassCastException, not with the
      // missing-view message.
      id = R.id.addValue;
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
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.chat_level;
      FrameLayout chatLevel = ViewBindings.findChildViewById(rootView, id);
      if (chatLevel == null) {
        break missingId;
      }

      id = R.id.chat_records;
      FrameLayout chatRecords = ViewBindings.findChildViewById(rootView, id);
      if (chatRecords == null) {
        break missingId;
      }

      id = R.id.collection;
      ImageView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      // R.id.dengdai fills loadingAnimation; loadAnimation further down is a separate
      // ImageView under its own id.
      id = R.id.dengdai;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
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

      id = R.id.iv_bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.jibanValue;
      TextView jibanValue = ViewBindings.findChildViewById(rootView, id);
      if (jibanValue == null) {
        break missingId;
      }

      id = R.id.loadAnimation;
      ImageView loadAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimation == null) {
        break missingId;
      }

      // The root cast sits between the loadAnimation and npcName lookups. A root that is not a
      // RelativeLayout therefore fails only after the first sixteen lookups have succeeded.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.npcName;
      TextView npcName = ViewBindings.findChildViewById(rootView, id);
      if (npcName == null) {
        break missingId;
      }

      // The id is spelled placeHolderView with a capital H, while the field is placeholderView.
      id = R.id.placeHolderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.playAnimation;
      LottieAnimationView playAnimation = ViewBindings.findChildViewById(rootView, id);
      if (playAnimation == null) {
        break missingId;
      }

      // R.id.playVoice resolves to a RelativeLayout, stored as playVoiceLayout, rather than to an
      // image view.
      id = R.id.playVoice;
      RelativeLayout playVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (playVoiceLayout == null) {
        break missingId;
      }

      id = R.id.sc_replay_panel;
      ScrollView replayPanel = ViewBindings.findChildViewById(rootView, id);
      if (replayPanel == null) {
        break missingId;
      }

      id = R.id.send;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sendChat;
      ImageView sendChatButton = ViewBindings.findChildViewById(rootView, id);
      if (sendChatButton == null) {
        break missingId;
      }

      id = R.id.task_info;
      FrameLayout taskInfo = ViewBindings.findChildViewById(rootView, id);
      if (taskInfo == null) {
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
      SourceHanSerifTextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      // R.id.tv_chat_level fills chatLevelText, which is separate from the chatLevel FrameLayout
      // filled from R.id.chat_level.
      id = R.id.tv_chat_level;
      SourceHanSerifTextView chatLevelText = ViewBindings.findChildViewById(rootView, id);
      if (chatLevelText == null) {
        break missingId;
      }

      id = R.id.viewTouch;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.voice;
      ImageView voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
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
      ImageView correctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (correctionIcon == null) {
        break missingId;
      }

      // Reached only when all 35 lookups are non-null, so every @NonNull field is set. rootView_
      // appears twice, for rootLayout and rootView.
      return new ActivityTaskChatBinding(rootView_, addValue, addValueLayout, aiText, backButton,
          blurView, bottomLayout, cancelButton, chatLevel, chatRecords, collection,
          loadingAnimation, input, inputLayout, background, jibanValue, loadAnimation, rootView_,
          npcName, placeholderView, playAnimation, playVoiceLayout, replayPanel, sendButton,
          sendChatButton, taskInfo, textInputLayout, time, tips, today, chatLevelText, touchView,
          voiceButton, voiceInput, voiceInputLayout, voiceSendLayout, correctionIcon);
    }
    // Reached only through a break. getResourceName converts the numeric id into its readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
