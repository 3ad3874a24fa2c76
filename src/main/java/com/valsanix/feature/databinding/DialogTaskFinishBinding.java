/*
 * Creates or wraps the view tree of the dialog_task_finish layout and exposes its ConstraintLayout
 * root, one text view and two buttons as final fields. Both inflate overloads end in bind. bind
 * looks up each child by id and either returns a fully populated instance or throws with the name
 * of the first id it could not find.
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
import com.valsanix.lib_common_ui.widget.SourceHanSerifButton;

public final class DialogTaskFinishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanSansTextView someText;

  @NonNull
  public final SourceHanSerifButton taskContinueButton;

  @NonNull
  public final SourceHanSerifButton taskQuitButton;

  /**
   * Stores the views without checking them; bind is the path that confirms every id exists before
   * it calls this constructor.
   */
  public DialogTaskFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSansTextView someText, @NonNull SourceHanSerifButton taskContinueButton,
      @NonNull SourceHanSerifButton taskQuitButton) {
    this.rootView = rootView;
    this.someText = someText;
    this.taskContinueButton = taskContinueButton;
    this.taskQuitButton = taskQuitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but attach false, so parent only supplies layout params for the
    // root's layout attributes and addView below does the attaching; parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.dialog_task_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskFinishBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id holding the first missing one;
    // if some_id is found but task_continue is not, the message names task_continue and task_quite
    // is never looked up.
    missingId: {
      id = R.id.some_id;
      SourceHanSansTextView someText = ViewBindings.findChildViewById(rootView, id);
      if (someText == null) {
        break missingId;
      }

      id = R.id.task_continue;
      SourceHanSerifButton taskContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (taskContinueButton == null) {
        break missingId;
      }

      id = R.id.task_quite;
      SourceHanSerifButton taskQuitButton = ViewBindings.findChildViewById(rootView, id);
      if (taskQuitButton == null) {
        break missingId;
      }

      return new DialogTaskFinishBinding((ConstraintLayout) rootView, someText, taskContinueButton,
          taskQuitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
