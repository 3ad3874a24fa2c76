/*
 * Binds the email_verify layout under a ConstraintLayout root: three BlurView instances, three
 * text inputs, a code button, a confirm text view and a LinearLayout container. inflate creates
 * the layout, optionally attaches it to a parent, and passes the root to bind. bind resolves nine
 * children by ID in a fixed order and throws on the first that is absent. Every field is final and
 * set once by the constructor, so a binding either holds all views or is never created.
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

import eightbitlab.com.blurview.BlurView;

public final class EmailVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three BlurView fields are distinct views, resolved by the IDs blurView, blurView1 and
   * blurView2.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final BlurView blurView1;

  @NonNull
  public final BlurView blurView2;

  @NonNull
  public final SourceHanButton btnCode;

  @NonNull
  public final SourceHanSansTextView btnConfirm;

  @NonNull
  public final SourceHanSansEditText etCode;

  @NonNull
  public final SourceHanSansEditText etEamil;

  /**
   * Third input, with layout ID et_transitionId.
   */
  @NonNull
  public final SourceHanSansEditText etTransitionId;

  @NonNull
  public final LinearLayout main;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees none is
   * null.
   */
  public EmailVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView,
      @NonNull BlurView blurView1, @NonNull BlurView blurView2, @NonNull SourceHanButton btnCode,
      @NonNull SourceHanSansTextView btnConfirm, @NonNull SourceHanSansEditText etCode,
      @NonNull SourceHanSansEditText etEamil, @NonNull SourceHanSansEditText etTransitionId,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.blurView1 = blurView1;
    this.blurView2 = blurView2;
    this.btnCode = btnCode;
    this.btnConfirm = btnConfirm;
    this.etCode = etCode;
    this.etEamil = etEamil;
    this.etTransitionId = etTransitionId;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root itself. An attach requested by
    // attachToParent happens through addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.email_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and id is reassigned before each one. A break therefore hands
    // the throw below the first unresolved ID. For example, it reports blurView2 if the first two
    // blur views exist but blurView2 does not, even if later views are also missing.
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.blurView1;
      BlurView blurView1 = ViewBindings.findChildViewById(rootView, id);
      if (blurView1 == null) {
        break missingId;
      }

      id = R.id.blurView2;
      BlurView blurView2 = ViewBindings.findChildViewById(rootView, id);
      if (blurView2 == null) {
        break missingId;
      }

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

      id = R.id.et_transitionId;
      SourceHanSansEditText etTransitionId = ViewBindings.findChildViewById(rootView, id);
      if (etTransitionId == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new EmailVerifyBinding((ConstraintLayout) rootView, blurView, blurView1, blurView2,
          btnCode, btnConfirm, etCode, etEamil, etTransitionId, main);
    }
    // Converts the numeric ID into its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
