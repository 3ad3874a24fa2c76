/*
 * Wraps the item_pop_show tree: a LinearLayout root with a plain View and a SourceHanSansTextView.
 * inflate creates the tree and passes it to bind. bind resolves rectangle, then title, and throws
 * a NullPointerException naming the first one missing.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class ItemPopShowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.rectangle and typed only as View, so any view class under that ID passes the
   * lookup.
   */
  @NonNull
  public final View background;

  /**
   * Found under R.id.title. A view of another class under that ID throws ClassCastException when
   * it is assigned.
   */
  @NonNull
  public final SourceHanSansTextView titleText;

  public ItemPopShowBinding(@NonNull LinearLayout rootView, @NonNull View background,
      @NonNull SourceHanSansTextView titleText) {
    this.rootView = rootView;
    this.background = background;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. Attaching happens below.
    View root = inflater.inflate(R.layout.item_pop_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopShowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.rectangle;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.title;
      SourceHanSansTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new ItemPopShowBinding((LinearLayout) rootView, background, titleText);
    }
    // If both IDs are missing, rectangle is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
