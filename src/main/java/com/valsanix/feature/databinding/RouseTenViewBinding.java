/*
 * Binds a layout rooted at a RelativeLayout that carries paired Chinese and Japanese name text
 * views, two LinearLayout containers and several ImageViews, among them background, image, badge,
 * share and signature images. Both inflate overloads inflate the layout and hand the root to bind,
 * which looks up thirteen children one by one in a fixed order and throws on the first one
 * missing. The root is stored twice, as root and as contentLayout.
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
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class RouseTenViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Bold serif text bound from cgNameChinese; nameChinese below is a separate regular serif view
   * with a different id.
   */
  @NonNull
  public final SourceHanSerifBoldTextView cgChineseName;

  @NonNull
  public final SourceHanSerifBoldTextView cgJapaneseName;

  @NonNull
  public final LinearLayout chineseLayout;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView newBadge;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout japaneseLayout;

  @NonNull
  public final SourceHanSerifTextView nameChinese;

  @NonNull
  public final SourceHanSerifTextView nameJapanese;

  /**
   * Not a child: bind assigns the cast root here, so changes made through contentLayout and
   * through root act on the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView shareValue;

  @NonNull
  public final ImageView signature;

  /**
   * Takes its fifteen arguments in the same order bind passes them. Many share the ImageView type,
   * so swapping two of them would still compile and silently bind the wrong view.
   */
  public RouseTenViewBinding(@NonNull final RelativeLayout root,
      @NonNull final SourceHanSerifBoldTextView cgChineseName,
      @NonNull final SourceHanSerifBoldTextView cgJapaneseName,
      @NonNull final LinearLayout chineseLayout, @NonNull final ImageView bgImage,
      @NonNull final ImageView image, @NonNull final ImageView imageBackground,
      @NonNull final ImageView newBadge, @NonNull final ImageView shareIcon,
      @NonNull final LinearLayout japaneseLayout,
      @NonNull final SourceHanSerifTextView nameChinese,
      @NonNull final SourceHanSerifTextView nameJapanese,
      @NonNull final RelativeLayout contentLayout, @NonNull final ImageView shareValue,
      @NonNull final ImageView signature) {
    this.root = root;
    this.cgChineseName = cgChineseName;
    this.cgJapaneseName = cgJapaneseName;
    this.chineseLayout = chineseLayout;
    this.bgImage = bgImage;
    this.image = image;
    this.imageBackground = imageBackground;
    this.newBadge = newBadge;
    this.shareIcon = shareIcon;
    this.japaneseLayout = japaneseLayout;
    this.nameChinese = nameChinese;
    this.nameJapanese = nameJapanese;
    this.contentLayout = contentLayout;
    this.shareValue = shareValue;
    this.signature = signature;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RouseTenViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent after inflation. When it is false the
   * caller gets a detached root, for which parent was used only to build layout parameters.
   */
  @NonNull
  public static RouseTenViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.rouse_ten_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouseTenViewBinding bind(@NonNull final View rootView) {
    // id is reassigned before each lookup, so when a break leaves the labeled block the error path
    // below names exactly the view that was missing. For example, if every view through iv_new
    // resolves but iv_share is absent, the message holds the resource name for iv_share and no
    // later id is checked.
    int id;
    missingId: {
      id = R.id.cgNameChinese;
      final SourceHanSerifBoldTextView cgChineseName = ViewBindings.findChildViewById(rootView, id);
      if (cgChineseName == null) {
        break missingId;
      }

      id = R.id.cgNameJapanese;
      final SourceHanSerifBoldTextView cgJapaneseName = ViewBindings.findChildViewById(rootView, id);
      if (cgJapaneseName == null) {
        break missingId;
      }

      id = R.id.chineseLayout;
      final LinearLayout chineseLayout = ViewBindings.findChildViewById(rootView, id);
      if (chineseLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      final ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      final ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_imagebg;
      final ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.iv_new;
      final ImageView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.iv_share;
      final ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.japaneseLayout;
      final LinearLayout japaneseLayout = ViewBindings.findChildViewById(rootView, id);
      if (japaneseLayout == null) {
        break missingId;
      }

      id = R.id.nameChinese;
      final SourceHanSerifTextView nameChinese = ViewBindings.findChildViewById(rootView, id);
      if (nameChinese == null) {
        break missingId;
      }

      id = R.id.nameJapanese;
      final SourceHanSerifTextView nameJapanese = ViewBindings.findChildViewById(rootView, id);
      if (nameJapanese == null) {
        break missingId;
      }

      // Placed between lookups but needs no id: it is rootView itself, so it cannot be missing. A
      // root that is not a RelativeLayout throws ClassCastException here, after the first eleven
      // lookups succeed.
      final RelativeLayout contentLayout = (RelativeLayout) rootView;
      id = R.id.sharevalue;
      final ImageView shareValue = ViewBindings.findChildViewById(rootView, id);
      if (shareValue == null) {
        break missingId;
      }

      id = R.id.signature;
      final ImageView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      return new RouseTenViewBinding((RelativeLayout) rootView, cgChineseName, cgJapaneseName,
          chineseLayout, bgImage, image, imageBackground, newBadge, shareIcon, japaneseLayout,
          nameChinese, nameJapanese, contentLayout, shareValue, signature);
    }
    // getResourceName returns the full package:type/entry name for the id, which is appended to
    // the fixed message text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
