/*
 * Gives typed, non-null access to the views of the item_rousebrowse layout: a RelativeLayout root
 * plus eleven required descendants, among them a BlurView, four SourceHanSerifTextView labels and
 * three ImageViews. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up each descendant by id in a fixed order and constructs the binding only once every lookup has
 * succeeded. The first id that is not found aborts binding with a NullPointerException naming that
 * resource, so a returned instance never holds a null view.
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
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

import eightbitlab.com.blurview.BlurView;

public final class ItemRousebrowseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Not a child view: bind fills it with the same object as rootView, so both fields refer to the
   * root RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootCopy;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final SourceHanSerifTextView info;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivKuang;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llOwned;

  @NonNull
  public final SourceHanSerifTextView name;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final SourceHanSerifTextView view1;

  @NonNull
  public final SourceHanSerifTextView view2;

  public ItemRousebrowseBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootCopy,
      @NonNull BlurView blurView, @NonNull SourceHanSerifTextView info,
      @NonNull ImageView ivCardType, @NonNull ImageView ivImage, @NonNull ImageView ivKuang,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llOwned,
      @NonNull SourceHanSerifTextView name, @NonNull RelativeLayout rlImage,
      @NonNull SourceHanSerifTextView view1, @NonNull SourceHanSerifTextView view2) {
    this.rootView = rootView;
    this.rootCopy = rootCopy;
    this.blurView = blurView;
    this.info = info;
    this.ivCardType = ivCardType;
    this.ivImage = ivImage;
    this.ivKuang = ivKuang;
    this.llLayout = llLayout;
    this.llOwned = llOwned;
    this.name = name;
    this.rlImage = rlImage;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRousebrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no LayoutParams from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRousebrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the item's own root rather than the
    // parent, which is what bind needs; attaching is done by hand afterwards, and parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_rousebrowse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRousebrowseBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    missingId: {
      // This cast comes first, so a root that is not a RelativeLayout fails with
      // ClassCastException before any child lookup.
      RelativeLayout rootCopy = (RelativeLayout) rootView;

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.info;
      SourceHanSerifTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_cardtype;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The ivKuang field is bound to the id kuang, so changing that id in the layout makes this
      // lookup return null.
      id = R.id.kuang;
      ImageView ivKuang = ViewBindings.findChildViewById(rootView, id);
      if (ivKuang == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_owned;
      LinearLayout llOwned = ViewBindings.findChildViewById(rootView, id);
      if (llOwned == null) {
        break missingId;
      }

      id = R.id.name;
      SourceHanSerifTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.view1;
      SourceHanSerifTextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      SourceHanSerifTextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ItemRousebrowseBinding((RelativeLayout) rootView, rootCopy, blurView, info,
          ivCardType, ivImage, ivKuang, llLayout, llOwned, name, rlImage, view1, view2);
    }
    // getResourceName turns the int id into its full package:type/entry name; for example, a
    // missing info view gives a name ending in id/info, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
