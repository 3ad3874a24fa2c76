/*
 * Maps the view_story_conversation layout to typed fields over a ConstraintLayout root. inflate
 * builds the tree and passes the root to bind. bind finds five children, in order, by ids with
 * card_story_, group_ and iv_ prefixes, and builds the binding only when every one is present.
 * Otherwise it throws with the resource name of the first absent id, and the binding holds nothing
 * beyond its final view references.
 */
package com.valsanix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.core.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class ViewStoryConversationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView nextView;

  @NonNull
  public final SourceHanSansTextView showContent;

  @NonNull
  public final SourceHanSerifBoldTextView showName;

  /**
   * A ConstraintLayout Group, found by id like the views here and required in the same way, so a
   * layout without group_title makes bind throw.
   */
  @NonNull
  public final Group titleGroup;

  @NonNull
  public final ImageView titleBottomShader;

  public ViewStoryConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView nextView, @NonNull SourceHanSansTextView showContent,
      @NonNull SourceHanSerifBoldTextView showName, @NonNull Group titleGroup,
      @NonNull ImageView titleBottomShader) {
    this.rootView = rootView;
    this.nextView = nextView;
    this.showContent = showContent;
    this.showName = showName;
    this.titleGroup = titleGroup;
    this.titleBottomShader = titleBottomShader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoryConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoryConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_story_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoryConversationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each field name differs from its id: nextView, showContent and showName come from
      // card_story_ ids, titleGroup from group_title, and titleBottomShader from
      // iv_title_bottom_shader.
      id = R.id.card_story_next_view;
      AppCompatImageView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.card_story_show_content;
      SourceHanSansTextView showContent = ViewBindings.findChildViewById(rootView, id);
      if (showContent == null) {
        break missingId;
      }

      id = R.id.card_story_show_name;
      SourceHanSerifBoldTextView showName = ViewBindings.findChildViewById(rootView, id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.group_title;
      Group titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.iv_title_bottom_shader;
      ImageView titleBottomShader = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomShader == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the cast requires the layout root
      // itself to be a ConstraintLayout, or a ClassCastException is thrown here.
      return new ViewStoryConversationBinding((ConstraintLayout) rootView, nextView, showContent,
          showName, titleGroup, titleBottomShader);
    }
    // Only the break path reaches here. For example, if the first three views are present and
    // group_title is absent, id is R.id.group_title and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
