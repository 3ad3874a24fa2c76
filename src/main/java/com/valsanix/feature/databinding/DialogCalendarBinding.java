/*
 * Binds the dialog_calendar layout and exposes its root FrameLayout twice, as rootView and
 * rootAlias, which are the same object. It also exposes three required GradientTextView children.
 * inflate produces the tree, and bind casts the root, resolves the children in order and
 * constructs the binding; if a child is missing, it throws with the first missing ID instead.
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
import com.valsanix.feature.widget.GradientTextView;

public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootAlias;

  @NonNull
  public final GradientTextView firstTextView;

  @NonNull
  public final GradientTextView secondTextView;

  @NonNull
  public final GradientTextView thirdTextView;

  public DialogCalendarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootAlias,
      @NonNull GradientTextView firstTextView, @NonNull GradientTextView secondTextView,
      @NonNull GradientTextView thirdTextView) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView rather than by the inflater, so parent affects
    // only layout parameters. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of another type fails with ClassCastException
      // before any child is checked.
      FrameLayout rootAlias = (FrameLayout) rootView;

      // tv, tv1 and tv2 are checked in that order and map to the first, second and third fields.
      // If tv1 is missing, id stays R.id.tv1 and tv2 is not searched.
      id = R.id.tv;
      GradientTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.tv1;
      GradientTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.tv2;
      GradientTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      return new DialogCalendarBinding((FrameLayout) rootView, rootAlias, firstTextView,
          secondTextView, thirdTextView);
    }
    // Only reachable by break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
