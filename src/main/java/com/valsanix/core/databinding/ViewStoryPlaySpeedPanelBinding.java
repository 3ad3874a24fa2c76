/*
 * Binds the view_story_play_speed_panel layout: a ConstraintLayout root holding three image views,
 * a nested ConstraintLayout, a FrameLayout and two SourceHanSerifTextView children, each exposed
 * as a final field. The inflate overloads inflate the layout without attaching, optionally add it
 * to the parent, then hand the root to bind. bind resolves all seven children in a fixed order and
 * either returns a fully populated binding or throws, so no field it sets is null.
 */
package com.valsanix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.core.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class ViewStoryPlaySpeedPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cardAutoSelectBg;

  @NonNull
  public final AppCompatImageView cardAutoSelectDot;

  @NonNull
  public final ConstraintLayout cardBottomView;

  @NonNull
  public final SourceHanSerifTextView storyAutoNextText;

  @NonNull
  public final FrameLayout storyAutoSelectView;

  @NonNull
  public final AppCompatImageView storyPlayIcon;

  @NonNull
  public final SourceHanSerifTextView storySpeedText;

  /**
   * Takes views already resolved by bind. Callers building it directly must supply the matching
   * children themselves, since nothing here checks them.
   */
  public ViewStoryPlaySpeedPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cardAutoSelectBg, @NonNull AppCompatImageView cardAutoSelectDot,
      @NonNull ConstraintLayout cardBottomView, @NonNull SourceHanSerifTextView storyAutoNextText,
      @NonNull FrameLayout storyAutoSelectView, @NonNull AppCompatImageView storyPlayIcon,
      @NonNull SourceHanSerifTextView storySpeedText) {
    this.rootView = rootView;
    this.cardAutoSelectBg = cardAutoSelectBg;
    this.cardAutoSelectDot = cardAutoSelectDot;
    this.cardBottomView = cardBottomView;
    this.storyAutoNextText = storyAutoNextText;
    this.storyAutoSelectView = storyAutoSelectView;
    this.storyPlayIcon = storyPlayIcon;
    this.storySpeedText = storySpeedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoryPlaySpeedPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoryPlaySpeedPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The null parent from the one-argument overload is fine here because attachToParent is false
    // on that path. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_story_play_speed_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoryPlaySpeedPanelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss. If both the background and
      // dot image views are absent, only card_story_auto_select_bg is named in the exception.
      id = R.id.card_story_auto_select_bg;
      AppCompatImageView cardAutoSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (cardAutoSelectBg == null) {
        break missingId;
      }

      id = R.id.card_story_auto_select_dot;
      AppCompatImageView cardAutoSelectDot = ViewBindings.findChildViewById(rootView, id);
      if (cardAutoSelectDot == null) {
        break missingId;
      }

      id = R.id.card_story_bottom_view;
      ConstraintLayout cardBottomView = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomView == null) {
        break missingId;
      }

      id = R.id.story_auto_next_text;
      SourceHanSerifTextView storyAutoNextText = ViewBindings.findChildViewById(rootView, id);
      if (storyAutoNextText == null) {
        break missingId;
      }

      id = R.id.story_auto_select_view;
      FrameLayout storyAutoSelectView = ViewBindings.findChildViewById(rootView, id);
      if (storyAutoSelectView == null) {
        break missingId;
      }

      id = R.id.story_play_icon;
      AppCompatImageView storyPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (storyPlayIcon == null) {
        break missingId;
      }

      id = R.id.story_speed_text;
      SourceHanSerifTextView storySpeedText = ViewBindings.findChildViewById(rootView, id);
      if (storySpeedText == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout, which getRoot then returns
      // without further checks.
      return new ViewStoryPlaySpeedPanelBinding((ConstraintLayout) rootView, cardAutoSelectBg,
          cardAutoSelectDot, cardBottomView, storyAutoNextText, storyAutoSelectView, storyPlayIcon,
          storySpeedText);
    }
    // getResourceName returns the qualified name, e.g. com.valsanix.core:id/story_speed_text, not
    // just the bare id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than returned, so a layout missing any of the seven ids fails
    // at bind time instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
