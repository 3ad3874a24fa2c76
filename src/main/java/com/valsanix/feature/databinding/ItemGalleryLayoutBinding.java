/*
 * Binds the item_gallery_layout tree. inflate creates the layout, and bind collects twelve
 * children by id plus the root, which it stores twice, as rootView and as item. Calls run from
 * inflate to bind to the constructor. bind stops at the first absent child by throwing, so every
 * field of a binding it builds is non-null. Besides platform image, text and layout views, the
 * children include a BlurView and a ShadowLayout from outside libraries.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

import eightbitlab.com.blurview.BlurView;

public final class ItemGalleryLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always the same object as rootView when built by bind, because bind fills it by casting the
   * root rather than looking up a child.
   */
  @NonNull
  public final LinearLayout item;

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
  public final ImageView kuang;

  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final SourceHanSerifBoldTextView name;

  @NonNull
  public final ImageView personType;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  /**
   * Takes rootView and item as separate arguments, although bind passes the same LinearLayout for
   * both.
   */
  public ItemGalleryLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull RelativeLayout bg, @NonNull BlurView blurView, @NonNull ImageView cardType,
      @NonNull ImageView imageView, @NonNull SourceHanSerifTextView info, @NonNull ImageView kuang,
      @NonNull ShadowLayout mShadowLayout, @NonNull SourceHanSerifBoldTextView name,
      @NonNull ImageView personType, @NonNull RelativeLayout rlMain, @NonNull TextView view1,
      @NonNull TextView view2) {
    this.rootView = rootView;
    this.item = item;
    this.bg = bg;
    this.blurView = blurView;
    this.cardType = cardType;
    this.imageView = imageView;
    this.info = info;
    this.kuang = kuang;
    this.mShadowLayout = mShadowLayout;
    this.name = name;
    this.personType = personType;
    this.rlMain = rlMain;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container until the
   * view is added to one.
   */
  @NonNull
  public static ItemGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while keeping attachToRoot false lets the inflater derive layout params and
   * still return the item root for bind. With attachToParent true, parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static ItemGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gallery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The root itself is the item view, so it gets no lookup or null check. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout item = (LinearLayout) rootView;

      // findChildViewById searches the root's descendants but skips the root itself, which is why
      // item is taken by a cast instead. The twelve lookups below run in a fixed order, and the
      // first failure ends the block.
      id = R.id.bg;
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

      id = R.id.kuang;
      ImageView kuang = ViewBindings.findChildViewById(rootView, id);
      if (kuang == null) {
        break missingId;
      }

      // The lookup's generic result is cast on assignment. If the layout declares a different view
      // class under this id, a ClassCastException is thrown here rather than the missing-view
      // error.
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

      // The root is cast a second time here and passed for both rootView and item.
      return new ItemGalleryLayoutBinding((LinearLayout) rootView, item, bg, blurView, cardType,
          imageView, info, kuang, mShadowLayout, name, personType, rlMain, view1, view2);
    }
    // id holds the id that failed. For example, if only view2 is absent, all eleven earlier
    // lookups succeed and the message names view2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
