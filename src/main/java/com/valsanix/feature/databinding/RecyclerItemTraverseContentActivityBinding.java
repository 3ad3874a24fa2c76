/*
 * Binds one list item layout: a LinearLayout holding a view with id point and a sans text view
 * with id tv_content. Either inflate overload inflates the item and passes its root to bind. bind
 * looks up point first, then tv_content, and builds the binding only when both exist.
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

public final class RecyclerItemTraverseContentActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View point;

  @NonNull
  public final SourceHanSansTextView content;

  public RecyclerItemTraverseContentActivityBinding(@NonNull final LinearLayout root,
      @NonNull final View point, @NonNull final SourceHanSansTextView content) {
    this.root = root;
    this.point = point;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerItemTraverseContentActivityBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemTraverseContentActivityBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The parent, when not null, supplies layout params because it is handed to the inflater, even
    // though attaching is done separately below.
    final View root = inflater.inflate(R.layout.recycler_item_traverse_content_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemTraverseContentActivityBinding bind(@NonNull final View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared error path,
    // with id still set to the failing lookup. For example, a layout lacking tv_content throws
    // with that id's resource name.
    missingId: {
      id = R.id.point;
      final View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.tv_content;
      final SourceHanSansTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new RecyclerItemTraverseContentActivityBinding((LinearLayout) rootView, point, content);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
