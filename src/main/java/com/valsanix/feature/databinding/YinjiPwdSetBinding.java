package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.CustomConstraintLayout;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

/**
 * Holds typed references to the eight views of the yinji_pwd_set layout and its ConstraintLayout
 * root. inflate creates the tree and bind fills the references. bind looks each view up by id in a
 * fixed order and returns an instance only if all eight are found; otherwise it throws a
 * NullPointerException naming the first missing id. Fields are final, so an instance never changes
 * which views it refers to.
 */
public final class YinjiPwdSetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanSansTextView btnCancel;

  @NonNull
  public final SourceHanSansTextView btnConfirm;

  /**
   * etPwd and etPwd2 are plain EditText, so any EditText subclass under et_pwd or et_pwd2 is
   * accepted.
   */
  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwd2;

  /**
   * Typed as CustomConstraintLayout, so the view under group_operation must be that class or a
   * subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final CustomConstraintLayout groupOperation;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SourceHanSansTextView tvError;

  /**
   * Typed as plain View, so the view under view_bottom may be of any class.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Takes the views as given; only bind checks that each one exists.
   */
  public YinjiPwdSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSansTextView btnCancel, @NonNull SourceHanSansTextView btnConfirm,
      @NonNull EditText etPwd, @NonNull EditText etPwd2,
      @NonNull CustomConstraintLayout groupOperation, @NonNull LinearLayout main,
      @NonNull SourceHanSansTextView tvError, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etPwd = etPwd;
    this.etPwd2 = etPwd2;
    this.groupOperation = groupOperation;
    this.main = main;
    this.tvError = tvError;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YinjiPwdSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params for the root element cannot be built and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YinjiPwdSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that attaching is handled only by addView below. A true attachToParent
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.yinji_pwd_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YinjiPwdSetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      SourceHanSansTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      SourceHanSansTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd2;
      EditText etPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (etPwd2 == null) {
        break missingId;
      }

      id = R.id.group_operation;
      CustomConstraintLayout groupOperation = ViewBindings.findChildViewById(rootView, id);
      if (groupOperation == null) {
        break missingId;
      }

      // The lookup searches only beneath rootView, so the main id must sit on a child, not on the
      // root itself.
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tv_error;
      SourceHanSansTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups, so a root that is not a ConstraintLayout
      // throws a ClassCastException, not the missing-view error.
      return new YinjiPwdSetBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, etPwd,
          etPwd2, groupOperation, main, tvError, viewBottom);
    }
    // For example, if tv_error is the first view not found, id still holds its value here and the
    // message ends in id/tv_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
