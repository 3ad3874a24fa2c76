/*
 * Binds the dialog_travel2_chose_chongsheng layout to typed fields. Both inflate overloads build
 * the view tree and hand its root to bind, which looks up four required children by id. bind
 * stores them, with the root, in final fields that the constructor sets once. A caller that
 * already holds an inflated tree can call bind directly and gets the same checks.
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
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifButton;

public final class DialogTravel2ChoseChongshengBinding implements ViewBinding {
  /**
   * Top-level view of the layout, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanSerifButton btnCancel;

  @NonNull
  public final SourceHanSerifButton btnConfirm;

  @NonNull
  public final SourceHanSerifBoldTextView title;

  @NonNull
  public final SourceHanSansTextView tvCount;

  public DialogTravel2ChoseChongshengBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSerifButton btnCancel, @NonNull SourceHanSerifButton btnConfirm,
      @NonNull SourceHanSerifBoldTextView title, @NonNull SourceHanSansTextView tvCount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.title = title;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTravel2ChoseChongshengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravel2ChoseChongshengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the inflater returns this layout's root
    // rather than the parent. A non-null parent still supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_travel2_chose_chongsheng, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTravel2ChoseChongshengBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its name.
    int id;
    // The first lookup that returns null breaks out with id still set to that view. For example,
    // if btn_confirm is absent, btn_cancel is found, id becomes R.id.btn_confirm, and the message
    // names that resource.
    missingId: {
      id = R.id.btn_cancel;
      SourceHanSerifButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      SourceHanSerifButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.title;
      SourceHanSerifBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_count;
      SourceHanSansTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogTravel2ChoseChongshengBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, title, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
