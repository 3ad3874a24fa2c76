/*
 * Wraps the dialog_traver2_mement layout: the ConstraintLayout root and four children resolved by
 * id. inflate builds the layout and hands its root to bind; bind finds the four children in order
 * and returns a binding only when all of them exist, otherwise it throws with the name of the
 * missing id.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class DialogTraver2MementBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constrLayout;

  @NonNull
  public final SourceHanSansTextView content;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final SourceHanSansBoldTextView title;

  /**
   * Plain field assignment; bind is the path that checks the views exist.
   */
  public DialogTraver2MementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrLayout, @NonNull SourceHanSansTextView content,
      @NonNull LinearLayout linearLayout13, @NonNull SourceHanSansBoldTextView title) {
    this.rootView = rootView;
    this.constrLayout = constrLayout;
    this.content = content;
    this.linearLayout13 = linearLayout13;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTraver2MementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTraver2MementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always passed so the inflater returns the new root itself; a
    // requested attach is done by the addView call below.
    View root = inflater.inflate(R.layout.dialog_traver2_mement, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTraver2MementBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; when content is absent, for instance, the break leaves
    // id set to content and linearLayout13 and title are skipped.
    int id;
    missingId: {
      id = R.id.constr_layout;
      ConstraintLayout constrLayout = ViewBindings.findChildViewById(rootView, id);
      if (constrLayout == null) {
        break missingId;
      }

      id = R.id.content;
      SourceHanSansTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.title;
      SourceHanSansBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogTraver2MementBinding((ConstraintLayout) rootView, constrLayout, content,
          linearLayout13, title);
    }
    // Reports the first missing child by resource name inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
