/*
 * Inflates the item_image layout and keeps its ConstraintLayout root plus an ImageView and a
 * TextView for the page number. Both inflate overloads end in bind, which can also wrap a view
 * inflated elsewhere. bind finds imageView before textViewPageNumber, and it builds the binding
 * only when both are found.
 */
package com.valsanix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.lib_common_ui.R;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewPageNumber;

  public ItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textViewPageNumber) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewPageNumber = textViewPageNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView call below attaches the view only when asked, and bind
    // receives the same root either way.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Searched only after imageView was found, so a layout missing both views reports imageView.
      id = R.id.textViewPageNumber;
      TextView textViewPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPageNumber == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after both lookups succeed.
      return new ItemImageBinding((ConstraintLayout) rootView, imageView, textViewPageNumber);
    }
    // Resolves the numeric id to its resource name so that the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
