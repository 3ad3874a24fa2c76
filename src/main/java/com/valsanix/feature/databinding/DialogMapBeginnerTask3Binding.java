/*
 * Holds typed references to the fifteen views of the dialog_map_beginner_task_3 layout, so callers
 * reach them as fields instead of looking each one up by id. Both inflate overloads build the view
 * tree and hand its root to bind. Bind looks up fourteen children in a fixed order and passes
 * them, with the root cast to ConstraintLayout, to the constructor. No field is looked up again
 * after construction, so every reference stays tied to that one tree.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

import eightbitlab.com.blurview.BlurView;

public final class DialogMapBeginnerTask3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView cardType;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SourceHanSerifTextView info;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView kuang;

  @NonNull
  public final LinearLayout llview;

  /**
   * Filled from the view with id mShadowLayout. Several fields are named differently from their
   * ids: nameText comes from name, contentLayout from rl_main, textView1 and textView2 from view1
   * and view2, and ivOne from iv_1.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final SourceHanSerifBoldTextView nameText;

  @NonNull
  public final ImageView personType;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Stores the views as given and checks none of them. The NonNull marks are not enforced at run
   * time, so a caller that bypasses bind must pass real views from the same tree.
   */
  public DialogMapBeginnerTask3Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bg, @NonNull BlurView blurView, @NonNull ImageView cardType,
      @NonNull ImageView imageView, @NonNull SourceHanSerifTextView info,
      @NonNull ImageView ivOne, @NonNull ImageView kuang, @NonNull LinearLayout llview,
      @NonNull ShadowLayout mShadowLayout, @NonNull SourceHanSerifBoldTextView name,
      @NonNull ImageView personType, @NonNull RelativeLayout rlMain, @NonNull TextView view1,
      @NonNull TextView view2) {
    this.rootView = rootView;
    this.bg = bg;
    this.blurView = blurView;
    this.cardType = cardType;
    this.imageView = imageView;
    this.info = info;
    this.ivOne = ivOne;
    this.kuang = kuang;
    this.llview = llview;
    this.shadowLayout = mShadowLayout;
    this.nameText = name;
    this.personType = personType;
    this.contentLayout = rlMain;
    this.textView1 = view1;
    this.textView2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build params
   * from, and nothing is attached.
   */
  @NonNull
  public static DialogMapBeginnerTask3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapBeginnerTask3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so that inflate returns the layout's own root rather
    // than the parent. Passing parent still lets the root's layout params be built for that
    // container.
    View root = inflater.inflate(R.layout.dialog_map_beginner_task_3, parent, false);
    // Attaching by hand keeps the returned value the root. If attachToParent is true and parent is
    // null, this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout that holds every listed id. Any other root type
   * fails at the final cast with ClassCastException, and a view of the wrong class under an id
   * fails where it is assigned.
   */
  @NonNull
  public static DialogMapBeginnerTask3Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a view is absent and the block is left early, id still
    // names the missing view. Only the first missing id in this order is reported. For example, if
    // personType is absent, the first ten lookups succeed, id holds R.id.personType, and the
    // message ends in id/personType.
    missingId: {
      id = R.id.bg;
      // Searches the views below rootView; rootView itself is never matched.
      RelativeLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.cardType;
      ImageView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info;
      SourceHanSerifTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.kuang;
      ImageView kuang = ViewBindings.findChildViewById(rootView, id);
      if (kuang == null) {
        break missingId;
      }

      id = R.id.llview;
      LinearLayout llview = ViewBindings.findChildViewById(rootView, id);
      if (llview == null) {
        break missingId;
      }

      id = R.id.mShadowLayout;
      ShadowLayout mShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout == null) {
        break missingId;
      }

      id = R.id.name;
      SourceHanSerifBoldTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.personType;
      ImageView personType = ViewBindings.findChildViewById(rootView, id);
      if (personType == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new DialogMapBeginnerTask3Binding((ConstraintLayout) rootView, bg, blurView, cardType,
          imageView, info, ivOne, kuang, llview, mShadowLayout, name, personType, rlMain, view1,
          view2);
    }
    // Reached only through a break. Converts the numeric id into its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
