/*
 * Binds the fragment_notice layout, a ConstraintLayout root with one required ImageView at id
 * iv_notice. Inflate builds the tree and bind looks the image up, throwing with its resource name
 * if it is absent.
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

/** notice-page */
public final class FragmentNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /** image notice */
  @NonNull
  public final ImageView noticeImage;

  public FragmentNoticeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView noticeImage) {
    this.rootLayout = rootLayout;
    this.noticeImage = noticeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching.
   */
  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always reports R.id.iv_notice.
    missingId: {
      id = R.id.iv_notice;
      ImageView noticeImage = ViewBindings.findChildViewById(rootView, id);
      if (noticeImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentNoticeBinding((ConstraintLayout) rootView, noticeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
