/*
 * Holds the views of the activity_memory layout, a RelativeLayout root with six ImageView
 * children, as one object with a final field per view. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated root to bind. Both paths end in bind,
 * which finds every child by ID and throws if any is absent, so a built instance never holds a
 * null view.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;

public final class ActivityMemoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView beiwanglu;

  /**
   * Holds the view whose layout ID is click_iv: the constructor's clickIv parameter is stored
   * here, so the field name and the layout ID differ.
   */
  @NonNull
  public final ImageView touchView;

  @NonNull
  public final ImageView huiyi;

  @NonNull
  public final ImageView liushengji;

  /**
   * Same object as rootView, because bind fills both from one cast of the root.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView riji;

  public ActivityMemoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView beiwanglu, @NonNull ImageView clickIv, @NonNull ImageView huiyi,
      @NonNull ImageView liushengji, @NonNull RelativeLayout main, @NonNull ImageView riji) {
    this.rootView = rootView;
    this.back = back;
    this.beiwanglu = beiwanglu;
    this.touchView = clickIv;
    this.huiyi = huiyi;
    this.liushengji = liushengji;
    this.main = main;
    this.riji = riji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_memory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.beiwanglu;
      ImageView beiwanglu = ViewBindings.findChildViewById(rootView, id);
      if (beiwanglu == null) {
        break missingId;
      }

      id = R.id.click_iv;
      ImageView clickIv = ViewBindings.findChildViewById(rootView, id);
      if (clickIv == null) {
        break missingId;
      }

      id = R.id.huiyi;
      ImageView huiyi = ViewBindings.findChildViewById(rootView, id);
      if (huiyi == null) {
        break missingId;
      }

      id = R.id.liushengji;
      ImageView liushengji = ViewBindings.findChildViewById(rootView, id);
      if (liushengji == null) {
        break missingId;
      }

      // The root itself is cast here rather than looked up, so a root that is not a RelativeLayout
      // fails with ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.riji;
      ImageView riji = ViewBindings.findChildViewById(rootView, id);
      if (riji == null) {
        break missingId;
      }

      return new ActivityMemoryBinding((RelativeLayout) rootView, back, beiwanglu, clickIv, huiyi,
          liushengji, main, riji);
    }
    // For example, if riji is absent, id still holds R.id.riji, and the message ends with that
    // ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
