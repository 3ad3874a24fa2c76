/*
 * Binds the dialog_rouseshopping layout, whose root is a FrameLayout, to three text view fields.
 * inflate creates the view tree and passes its root to bind. bind resolves cancel, shopCount and
 * sure in that order and throws a NullPointerException naming the first id that is absent.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

/**
 * Unlike the other bindings here, no field aliases the root. Only rootView holds it, and each of
 * the three children comes from an id lookup.
 */
public final class DialogRouseshoppingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SourceHanSansTextView cancel;

  @NonNull
  public final SourceHanSansBoldTextView shopCount;

  @NonNull
  public final SourceHanSansTextView sure;

  public DialogRouseshoppingBinding(@NonNull FrameLayout rootView,
      @NonNull SourceHanSansTextView cancel, @NonNull SourceHanSansBoldTextView shopCount,
      @NonNull SourceHanSansTextView sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.shopCount = shopCount;
    this.sure = sure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRouseshoppingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRouseshoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rouseshopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to FrameLayout only in the final constructor call, so a wrong root type
   * throws ClassCastException after all three lookups succeed.
   */
  @NonNull
  public static DialogRouseshoppingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      SourceHanSansTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.shopCount;
      SourceHanSansBoldTextView shopCount = ViewBindings.findChildViewById(rootView, id);
      if (shopCount == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSansTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      return new DialogRouseshoppingBinding((FrameLayout) rootView, cancel, shopCount, sure);
    }
    // Example: with cancel found and shopCount missing, id is R.id.shopCount and sure is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
