/*
 * Binds the dialog_buy_props_one layout with five required child views. inflate builds the tree
 * and passes its root to bind, which resolves the children in a fixed order before constructing
 * the binding. The fields are final references into that single tree. If any ID is not found, bind
 * throws and no binding is created.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView600;

public final class DialogBuyPropsOneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SourceHanSansTextView cancelButton;

  @NonNull
  public final SourceHanSansTextView contentText;

  @NonNull
  public final ImageView propsImage;

  @NonNull
  public final SourceHanSerifBoldTextView600 propsNameText;

  @NonNull
  public final SourceHanSansTextView sureButton;

  public DialogBuyPropsOneBinding(@NonNull FrameLayout rootView,
      @NonNull SourceHanSansTextView cancelButton, @NonNull SourceHanSansTextView contentText,
      @NonNull ImageView propsImage, @NonNull SourceHanSerifBoldTextView600 propsNameText,
      @NonNull SourceHanSansTextView sureButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentText = contentText;
    this.propsImage = propsImage;
    this.propsNameText = propsNameText;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyPropsOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyPropsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only informs layout parameters. The
    // addView call below does the attaching, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_buy_props_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyPropsOneBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the first missing view.
    // With cancel and content found but propsImage absent, the message names propsImage and the
    // last two lookups are skipped.
    missingId: {
      id = R.id.cancel;
      SourceHanSansTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content;
      SourceHanSansTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.propsImage;
      ImageView propsImage = ViewBindings.findChildViewById(rootView, id);
      if (propsImage == null) {
        break missingId;
      }

      id = R.id.propsName;
      SourceHanSerifBoldTextView600 propsNameText = ViewBindings.findChildViewById(rootView, id);
      if (propsNameText == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSansTextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed. The root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new DialogBuyPropsOneBinding((FrameLayout) rootView, cancelButton, contentText,
          propsImage, propsNameText, sureButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
