/*
 * Binds the views of the activity_calendar layout to final fields, so callers reach them without
 * repeated id searches. Either inflate overload creates the tree from that layout and passes its
 * root to bind. Bind finds 15 children by id and uses the root itself for the container field, and
 * only then constructs the instance. If any looked-up id is absent, bind throws instead of
 * returning, so every field of a returned binding refers to a real view.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

import eightbitlab.com.blurview.BlurView;

public final class ActivityCalendarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final SourceHanSansTextView five;

  @NonNull
  public final SourceHanSansTextView four;

  /**
   * Always the same object as rootView, because bind passes the cast root for this parameter; no
   * lookup can leave it unset.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SourceHanSansTextView one;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SourceHanSansTextView seven;

  @NonNull
  public final SourceHanSansTextView six;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView tanhao;

  @NonNull
  public final SourceHanSansTextView three;

  @NonNull
  public final SourceHanSansTextView timeTop;

  @NonNull
  public final LinearLayout titleCalendar;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final SourceHanSansTextView two;

  /**
   * The parameter linearLayout20 is stored in container. All values are kept as given, with no
   * checks.
   */
  public ActivityCalendarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull BlurView blurView, @NonNull SourceHanSansTextView five,
      @NonNull SourceHanSansTextView four, @NonNull RelativeLayout linearLayout20,
      @NonNull SourceHanSansTextView one, @NonNull RecyclerView recycleView,
      @NonNull SourceHanSansTextView seven, @NonNull SourceHanSansTextView six,
      @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull ImageView tanhao,
      @NonNull SourceHanSansTextView three, @NonNull SourceHanSansTextView timeTop,
      @NonNull LinearLayout titleCalendar, @NonNull RelativeLayout titleLayout,
      @NonNull SourceHanSansTextView two) {
    this.rootView = rootView;
    this.back = back;
    this.blurView = blurView;
    this.five = five;
    this.four = four;
    this.container = linearLayout20;
    this.one = one;
    this.recycleView = recycleView;
    this.seven = seven;
    this.six = six;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tanhao = tanhao;
    this.three = three;
    this.timeTop = timeTop;
    this.titleCalendar = titleCalendar;
    this.titleLayout = titleLayout;
    this.two = two;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), which gives a detached root with no parent layout
   * params.
   */
  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only shapes layout params during inflation, and attaching is a separate
   * addView. A true attachToParent with a null parent fails at that call.
   */
  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids one by one in the listed order. The first null result breaks out with id still
   * set to that lookup, and later ids are not examined.
   */
  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.five;
      SourceHanSansTextView five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      SourceHanSansTextView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      // The root fills the container slot, so it needs no lookup and no null check. If rootView is
      // not a RelativeLayout, this throws ClassCastException after the first four lookups have
      // succeeded, before any later missing id could be reported.
      RelativeLayout linearLayout20 = (RelativeLayout) rootView;

      id = R.id.one;
      SourceHanSansTextView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.seven;
      SourceHanSansTextView seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.six;
      SourceHanSansTextView six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tanhao;
      ImageView tanhao = ViewBindings.findChildViewById(rootView, id);
      if (tanhao == null) {
        break missingId;
      }

      id = R.id.three;
      SourceHanSansTextView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.timeTop;
      SourceHanSansTextView timeTop = ViewBindings.findChildViewById(rootView, id);
      if (timeTop == null) {
        break missingId;
      }

      id = R.id.titleCalendar;
      LinearLayout titleCalendar = ViewBindings.findChildViewById(rootView, id);
      if (titleCalendar == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.two;
      SourceHanSansTextView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // Reached only after all 15 lookups succeed. The root field receives the same object that
      // was already cast as linearLayout20.
      return new ActivityCalendarBinding((RelativeLayout) rootView, back, blurView, five, four,
          linearLayout20, one, recycleView, seven, six, swipeRefreshLayout, tanhao, three, timeTop,
          titleCalendar, titleLayout, two);
    }
    // Example: if timeTop is absent, id holds R.id.timeTop here, and its resource name is appended
    // to the message of the NullPointerException thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
