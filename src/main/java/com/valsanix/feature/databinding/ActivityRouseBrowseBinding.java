/*
 * Binds the activity_rouse_browse layout: inflate builds the tree and hands its root to bind. bind
 * finds eleven required children by id, casts the root to ConstraintLayout and passes everything
 * to the constructor, which keeps them in final fields. A missing child stops bind with the
 * resource name of the first absent id, so a binding is either complete or never created.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

import eightbitlab.com.blurview.BlurView;

public final class ActivityRouseBrowseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final BlurView blurView;

  /**
   * Declared as plain TextView and bound from R.id.bottom_view. Any TextView subclass found under
   * that id also passes the cast in bind.
   */
  @NonNull
  public final TextView bottomText;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final LinearLayout qbLayout;

  /**
   * Same instance as rootView, taken from the one cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SourceHanSansTextView tv1Text;

  @NonNull
  public final SourceHanSansTextView tv2Text;

  @NonNull
  public final SourceHanSansTextView tv3Text;

  @NonNull
  public final SourceHanSansTextView tv4Text;

  @NonNull
  public final SourceHanSerifTextView tvAllText;

  /**
   * Only stores the references. It checks nothing, so direct callers must pass views from one
   * matching tree in field order.
   */
  public ActivityRouseBrowseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull BlurView blurView, @NonNull TextView bottomText,
      @NonNull LinearLayout popLayout, @NonNull LinearLayout qbLayout,
      @NonNull ConstraintLayout rootContainer, @NonNull RecyclerView listView,
      @NonNull SourceHanSansTextView tv1Text, @NonNull SourceHanSansTextView tv2Text,
      @NonNull SourceHanSansTextView tv3Text, @NonNull SourceHanSansTextView tv4Text,
      @NonNull SourceHanSerifTextView tvAllText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.blurView = blurView;
    this.bottomText = bottomText;
    this.popLayout = popLayout;
    this.qbLayout = qbLayout;
    this.rootContainer = rootContainer;
    this.listView = listView;
    this.tv1Text = tv1Text;
    this.tv2Text = tv2Text;
    this.tv3Text = tv3Text;
    this.tv4Text = tv4Text;
    this.tvAllText = tvAllText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouseBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouseBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's LayoutParams here. Attaching is decided by the
    // check below.
    View root = inflater.inflate(R.layout.activity_rouse_browse, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws
    // NullPointerException. The attach also happens before bind can fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouseBrowseBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one aborts with its resource name.
    int id;
    // id keeps the last attempted lookup after a break. For example, if ll_qb is missing, the four
    // earlier lookups succeed and id holds R.id.ll_qb at the throw.
    missingId: {
      id = R.id.back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.ll_pop;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.ll_qb;
      LinearLayout qbLayout = ViewBindings.findChildViewById(rootView, id);
      if (qbLayout == null) {
        break missingId;
      }

      // Direct cast of the root rather than a lookup. A root of another class throws
      // ClassCastException at this point.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // In this layout rv_list must be a RecyclerView, since the cast happens at assignment.
      id = R.id.rv_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_1;
      SourceHanSansTextView tv1Text = ViewBindings.findChildViewById(rootView, id);
      if (tv1Text == null) {
        break missingId;
      }

      id = R.id.tv_2;
      SourceHanSansTextView tv2Text = ViewBindings.findChildViewById(rootView, id);
      if (tv2Text == null) {
        break missingId;
      }

      id = R.id.tv_3;
      SourceHanSansTextView tv3Text = ViewBindings.findChildViewById(rootView, id);
      if (tv3Text == null) {
        break missingId;
      }

      id = R.id.tv_4;
      SourceHanSansTextView tv4Text = ViewBindings.findChildViewById(rootView, id);
      if (tv4Text == null) {
        break missingId;
      }

      // Unlike tv_1 to tv_4, which are SourceHanSansTextView, this one is expected to be a
      // SourceHanSerifTextView. A layout using the other class for it fails the cast here.
      id = R.id.tv_all;
      SourceHanSerifTextView tvAllText = ViewBindings.findChildViewById(rootView, id);
      if (tvAllText == null) {
        break missingId;
      }

      return new ActivityRouseBrowseBinding((ConstraintLayout) rootView, backImage, blurView,
          bottomText, popLayout, qbLayout, rootContainer, listView, tv1Text, tv2Text, tv3Text,
          tv4Text, tvAllText);
    }
    // Turns the failed id into its full resource name for the message. The thrown exception
    // prevents any binding from being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
