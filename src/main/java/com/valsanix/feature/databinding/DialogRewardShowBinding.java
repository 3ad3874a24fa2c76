/*
 * Binds the dialog_reward_show layout: a FrameLayout root holding a RecyclerView with ID rc_rew.
 * inflate builds the tree, and bind casts the root and finds the list. rootView and rootContainer
 * end up as the same FrameLayout.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;

public final class DialogRewardShowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Not a separate child: bind sets it from the cast root, so it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout rootContainer;

  /**
   * Found under R.id.rc_rew; the constructor parameter rcRew feeds this field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public DialogRewardShowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootContainer, @NonNull RecyclerView rcRew) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.recyclerView = rcRew;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and it must be non-null when attachToParent is
    // true because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_reward_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardShowBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing it is reported below.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when rc_rew is present.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.rc_rew;
      RecyclerView rcRew = ViewBindings.findChildViewById(rootView, id);
      if (rcRew == null) {
        break missingId;
      }

      // The root goes in twice: once cast as rootView, and again as the already-cast
      // rootContainer.
      return new DialogRewardShowBinding((FrameLayout) rootView, rootContainer, rcRew);
    }
    // Only R.id.rc_rew can reach this point, since id is assigned nowhere else.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
