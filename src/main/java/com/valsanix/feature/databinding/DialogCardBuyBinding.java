/*
 * Wraps the dialog_card_buy layout: the inflate overloads create the view tree, and bind collects
 * six required views from it into one immutable object. Lookups go through
 * ViewBindings.findChildViewById, which searches beneath the given root rather than matching the
 * root itself. Callers reach the views through the public final fields and add getRoot's
 * ConstraintLayout to a window or container. A layout lacking any expected id makes bind throw
 * instead of returning a partly filled binding.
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
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView600;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView700;

public final class DialogCardBuyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanSansTextView cancel;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final SourceHanSansTextView sure;

  @NonNull
  public final SourceHanSerifBoldTextView600 tvName;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvTitle;

  @NonNull
  public final SourceHanSansTextView tvTitle2;

  /**
   * The constructor only assigns its arguments to fields. Its parameter order must match the
   * argument order of the constructor call at the end of bind.
   */
  public DialogCardBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSansTextView cancel, @NonNull ImageView productImage,
      @NonNull SourceHanSansTextView sure, @NonNull SourceHanSerifBoldTextView600 tvName,
      @NonNull SourceHanSerifBoldTextView700 tvTitle, @NonNull SourceHanSansTextView tvTitle2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.productImage = productImage;
    this.sure = sure;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself, so bind receives the
    // layout root, not the container. Attaching is then done by hand, and only when asked; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_card_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardBuyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cancel;
      SourceHanSansTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The field productImage is filled from the iv_product id, so the field name and the layout
      // id differ here.
      id = R.id.iv_product;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSansTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SourceHanSerifBoldTextView600 tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SourceHanSerifBoldTextView700 tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      SourceHanSansTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new DialogCardBuyBinding((ConstraintLayout) rootView, cancel, productImage, sure,
          tvName, tvTitle, tvTitle2);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    // getResourceName turns that integer into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
