/*
 * Binds the dialog_rousereward layout. The inflate overloads inflate it and pass the root to bind,
 * which checks three child ids in order and either builds the binding or throws, naming the first
 * id that is missing.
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

/**
 * Field names differ from the ids they hold. The constructor assignments show that ivClose is the
 * view with id iv_icon_blow_title, rvReward is rv_list and tvDrawCountTotal is tv_count.
 */
public final class DialogRouserewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Taken from the root by a cast in bind rather than found by id, so it is the same LinearLayout
   * as rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final SourceHanSerifBoldTextView600 tvDrawCountTotal;

  public DialogRouserewardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconBlowTitle, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvList, @NonNull SourceHanSerifBoldTextView600 tvCount) {
    this.rootView = rootView;
    this.ivClose = ivIconBlowTitle;
    this.rootLayout = rootLayout;
    this.rvReward = rvList;
    this.tvDrawCountTotal = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRouserewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRouserewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build the root's layout params. Attaching is done by
    // hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rousereward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRouserewardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_icon_blow_title;
      ImageView ivIconBlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBlowTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. No id is assigned
      // here, so if rv_list is then missing, id is R.id.rv_list.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_count;
      SourceHanSerifBoldTextView600 tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new DialogRouserewardBinding((LinearLayout) rootView, ivIconBlowTitle, rootLayout,
          rvList, tvCount);
    }
    // Example: if iv_icon_blow_title and rv_list were found but tv_count was not, id is
    // R.id.tv_count and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
