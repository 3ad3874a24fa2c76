/*
 * Binds the fragment_system_notice layout. Inflate builds the tree and bind looks up the web view
 * at tv_content, then the bold text view at tv_title, failing on the first that is absent. The
 * root is cast to ConstraintLayout and stored with the two children in final fields set only by
 * the constructor.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.feature.widget.MyWebView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class FragmentSystemNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /** content of notice */
  @NonNull
  public final MyWebView content;

  /** title of notice */
  @NonNull
  public final SourceHanSerifBoldTextView title;

  public FragmentSystemNoticeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MyWebView content, @NonNull SourceHanSerifBoldTextView title) {
    this.rootLayout = rootLayout;
    this.content = content;
    this.title = title;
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
  public static FragmentSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return with id still naming the lookup that failed; tv_content is
    // checked before tv_title.
    missingId: {
      id = R.id.tv_content;
      // The content field is filled from id tv_content, so that id must be a MyWebView in the
      // layout.
      MyWebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SourceHanSerifBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentSystemNoticeBinding((ConstraintLayout) rootView, content, title);
    }
    // For example, if only tv_title is absent, id is R.id.tv_title and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
