/*
 * Binds the children of the item_calendar_layout layout, a RecyclerView and a
 * SourceHanSansTextView, to fields on a LinearLayout root. The inflate overloads create the tree
 * and pass it to bind, which checks both ids in order. bind returns a binding only when both are
 * present and otherwise throws with the first missing id.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class ItemCalendarLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recycleViewChild;

  @NonNull
  public final SourceHanSansTextView yearAndMonth;

  /**
   * The constructor stores the views as given and does no checks of its own; bind is the path that
   * verifies them.
   */
  public ItemCalendarLayoutBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recycleViewChild, @NonNull SourceHanSansTextView yearAndMonth) {
    this.root = root;
    this.recycleViewChild = recycleViewChild;
    this.yearAndMonth = yearAndMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only for layout params. The explicit addView needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // recycleViewChild is checked first, so if both views are absent the message names
    // recycleViewChild. After a break, id always holds the id that failed.
    missingId: {
      id = R.id.recycleViewChild;
      RecyclerView recycleViewChild = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewChild == null) {
        break missingId;
      }

      id = R.id.yearAndMonth;
      SourceHanSansTextView yearAndMonth = ViewBindings.findChildViewById(rootView, id);
      if (yearAndMonth == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after both children are found, and a
      // mismatch throws a ClassCastException.
      return new ItemCalendarLayoutBinding((LinearLayout) rootView, recycleViewChild, yearAndMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
