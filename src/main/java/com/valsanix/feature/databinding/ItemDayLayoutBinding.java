/*
 * Gives typed access to the views of the item_day_layout layout, whose root must be a FrameLayout.
 * inflate builds the layout and passes its root to bind, which requires descendants with ids
 * bgRili, day and today, checked in that order. Lookups stop at the first miss and throw with its
 * resource name; otherwise the resulting binding exposes the root twice, as rootView and as
 * containerLayout.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class ItemDayLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView bgRili;

  @NonNull
  public final SourceHanSansTextView dayText;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final SourceHanSansTextView todayText;

  public ItemDayLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgRili,
      @NonNull SourceHanSansTextView dayText, @NonNull FrameLayout containerLayout,
      @NonNull SourceHanSansTextView todayText) {
    this.rootView = rootView;
    this.bgRili = bgRili;
    this.dayText = dayText;
    this.containerLayout = containerLayout;
    this.todayText = todayText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to addView below; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgRili;
      ImageView bgRili = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgRili == null) {
        break missingId;
      }

      // Field dayText comes from R.id.day, so a missing view is reported as id/day, not by the
      // field name.
      id = R.id.day;
      SourceHanSansTextView dayText =
          (SourceHanSansTextView) ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      // No lookup here: containerLayout is the root itself cast to FrameLayout, so this step
      // cannot fail by absence and id still holds R.id.day.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.today;
      SourceHanSansTextView todayText =
          (SourceHanSansTextView) ViewBindings.findChildViewById(rootView, id);
      if (todayText == null) {
        break missingId;
      }

      return new ItemDayLayoutBinding((FrameLayout) rootView, bgRili, dayText, containerLayout,
          todayText);
    }
    // Reached only through a break, with id set to the lookup that returned null; for example, a
    // missing today view gives a message ending in id/today.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
