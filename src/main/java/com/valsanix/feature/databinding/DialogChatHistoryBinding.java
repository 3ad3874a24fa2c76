/*
 * Wraps the dialog_chat_history layout, a RelativeLayout root holding a back ImageView, a loading
 * container with its image, another ImageView and a RecyclerView. Inflation always ends in bind,
 * which resolves the children by ID and fails with the name of the first one it cannot find.
 * rootView and rootLayout both hold the root.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;

public final class DialogChatHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * bind passes the same RelativeLayout as both rootView and rootLayout, so the two fields never
   * differ when built there.
   */
  public DialogChatHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView imageView, @NonNull RelativeLayout loading,
      @NonNull ImageView loadingImage, @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.back = back;
    this.imageView = imageView;
    this.loading = loading;
    this.loadingImage = loadingImage;
    this.rootLayout = rootLayout;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The covariant return gives callers the RelativeLayout without a cast.
    return rootView;
  }

  @NonNull
  public static DialogChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent. addView then attaches it only on request.
    View root = inflater.inflate(R.layout.dialog_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatHistoryBinding bind(@NonNull View rootView) {
    // Binds each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingImage;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      // rootLayout needs no lookup. This cast sits between loadingImage and recycleView, so a root
      // that is not a RelativeLayout throws ClassCastException before recycleView is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      return new DialogChatHistoryBinding((RelativeLayout) rootView, back, imageView, loading,
          loadingImage, rootLayout, recycleView);
    }
    // Reached only through a break, so id names the child that was null. If loading is absent, the
    // message names loading even though loadingImage and recycleView were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
