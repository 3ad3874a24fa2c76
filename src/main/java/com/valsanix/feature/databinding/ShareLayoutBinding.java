/*
 * Binds a share layout rooted at a FrameLayout with two LinearLayout sections, an ImageView and a
 * bold serif name text view. The inflate overloads inflate the layout and pass the root to bind.
 * bind resolves chatLayout, image, infoLayout and name in that order, builds the binding only when
 * all four are found, and otherwise throws with the missing id.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class ShareLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Bound from the layout id name, not from an id matching the field name.
   */
  @NonNull
  public final SourceHanSerifBoldTextView nameView;

  public ShareLayoutBinding(@NonNull final FrameLayout root,
      @NonNull final LinearLayout chatLayout, @NonNull final ImageView image,
      @NonNull final LinearLayout infoLayout,
      @NonNull final SourceHanSerifBoldTextView nameView) {
    this.root = root;
    this.chatLayout = chatLayout;
    this.image = image;
    this.infoLayout = infoLayout;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent, so the root gets no layout params from any parent and is not attached.
   */
  @NonNull
  public static ShareLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutBinding bind(@NonNull final View rootView) {
    // Starts unassigned, yet every path to the error below sets it first: the only way out of the
    // block other than the return is a break that follows an assignment.
    int id;
    missingId: {
      id = R.id.chatLayout;
      final LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.image;
      final ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      final LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.name;
      final SourceHanSerifBoldTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      return new ShareLayoutBinding((FrameLayout) rootView, chatLayout, image, infoLayout,
          nameView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
