/*
 * Holds the views of the activity_primary layout, a ConstraintLayout root with eleven children, as
 * final fields of one object. The children include a BlurView, two RecyclerViews, five ImageViews,
 * two LinearLayouts and a custom text view. The inflate overloads build the tree and pass its root
 * to bind, which resolves each child by ID and throws on the first one missing. An instance
 * therefore exists only when every view was found.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

import eightbitlab.com.blurview.BlurView;

public final class ActivityPrimaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBot;

  @NonNull
  public final ImageView ivRighttop;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llZhang;

  /**
   * Same object as rootView: bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Found by the ID recyclerView. It is a different view from rvList, which uses the ID rv_list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SourceHanSerifTextView tvZhang;

  public ActivityPrimaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull BlurView blurView, @NonNull ImageView ivBg, @NonNull ImageView ivBot,
      @NonNull ImageView ivRighttop, @NonNull LinearLayout llLayout, @NonNull LinearLayout llZhang,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvList, @NonNull SourceHanSerifTextView tvZhang) {
    this.rootView = rootView;
    this.back = back;
    this.blurView = blurView;
    this.ivBg = ivBg;
    this.ivBot = ivBot;
    this.ivRighttop = ivRighttop;
    this.llLayout = llLayout;
    this.llZhang = llZhang;
    this.main = main;
    this.recyclerView = recyclerView;
    this.rvList = rvList;
    this.tvZhang = tvZhang;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without container layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The view is added by hand below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrimaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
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

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bot;
      ImageView ivBot = ViewBindings.findChildViewById(rootView, id);
      if (ivBot == null) {
        break missingId;
      }

      id = R.id.iv_righttop;
      ImageView ivRighttop = ViewBindings.findChildViewById(rootView, id);
      if (ivRighttop == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_zhang;
      LinearLayout llZhang = ViewBindings.findChildViewById(rootView, id);
      if (llZhang == null) {
        break missingId;
      }

      // The root is reused as main through a cast, not a lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      // Each lookup casts the found view to the declared type, so two lists of the same class
      // under distinct IDs are fetched independently.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_zhang;
      SourceHanSerifTextView tvZhang = ViewBindings.findChildViewById(rootView, id);
      if (tvZhang == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Adjacent parameters of one type, such as ivBg,
      // ivBot and ivRighttop, would still compile if swapped, so the order must be kept by hand.
      return new ActivityPrimaryBinding((ConstraintLayout) rootView, back, blurView, ivBg, ivBot,
          ivRighttop, llLayout, llZhang, main, recyclerView, rvList, tvZhang);
    }
    // For example, when tv_zhang is the first missing view, id is R.id.tv_zhang on leaving the
    // block, and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
