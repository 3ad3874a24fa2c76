/*
 * Binds the dialog_rouserexy layout, whose root is a LinearLayout, to typed fields for images,
 * text views, a ShadowLayout and a RelativeLayout. Instances come either from inflate, which
 * inflates the layout and forwards its root, or from bind on an existing root. bind checks ten
 * child ids in order and constructs the binding only if all of them resolve. The first id that is
 * missing ends the search with a NullPointerException that names it.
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

import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class DialogRouserexyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivBgRili1;

  @NonNull
  public final ImageView ivBgwxz1;

  @NonNull
  public final ImageView ivDui;

  @NonNull
  public final ImageView ivImage;

  /**
   * Filled from the constructor's rootLayout argument, which bind gets by casting the root, so
   * this field and rootView name the same LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Looked up under the id mShadowLayout, not shadowLayout, so searches of the layout XML need
   * that id.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final SourceHanSerifBoldTextView tvHsz;

  @NonNull
  public final SourceHanSansBoldTextView tvLingxz;

  @NonNull
  public final SourceHanSerifTextView tvName;

  @NonNull
  public final SourceHanSerifBoldTextView tvRiuseexy;

  /**
   * The rootLayout parameter becomes the contentLayout field, while the other parameters keep
   * their field names. It only assigns, with no null or type checks.
   */
  public DialogRouserexyBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivBgRili1, @NonNull ImageView ivBgwxz1, @NonNull ImageView ivDui,
      @NonNull ImageView ivImage, @NonNull LinearLayout rootLayout,
      @NonNull ShadowLayout shadowLayout, @NonNull RelativeLayout rlMain,
      @NonNull SourceHanSerifBoldTextView tvHsz, @NonNull SourceHanSansBoldTextView tvLingxz,
      @NonNull SourceHanSerifTextView tvName, @NonNull SourceHanSerifBoldTextView tvRiuseexy) {
    this.rootView = rootView;
    this.ivBgRili1 = ivBgRili1;
    this.ivBgwxz1 = ivBgwxz1;
    this.ivDui = ivDui;
    this.ivImage = ivImage;
    this.contentLayout = rootLayout;
    this.shadowLayout = shadowLayout;
    this.rlMain = rlMain;
    this.tvHsz = tvHsz;
    this.tvLingxz = tvLingxz;
    this.tvName = tvName;
    this.tvRiuseexy = tvRiuseexy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRouserexyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRouserexyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. When
    // attachToParent is true, the root is added to parent here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_rouserexy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRouserexyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bgRili1;
      RoundedImageView ivBgRili1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRili1 == null) {
        break missingId;
      }

      id = R.id.iv_bgwxz1;
      ImageView ivBgwxz1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBgwxz1 == null) {
        break missingId;
      }

      id = R.id.iv_dui;
      ImageView ivDui = ViewBindings.findChildViewById(rootView, id);
      if (ivDui == null) {
        break missingId;
      }

      // dialog_rouseone also uses R.id.iv_image. findChildViewById only searches below the
      // rootView it is given, so the shared id finds this layout's own view.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Casts instead of looking up, so no id is assigned. If the cast succeeds and mShadowLayout
      // is then missing, the message names mShadowLayout. A root that is not a LinearLayout throws
      // ClassCastException here instead.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.mShadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_hsz;
      SourceHanSerifBoldTextView tvHsz = ViewBindings.findChildViewById(rootView, id);
      if (tvHsz == null) {
        break missingId;
      }

      id = R.id.tv_lingxz;
      SourceHanSansBoldTextView tvLingxz = ViewBindings.findChildViewById(rootView, id);
      if (tvLingxz == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SourceHanSerifTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_riuseexy;
      SourceHanSerifBoldTextView tvRiuseexy = ViewBindings.findChildViewById(rootView, id);
      if (tvRiuseexy == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The root is cast again for rootView, so
      // it and rootLayout are the same object.
      return new DialogRouserexyBinding((LinearLayout) rootView, ivBgRili1, ivBgwxz1, ivDui,
          ivImage, rootLayout, shadowLayout, rlMain, tvHsz, tvLingxz, tvName, tvRiuseexy);
    }
    // id holds the last value assigned before the break. For example, it is R.id.tv_name when
    // tvHsz and tvLingxz were found but tvName was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
