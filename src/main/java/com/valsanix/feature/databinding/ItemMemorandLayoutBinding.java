/*
 * Binds the item_memorand_layout tree. inflate builds the layout and gives its root to bind, which
 * looks up four required children and stores them with the root in final fields. A missing child
 * makes bind throw a NullPointerException naming its id, so every field of a binding bind builds
 * is non-null.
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

public final class ItemMemorandLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SourceHanSansTextView content;

  /**
   * Both line and line1 are typed as plain View, so any view class declared under those ids passes
   * the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final SourceHanSansTextView time;

  public ItemMemorandLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SourceHanSansTextView content, @NonNull View line, @NonNull View line1,
      @NonNull SourceHanSansTextView time) {
    this.rootView = rootView;
    this.content = content;
    this.line = line;
    this.line1 = line1;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemorandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater only to build layout params; attaching is done afterwards
   * with addView. That addView call requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemMemorandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_memorand_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemorandLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The lookups run in the order content, line, line1, time, and the first one that returns null
    // ends the block. Later children are not checked after that.
    missingId: {
      id = R.id.content;
      SourceHanSansTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.time;
      SourceHanSansTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException instead of building the binding.
      return new ItemMemorandLayoutBinding((LinearLayout) rootView, content, line, line1, time);
    }
    // The failed id is turned into its resource name, so the exception text names the view rather
    // than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
