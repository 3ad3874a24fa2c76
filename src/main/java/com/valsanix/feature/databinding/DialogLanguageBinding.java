/*
 * Binds the four named children of the dialog_language layout (two SourceHanSerifButton views, a
 * text view and a title) to final fields under a ConstraintLayout root. An instance is created
 * either through inflate, which defers to bind, or through bind on an existing root. bind checks
 * btn_china, btn_forget, btn_ja and title in that order and throws naming the first absent one.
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

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanSerifButton btnChina;

  @NonNull
  public final SourceHanSansTextView btnForget;

  @NonNull
  public final SourceHanSerifButton btnJa;

  @NonNull
  public final SourceHanSerifBoldTextView title;

  public DialogLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSerifButton btnChina, @NonNull SourceHanSansTextView btnForget,
      @NonNull SourceHanSerifButton btnJa, @NonNull SourceHanSerifBoldTextView title) {
    this.rootView = rootView;
    this.btnChina = btnChina;
    this.btnForget = btnForget;
    this.btnJa = btnJa;
    this.title = title;
  }

  /**
   * Returns the ConstraintLayout that bind received, typed narrower than the View the interface
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so layout_ attributes on the root have no container to
   * resolve against until the view is added elsewhere.
   */
  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when btn_ja is absent the break leaves id equal to
    // R.id.btn_ja, and title is never searched.
    missingId: {
      id = R.id.btn_china;
      SourceHanSerifButton btnChina = ViewBindings.findChildViewById(rootView, id);
      if (btnChina == null) {
        break missingId;
      }

      id = R.id.btn_forget;
      SourceHanSansTextView btnForget = ViewBindings.findChildViewById(rootView, id);
      if (btnForget == null) {
        break missingId;
      }

      id = R.id.btn_ja;
      SourceHanSerifButton btnJa = ViewBindings.findChildViewById(rootView, id);
      if (btnJa == null) {
        break missingId;
      }

      id = R.id.title;
      SourceHanSerifBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogLanguageBinding((ConstraintLayout) rootView, btnChina, btnForget, btnJa,
          title);
    }
    // Converts the id left from the failed lookup into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
