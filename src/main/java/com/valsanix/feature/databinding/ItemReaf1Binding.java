/*
 * Binds the item_reaf1 layout to typed view references. inflate builds the view tree and hands its
 * root to bind, which looks up each required child by id and passes the results to the
 * constructor, which stores them as final fields. The layout holds three sets of seven views:
 * calendarBackground, dayText and todayText, numbered 1 to 7 and bound from ids iv_bgRili1..7,
 * tv_day1..7 and tv_today1..7 in that order. bind either returns a binding with every view found
 * or throws. The root must be a LinearLayout, and container is that same root object.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class ItemReaf1Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the casts in bind require it to be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The index n of each calendarBackground, dayText and todayText field matches the digit n in its
   * id; for example, calendarBackground3 comes from R.id.iv_bgRili3 and todayText3 from
   * R.id.tv_today3.
   */
  @NonNull
  public final ImageView calendarBackground1;

  @NonNull
  public final ImageView calendarBackground2;

  @NonNull
  public final ImageView calendarBackground3;

  @NonNull
  public final ImageView calendarBackground4;

  @NonNull
  public final ImageView calendarBackground5;

  @NonNull
  public final ImageView calendarBackground6;

  @NonNull
  public final ImageView calendarBackground7;

  /**
   * Not a separate child: bind assigns the root view itself, so container and rootView reference
   * the same LinearLayout, and a change through either affects both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SourceHanSansTextView dayText1;

  @NonNull
  public final SourceHanSansTextView dayText2;

  @NonNull
  public final SourceHanSansTextView dayText3;

  @NonNull
  public final SourceHanSansTextView dayText4;

  @NonNull
  public final SourceHanSansTextView dayText5;

  @NonNull
  public final SourceHanSansTextView dayText6;

  @NonNull
  public final SourceHanSansTextView dayText7;

  @NonNull
  public final SourceHanSansTextView todayText1;

  @NonNull
  public final SourceHanSansTextView todayText2;

  @NonNull
  public final SourceHanSansTextView todayText3;

  @NonNull
  public final SourceHanSansTextView todayText4;

  @NonNull
  public final SourceHanSansTextView todayText5;

  @NonNull
  public final SourceHanSansTextView todayText6;

  @NonNull
  public final SourceHanSansTextView todayText7;

  /**
   * Only stores references, with no lookup or null check; bind is the path in this class that
   * makes sure each argument was found in the inflated tree.
   */
  public ItemReaf1Binding(@NonNull LinearLayout rootView, @NonNull ImageView calendarBackground1,
      @NonNull ImageView calendarBackground2, @NonNull ImageView calendarBackground3,
      @NonNull ImageView calendarBackground4, @NonNull ImageView calendarBackground5,
      @NonNull ImageView calendarBackground6, @NonNull ImageView calendarBackground7,
      @NonNull LinearLayout container, @NonNull SourceHanSansTextView dayText1,
      @NonNull SourceHanSansTextView dayText2, @NonNull SourceHanSansTextView dayText3,
      @NonNull SourceHanSansTextView dayText4, @NonNull SourceHanSansTextView dayText5,
      @NonNull SourceHanSansTextView dayText6, @NonNull SourceHanSansTextView dayText7,
      @NonNull SourceHanSansTextView todayText1, @NonNull SourceHanSansTextView todayText2,
      @NonNull SourceHanSansTextView todayText3, @NonNull SourceHanSansTextView todayText4,
      @NonNull SourceHanSansTextView todayText5, @NonNull SourceHanSansTextView todayText6,
      @NonNull SourceHanSansTextView todayText7) {
    this.rootView = rootView;
    this.calendarBackground1 = calendarBackground1;
    this.calendarBackground2 = calendarBackground2;
    this.calendarBackground3 = calendarBackground3;
    this.calendarBackground4 = calendarBackground4;
    this.calendarBackground5 = calendarBackground5;
    this.calendarBackground6 = calendarBackground6;
    this.calendarBackground7 = calendarBackground7;
    this.container = container;
    this.dayText1 = dayText1;
    this.dayText2 = dayText2;
    this.dayText3 = dayText3;
    this.dayText4 = dayText4;
    this.dayText5 = dayText5;
    this.dayText6 = dayText6;
    this.dayText7 = dayText7;
    this.todayText1 = todayText1;
    this.todayText2 = todayText2;
    this.todayText3 = todayText3;
    this.todayText4 = todayText4;
    this.todayText5 = todayText5;
    this.todayText6 = todayText6;
    this.todayText7 = todayText7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no LayoutParams from a container and is not attached anywhere, so
   * the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static ItemReaf1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaf1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build the root's LayoutParams,
    // while attachment is left to the explicit addView below, so both cases go through the same
    // bind call.
    View root = inflater.inflate(R.layout.item_reaf1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 21 required children in a fixed order and stops at the first one that is not
   * found. For example, if tv_day3 is absent, the method throws a NullPointerException whose
   * message is "Missing required view with ID: " followed by the resource name ending in
   * ":id/tv_day3".
   */
  @NonNull
  public static ItemReaf1Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first in the sequence
      // is reported: if iv_bgRili2 and tv_today5 are both missing, the message names iv_bgRili2.
      id = R.id.iv_bgRili1;
      ImageView calendarBackground1 = ViewBindings.findChildViewById(rootView, id);
      if (calendarBackground1 == null) {
        break missingId;
      }

      id = R.id.iv_bgRili2;
      ImageView calendarBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (calendarBackground2 == null) {
        break missingId;
      }

      id = R.id.iv_bgRili3;
      ImageView calendarBackground3 = ViewBindings.findChildViewById(rootView, id);
      if (calendarBackground3 == null) {
        break missingId;
      }

      id = R.id.iv_bgRili4;
      ImageView calendarBackground4 = ViewBindings.findChildViewById(rootView, id);
      if (calendarBackground4 == null) {
        break missingId;
      }

      id = R.id.iv_bgRili5;
      ImageView calendarBackground5 = ViewBindings.findChildViewById(rootView, id);
      if (calendarBackground5 == null) {
        break missingId;
      }

      id = R.id.iv_bgRili6;
      ImageView calendarBackground6 = ViewBindings.findChildViewById(rootView, id);
      if (calendarBackground6 == null) {
        break missingId;
      }

      id = R.id.iv_bgRili7;
      ImageView calendarBackground7 = ViewBindings.findChildViewById(rootView, id);
      if (calendarBackground7 == null) {
        break missingId;
      }

      // This cast runs before the day and today lookups, so a root that is not a LinearLayout
      // throws ClassCastException here even if later ids are also missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_day1;
      SourceHanSansTextView dayText1 = ViewBindings.findChildViewById(rootView, id);
      if (dayText1 == null) {
        break missingId;
      }

      id = R.id.tv_day2;
      SourceHanSansTextView dayText2 = ViewBindings.findChildViewById(rootView, id);
      if (dayText2 == null) {
        break missingId;
      }

      id = R.id.tv_day3;
      SourceHanSansTextView dayText3 = ViewBindings.findChildViewById(rootView, id);
      if (dayText3 == null) {
        break missingId;
      }

      id = R.id.tv_day4;
      SourceHanSansTextView dayText4 = ViewBindings.findChildViewById(rootView, id);
      if (dayText4 == null) {
        break missingId;
      }

      id = R.id.tv_day5;
      SourceHanSansTextView dayText5 = ViewBindings.findChildViewById(rootView, id);
      if (dayText5 == null) {
        break missingId;
      }

      id = R.id.tv_day6;
      SourceHanSansTextView dayText6 = ViewBindings.findChildViewById(rootView, id);
      if (dayText6 == null) {
        break missingId;
      }

      id = R.id.tv_day7;
      SourceHanSansTextView dayText7 = ViewBindings.findChildViewById(rootView, id);
      if (dayText7 == null) {
        break missingId;
      }

      id = R.id.tv_today1;
      SourceHanSansTextView todayText1 = ViewBindings.findChildViewById(rootView, id);
      if (todayText1 == null) {
        break missingId;
      }

      id = R.id.tv_today2;
      SourceHanSansTextView todayText2 = ViewBindings.findChildViewById(rootView, id);
      if (todayText2 == null) {
        break missingId;
      }

      id = R.id.tv_today3;
      SourceHanSansTextView todayText3 = ViewBindings.findChildViewById(rootView, id);
      if (todayText3 == null) {
        break missingId;
      }

      id = R.id.tv_today4;
      SourceHanSansTextView todayText4 = ViewBindings.findChildViewById(rootView, id);
      if (todayText4 == null) {
        break missingId;
      }

      id = R.id.tv_today5;
      SourceHanSansTextView todayText5 = ViewBindings.findChildViewById(rootView, id);
      if (todayText5 == null) {
        break missingId;
      }

      id = R.id.tv_today6;
      SourceHanSansTextView todayText6 = ViewBindings.findChildViewById(rootView, id);
      if (todayText6 == null) {
        break missingId;
      }

      id = R.id.tv_today7;
      SourceHanSansTextView todayText7 = ViewBindings.findChildViewById(rootView, id);
      if (todayText7 == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the root is cast again for the rootView
      // argument, and the same object is passed as container.
      return new ItemReaf1Binding((LinearLayout) rootView, calendarBackground1, calendarBackground2,
          calendarBackground3, calendarBackground4, calendarBackground5, calendarBackground6,
          calendarBackground7, container, dayText1, dayText2, dayText3, dayText4, dayText5, dayText6,
          dayText7, todayText1, todayText2, todayText3, todayText4, todayText5, todayText6,
          todayText7);
    }
    // Reached only through a break; getResourceName turns the int kept in id into the readable
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
