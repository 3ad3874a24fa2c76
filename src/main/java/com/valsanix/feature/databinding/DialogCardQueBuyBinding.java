/*
 * Binds the dialog_card_que_buy layout. Inflate builds the tree, and bind resolves eight required
 * views, then stores them with the ConstraintLayout root. Lookups run in a fixed order: cancel,
 * content, iv_product, ll_main, sure, tv_name, tv_num, tv_title. The first id that finds nothing
 * stops the lookup and raises an exception that names it. All references are final, so the binding
 * stays tied to the one view tree it was built from, and a new tree needs a new binding.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView600;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView700;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class DialogCardQueBuyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanSansTextView cancel;

  @NonNull
  public final SourceHanSansTextView content;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final SourceHanSansTextView sure;

  @NonNull
  public final SourceHanSerifBoldTextView600 tvName;

  @NonNull
  public final SourceHanSerifTextView tvNum;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvTitle;

  /**
   * Every argument is stored unchanged. Bind supplies them positionally, so inserting or
   * reordering a parameter requires the same change in the constructor call at the end of bind.
   */
  public DialogCardQueBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSansTextView cancel, @NonNull SourceHanSansTextView content,
      @NonNull ImageView productImage, @NonNull RelativeLayout llMain,
      @NonNull SourceHanSansTextView sure, @NonNull SourceHanSerifBoldTextView600 tvName,
      @NonNull SourceHanSerifTextView tvNum, @NonNull SourceHanSerifBoldTextView700 tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.productImage = productImage;
    this.llMain = llMain;
    this.sure = sure;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardQueBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is shorthand for a detached inflate with no parent; the caller then decides
    // where getRoot is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardQueBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new root rather than parent, which is the view bind
    // needs. Parent, when given, is used only to create the root's layout params. attachToParent
    // true then requires a non-null parent, because addView runs on it.
    View root = inflater.inflate(R.layout.dialog_card_que_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardQueBuyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // All eight lookups share this block. Any null result breaks to the code after it, while
    // success returns from inside, so the statements after the block run only on failure.
    missingId: {
      id = R.id.cancel;
      SourceHanSansTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      SourceHanSansTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The productImage field is bound to the iv_product id, not to a matching id name.
      id = R.id.iv_product;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.ll_main;
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSansTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SourceHanSerifBoldTextView600 tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      SourceHanSerifTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SourceHanSerifBoldTextView700 tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast fails with a ClassCastException unless the layout's root element is a
      // ConstraintLayout.
      return new DialogCardQueBuyBinding((ConstraintLayout) rootView, cancel, content, productImage,
          llMain, sure, tvName, tvNum, tvTitle);
    }
    // At this point id is the first id whose lookup returned null. For example, if tv_num is
    // absent from the layout, the earlier lookups succeed, id is set to tv_num, and the message
    // reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
