/*
 * Wraps dialog_travel2_beginner_archieve, a ConstraintLayout holding a read button, three image
 * views, a nested content ConstraintLayout and four text views. inflate creates the tree and
 * always passes it to bind. bind looks up nine ids one after another and returns a populated
 * instance only if all nine are found. The first absent id stops the search and is reported by
 * resource name in a NullPointerException, so later ids are never checked.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifButton;

public final class DialogTravel2BeginnerArchieveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanSerifButton readButton;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * A second ConstraintLayout besides the root; getRoot returns rootView, not this one.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SourceHanSansTextView createTimeText;

  @NonNull
  public final SourceHanSansTextView downloadProgressText;

  @NonNull
  public final SourceHanSansTextView updateTimeText;

  @NonNull
  public final SourceHanSerifBoldTextView nameText;

  /**
   * Takes all ten views in field order and does not check that they share one tree; only bind
   * guarantees they come from a single root.
   */
  public DialogTravel2BeginnerArchieveBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSerifButton readButton, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView backgroundImage,
      @NonNull ConstraintLayout contentLayout, @NonNull SourceHanSansTextView createTimeText,
      @NonNull SourceHanSansTextView downloadProgressText,
      @NonNull SourceHanSansTextView updateTimeText,
      @NonNull SourceHanSerifBoldTextView nameText) {
    this.rootView = rootView;
    this.readButton = readButton;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.backgroundImage = backgroundImage;
    this.contentLayout = contentLayout;
    this.createTimeText = createTimeText;
    this.downloadProgressText = downloadProgressText;
    this.updateTimeText = updateTimeText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTravel2BeginnerArchieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravel2BeginnerArchieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching, when asked, is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_travel2_beginner_archieve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTravel2BeginnerArchieveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_read;
      SourceHanSerifButton readButton = ViewBindings.findChildViewById(rootView, id);
      if (readButton == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.rl_conent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // createTimeText, downloadProgressText and updateTimeText share one class, so the type check
      // cannot catch a swapped id; only the ids tv_cjsj, tv_dcjd and tv_gxsj decide which view
      // lands in which field.
      id = R.id.tv_cjsj;
      SourceHanSansTextView createTimeText = ViewBindings.findChildViewById(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.tv_dcjd;
      SourceHanSansTextView downloadProgressText = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressText == null) {
        break missingId;
      }

      id = R.id.tv_gxsj;
      SourceHanSansTextView updateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SourceHanSerifBoldTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null; a missing tv_name, the last id, is
      // detected only after the other eight succeed.
      return new DialogTravel2BeginnerArchieveBinding((ConstraintLayout) rootView, readButton, icon1,
          icon2, backgroundImage, contentLayout, createTimeText, downloadProgressText,
          updateTimeText, nameText);
    }
    // Example: if iv_1 is found but iv_2 is absent, id holds R.id.iv_2 and the message names it,
    // while iv_bg through tv_name are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
