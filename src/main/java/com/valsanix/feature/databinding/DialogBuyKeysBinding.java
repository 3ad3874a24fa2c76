/*
 * Binds the dialog_buy_keys layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up nine required child views by ID and passes them, with the root,
 * into the constructor. Every field is final and set once, so a binding is a fixed set of
 * references into one inflated tree. If any looked-up ID is missing, no binding is produced: bind
 * throws instead, naming the first absent ID.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView700;

public final class DialogBuyKeysBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final SourceHanSansTextView cancelButton;

  @NonNull
  public final SourceHanSerifBoldTextView700 countText;

  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final ImageView propsImage;

  @NonNull
  public final SourceHanSansBoldTextView propsNameText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SourceHanSansBoldTextView shopCountText;

  @NonNull
  public final SourceHanSansTextView sureButton;

  public DialogBuyKeysBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addButton,
      @NonNull SourceHanSansTextView cancelButton,
      @NonNull SourceHanSerifBoldTextView700 countText, @NonNull ImageView minusButton,
      @NonNull ImageView propsImage, @NonNull SourceHanSansBoldTextView propsNameText,
      @NonNull SeekBar seekBar, @NonNull SourceHanSansBoldTextView shopCountText,
      @NonNull SourceHanSansTextView sureButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.countText = countText;
    this.minusButton = minusButton;
    this.propsImage = propsImage;
    this.propsNameText = propsNameText;
    this.seekBar = seekBar;
    this.shopCountText = shopCountText;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyKeysBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached. With no parent there are no parent layout
    // parameters, and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater apply the parent's layout
    // parameters to the root without adding it. The addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_buy_keys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyKeysBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block acts as an early exit. Each failed lookup breaks out with id still holding
    // the ID just tried, so the code after the block can report it. Lookups run in a fixed order:
    // if add and cancel are found but count is not, the exception names count even when later
    // views are also missing.
    missingId: {
      id = R.id.add;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      SourceHanSansTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.count;
      SourceHanSerifBoldTextView700 countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.jian;
      ImageView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.propsImg;
      ImageView propsImage = ViewBindings.findChildViewById(rootView, id);
      if (propsImage == null) {
        break missingId;
      }

      id = R.id.propsName;
      SourceHanSansBoldTextView propsNameText = ViewBindings.findChildViewById(rootView, id);
      if (propsNameText == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.shopCount;
      SourceHanSansBoldTextView shopCountText = ViewBindings.findChildViewById(rootView, id);
      if (shopCountText == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSansTextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. A root of another type throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new DialogBuyKeysBinding((ConstraintLayout) rootView, addButton, cancelButton,
          countText, minusButton, propsImage, propsNameText, seekBar, shopCountText, sureButton);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
