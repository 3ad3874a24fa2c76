/*
 * Binds the three named children of the dialog_inentify_introduction layout, whose root is a
 * ConstraintLayout, to final fields. The inflate overloads inflate the layout and defer to bind.
 * bind finds btn_ok, lin_content and tv_intro in that order and throws with the name of the first
 * one that is missing.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class DialogInentifyIntroductionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnOk;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final SourceHanSansTextView tvIntro;

  public DialogInentifyIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnOk, @NonNull LinearLayout linContent,
      @NonNull SourceHanSansTextView tvIntro) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.linContent = linContent;
    this.tvIntro = tvIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInentifyIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInentifyIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get layout parameters. Attachment happens through
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_inentify_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInentifyIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out here with id still set to the failed lookup, so if lin_content is absent
    // the message names lin_content, and tv_intro is never searched.
    missingId: {
      id = R.id.btn_ok;
      RelativeLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      SourceHanSansTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children have been found, so a
      // wrong root type surfaces as ClassCastException rather than the missing-view error.
      return new DialogInentifyIntroductionBinding((ConstraintLayout) rootView, btnOk, linContent,
          tvIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
