/*
 * Binds the multi-line toast layout: a LinearLayout root that contains a LinearLayout container
 * and a TextView for the message. inflate loads the layout and calls bind. bind also works on a
 * view inflated elsewhere. It finds the container and then the text by id, and fails with a
 * NullPointerException naming the first id it cannot find.
 */
package com.valsanix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.lib_common_ui.R;

public final class ToastMultiLineLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by id inside rootView, so it is a separate view, not the root itself.
   */
  @NonNull
  public final LinearLayout toastContainer;

  @NonNull
  public final TextView multiLineText;

  public ToastMultiLineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toastContainer, @NonNull TextView multiLineText) {
    this.rootView = rootView;
    this.toastContainer = toastContainer;
    this.multiLineText = multiLineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastMultiLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastMultiLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true a non-null parent is required, because addView attaches the view
    // rather than the inflater.
    View root = inflater.inflate(R.layout.toast_multi_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastMultiLineLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing child in id.
    int id;
    missingId: {
      id = R.id.ll_toast_container;
      LinearLayout toastContainer = ViewBindings.findChildViewById(rootView, R.id.ll_toast_container);
      if (toastContainer == null) {
        break missingId;
      }

      id = R.id.tvMultiLine;
      // Reached only once the container exists; if this lookup returns null, id holds tvMultiLine
      // and the error names it.
      TextView multiLineText = ViewBindings.findChildViewById(rootView, R.id.tvMultiLine);
      if (multiLineText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ToastMultiLineLayoutBinding((LinearLayout) rootView, toastContainer,
          multiLineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
