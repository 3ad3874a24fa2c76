/*
 * Binds the dialog_reward layout. inflate builds the view tree, and bind looks up two
 * RelativeLayout containers, the reward image and the name and number text views, then builds the
 * holder. The root RelativeLayout is stored twice, as rootView and as rootContainer, so both
 * fields point at the same object. A missing child stops bind with a NullPointerException that
 * names the first absent ID in lookup order.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class DialogRewardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final ImageView rewardImage;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Found under R.id.textName; numberText below comes from R.id.textNumber.
   */
  @NonNull
  public final SourceHanSansTextView nameText;

  @NonNull
  public final SourceHanSansTextView numberText;

  /**
   * The parameters textName and textNumber feed the fields nameText and numberText. Anyone
   * building this directly must keep that argument order, since both have the same type and a swap
   * still compiles.
   */
  public DialogRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout1,
      @NonNull ImageView rewardImage, @NonNull RelativeLayout rootContainer,
      @NonNull SourceHanSansTextView textName, @NonNull SourceHanSansTextView textNumber) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.relativeLayout1 = relativeLayout1;
    this.rewardImage = rewardImage;
    this.rootContainer = rootContainer;
    this.nameText = textName;
    this.numberText = textNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and it must be non-null when attachToParent is
    // true because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout_1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.rewardImage;
      ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a RelativeLayout throws
      // ClassCastException after relativeLayout, relativeLayout_1 and rewardImage are found, and
      // before textName is checked.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.textName;
      SourceHanSansTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textNumber;
      SourceHanSansTextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      // The same root object is passed as both the first argument and the fifth, rootContainer.
      return new DialogRewardBinding((RelativeLayout) rootView, relativeLayout, relativeLayout1,
          rewardImage, rootContainer, textName, textNumber);
    }
    // The message carries the package-qualified resource name of whichever of the five IDs failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
