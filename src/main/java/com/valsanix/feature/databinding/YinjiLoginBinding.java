/*
 * Holds typed references to the five views of the yinji_login layout and its ConstraintLayout
 * root. inflate creates the tree and hands it to bind. bind finds each child by id in a fixed
 * order and builds the instance only if all five exist; otherwise it throws a NullPointerException
 * naming the first missing id.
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
import com.valsanix.lib_common_ui.widget.SourceHanSansEditText;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class YinjiLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanSansTextView btnForget;

  @NonNull
  public final SourceHanSansTextView btnLogin;

  /**
   * Both text-entry fields are SourceHanSansEditText, so the views under et_pwd and et_transition
   * must be of that class for bind to succeed.
   */
  @NonNull
  public final SourceHanSansEditText etPwd;

  @NonNull
  public final SourceHanSansEditText etTransition;

  @NonNull
  public final SourceHanSansTextView tvDesc;

  public YinjiLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSansTextView btnForget, @NonNull SourceHanSansTextView btnLogin,
      @NonNull SourceHanSansEditText etPwd, @NonNull SourceHanSansEditText etTransition,
      @NonNull SourceHanSansTextView tvDesc) {
    this.rootView = rootView;
    this.btnForget = btnForget;
    this.btnLogin = btnLogin;
    this.etPwd = etPwd;
    this.etTransition = etTransition;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YinjiLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root gets no layout params from a parent and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YinjiLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by addView below, never by the inflater. A true attachToParent with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.yinji_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YinjiLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    // Lookups run in field order, so with both btn_forget and et_pwd missing, the error names
    // btn_forget.
    missingId: {
      id = R.id.btn_forget;
      SourceHanSansTextView btnForget = ViewBindings.findChildViewById(rootView, id);
      if (btnForget == null) {
        break missingId;
      }

      id = R.id.btn_login;
      SourceHanSansTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      SourceHanSansEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_transition;
      SourceHanSansEditText etTransition = ViewBindings.findChildViewById(rootView, id);
      if (etTransition == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      SourceHanSansTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root cast happens only once every child is found. A non-ConstraintLayout root
      // therefore fails with a ClassCastException, not a missing-view error.
      return new YinjiLoginBinding((ConstraintLayout) rootView, btnForget, btnLogin, etPwd,
          etTransition, tvDesc);
    }
    // The message carries the full resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
