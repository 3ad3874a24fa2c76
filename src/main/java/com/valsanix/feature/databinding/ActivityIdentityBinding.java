/*
 * Binds the activity_identity layout. inflate creates the tree and hands its root to bind, which
 * finds three image views and a back image by id and reuses the root as constraintContainer. bind
 * builds the binding only if all four are present; otherwise it throws, naming the first missing
 * id.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;

public final class ActivityIdentityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivHaru;

  @NonNull
  public final ImageView ivRyo;

  @NonNull
  public final ImageView ivRyuto;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final ImageView ivBack;

  /**
   * Parameters map onto fields with different names: hlImage becomes ivHaru, lyImage becomes
   * ivRyo, lytImage becomes ivRyuto and backImage becomes ivBack, so callers read the field names,
   * not these.
   */
  public ActivityIdentityBinding(@NonNull ConstraintLayout root, @NonNull ImageView hlImage,
      @NonNull ImageView lyImage, @NonNull ImageView lytImage,
      @NonNull ConstraintLayout constraintContainer, @NonNull ImageView backImage) {
    this.root = root;
    this.ivHaru = hlImage;
    this.ivRyo = lyImage;
    this.ivRyuto = lytImage;
    this.constraintContainer = constraintContainer;
    this.ivBack = backImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_hl;
      ImageView hlImage = ViewBindings.findChildViewById(rootView, id);
      if (hlImage == null) {
        break missingId;
      }

      id = R.id.iv_ly;
      ImageView lyImage = ViewBindings.findChildViewById(rootView, id);
      if (lyImage == null) {
        break missingId;
      }

      id = R.id.iv_lyt;
      ImageView lytImage = ViewBindings.findChildViewById(rootView, id);
      if (lytImage == null) {
        break missingId;
      }

      // Same object as root. A root of another class throws ClassCastException here rather than
      // the missing-view error.
      ConstraintLayout constraintContainer = (ConstraintLayout) rootView;

      // id is assigned before the lookup so that, after a break, the message names rl_back when it
      // is the first view absent.
      id = R.id.rl_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      return new ActivityIdentityBinding((ConstraintLayout) rootView, hlImage, lyImage, lytImage,
          constraintContainer, backImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
