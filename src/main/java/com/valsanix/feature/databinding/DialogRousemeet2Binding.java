/*
 * Binds the dialog_rousemeet2 layout: a LinearLayout root with twenty-three required children.
 * These are six background RoundedImageViews, four ImageViews, four more RoundedImageViews, four
 * ShadowLayouts, one SourceHanSansTextView and four SourceHanSerifTextViews. inflate builds the
 * tree from resources, and bind finds each child by ID in a fixed order, then passes them all with
 * the root to the constructor. rootView and rootContainer both hold the root itself. If any child
 * is absent, bind throws a NullPointerException naming the first missing ID in lookup order
 * instead of returning a partial binding.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class DialogRousemeet2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The bg fields come from IDs with an iv_ prefix; each field name drops that prefix and adds
   * Image. For example, bgRili1Image is found under R.id.iv_bgRili1 and bgwxz3Image under
   * R.id.iv_bgwxz3.
   */
  @NonNull
  public final RoundedImageView bgRili1Image;

  @NonNull
  public final RoundedImageView bgRili2Image;

  @NonNull
  public final RoundedImageView bgRili3Image;

  @NonNull
  public final RoundedImageView bgwxz1Image;

  @NonNull
  public final RoundedImageView bgwxz2Image;

  @NonNull
  public final RoundedImageView bgwxz3Image;

  /**
   * duiImage through dui4Image are plain ImageViews found under R.id.iv_dui through R.id.iv_dui4,
   * unlike the RoundedImageView fields around them.
   */
  @NonNull
  public final ImageView duiImage;

  @NonNull
  public final ImageView dui2Image;

  @NonNull
  public final ImageView dui3Image;

  @NonNull
  public final ImageView dui4Image;

  /**
   * image through image4 are found under R.id.iv_image through R.id.iv_image4.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RoundedImageView image2;

  @NonNull
  public final RoundedImageView image3;

  @NonNull
  public final RoundedImageView image4;

  /**
   * Not a child lookup: bind sets it from the cast root, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Found under R.id.mShadowLayout through R.id.mShadowLayout4; ShadowLayout is the widget from
   * the com.lihang library.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ShadowLayout shadowLayout2;

  @NonNull
  public final ShadowLayout shadowLayout3;

  @NonNull
  public final ShadowLayout shadowLayout4;

  /**
   * The only SourceHanSansTextView here; the four tvName fields use the serif widget and come from
   * R.id.tv_name through R.id.tv_name4.
   */
  @NonNull
  public final SourceHanSansTextView tvLingxz;

  @NonNull
  public final SourceHanSerifTextView tvName;

  @NonNull
  public final SourceHanSerifTextView tvName2;

  @NonNull
  public final SourceHanSerifTextView tvName3;

  @NonNull
  public final SourceHanSerifTextView tvName4;

  /**
   * Arguments are positional, and many share a type: fourteen image views, four shadow layouts and
   * four serif text views. Swapping two of the same type, such as image2 and image3, still
   * compiles but stores the wrong view in each field.
   */
  public DialogRousemeet2Binding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView bgRili1Image, @NonNull RoundedImageView bgRili2Image,
      @NonNull RoundedImageView bgRili3Image, @NonNull RoundedImageView bgwxz1Image,
      @NonNull RoundedImageView bgwxz2Image, @NonNull RoundedImageView bgwxz3Image,
      @NonNull ImageView duiImage, @NonNull ImageView dui2Image, @NonNull ImageView dui3Image,
      @NonNull ImageView dui4Image, @NonNull RoundedImageView image,
      @NonNull RoundedImageView image2, @NonNull RoundedImageView image3,
      @NonNull RoundedImageView image4, @NonNull LinearLayout rootContainer,
      @NonNull ShadowLayout shadowLayout, @NonNull ShadowLayout shadowLayout2,
      @NonNull ShadowLayout shadowLayout3, @NonNull ShadowLayout shadowLayout4,
      @NonNull SourceHanSansTextView tvLingxz, @NonNull SourceHanSerifTextView tvName,
      @NonNull SourceHanSerifTextView tvName2, @NonNull SourceHanSerifTextView tvName3,
      @NonNull SourceHanSerifTextView tvName4) {
    this.rootView = rootView;
    this.bgRili1Image = bgRili1Image;
    this.bgRili2Image = bgRili2Image;
    this.bgRili3Image = bgRili3Image;
    this.bgwxz1Image = bgwxz1Image;
    this.bgwxz2Image = bgwxz2Image;
    this.bgwxz3Image = bgwxz3Image;
    this.duiImage = duiImage;
    this.dui2Image = dui2Image;
    this.dui3Image = dui3Image;
    this.dui4Image = dui4Image;
    this.image = image;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.rootContainer = rootContainer;
    this.shadowLayout = shadowLayout;
    this.shadowLayout2 = shadowLayout2;
    this.shadowLayout3 = shadowLayout3;
    this.shadowLayout4 = shadowLayout4;
    this.tvLingxz = tvLingxz;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRousemeet2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRousemeet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and a non-null parent is needed when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_rousemeet2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates no views; it only finds the twenty-three children by ID somewhere beneath rootView.
   */
  @NonNull
  public static DialogRousemeet2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Every lookup sets id before searching, so on a break id names the child just missed. For
      // example, if iv_dui2 and tv_name3 are both absent, the error reports iv_dui2, because the
      // search stops at the first null.
      id = R.id.iv_bgRili1;
      RoundedImageView bgRili1Image = ViewBindings.findChildViewById(rootView, id);
      if (bgRili1Image == null) {
        break missingId;
      }

      id = R.id.iv_bgRili2;
      RoundedImageView bgRili2Image = ViewBindings.findChildViewById(rootView, id);
      if (bgRili2Image == null) {
        break missingId;
      }

      id = R.id.iv_bgRili3;
      RoundedImageView bgRili3Image = ViewBindings.findChildViewById(rootView, id);
      if (bgRili3Image == null) {
        break missingId;
      }

      id = R.id.iv_bgwxz1;
      RoundedImageView bgwxz1Image = ViewBindings.findChildViewById(rootView, id);
      if (bgwxz1Image == null) {
        break missingId;
      }

      id = R.id.iv_bgwxz2;
      RoundedImageView bgwxz2Image = ViewBindings.findChildViewById(rootView, id);
      if (bgwxz2Image == null) {
        break missingId;
      }

      id = R.id.iv_bgwxz3;
      RoundedImageView bgwxz3Image = ViewBindings.findChildViewById(rootView, id);
      if (bgwxz3Image == null) {
        break missingId;
      }

      id = R.id.iv_dui;
      ImageView duiImage = ViewBindings.findChildViewById(rootView, id);
      if (duiImage == null) {
        break missingId;
      }

      id = R.id.iv_dui2;
      ImageView dui2Image = ViewBindings.findChildViewById(rootView, id);
      if (dui2Image == null) {
        break missingId;
      }

      id = R.id.iv_dui3;
      ImageView dui3Image = ViewBindings.findChildViewById(rootView, id);
      if (dui3Image == null) {
        break missingId;
      }

      id = R.id.iv_dui4;
      ImageView dui4Image = ViewBindings.findChildViewById(rootView, id);
      if (dui4Image == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      RoundedImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.iv_image3;
      RoundedImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.iv_image4;
      RoundedImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      // This cast sits after the fourteen image lookups. A root that is not a LinearLayout throws
      // ClassCastException only once those are all found, and before any ShadowLayout or text
      // lookup runs.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // The four shadow layouts are looked up after the root cast, so their absence is reported
      // only when the root really is a LinearLayout.
      id = R.id.mShadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.mShadowLayout2;
      ShadowLayout shadowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout2 == null) {
        break missingId;
      }

      id = R.id.mShadowLayout3;
      ShadowLayout shadowLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout3 == null) {
        break missingId;
      }

      id = R.id.mShadowLayout4;
      ShadowLayout shadowLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout4 == null) {
        break missingId;
      }

      id = R.id.tv_lingxz;
      SourceHanSansTextView tvLingxz = ViewBindings.findChildViewById(rootView, id);
      if (tvLingxz == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SourceHanSerifTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      SourceHanSerifTextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      SourceHanSerifTextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_name4;
      SourceHanSerifTextView tvName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvName4 == null) {
        break missingId;
      }

      // The root is passed twice: as the first argument, and again as the sixteenth through
      // rootContainer. The other twenty-three arguments follow the constructor's field order.
      return new DialogRousemeet2Binding((LinearLayout) rootView, bgRili1Image, bgRili2Image,
          bgRili3Image, bgwxz1Image, bgwxz2Image, bgwxz3Image, duiImage, dui2Image, dui3Image,
          dui4Image, image, image2, image3, image4, rootContainer, shadowLayout, shadowLayout2,
          shadowLayout3, shadowLayout4, tvLingxz, tvName, tvName2, tvName3, tvName4);
    }
    // getResourceName gives the package-qualified entry name, which ends in id/tv_name4 when only
    // the last text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
