/*
 * Binds the item_travel_task layout, a ConstraintLayout root with two icons and a name text view,
 * to typed fields. inflate creates the layout and passes it to bind, which finds the three
 * children by id and fails with the name of the first one missing.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

/**
 * 任务列表的item布局
 */
public final class ItemTravelTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanSerifTextView name;

  /**
   * 选中图标
   */
  @NonNull
  public final ImageView selectedIcon;

  /**
   * 未选中图标
   */
  @NonNull
  public final ImageView unselectedIcon;

  /**
   * The parameters come as the two icons and then the name, unlike the field order, and bind calls
   * it that way; swapping selectedIcon and unselectedIcon would still compile, as both are
   * ImageView.
   */
  public ItemTravelTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectedIcon, @NonNull ImageView unselectedIcon,
      @NonNull SourceHanSerifTextView name) {
    this.rootView = rootView;
    this.name = name;
    this.selectedIcon = selectedIcon;
    this.unselectedIcon = unselectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; when attachToParent is true the root is added to parent
    // by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_travel_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run iv_sel, iv_unsel, tv_name, and id keeps the last one tried, so the error
      // reports the first missing view in that sequence.
      id = R.id.iv_sel;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.iv_unsel;
      ImageView unselectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (unselectedIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SourceHanSerifTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a different root type throws
      // ClassCastException here.
      return new ItemTravelTaskBinding((ConstraintLayout) rootView, selectedIcon, unselectedIcon,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
