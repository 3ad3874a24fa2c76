/*
 * Binds the views of the activity_cancel_account_agreement layout to final fields. Both inflate
 * overloads create the tree and hand its root to bind. Bind finds 15 children by id, uses the root
 * itself for the constraintLayout field, and constructs the instance only when every lookup
 * succeeds. Otherwise it throws an exception naming the first missing id, in lookup order.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView600;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView700;

import eightbitlab.com.blurview.BlurView;

public final class ActivityCancelAccountAgreementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView clickIv;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * The same object as rootView: bind passes the cast root here, so this field and getRoot()
   * return one view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View rectangle3;

  @NonNull
  public final ImageView rlBack;

  @NonNull
  public final ScrollView scl;

  @NonNull
  public final SourceHanSansTextView sure;

  @NonNull
  public final SourceHanSerifBoldTextView600 textView3;

  @NonNull
  public final SourceHanSansBoldTextView textView5;

  @NonNull
  public final SourceHanSansTextView textView7;

  @NonNull
  public final SourceHanSansTextView textView8;

  @NonNull
  public final SourceHanSansTextView textView9;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvName;

  /**
   * Keeps every reference as given, with no lookups or null checks. Only bind guarantees that all
   * of them exist.
   */
  public ActivityCancelAccountAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurView, @NonNull CheckBox checkBox, @NonNull ImageView clickIv,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView ivAvatar,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull View rectangle3, @NonNull ImageView rlBack, @NonNull ScrollView scl,
      @NonNull SourceHanSansTextView sure, @NonNull SourceHanSerifBoldTextView600 textView3,
      @NonNull SourceHanSansBoldTextView textView5, @NonNull SourceHanSansTextView textView7,
      @NonNull SourceHanSansTextView textView8, @NonNull SourceHanSansTextView textView9,
      @NonNull SourceHanSerifBoldTextView700 tvName) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.checkBox = checkBox;
    this.clickIv = clickIv;
    this.constraintLayout2 = constraintLayout2;
    this.ivAvatar = ivAvatar;
    this.constraintLayout = constraintLayout;
    this.rectangle3 = rectangle3;
    this.rlBack = rlBack;
    this.scl = scl;
    this.sure = sure;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the root is created detached and without parent
   * layout params.
   */
  @NonNull
  public static ActivityCancelAccountAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation, and attaching is a separate
   * addView afterwards. A true attachToParent therefore requires a non-null parent.
   */
  @NonNull
  public static ActivityCancelAccountAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cancel_account_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup breaks out of the labelled block with id left at that lookup's value. A
   * view of the wrong class under a looked-up id throws ClassCastException at its assignment
   * instead.
   */
  @NonNull
  public static ActivityCancelAccountAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.click_iv;
      ImageView clickIv = ViewBindings.findChildViewById(rootView, id);
      if (clickIv == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root fills the constraintLayout slot without a lookup. If rootView is not a
      // ConstraintLayout, this throws ClassCastException once blurView, checkBox, click_iv,
      // constraintLayout2 and iv_avatar have been found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      id = R.id.rectangle_3;
      View rectangle3 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle3 == null) {
        break missingId;
      }

      id = R.id.rl_back;
      ImageView rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.scl;
      ScrollView scl = ViewBindings.findChildViewById(rootView, id);
      if (scl == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSansTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.textView3;
      SourceHanSerifBoldTextView600 textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      SourceHanSansBoldTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      SourceHanSansTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      SourceHanSansTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      SourceHanSansTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SourceHanSerifBoldTextView700 tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is passed twice, once as rootView and
      // once as constraintLayout.
      return new ActivityCancelAccountAgreementBinding((ConstraintLayout) rootView, blurView,
          checkBox, clickIv, constraintLayout2, ivAvatar, constraintLayout, rectangle3, rlBack, scl,
          sure, textView3, textView5, textView7, textView8, textView9, tvName);
    }
    // Example: if tv_name is the only id absent, all earlier lookups pass, id equals R.id.tv_name,
    // and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
