/*
 * Binds the views of the dialog_traverse_activity_instrument layout to typed final fields. Callers
 * either inflate the layout through one of the two inflate overloads or pass an already inflated
 * root to bind. Both paths end in bind, which looks up six child views by ID and hands them, with
 * the root, to the constructor. A layout that lacks any of those IDs makes bind throw instead of
 * returning a partly filled object, so every field is non-null once an instance exists.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class DialogTraverseActivityInstrumentBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SourceHanSerifBoldTextView tvName;

  @NonNull
  public final SourceHanSansTextView tvTime;

  @NonNull
  public final SourceHanSansTextView tvTitle;

  @NonNull
  public final SourceHanSansTextView tvTitle0;

  public DialogTraverseActivityInstrumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linContent, @NonNull RecyclerView recycler,
      @NonNull SourceHanSerifBoldTextView tvName, @NonNull SourceHanSansTextView tvTime,
      @NonNull SourceHanSansTextView tvTitle, @NonNull SourceHanSansTextView tvTitle0) {
    this.rootView = rootView;
    this.linContent = linContent;
    this.recycler = recycler;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitle0 = tvTitle0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTraverseActivityInstrumentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached for the caller to place, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTraverseActivityInstrumentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent, while false
    // keeps it from attaching. Attaching is done separately below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_traverse_activity_instrument, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTraverseActivityInstrumentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // id naming the first view that was not found, in the order tried here.
    missingId: {
      id = R.id.lin_content;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SourceHanSerifBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      SourceHanSansTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SourceHanSansTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title0;
      SourceHanSansTextView tvTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle0 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new DialogTraverseActivityInstrumentBinding((ConstraintLayout) rootView, linContent,
          recycler, tvName, tvTime, tvTitle, tvTitle0);
    }
    // Example: if lin_content and recycler are found but tv_name is not, id still holds
    // R.id.tv_name and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
