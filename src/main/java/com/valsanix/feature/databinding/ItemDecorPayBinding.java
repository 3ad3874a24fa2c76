/*
 * Gives typed access to the views of the item_decor_pay layout, whose root must be a LinearLayout.
 * inflate builds the layout and passes its root to bind, which looks up five required descendants
 * in order. bind throws with the resource name of the first one missing; otherwise it returns a
 * new instance that holds them with the root.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class ItemDecorPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView decorIcon;

  /**
   * The same R.id.payCount appears in ItemDecorBinding as a SourceHanSansTextView; here the view
   * must be a SourceHanSerifBoldTextView or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final SourceHanSerifBoldTextView payCount;

  @NonNull
  public final ImageView payUnit;

  @NonNull
  public final SourceHanSerifTextView name;

  /**
   * Found under R.id.tv_realname, a separate view from name, which comes from R.id.tv_name.
   */
  @NonNull
  public final SourceHanSansTextView realName;

  public ItemDecorPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView decorIcon,
      @NonNull SourceHanSerifBoldTextView payCount, @NonNull ImageView payUnit,
      @NonNull SourceHanSerifTextView name, @NonNull SourceHanSansTextView realName) {
    this.rootView = rootView;
    this.decorIcon = decorIcon;
    this.payCount = payCount;
    this.payUnit = payUnit;
    this.name = name;
    this.realName = realName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; addView attaches only when attachToParent is true, and then
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_decor_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorPayBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id still set, so only the first missing view in the order
    // iv_decor, payCount, payUnit, tv_name, tv_realname is reported.
    missingId: {
      id = R.id.iv_decor;
      ImageView decorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (decorIcon == null) {
        break missingId;
      }

      id = R.id.payCount;
      SourceHanSerifBoldTextView payCount =
          (SourceHanSerifBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (payCount == null) {
        break missingId;
      }

      id = R.id.payUnit;
      ImageView payUnit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (payUnit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SourceHanSerifTextView name =
          (SourceHanSerifTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_realname;
      SourceHanSansTextView realName =
          (SourceHanSansTextView) ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }

      return new ItemDecorPayBinding((LinearLayout) rootView, decorIcon, payCount, payUnit, name,
          realName);
    }
    // For example, with payUnit absent, the message ends with id/payUnit and tv_name onward were
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
