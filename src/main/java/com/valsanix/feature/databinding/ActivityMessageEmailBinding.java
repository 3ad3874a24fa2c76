/*
 * Holds the views of the activity_message_email layout, a LinearLayout root with two ImageViews, a
 * RecyclerView and two custom text views, behind one object. Either inflate overload builds the
 * view tree and passes its root to bind. bind resolves each child by ID, stops at the first absent
 * one and throws, so a returned binding has every field filled. The main field and rootView always
 * refer to the same root view.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView600;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class ActivityMessageEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clickIv;

  @NonNull
  public final SourceHanSerifTextView mail;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SourceHanSerifBoldTextView600 someId;

  public ActivityMessageEmailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView clickIv, @NonNull SourceHanSerifTextView mail,
      @NonNull LinearLayout main, @NonNull RecyclerView rvList,
      @NonNull SourceHanSerifBoldTextView600 someId) {
    this.rootView = rootView;
    this.back = back;
    this.clickIv = clickIv;
    this.mail = mail;
    this.main = main;
    this.rvList = rvList;
    this.someId = someId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and attaching happens below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_message_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.click_iv;
      ImageView clickIv = ViewBindings.findChildViewById(rootView, id);
      if (clickIv == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the assignment asks for, so a view of another
      // class under this ID fails here with ClassCastException rather than returning null.
      id = R.id.mail;
      SourceHanSerifTextView mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      // The root stands in for main directly, with no lookup. The cast throws if the layout's root
      // is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.some_id;
      // Same typed lookup as the others: the variable's declared class decides the cast applied to
      // the found view.
      SourceHanSerifBoldTextView600 someId = ViewBindings.findChildViewById(rootView, id);
      if (someId == null) {
        break missingId;
      }

      return new ActivityMessageEmailBinding((LinearLayout) rootView, back, clickIv, mail, main,
          rvList, someId);
    }
    // For example, with some_id missing, id holds R.id.some_id when the block is left, and its
    // full resource name becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
