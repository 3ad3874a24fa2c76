/*
 * Binds the email_binding layout: two text inputs, a code button, a confirm text view, a tips
 * label and a LinearLayout container under a ConstraintLayout root. Callers either inflate the
 * layout, optionally adding it to a parent, or call bind on a root they already have; both routes
 * reach bind, which resolves the six children by ID. The constructor only stores the views, so
 * bind is where any check happens. A missing view stops construction with an exception.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanButton;
import com.valsanix.lib_common_ui.widget.SourceHanSansEditText;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class EmailBindingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Button with layout ID btn_code; bind needs it to be a SourceHanButton, unlike btnConfirm,
   * which is a text view.
   */
  @NonNull
  public final SourceHanButton btnCode;

  @NonNull
  public final SourceHanSansTextView btnConfirm;

  @NonNull
  public final SourceHanSansEditText etCode;

  /**
   * Holds the view with layout ID et_eamil; the field name follows that ID as spelled.
   */
  @NonNull
  public final SourceHanSansEditText etEamil;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SourceHanSansTextView tvBindingEmailTips;

  public EmailBindingBinding(@NonNull ConstraintLayout rootView, @NonNull SourceHanButton btnCode,
      @NonNull SourceHanSansTextView btnConfirm, @NonNull SourceHanSansEditText etCode,
      @NonNull SourceHanSansEditText etEamil, @NonNull LinearLayout main,
      @NonNull SourceHanSansTextView tvBindingEmailTips) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnConfirm = btnConfirm;
    this.etCode = etCode;
    this.etEamil = etEamil;
    this.main = main;
    this.tvBindingEmailTips = tvBindingEmailTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the inflated root, not the parent, is bound. The parent only
    // supplies layout params, and addView below needs it to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.email_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailBindingBinding bind(@NonNull View rootView) {
    int id;
    // Each search records its ID first, so a break carries the first missing ID to the throw
    // below. For example, if everything but et_eamil resolves, the message names et_eamil.
    missingId: {
      id = R.id.btn_code;
      SourceHanButton btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      SourceHanSansTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_code;
      SourceHanSansEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_eamil;
      SourceHanSansEditText etEamil = ViewBindings.findChildViewById(rootView, id);
      if (etEamil == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tv_binding_email_tips;
      SourceHanSansTextView tvBindingEmailTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingEmailTips == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, else ClassCastException is thrown.
      return new EmailBindingBinding((ConstraintLayout) rootView, btnCode, btnConfirm, etCode,
          etEamil, main, tvBindingEmailTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing view, not just its numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
