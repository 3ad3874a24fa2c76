/*
 * Gives typed access to the views of the item_decor layout, whose root must be a LinearLayout.
 * inflate builds the layout and hands its root to bind, which searches for nine required
 * descendants in a fixed order. bind stops at the first one missing and throws with that id's
 * resource name; otherwise it stores all of them with the root in a new instance that getRoot
 * exposes.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class ItemDecorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names differ from their ids (checkIcon is iv_check, decorIcon is iv_decor, imageTxBg is
   * iv_imagetxbg, obtainedLayout is ll_obtained, content is tv_content, name is tv_name), and
   * error messages use the id names.
   */
  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView decorIcon;

  @NonNull
  public final ImageView imageTxBg;

  /**
   * Looked up as a RelativeLayout, so the view under ll_obtained must be of that class or the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout obtainedLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final SourceHanSansTextView payCount;

  @NonNull
  public final ImageView payUnit;

  @NonNull
  public final SourceHanSansTextView content;

  @NonNull
  public final SourceHanSansTextView name;

  public ItemDecorBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkIcon,
      @NonNull ImageView decorIcon, @NonNull ImageView imageTxBg,
      @NonNull RelativeLayout obtainedLayout, @NonNull LinearLayout payLayout,
      @NonNull SourceHanSansTextView payCount, @NonNull ImageView payUnit,
      @NonNull SourceHanSansTextView content, @NonNull SourceHanSansTextView name) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.decorIcon = decorIcon;
    this.imageTxBg = imageTxBg;
    this.obtainedLayout = obtainedLayout;
    this.payLayout = payLayout;
    this.payCount = payCount;
    this.payUnit = payUnit;
    this.content = content;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; addView does the attaching, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_decor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.iv_check and R.id.iv_decor are the same constants item_date uses, but the search
      // covers only descendants of this root, so views in other layouts do not match.
      id = R.id.iv_check;
      ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.iv_decor;
      ImageView decorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (decorIcon == null) {
        break missingId;
      }

      id = R.id.iv_imagetxbg;
      ImageView imageTxBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTxBg == null) {
        break missingId;
      }

      id = R.id.ll_obtained;
      RelativeLayout obtainedLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (obtainedLayout == null) {
        break missingId;
      }

      id = R.id.pay;
      LinearLayout payLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      // Each lookup searches the whole subtree under the root, so payCount and payUnit are found
      // whether or not they sit inside payLayout.
      id = R.id.payCount;
      SourceHanSansTextView payCount =
          (SourceHanSansTextView) ViewBindings.findChildViewById(rootView, id);
      if (payCount == null) {
        break missingId;
      }

      id = R.id.payUnit;
      ImageView payUnit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (payUnit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SourceHanSansTextView content =
          (SourceHanSansTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SourceHanSansTextView name =
          (SourceHanSansTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemDecorBinding((LinearLayout) rootView, checkIcon, decorIcon, imageTxBg,
          obtainedLayout, payLayout, payCount, payUnit, content, name);
    }
    // Runs only after a break; for a missing tv_name, the message ends with id/tv_name and nothing
    // after it was searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
