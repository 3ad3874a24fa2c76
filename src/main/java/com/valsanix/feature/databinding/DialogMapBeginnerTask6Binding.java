/*
 * Exposes the six child views of the dialog_map_beginner_task_6 layout as final fields beside its
 * ConstraintLayout root. Inflation leads into bind, which requires each id to be present in a
 * fixed order and otherwise throws, naming the missing one. Views found by bind are handed to the
 * constructor unchanged.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView600;

public final class DialogMapBeginnerTask6Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView chat;

  @NonNull
  public final LottieAnimationView chatAnim;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final SourceHanSerifBoldTextView600 tvTarget;

  /**
   * Declared as a RelativeLayout here, so the layout must put a RelativeLayout under view7. A view
   * of another class fails with ClassCastException where bind assigns it.
   */
  @NonNull
  public final RelativeLayout view7;

  public DialogMapBeginnerTask6Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView chat,
      @NonNull LottieAnimationView chatAnim, @NonNull ImageView ivOne,
      @NonNull ConstraintLayout relativeLayout2, @NonNull SourceHanSerifBoldTextView600 tvTarget,
      @NonNull RelativeLayout view7) {
    this.rootView = rootView;
    this.chat = chat;
    this.chatAnim = chatAnim;
    this.ivOne = ivOne;
    this.relativeLayout2 = relativeLayout2;
    this.tvTarget = tvTarget;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapBeginnerTask6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapBeginnerTask6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's own root; attaching happens by
    // hand below, and a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_map_beginner_task_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapBeginnerTask6Binding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so a break leaves id naming the first absent view.
    // For example, if chatAnim is missing, chat is found, id holds R.id.chatAnim, and no later id
    // is checked.
    missingId: {
      id = R.id.chat;
      ImageView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.chatAnim;
      LottieAnimationView chatAnim = ViewBindings.findChildViewById(rootView, id);
      if (chatAnim == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_target;
      SourceHanSerifBoldTextView600 tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.view7;
      RelativeLayout view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only accepts a tree whose top view is one.
      return new DialogMapBeginnerTask6Binding((ConstraintLayout) rootView, chat, chatAnim, ivOne,
          relativeLayout2, tvTarget, view7);
    }
    // Converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
