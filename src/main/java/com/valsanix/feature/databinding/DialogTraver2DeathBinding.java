/*
 * Binds the root and six child views of the dialog_traver2_death layout to typed fields. The
 * inflate methods and direct callers all go through bind, which looks up each required id in order
 * and throws, naming the first one missing, so no field of a returned binding is unset.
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
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class DialogTraver2DeathBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * cancel, sure and tips are serif bold text views, while tvContent is a sans one. If the layout
   * uses another type under one of these ids, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SourceHanSerifBoldTextView cancel;

  @NonNull
  public final ImageView ivFuhuo;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final SourceHanSerifBoldTextView sure;

  @NonNull
  public final SourceHanSerifBoldTextView tips;

  @NonNull
  public final SourceHanSansTextView tvContent;

  public DialogTraver2DeathBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSerifBoldTextView cancel, @NonNull ImageView ivFuhuo,
      @NonNull LinearLayout linearLayout14, @NonNull SourceHanSerifBoldTextView sure,
      @NonNull SourceHanSerifBoldTextView tips, @NonNull SourceHanSansTextView tvContent) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ivFuhuo = ivFuhuo;
    this.linearLayout14 = linearLayout14;
    this.sure = sure;
    this.tips = tips;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTraver2DeathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTraver2DeathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching; attaching happens only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_traver2_death, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTraver2DeathBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so the code after the labeled block can name it. Example: with
    // cancel and iv_fuhuo present but linearLayout14 absent, id ends as R.id.linearLayout14.
    int id;
    missingId: {
      id = R.id.cancel;
      SourceHanSerifBoldTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.iv_fuhuo;
      ImageView ivFuhuo = ViewBindings.findChildViewById(rootView, id);
      if (ivFuhuo == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSerifBoldTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tips;
      SourceHanSerifBoldTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SourceHanSansTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after all six lookups have succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogTraver2DeathBinding((ConstraintLayout) rootView, cancel, ivFuhuo,
          linearLayout14, sure, tips, tvContent);
    }
    // getResourceName gives the package:type/entry form, so the message for that example ends in
    // id/linearLayout14.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
