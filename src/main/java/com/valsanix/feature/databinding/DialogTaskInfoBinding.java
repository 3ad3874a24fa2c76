/*
 * Inflates or binds the dialog_task_info layout and holds its ConstraintLayout root, a button, a
 * ScrollView and two text views in final fields. inflate always hands off to bind. bind resolves
 * the four ids in a fixed order and throws on the first absent one, so a returned instance never
 * has a null field.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanButton;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class DialogTaskInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanButton okButton;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final SourceHanSansTextView introText;

  @NonNull
  public final SourceHanSansTextView targetText;

  public DialogTaskInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanButton okButton, @NonNull ScrollView contentScroll,
      @NonNull SourceHanSansTextView introText, @NonNull SourceHanSansTextView targetText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.contentScroll = contentScroll;
    this.introText = introText;
    this.targetText = targetText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, so callers
    // who need them applied should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_task_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok;
      SourceHanButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.lin_content;
      // The view under lin_content must be a ScrollView or a subclass, or this assignment throws
      // ClassCastException instead of the missing-view exception.
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      SourceHanSansTextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.tv_target;
      SourceHanSansTextView targetText = ViewBindings.findChildViewById(rootView, id);
      if (targetText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind accepts only a ConstraintLayout root; any
      // other root type throws here, after all four children were found.
      return new DialogTaskInfoBinding((ConstraintLayout) rootView, okButton, contentScroll,
          introText, targetText);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
