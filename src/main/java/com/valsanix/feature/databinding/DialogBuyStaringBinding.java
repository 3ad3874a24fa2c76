/*
 * Binds the dialog_buy_staring layout. inflate builds the tree, and bind resolves five required
 * child views before constructing the binding. The root is stored twice, as rootView and as
 * rootAlias, and both refer to the same FrameLayout. A missing child ID makes bind throw, naming
 * the first ID that could not be found.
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
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView700;

public final class DialogBuyStaringBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Always the same object as rootView; bind assigns both from the single root passed in.
   */
  @NonNull
  public final FrameLayout rootAlias;

  @NonNull
  public final SourceHanSansTextView buyCountBottomText;

  @NonNull
  public final SourceHanSansTextView cancelButton;

  @NonNull
  public final SourceHanSansTextView contentText;

  @NonNull
  public final SourceHanSansTextView sureButton;

  @NonNull
  public final SourceHanSerifBoldTextView700 titleText;

  public DialogBuyStaringBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootAlias,
      @NonNull SourceHanSansTextView buyCountBottomText,
      @NonNull SourceHanSansTextView cancelButton, @NonNull SourceHanSansTextView contentText,
      @NonNull SourceHanSansTextView sureButton, @NonNull SourceHanSerifBoldTextView700 titleText) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.buyCountBottomText = buyCountBottomText;
    this.cancelButton = cancelButton;
    this.contentText = contentText;
    this.sureButton = sureButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyStaringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyStaringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout parameters only, and attaching happens through the addView
    // below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_buy_staring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyStaringBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any child lookup. A root that is not a FrameLayout throws
      // ClassCastException even if every child exists, so the missing-view message is never
      // reached.
      FrameLayout rootAlias = (FrameLayout) rootView;

      // Lookups go buyCountBottom, cancel, content, sure, title, and id records the current one.
      // If only title is absent, the exception names title.
      id = R.id.buyCountBottom;
      SourceHanSansTextView buyCountBottomText = ViewBindings.findChildViewById(rootView, id);
      if (buyCountBottomText == null) {
        break missingId;
      }

      id = R.id.cancel;
      SourceHanSansTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content;
      SourceHanSansTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSansTextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.title;
      SourceHanSerifBoldTextView700 titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogBuyStaringBinding((FrameLayout) rootView, rootAlias, buyCountBottomText,
          cancelButton, contentText, sureButton, titleText);
    }
    // getResourceName converts the numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
