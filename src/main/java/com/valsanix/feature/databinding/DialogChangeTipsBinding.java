/*
 * Wraps the dialog_change_tips layout in a holder with final fields for its FrameLayout root and
 * eight required children, among them an ImageView, two LinearLayouts and a
 * CustomConstraintLayout. Either inflate overload builds the tree and passes its root to bind.
 * bind resolves each child by ID in field order and then calls the constructor, and it can also be
 * used alone on a tree inflated elsewhere. The root has no second field of its own.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.CustomConstraintLayout;
import com.valsanix.lib_common_ui.widget.SourceHanSansBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class DialogChangeTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SourceHanSansTextView cancel;

  @NonNull
  public final CustomConstraintLayout groupOperation;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout ll11;

  @NonNull
  public final LinearLayout llMonthOnlyOne;

  @NonNull
  public final SourceHanSansTextView sure;

  @NonNull
  public final SourceHanSansBoldTextView tvNum;

  @NonNull
  public final SourceHanSerifBoldTextView tvTitle;

  /**
   * Stores the nine views as given. Every field is final, so a binding never points at a different
   * tree after construction.
   */
  public DialogChangeTipsBinding(@NonNull FrameLayout rootView,
      @NonNull SourceHanSansTextView cancel,
      @NonNull CustomConstraintLayout groupOperation, @NonNull ImageView ivImage,
      @NonNull LinearLayout ll11, @NonNull LinearLayout llMonthOnlyOne,
      @NonNull SourceHanSansTextView sure,
      @NonNull SourceHanSansBoldTextView tvNum, @NonNull SourceHanSerifBoldTextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.groupOperation = groupOperation;
    this.ivImage = ivImage;
    this.ll11 = ll11;
    this.llMonthOnlyOne = llMonthOnlyOne;
    this.sure = sure;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout passed in as rootView, typed more narrowly than the View that
    // ViewBinding.getRoot declares.
    return rootView;
  }

  @NonNull
  public static DialogChangeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added by the
    // explicit addView below and then bound.
    View root = inflater.inflate(R.layout.dialog_change_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeTipsBinding bind(@NonNull View rootView) {
    // Binds each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup leaves id set to the missing view and jumps past the return. With
    // group_operation and tv_num both absent, only group_operation is reported, because it is
    // looked up first.
    missingId: {
      id = R.id.cancel;
      SourceHanSansTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.group_operation;
      CustomConstraintLayout groupOperation = ViewBindings.findChildViewById(rootView, id);
      if (groupOperation == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_11;
      LinearLayout ll11 = ViewBindings.findChildViewById(rootView, id);
      if (ll11 == null) {
        break missingId;
      }

      id = R.id.ll_month_only_one;
      LinearLayout llMonthOnlyOne = ViewBindings.findChildViewById(rootView, id);
      if (llMonthOnlyOne == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSansTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv_num;
      SourceHanSansBoldTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SourceHanSerifBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all eight children are found. A root that is not a
      // FrameLayout therefore raises ClassCastException rather than the missing-view error.
      return new DialogChangeTipsBinding((FrameLayout) rootView, cancel, groupOperation, ivImage,
          ll11, llMonthOnlyOne, sure, tvNum, tvTitle);
    }
    // getResourceName gives the package-qualified name, such as <package>:id/tv_title, and that
    // name ends up in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
