/*
 * Binds the empty_message_nodatal layout, whose LinearLayout root is itself the lin_content view
 * and contains one bold text view. inflate creates the layout and optionally attaches it to a
 * parent. bind wraps the root and throws if the text view is absent.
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
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class EmptyMessageNodatalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final SourceHanSerifBoldTextView tvName;

  public EmptyMessageNodatalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linContent, @NonNull SourceHanSerifBoldTextView tvName) {
    this.rootView = rootView;
    this.linContent = linContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMessageNodatalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMessageNodatalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the root itself comes back; when attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.empty_message_nodatal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMessageNodatalBinding bind(@NonNull View rootView) {
    // The root is cast instead of searched for, because findChildViewById looks only at
    // descendants of rootView. A root that is not a LinearLayout throws ClassCastException.
    LinearLayout linContent = (LinearLayout) rootView;

    int id = R.id.tv_name;
    SourceHanSerifBoldTextView tvName =
        (SourceHanSerifBoldTextView) ViewBindings.findChildViewById(rootView, id);
    // tv_name is the only lookup, so it alone can trigger the missing-view exception.
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same view fills both rootView and linContent, so getRoot() and linContent return one
    // object.
    return new EmptyMessageNodatalBinding(linContent, linContent, tvName);
  }
}
