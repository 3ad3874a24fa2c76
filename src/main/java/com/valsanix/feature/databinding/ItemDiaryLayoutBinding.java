/*
 * Gives typed access to the views of the item_diary_layout layout, whose root must be a
 * RelativeLayout. inflate builds the layout and passes its root to bind, which looks up nine
 * required descendants in a fixed order and throws with the resource name of the first one
 * missing. The instance it returns holds those views plus the root, which appears both as rootView
 * and as innerLayout.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class ItemDiaryLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SourceHanSansTextView contentLeft;

  @NonNull
  public final SourceHanSansTextView contentRight;

  @NonNull
  public final ImageView image;

  /**
   * Not a separate view: bind sets it to the root, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout innerLayout;

  /**
   * leftLayout is a LinearLayout and rightLayout a RelativeLayout; each cast in bind depends on
   * the layout using exactly these classes for those ids.
   */
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final ImageView selectLeft;

  @NonNull
  public final ImageView selectRight;

  @NonNull
  public final SourceHanSansTextView time;

  @NonNull
  public final LinearLayout timeLayout;

  public ItemDiaryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SourceHanSansTextView contentLeft, @NonNull SourceHanSansTextView contentRight,
      @NonNull ImageView image, @NonNull RelativeLayout innerLayout,
      @NonNull LinearLayout leftLayout, @NonNull RelativeLayout rightLayout,
      @NonNull ImageView selectLeft, @NonNull ImageView selectRight,
      @NonNull SourceHanSansTextView time, @NonNull LinearLayout timeLayout) {
    this.rootView = rootView;
    this.contentLeft = contentLeft;
    this.contentRight = contentRight;
    this.image = image;
    this.innerLayout = innerLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.selectLeft = selectLeft;
    this.selectRight = selectRight;
    this.time = time;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_diary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides which id is reported: with contentLeft present and contentRight absent, id
      // is R.id.contentRight at the break, and image onward are not searched.
      id = R.id.contentLeft;
      SourceHanSansTextView contentLeft =
          (SourceHanSansTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentLeft == null) {
        break missingId;
      }

      id = R.id.contentRight;
      SourceHanSansTextView contentRight =
          (SourceHanSansTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentRight == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Needs no lookup and cannot fail by absence, so id is not updated; the next lookup, for
      // leftLayout, overwrites it.
      RelativeLayout innerLayout = (RelativeLayout) rootView;

      id = R.id.leftLayout;
      LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      RelativeLayout rightLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.selectLeft;
      ImageView selectLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectLeft == null) {
        break missingId;
      }

      id = R.id.selectRight;
      ImageView selectRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectRight == null) {
        break missingId;
      }

      id = R.id.time;
      SourceHanSansTextView time =
          (SourceHanSansTextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // The root cast repeats the one made for innerLayout, so both fields point at one
      // RelativeLayout.
      return new ItemDiaryLayoutBinding((RelativeLayout) rootView, contentLeft, contentRight, image,
          innerLayout, leftLayout, rightLayout, selectLeft, selectRight, time, timeLayout);
    }
    // getResourceName gives the package:type/name text; in the example above, the message ends
    // with id/contentRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
