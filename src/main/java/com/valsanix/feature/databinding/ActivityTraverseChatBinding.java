/*
 * Wraps the view tree of the activity_traverse_chat layout in one object whose final fields give
 * typed access to the root and to thirty-three child views found by resource ID. The usual path is
 * inflate, which builds the tree, optionally adds it to a parent, and hands the root to bind. bind
 * looks up every child in a fixed order and either passes them all to the constructor or throws,
 * naming the first ID it could not find. Once built, the object holds no other state, and each
 * field is set exactly once in the constructor.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansEditText;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

import eightbitlab.com.blurview.BlurView;

public final class ActivityTraverseChatBinding implements ViewBinding {
  /**
   * The inflated layout root, which getRoot returns; rootContainer refers to the same object.
   */
  @NonNull 
  public final RelativeLayout root;

  @NonNull 
  public final ImageView back;

  @NonNull 
  public final BlurView blurView;

  @NonNull 
  public final LinearLayout bottomLayout;

  @NonNull 
  public final ConstraintLayout clDeath;

  @NonNull 
  public final ConstraintLayout clOngoing;

  @NonNull 
  public final SourceHanSansEditText input;

  @NonNull 
  public final LinearLayout inputLayout;

  @NonNull 
  public final ImageView ivBg;

  @NonNull 
  public final ImageView ivBg00;

  @NonNull 
  public final ImageView ivDisableOpendoor;

  @NonNull 
  public final ImageView ivDisableRestart;

  @NonNull 
  public final ImageView ivOpenList;

  @NonNull 
  public final ImageView ivRed;

  @NonNull 
  public final ImageView ivRed2;

  @NonNull 
  public final LinearLayout linearLayout17;

  @NonNull 
  public final LinearLayout llBotAll;

  @NonNull 
  public final LinearLayout llCard;

  @NonNull 
  public final LinearLayout llDeathRulebook;

  @NonNull 
  public final LinearLayout llFile;

  @NonNull 
  public final LinearLayout llOpenTheDoor;

  @NonNull 
  public final LinearLayout llPop;

  @NonNull 
  public final LinearLayout llRestart;

  @NonNull 
  public final LinearLayout llRevive;

  @NonNull 
  public final LinearLayout llRulebook;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is always the same
   * instance as root.
   */
  @NonNull 
  public final RelativeLayout rootContainer;

  /**
   * Found under the ID pb_loading, not under a name matching the field, so search by that ID when
   * changing the layout.
   */
  @NonNull 
  public final ProgressBar progressBar;

  /**
   * This field and popList are filled from the IDs rc_content and rc_pop.
   */
  @NonNull 
  public final RecyclerView contentList;

  @NonNull 
  public final RecyclerView popList;

  @NonNull 
  public final ImageView sendChat;

  @NonNull 
  public final RelativeLayout textInputLayout;

  @NonNull 
  public final SourceHanSerifTextView today;

  @NonNull 
  public final SourceHanSerifTextView tvFuhuo;

  @NonNull 
  public final SourceHanSerifBoldTextView tvNum1;

  @NonNull 
  public final SourceHanSerifBoldTextView tvNum2;

  /**
   * Only stores the references and checks nothing, so the non-null guarantee on the fields holds
   * only for instances made by bind, which verifies each view before calling here.
   */
  public ActivityTraverseChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull BlurView blurView, @NonNull LinearLayout bottomLayout,
      @NonNull ConstraintLayout clDeath, @NonNull ConstraintLayout clOngoing,
      @NonNull SourceHanSansEditText input, @NonNull LinearLayout inputLayout,
      @NonNull ImageView ivBg, @NonNull ImageView ivBg00, @NonNull ImageView ivDisableOpendoor,
      @NonNull ImageView ivDisableRestart, @NonNull ImageView ivOpenList, @NonNull ImageView ivRed,
      @NonNull ImageView ivRed2, @NonNull LinearLayout linearLayout17,
      @NonNull LinearLayout llBotAll, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llDeathRulebook, @NonNull LinearLayout llFile,
      @NonNull LinearLayout llOpenTheDoor, @NonNull LinearLayout llPop,
      @NonNull LinearLayout llRestart, @NonNull LinearLayout llRevive,
      @NonNull LinearLayout llRulebook, @NonNull RelativeLayout rootContainer,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView contentList,
      @NonNull RecyclerView popList, @NonNull ImageView sendChat,
      @NonNull RelativeLayout textInputLayout, @NonNull SourceHanSerifTextView today,
      @NonNull SourceHanSerifTextView tvFuhuo, @NonNull SourceHanSerifBoldTextView tvNum1,
      @NonNull SourceHanSerifBoldTextView tvNum2) {
    // Many parameters share a type (twelve are LinearLayout), so the compiler cannot catch two
    // swapped arguments; keep the argument order in bind's call matched to this parameter list.
    this.root = rootView;
    this.back = back;
    this.blurView = blurView;
    this.bottomLayout = bottomLayout;
    this.clDeath = clDeath;
    this.clOngoing = clOngoing;
    this.input = input;
    this.inputLayout = inputLayout;
    this.ivBg = ivBg;
    this.ivBg00 = ivBg00;
    this.ivDisableOpendoor = ivDisableOpendoor;
    this.ivDisableRestart = ivDisableRestart;
    this.ivOpenList = ivOpenList;
    this.ivRed = ivRed;
    this.ivRed2 = ivRed2;
    this.linearLayout17 = linearLayout17;
    this.llBotAll = llBotAll;
    this.llCard = llCard;
    this.llDeathRulebook = llDeathRulebook;
    this.llFile = llFile;
    this.llOpenTheDoor = llOpenTheDoor;
    this.llPop = llPop;
    this.llRestart = llRestart;
    this.llRevive = llRevive;
    this.llRulebook = llRulebook;
    this.rootContainer = rootContainer;
    this.progressBar = progressBar;
    this.contentList = contentList;
    this.popList = popList;
    this.sendChat = sendChat;
    this.textInputLayout = textInputLayout;
    this.today = today;
    this.tvFuhuo = tvFuhuo;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull 
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from, and the tree
   * is not attached anywhere.
   */
  @NonNull 
  public static ActivityTraverseChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since it is dereferenced
   * directly.
   */
  @NonNull 
  public static ActivityTraverseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so the returned View
    // is always the layout root rather than the parent; passing parent still lets the inflater
    // build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_traverse_chat, parent, false);
    // Attaching by hand after inflation means bind below always receives the layout root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required IDs, not only one made by inflate, but the
   * root must be a RelativeLayout or the casts below throw ClassCastException.
   */
  @NonNull 
  public static ActivityTraverseChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported after the block.
    int id;
    // The labeled block lets every failed lookup jump to the same error code; id is assigned
    // before each lookup so that, after a break, it still holds the ID that failed.
    missingId: {
      // findChildViewById searches the views under rootView; null means no view there carries this
      // ID. A view found with an unexpected class fails with ClassCastException instead of the
      // missing-view error.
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

      id = R.id.cl_death;
      ConstraintLayout clDeath = ViewBindings.findChildViewById(rootView, id);
      if (clDeath == null) {
        break missingId;
      }

      id = R.id.cl_ongoing;
      ConstraintLayout clOngoing = ViewBindings.findChildViewById(rootView, id);
      if (clOngoing == null) {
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

      // Lookups run in this fixed order, so if both iv_bg and tv_num_2 were absent, the message
      // would name iv_bg, and only after that was fixed would tv_num_2 be reported.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg00;
      ImageView ivBg00 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg00 == null) {
        break missingId;
      }

      id = R.id.iv_disable_opendoor;
      ImageView ivDisableOpendoor = ViewBindings.findChildViewById(rootView, id);
      if (ivDisableOpendoor == null) {
        break missingId;
      }

      id = R.id.iv_disable_restart;
      ImageView ivDisableRestart = ViewBindings.findChildViewById(rootView, id);
      if (ivDisableRestart == null) {
        break missingId;
      }

      id = R.id.iv_open_list;
      ImageView ivOpenList = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenList == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.iv_red_2;
      ImageView ivRed2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRed2 == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.ll_bot_all;
      LinearLayout llBotAll = ViewBindings.findChildViewById(rootView, id);
      if (llBotAll == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_death_rulebook;
      LinearLayout llDeathRulebook = ViewBindings.findChildViewById(rootView, id);
      if (llDeathRulebook == null) {
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayout llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.ll_open_the_door;
      LinearLayout llOpenTheDoor = ViewBindings.findChildViewById(rootView, id);
      if (llOpenTheDoor == null) {
        break missingId;
      }

      id = R.id.ll_pop;
      LinearLayout llPop = ViewBindings.findChildViewById(rootView, id);
      if (llPop == null) {
        break missingId;
      }

      id = R.id.ll_restart;
      LinearLayout llRestart = ViewBindings.findChildViewById(rootView, id);
      if (llRestart == null) {
        break missingId;
      }

      id = R.id.ll_revive;
      LinearLayout llRevive = ViewBindings.findChildViewById(rootView, id);
      if (llRevive == null) {
        break missingId;
      }

      id = R.id.ll_rulebook;
      LinearLayout llRulebook = ViewBindings.findChildViewById(rootView, id);
      if (llRulebook == null) {
        break missingId;
      }

      // This cast runs before pb_loading and the later IDs are checked, so a root that is not a
      // RelativeLayout fails here with ClassCastException even if those views are also missing.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      // The view under pb_loading goes into progressBar; rc_content and rc_pop below likewise go
      // into contentList and popList.
      id = R.id.pb_loading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rc_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.rc_pop;
      RecyclerView popList = ViewBindings.findChildViewById(rootView, id);
      if (popList == null) {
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

      id = R.id.today;
      SourceHanSerifTextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.tv_fuhuo;
      SourceHanSerifTextView tvFuhuo = ViewBindings.findChildViewById(rootView, id);
      if (tvFuhuo == null) {
        break missingId;
      }

      id = R.id.tv_num_1;
      SourceHanSerifBoldTextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num_2;
      SourceHanSerifBoldTextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field,
      // giving the same object as rootContainer.
      return new ActivityTraverseChatBinding((RelativeLayout) rootView, back, blurView,
          bottomLayout, clDeath, clOngoing, input, inputLayout, ivBg, ivBg00, ivDisableOpendoor,
          ivDisableRestart, ivOpenList, ivRed, ivRed2, linearLayout17, llBotAll, llCard,
          llDeathRulebook, llFile, llOpenTheDoor, llPop, llRestart, llRevive, llRulebook,
          rootContainer, progressBar, contentList, popList, sendChat, textInputLayout, today,
          tvFuhuo, tvNum1, tvNum2);
    }
    // Only reached through a break, so id names the failing lookup; getResourceName returns the
    // full package:type/entry form, so a missing tv_fuhuo is reported with a name ending in
    // id/tv_fuhuo.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate or bind never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
