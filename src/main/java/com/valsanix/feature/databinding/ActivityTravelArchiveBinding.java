/*
 * Binds the activity_travel_archive layout, whose root is a ConstraintLayout, to typed fields for
 * its nine required children. inflate builds the tree, optionally attaches it to a parent, and
 * then calls bind. bind looks up each child by id in a fixed order and constructs the instance
 * only when all nine are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifButton;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class ActivityTravelArchiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final SourceHanSerifButton cdButton;

  @NonNull
  public final SourceHanSerifButton readButton;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final LinearLayout coinsLayout;

  @NonNull
  public final LinearLayout keysLayout;

  /**
   * Only located here; nothing in this class configures it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SourceHanSerifTextView coinsText;

  @NonNull
  public final SourceHanSerifTextView keysText;

  /**
   * Parameter order must match the argument list in bind. The two SourceHanSerifButton slots and
   * the two SourceHanSerifTextView slots are easy to swap without a compile error.
   */
  public ActivityTravelArchiveBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView backButton, @NonNull SourceHanSerifButton cdButton,
      @NonNull SourceHanSerifButton readButton, @NonNull ImageView productImage,
      @NonNull LinearLayout coinsLayout, @NonNull LinearLayout keysLayout,
      @NonNull RecyclerView recyclerView, @NonNull SourceHanSerifTextView coinsText,
      @NonNull SourceHanSerifTextView keysText) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.cdButton = cdButton;
    this.readButton = readButton;
    this.productImage = productImage;
    this.coinsLayout = coinsLayout;
    this.keysLayout = keysLayout;
    this.recyclerView = recyclerView;
    this.coinsText = coinsText;
    this.keysText = keysText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTravelArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no layout parameters from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent. The parent, if given,
    // is still used to generate layout parameters.
    View root = inflater.inflate(R.layout.activity_travel_archive, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelArchiveBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the first missing id. If both
    // btn_cd and tv_keys are absent, only btn_cd is reported.
    missingId: {
      id = R.id.btn_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_cd;
      SourceHanSerifButton cdButton = ViewBindings.findChildViewById(rootView, id);
      if (cdButton == null) {
        break missingId;
      }

      id = R.id.btn_read;
      SourceHanSerifButton readButton = ViewBindings.findChildViewById(rootView, id);
      if (readButton == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // R.id.lincoins fills coinsLayout, and the next lookup, R.id.linkeys, fills keysLayout.
      id = R.id.lincoins;
      LinearLayout coinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinsLayout == null) {
        break missingId;
      }

      id = R.id.linkeys;
      LinearLayout keysLayout = ViewBindings.findChildViewById(rootView, id);
      if (keysLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      SourceHanSerifTextView coinsText = ViewBindings.findChildViewById(rootView, id);
      if (coinsText == null) {
        break missingId;
      }

      id = R.id.tv_keys;
      SourceHanSerifTextView keysText = ViewBindings.findChildViewById(rootView, id);
      if (keysText == null) {
        break missingId;
      }

      // The root's class is checked last, after all nine lookups; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityTravelArchiveBinding((ConstraintLayout) rootView, backButton, cdButton,
          readButton, productImage, coinsLayout, keysLayout, recyclerView, coinsText, keysText);
    }
    // Reached only through a break. The id is turned into its package:id/entry resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
