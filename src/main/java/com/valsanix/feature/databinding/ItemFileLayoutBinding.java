/*
 * Gives typed access to the views of the item_file_layout layout, whose root must be a
 * LinearLayout. inflate builds the layout and passes its root to bind, which looks up seven
 * required descendants, including a com.lihang ShadowLayout. bind throws with the resource name of
 * the first one missing; otherwise it stores them with the root in a new instance that getRoot
 * returns.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class ItemFileLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  /**
   * view1 and view2 are declared as plain TextView, so any TextView subclass placed under those
   * ids also passes the cast.
   */
  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  public ItemFileLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull SourceHanSerifTextView info, @NonNull ImageView kuang,
      @NonNull ShadowLayout mShadowLayout, @NonNull SourceHanSerifBoldTextView name,
      @NonNull TextView view1, @NonNull TextView view2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.info = info;
    this.kuang = kuang;
    this.mShadowLayout = mShadowLayout;
    this.name = name;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, attachment from addView below; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_file_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id records each lookup before it runs, so a break leaves the failing id in place for the
    // message.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info;
      SourceHanSerifTextView info =
          (SourceHanSerifTextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.kuang;
      ImageView kuang = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (kuang == null) {
        break missingId;
      }

      // Found by id anywhere under the root, so views nested inside it are looked up the same way
      // as direct children.
      id = R.id.mShadowLayout;
      ShadowLayout mShadowLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout == null) {
        break missingId;
      }

      // R.id.name is looked up as SourceHanSerifBoldTextView; a view of another class under that
      // id makes this cast throw ClassCastException rather than reach the missing-id path.
      id = R.id.name;
      SourceHanSerifBoldTextView name =
          (SourceHanSerifBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      TextView view2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ItemFileLayoutBinding((LinearLayout) rootView, imageView, info, kuang,
          mShadowLayout, name, view1, view2);
    }
    // Only reached through a break; for example, with kuang absent, the message ends with
    // id/kuang, and mShadowLayout onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
