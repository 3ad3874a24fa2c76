/*
 * Binds item_rousenotice: a LinearLayout root containing a RecyclerView, a SourceHanSansTextView
 * and a GradientTextView. bind resolves rv_list, tv_content and tv_title in that order and builds
 * the binding only when all three exist. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.feature.widget.GradientTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class ItemRousenoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only the RecyclerView reference is held; nothing here sets its adapter or layout manager, so
   * that is left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SourceHanSansTextView tvContent;

  @NonNull
  public final GradientTextView tvTitle;

  public ItemRousenoticeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull SourceHanSansTextView tvContent, @NonNull GradientTextView tvTitle) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRousenoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRousenoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is the LinearLayout itself; attachment, when
    // requested, follows via addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.item_rousenotice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRousenoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SourceHanSansTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The result is typed GradientTextView, so tv_title in the layout must be that class or a
      // subclass for this assignment to succeed.
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRousenoticeBinding((LinearLayout) rootView, rvList, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
