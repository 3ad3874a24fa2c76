/*
 * Holds the views of an inflated vip monthly-card page so callers can reach them as fields. The
 * one-argument inflate delegates to the three-argument one, which inflates the layout unattached
 * and passes its root to bind. bind finds the nineteen children by id in field order and builds
 * the binding, or throws on the first one that is absent. All fields are final and set once in the
 * constructor.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;

/**
 * Binding for fragment_yueka_2_2 (MonthlyCard2Fragment): the vip monthly card with its price, expiry, upgrade tags and buy button.
 */
public final class FragmentYueka22Binding implements ViewBinding {
  /**
   * The bound root itself, returned by getRoot. It comes from casting the view given to bind, not
   * from an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView shineImage;

  @NonNull
  public final TextView instagram;

  @NonNull
  public final TextView featureText2;

  @NonNull
  public final TextView featureText3;

  @NonNull
  public final TextView featureText4;

  /**
   * blurView4 and blurView5 are ImageViews, while blurView1 below is a ConstraintLayout, so code
   * written for one blur view cannot be used on the others without a cast.
   */
  @NonNull
  public final ImageView blurView4;

  @NonNull
  public final ImageView blurView5;

  /**
   * purchaseLayout and subscribedLayout are both required and both held. The binding sets no
   * visibility, so which one shows is left to the caller.
   */
  @NonNull
  public final ConstraintLayout purchaseLayout;

  @NonNull
  public final ConstraintLayout subscribedLayout;

  /**
   * expiryText and expiryTextCompact, like upgradeTag and upgradeTagCompact, are separate views.
   * Text or images set on one do not reach its pair.
   */
  @NonNull
  public final TextView expiryText;

  @NonNull
  public final TextView expiryTextCompact;

  @NonNull
  public final ConstraintLayout blurView1;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView upgradeText;

  @NonNull
  public final ImageView upgradeTag;

  @NonNull
  public final ImageView upgradeTagCompact;

  @NonNull
  public final TextView jpyNotice;

  public FragmentYueka22Binding(@NonNull final ConstraintLayout root,
      @NonNull final ConstraintLayout contentLayout,
      @NonNull final ImageView shineImage,
      @NonNull final TextView instagram,
      @NonNull final TextView featureText2,
      @NonNull final TextView featureText3,
      @NonNull final TextView featureText4,
      @NonNull final ImageView blurView4,
      @NonNull final ImageView blurView5,
      @NonNull final ConstraintLayout purchaseLayout,
      @NonNull final ConstraintLayout subscribedLayout,
      @NonNull final TextView expiryText,
      @NonNull final TextView expiryTextCompact,
      @NonNull final ConstraintLayout blurView1,
      @NonNull final TextView currencyText,
      @NonNull final TextView priceText,
      @NonNull final TextView upgradeText,
      @NonNull final ImageView upgradeTag,
      @NonNull final ImageView upgradeTagCompact,
      @NonNull final TextView jpyNotice) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.shineImage = shineImage;
    this.instagram = instagram;
    this.featureText2 = featureText2;
    this.featureText3 = featureText3;
    this.featureText4 = featureText4;
    this.blurView4 = blurView4;
    this.blurView5 = blurView5;
    this.purchaseLayout = purchaseLayout;
    this.subscribedLayout = subscribedLayout;
    this.expiryText = expiryText;
    this.expiryTextCompact = expiryTextCompact;
    this.blurView1 = blurView1;
    this.currencyText = currencyText;
    this.priceText = priceText;
    this.upgradeText = upgradeText;
    this.upgradeTag = upgradeTag;
    this.upgradeTagCompact = upgradeTagCompact;
    this.jpyNotice = jpyNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentYueka22Binding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYueka22Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_yueka_2_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYueka22Binding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.shine_image;
      final ImageView shineImage = ViewBindings.findChildViewById(rootView, id);
      if (shineImage == null) {
        break missingId;
      }

      id = R.id.instagram;
      final TextView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.feature_text2;
      final TextView featureText2 = ViewBindings.findChildViewById(rootView, id);
      if (featureText2 == null) {
        break missingId;
      }

      id = R.id.feature_text3;
      final TextView featureText3 = ViewBindings.findChildViewById(rootView, id);
      if (featureText3 == null) {
        break missingId;
      }

      id = R.id.feature_text4;
      final TextView featureText4 = ViewBindings.findChildViewById(rootView, id);
      if (featureText4 == null) {
        break missingId;
      }

      id = R.id.blur_view4;
      final ImageView blurView4 = ViewBindings.findChildViewById(rootView, id);
      if (blurView4 == null) {
        break missingId;
      }

      id = R.id.blur_view5;
      final ImageView blurView5 = ViewBindings.findChildViewById(rootView, id);
      if (blurView5 == null) {
        break missingId;
      }

      id = R.id.purchase_layout;
      final ConstraintLayout purchaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseLayout == null) {
        break missingId;
      }

      id = R.id.subscribed_layout;
      final ConstraintLayout subscribedLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribedLayout == null) {
        break missingId;
      }

      id = R.id.expiry_text;
      final TextView expiryText = ViewBindings.findChildViewById(rootView, id);
      if (expiryText == null) {
        break missingId;
      }

      id = R.id.expiry_text_compact;
      final TextView expiryTextCompact = ViewBindings.findChildViewById(rootView, id);
      if (expiryTextCompact == null) {
        break missingId;
      }

      id = R.id.blur_view1;
      final ConstraintLayout blurView1 = ViewBindings.findChildViewById(rootView, id);
      if (blurView1 == null) {
        break missingId;
      }

      id = R.id.currency_text;
      final TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.price_text;
      final TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.upgrade_text;
      final TextView upgradeText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeText == null) {
        break missingId;
      }

      id = R.id.upgrade_tag;
      final ImageView upgradeTag = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTag == null) {
        break missingId;
      }

      id = R.id.upgrade_tag_compact;
      final ImageView upgradeTagCompact = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTagCompact == null) {
        break missingId;
      }

      id = R.id.jpy_notice;
      final TextView jpyNotice = ViewBindings.findChildViewById(rootView, id);
      if (jpyNotice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentYueka22Binding((ConstraintLayout) rootView, contentLayout, shineImage, instagram, featureText2, featureText3, featureText4, blurView4, blurView5, purchaseLayout, subscribedLayout, expiryText, expiryTextCompact, blurView1, currencyText, priceText, upgradeText, upgradeTag, upgradeTagCompact, jpyNotice);
    }
    // getResourceName gives the full resource name of the id, so the message names the view as
    // written in the layout instead of as a number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
