/*
 * Wraps the dialog_prop_unlock layout, with a FrameLayout root holding cancel and confirm text
 * views, a description text view and a serif title view. Both inflate methods call bind after
 * inflating. bind resolves the four children in a fixed order and returns a fully populated
 * binding, or throws at the first id it cannot find.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class DialogPropUnlockBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SourceHanSansTextView cancel;

  @NonNull
  public final SourceHanSansTextView descriptionText;

  @NonNull
  public final SourceHanSansTextView sure;

  /**
   * Typed as SourceHanSerifTextView, while the other three text fields use SourceHanSansTextView.
   * The tips view in the layout must match this type.
   */
  @NonNull
  public final SourceHanSerifTextView tips;

  public DialogPropUnlockBinding(@NonNull FrameLayout rootView,
      @NonNull SourceHanSansTextView cancel, @NonNull SourceHanSansTextView descriptionText,
      @NonNull SourceHanSansTextView sure, @NonNull SourceHanSerifTextView tips) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.descriptionText = descriptionText;
    this.sure = sure;
    this.tips = tips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPropUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is neither attached nor sized for a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPropUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_prop_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPropUnlockBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run cancel, descriptionText, sure, tips, and the first failure breaks out with id
    // unchanged. For example, a missing sure leaves id at R.id.sure, and tips is not searched.
    missingId: {
      id = R.id.cancel;
      SourceHanSansTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      SourceHanSansTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSansTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tips;
      SourceHanSerifTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Reached only when all four views exist. A root that is not a FrameLayout fails the cast
      // with ClassCastException.
      return new DialogPropUnlockBinding((FrameLayout) rootView, cancel, descriptionText, sure,
          tips);
    }
    // The resource name of the first missing id makes up the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
