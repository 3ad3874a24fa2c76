/*
 * Binds the volume-size layout: a LinearLayout root holding six plain View bars. inflate loads the
 * layout and passes its root to bind. bind uses the root itself as containerLayout, then looks up
 * the bars by id from view1 to view6. Any missing bar stops the search and raises a
 * NullPointerException naming that id. Only a view that has all six bars yields a binding, and its
 * fields are final.
 */
package com.valsanix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.lib_common_ui.R;

public final class ViewVolumeSizeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView when bind builds the binding, so layout changes made through either
   * field apply to one view.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Typed as plain View, matching bind's lookups, which ask for View and so accept any widget
   * class under these ids.
   */
  @NonNull
  public final View volumeBar1;

  @NonNull
  public final View volumeBar2;

  @NonNull
  public final View volumeBar3;

  @NonNull
  public final View volumeBar4;

  @NonNull
  public final View volumeBar5;

  @NonNull
  public final View volumeBar6;

  public ViewVolumeSizeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull View volumeBar1, @NonNull View volumeBar2,
      @NonNull View volumeBar3, @NonNull View volumeBar4, @NonNull View volumeBar5,
      @NonNull View volumeBar6) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.volumeBar1 = volumeBar1;
    this.volumeBar2 = volumeBar2;
    this.volumeBar3 = volumeBar3;
    this.volumeBar4 = volumeBar4;
    this.volumeBar5 = volumeBar5;
    this.volumeBar6 = volumeBar6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVolumeSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVolumeSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; addView does the attaching when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_volume_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVolumeSizeBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing child in id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if all six bars exist.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // Lookups run view1 through view6. If view1 and view4 exist but view2 does not, id is view2
      // at the throw and view3 to view6 are never searched.
      id = R.id.view1;
      View volumeBar1 = ViewBindings.findChildViewById(rootView, R.id.view1);
      if (volumeBar1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View volumeBar2 = ViewBindings.findChildViewById(rootView, R.id.view2);
      if (volumeBar2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View volumeBar3 = ViewBindings.findChildViewById(rootView, R.id.view3);
      if (volumeBar3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View volumeBar4 = ViewBindings.findChildViewById(rootView, R.id.view4);
      if (volumeBar4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View volumeBar5 = ViewBindings.findChildViewById(rootView, R.id.view5);
      if (volumeBar5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View volumeBar6 = ViewBindings.findChildViewById(rootView, R.id.view6);
      if (volumeBar6 == null) {
        break missingId;
      }

      // Every bar was non-null to reach here, and rootView and containerLayout are both the same
      // root view.
      return new ViewVolumeSizeBinding((LinearLayout) rootView, containerLayout, volumeBar1,
          volumeBar2, volumeBar3, volumeBar4, volumeBar5, volumeBar6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
