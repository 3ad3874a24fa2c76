/*
 * Binds the item_sleep layout, whose root is a RelativeLayout. inflate builds the views and hands
 * the root to bind. bind casts the root, which also serves as container, and then finds three
 * required children by id in order. It returns the binding only when all three are present and
 * otherwise throws with the first missing id.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class ItemSleepBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final SourceHanSansTextView name;

  /**
   * Typed as plain View, so whatever class the layout uses under this id is accepted.
   */
  @NonNull
  public final View view;

  public ItemSleepBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView lock, @NonNull SourceHanSansTextView name, @NonNull View view) {
    this.rootView = rootView;
    this.container = container;
    this.lock = lock;
    this.name = name;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params; a true
    // attachToParent then needs a non-null parent for the addView.
    View root = inflater.inflate(R.layout.item_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws a ClassCastException
      // before any id is checked, not the missing-view exception.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      // With lock present but both tv_name and view absent, the search stops here and the message
      // names tv_name.
      id = R.id.tv_name;
      SourceHanSansTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemSleepBinding((RelativeLayout) rootView, container, lock, name, view);
    }
    // getResourceName turns the failing id into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
