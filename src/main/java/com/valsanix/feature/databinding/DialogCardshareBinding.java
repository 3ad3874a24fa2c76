/*
 * Gives typed access to the fourteen required views of the dialog_cardshare layout, including
 * several ImageViews, three LinearLayouts, an inner RelativeLayout and two text views. Inflate
 * builds the tree and delegates to bind. Bind searches the tree once per id in a fixed order and
 * constructs the binding only after every lookup succeeds. A missing id ends the search at the
 * first gap and throws an exception naming it. The RelativeLayout returned by getRoot is what
 * callers place in a window or container, while the fields reach individual views inside it.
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

public final class DialogCardshareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImagetype;

  @NonNull
  public final ImageView line;

  @NonNull
  public final LinearLayout llBott;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ImageView more;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final SourceHanSerifTextView tvName;

  @NonNull
  public final SourceHanSerifBoldTextView tvName2;

  @NonNull
  public final ImageView twitter;

  /**
   * Fourteen view arguments plus the root are assigned without checks. Bind passes them in this
   * exact order, so any change to the parameter list must be mirrored in the constructor call at
   * the end of bind.
   */
  public DialogCardshareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView download,
      @NonNull ImageView instagram, @NonNull ImageView ivBack, @NonNull ImageView ivImage,
      @NonNull ImageView ivImagetype, @NonNull ImageView line, @NonNull LinearLayout llBott,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llShare, @NonNull ImageView more,
      @NonNull RelativeLayout rlLayout, @NonNull SourceHanSerifTextView tvName,
      @NonNull SourceHanSerifBoldTextView tvName2, @NonNull ImageView twitter) {
    this.rootView = rootView;
    this.download = download;
    this.instagram = instagram;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivImagetype = ivImagetype;
    this.line = line;
    this.llBott = llBott;
    this.llLayout = llLayout;
    this.llShare = llShare;
    this.more = more;
    this.rlLayout = rlLayout;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.twitter = twitter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardshareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attachment; the caller adds the
    // root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate is always called with attachToRoot false, so it returns the dialog's root rather
    // than parent, and bind then searches beneath that root. Attaching is done separately with
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cardshare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardshareBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each of the fourteen lookups can break out of this labeled block. The id variable is
    // reassigned before each lookup, so after a break it holds exactly the id that failed, and
    // later lookups are skipped.
    missingId: {
      // The download field is filled from the downLoad id, so the field name and the id differ in
      // case.
      id = R.id.downLoad;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_imagetype;
      ImageView ivImagetype = ViewBindings.findChildViewById(rootView, id);
      if (ivImagetype == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bott;
      LinearLayout llBott = ViewBindings.findChildViewById(rootView, id);
      if (llBott == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      // The two name fields differ in type: tv_name must be a SourceHanSerifTextView and tv_name2
      // a SourceHanSerifBoldTextView, as each lookup's assignment target requires.
      id = R.id.tv_name;
      SourceHanSerifTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      SourceHanSerifBoldTextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      // The root element of dialog_cardshare must be a RelativeLayout, or this cast throws a
      // ClassCastException.
      return new DialogCardshareBinding((RelativeLayout) rootView, download, instagram, ivBack,
          ivImage, ivImagetype, line, llBott, llLayout, llShare, more, rlLayout, tvName, tvName2,
          twitter);
    }
    // Only a failed lookup reaches this line. For example, if every view up to more is found but
    // rl_layout is not, id holds rl_layout, and its package:type/name form goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
