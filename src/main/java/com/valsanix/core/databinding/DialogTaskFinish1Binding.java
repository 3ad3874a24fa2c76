/*
 * Wraps the views of the dialog_task_finish_1 layout in typed final fields. inflate creates the
 * tree and delegates to bind, which reads seven children by id in declaration order and takes the
 * root itself as the root field. bind throws a NullPointerException with the resource name of the
 * first child it cannot find. Fields are assigned once in the constructor, so the binding shares
 * its view objects with whoever else holds the tree.
 */
package com.valsanix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.core.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class DialogTaskFinish1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SourceHanSansTextView button;

  @NonNull
  public final SourceHanSansTextView content;

  /**
   * Same object as rootView; bind fills both from the view it receives.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView receive;

  /**
   * receive, receive1 and receive2 are distinct children with separate ids, and they are not all
   * one type: receive2 is a text view while the other two are images.
   */
  @NonNull
  public final ImageView receive1;

  @NonNull
  public final SourceHanSansTextView receive2;

  @NonNull
  public final RelativeLayout taskRewardLayout;

  @NonNull
  public final ImageView unReceived;

  public DialogTaskFinish1Binding(@NonNull FrameLayout rootView,
      @NonNull SourceHanSansTextView button, @NonNull SourceHanSansTextView content,
      @NonNull FrameLayout root, @NonNull ImageView receive, @NonNull ImageView receive1,
      @NonNull SourceHanSansTextView receive2, @NonNull RelativeLayout taskRewardLayout,
      @NonNull ImageView unReceived) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
    this.root = root;
    this.receive = receive;
    this.receive1 = receive1;
    this.receive2 = receive2;
    this.taskRewardLayout = taskRewardLayout;
    this.unReceived = unReceived;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskFinish1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskFinish1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached by hand below instead of by the inflater, so bind always gets
    // the layout root. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_task_finish_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskFinish1Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource id.
    int id;
    // The order of lookups decides which id is reported. If both content and unReceived are
    // absent, content is searched first, so the message names content.
    missingId: {
      id = R.id.button;
      SourceHanSansTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      SourceHanSansTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Taken from the root after content and before receive, so a root that is not a FrameLayout
      // throws ClassCastException before any later child is checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.receive;
      ImageView receive = ViewBindings.findChildViewById(rootView, id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.receive1;
      ImageView receive1 = ViewBindings.findChildViewById(rootView, id);
      if (receive1 == null) {
        break missingId;
      }

      id = R.id.receive2;
      SourceHanSansTextView receive2 = ViewBindings.findChildViewById(rootView, id);
      if (receive2 == null) {
        break missingId;
      }

      id = R.id.taskRewardLayout;
      RelativeLayout taskRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskRewardLayout == null) {
        break missingId;
      }

      id = R.id.unReceived;
      ImageView unReceived = ViewBindings.findChildViewById(rootView, id);
      if (unReceived == null) {
        break missingId;
      }

      return new DialogTaskFinish1Binding((FrameLayout) rootView, button, content, root, receive,
          receive1, receive2, taskRewardLayout, unReceived);
    }
    // Reached only through a break, with id holding the value of the failed lookup; the message
    // carries the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
