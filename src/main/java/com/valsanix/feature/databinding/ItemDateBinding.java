/*
 * Gives typed, final-field access to the views of the item_date layout. inflate builds the view
 * tree from that layout, attaches it if asked, and hands the root to bind. bind looks up twelve
 * required descendants by id in a fixed order, then either wraps them with the root in a new
 * instance or throws, naming the first id it could not find; getRoot returns the same root that
 * bind was given.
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

import com.airbnb.lottie.LottieAnimationView;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class ItemDateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBi;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivDecor;

  @NonNull
  public final ImageView ivYiqian;

  @NonNull
  public final LottieAnimationView lavView;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * A nested RelativeLayout found under R.id.relativeLayout, separate from rootView, which is the
   * layout's own root.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SourceHanSansTextView textNumber;

  @NonNull
  public final SourceHanSerifTextView textOrder;

  @NonNull
  public final SourceHanSansTextView tvBuqian;

  @NonNull
  public final ImageView vRight;

  @NonNull
  public final ImageView vTop;

  /**
   * Stores the views as given without checks; bind confirms each one was found before calling
   * this.
   */
  public ItemDateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBi,
      @NonNull ImageView ivCheck, @NonNull ImageView ivDecor, @NonNull ImageView ivYiqian,
      @NonNull LottieAnimationView lavView, @NonNull LinearLayout llLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull SourceHanSansTextView textNumber,
      @NonNull SourceHanSerifTextView textOrder, @NonNull SourceHanSansTextView tvBuqian,
      @NonNull ImageView vRight, @NonNull ImageView vTop) {
    this.rootView = rootView;
    this.ivBi = ivBi;
    this.ivCheck = ivCheck;
    this.ivDecor = ivDecor;
    this.ivYiqian = ivYiqian;
    this.lavView = lavView;
    this.llLayout = llLayout;
    this.relativeLayout = relativeLayout;
    this.textNumber = textNumber;
    this.textOrder = textOrder;
    this.tvBuqian = tvBuqian;
    this.vRight = vRight;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to
    // parent, while the addView below does the attaching; that call needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // absent.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw at its end; the return
    // inside is reached only when all twelve lookups succeed.
    missingId: {
      // Lookups stop at the first miss: if iv_bi is present but iv_check is not, id is
      // R.id.iv_check at the break, and iv_decor onward are never searched. A view found with the
      // wrong class makes its cast throw ClassCastException instead.
      id = R.id.iv_bi;
      ImageView ivBi = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBi == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_decor;
      ImageView ivDecor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDecor == null) {
        break missingId;
      }

      id = R.id.iv_yiqian;
      ImageView ivYiqian = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivYiqian == null) {
        break missingId;
      }

      id = R.id.lav_view;
      LottieAnimationView lavView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lavView == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textNumber;
      SourceHanSansTextView textNumber =
          (SourceHanSansTextView) ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.textOrder;
      SourceHanSerifTextView textOrder =
          (SourceHanSerifTextView) ViewBindings.findChildViewById(rootView, id);
      if (textOrder == null) {
        break missingId;
      }

      id = R.id.tv_buqian;
      SourceHanSansTextView tvBuqian =
          (SourceHanSansTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuqian == null) {
        break missingId;
      }

      id = R.id.v_right;
      ImageView vRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      id = R.id.v_top;
      ImageView vTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Casting the root requires item_date to have a RelativeLayout at its top; any other root
      // type fails here even after all lookups passed.
      return new ItemDateBinding((RelativeLayout) rootView, ivBi, ivCheck, ivDecor, ivYiqian,
          lavView, llLayout, relativeLayout, textNumber, textOrder, tvBuqian, vRight, vTop);
    }
    // getResourceName turns the int id into its package:type/name text, so in the example above
    // the message ends with id/iv_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
