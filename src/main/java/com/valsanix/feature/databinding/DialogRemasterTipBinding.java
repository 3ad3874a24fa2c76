/*
 * Binds the dialog_remaster_tip layout. inflate builds the tree from resources, and bind finds the
 * lin_content container and the tv_name and tv_time text views, storing them with the root
 * CustomConstraintLayout. Lookups run in a fixed order, so when several children are absent the
 * error names lin_content before tv_name, and tv_name before tv_time.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.CustomConstraintLayout;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class DialogRemasterTipBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final SourceHanSerifTextView tvName;

  @NonNull
  public final SourceHanSerifTextView tvTime;

  public DialogRemasterTipBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull LinearLayout linContent, @NonNull SourceHanSerifTextView tvName,
      @NonNull SourceHanSerifTextView tvTime) {
    this.rootView = rootView;
    this.linContent = linContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemasterTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemasterTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_remaster_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree; it creates no views and only finds them by ID beneath
   * rootView.
   */
  @NonNull
  public static DialogRemasterTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.lin_content;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SourceHanSerifTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      SourceHanSerifTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root of the wrong type therefore
      // throws ClassCastException, not the missing-view error.
      return new DialogRemasterTipBinding((CustomConstraintLayout) rootView, linContent, tvName,
          tvTime);
    }
    // id holds the last ID tried, which is the one that came back null. For example, it is
    // R.id.tv_time when lin_content and tv_name were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
