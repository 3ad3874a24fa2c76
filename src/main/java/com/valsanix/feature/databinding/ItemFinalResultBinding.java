/*
 * Wraps the views of the item_final_result layout in one object. Either inflate method builds that
 * layout and passes its root to bind. bind looks up the four required children by id and stores
 * them, together with the root, in final fields. bind throws as soon as one child is absent, so a
 * binding it builds never holds a null field.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class ItemFinalResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDivide;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final SourceHanSansTextView tvContent;

  @NonNull
  public final SourceHanSansBoldTextView tvTitle;

  /**
   * Stores the given views unchanged and checks none of them. The null checks are done in bind,
   * which is the usual way to get an instance.
   */
  public ItemFinalResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDivide,
      @NonNull LinearLayout linTitle, @NonNull SourceHanSansTextView tvContent,
      @NonNull SourceHanSansBoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivDivide = ivDivide;
    this.linTitle = linTitle;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to resolve against
   * until the view is added to one.
   */
  @NonNull
  public static ItemFinalResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so the inflater can build layout
   * params from it and still return the item root rather than the parent. Attaching happens
   * afterwards with addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemFinalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_final_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinalResultBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Children are checked in a fixed order and only the first missing one is reported. For
    // example, if both lin_title and tv_title are absent, the message names lin_title.
    missingId: {
      id = R.id.iv_divide;
      ImageView ivDivide = ViewBindings.findChildViewById(rootView, id);
      if (ivDivide == null) {
        break missingId;
      }

      id = R.id.lin_title;
      LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SourceHanSansTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SourceHanSansBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout. Any other root
      // type throws ClassCastException here instead of the missing-view error.
      return new ItemFinalResultBinding((ConstraintLayout) rootView, ivDivide, linTitle, tvContent,
          tvTitle);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into a
    // "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
