/*
 * Holds the thirteen child views of the activity_phono_graph layout under a RelativeLayout root.
 * These include a BlurView, a SmartRefreshLayout, a RecyclerView, custom text views and several
 * nested layouts. Either inflate overload builds the tree and sends its root to bind, which looks
 * up every child by ID in a fixed order and builds the instance only if all are present. Any
 * missing ID raises an exception naming it, so callers can use every field without null checks.
 * The root is stored twice, as rootView and as container.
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
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

import eightbitlab.com.blurview.BlurView;

public final class ActivityPhonoGraphBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final SourceHanSerifTextView changPianCount;

  @NonNull
  public final SourceHanSansTextView count;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ImageView ivTwoAdd;

  /**
   * Refers to the root view itself, the same object as rootView. It is filled from the
   * constructor's main parameter, so the field and parameter names differ.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout shopLayout;

  /**
   * Found by the ID shopLayoutLeft. It is a separate view from shopLayout, not a child reached
   * through it.
   */
  @NonNull
  public final ImageView shopLayoutLeft;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  /**
   * Looked up by ID like the other children, so it is a nested RelativeLayout distinct from the
   * root.
   */
  @NonNull
  public final RelativeLayout time;

  public ActivityPhonoGraphBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull BlurView blurView, @NonNull SourceHanSerifTextView changPianCount,
      @NonNull SourceHanSansTextView count, @NonNull LinearLayout emptyLayout,
      @NonNull ImageView ivTwo, @NonNull ImageView ivTwoAdd, @NonNull RelativeLayout main,
      @NonNull RecyclerView recycleView, @NonNull LinearLayout shopLayout,
      @NonNull ImageView shopLayoutLeft, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull RelativeLayout time) {
    this.rootView = rootView;
    this.back = back;
    this.blurView = blurView;
    this.changPianCount = changPianCount;
    this.count = count;
    this.emptyLayout = emptyLayout;
    this.ivTwo = ivTwo;
    this.ivTwoAdd = ivTwoAdd;
    // Stores the main argument, which bind always sets to the cast root.
    this.container = main;
    this.recycleView = recycleView;
    this.shopLayout = shopLayout;
    this.shopLayoutLeft = shopLayoutLeft;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonoGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonoGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives matching layout params. Attachment is done
    // manually, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phono_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonoGraphBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blurView;
      // Third-party views such as BlurView are found the same way. The generic lookup casts to the
      // declared type, so a different class under this ID throws ClassCastException.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.changPianCount;
      SourceHanSerifTextView changPianCount = ViewBindings.findChildViewById(rootView, id);
      if (changPianCount == null) {
        break missingId;
      }

      id = R.id.count;
      SourceHanSansTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.iv_two_add;
      ImageView ivTwoAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoAdd == null) {
        break missingId;
      }

      // Not a lookup: the root is cast and reused as main, so this step can only fail with
      // ClassCastException, never by breaking out of the block.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.shopLayout;
      LinearLayout shopLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopLayout == null) {
        break missingId;
      }

      id = R.id.shopLayoutLeft;
      ImageView shopLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (shopLayoutLeft == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The refresh layout is required like every other child. If it is absent, bind throws
      // instead of returning a binding with a null field.
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.time;
      RelativeLayout time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since several
      // adjacent parameters share a type. For example, ivTwo and ivTwoAdd are both ImageView, so
      // swapping them would still compile.
      return new ActivityPhonoGraphBinding((RelativeLayout) rootView, back, blurView,
          changPianCount, count, emptyLayout, ivTwo, ivTwoAdd, main, recycleView, shopLayout,
          shopLayoutLeft, swipeRefreshLayout, time);
    }
    // For example, if time is the only missing view, every earlier lookup succeeds, id holds
    // R.id.time, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
