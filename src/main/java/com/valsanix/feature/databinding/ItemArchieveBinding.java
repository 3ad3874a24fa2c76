/*
 * Binds the sixteen required child views of the item_archieve layout to final fields on a
 * ConstraintLayout root. The views are three background images, delete and rename icons, two
 * buttons, three RelativeLayout containers, a nested ConstraintLayout and five text views. The
 * inflate overloads create the tree and pass it to bind. bind walks the ids in a fixed order and
 * returns a binding only if every one is found; otherwise it throws, naming the first absent id.
 * The public fields are final and set once, so a binding always refers to the same views as the
 * root it wraps.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifButton;

public final class ItemArchieveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SourceHanSerifButton btnAdd;

  @NonNull
  public final SourceHanSerifButton btnLock;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgDeath;

  @NonNull
  public final ImageView ivBgFinal;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final RelativeLayout rlLock;

  @NonNull
  public final RelativeLayout rlSel;

  @NonNull
  public final SourceHanSansTextView tvCjsj;

  @NonNull
  public final SourceHanSansTextView tvCoinNum;

  @NonNull
  public final SourceHanSansTextView tvDcjd;

  @NonNull
  public final SourceHanSansTextView tvGxsj;

  @NonNull
  public final SourceHanSerifBoldTextView tvName;

  /**
   * The parameters arrive in the same order bind finds them. A caller building a binding directly
   * must keep that order, because several neighbouring parameters share a type (five ImageViews,
   * three RelativeLayouts, four SourceHanSansTextViews), and a swap would still compile.
   */
  public ItemArchieveBinding(@NonNull ConstraintLayout root, @NonNull SourceHanSerifButton btnAdd,
      @NonNull SourceHanSerifButton btnLock, @NonNull ImageView ivBg, @NonNull ImageView ivBgDeath,
      @NonNull ImageView ivBgFinal, @NonNull ImageView ivDel, @NonNull ImageView ivRename,
      @NonNull RelativeLayout rlAdd, @NonNull ConstraintLayout rlContent,
      @NonNull RelativeLayout rlLock, @NonNull RelativeLayout rlSel,
      @NonNull SourceHanSansTextView tvCjsj, @NonNull SourceHanSansTextView tvCoinNum,
      @NonNull SourceHanSansTextView tvDcjd, @NonNull SourceHanSansTextView tvGxsj,
      @NonNull SourceHanSerifBoldTextView tvName) {
    this.root = root;
    this.btnAdd = btnAdd;
    this.btnLock = btnLock;
    this.ivBg = ivBg;
    this.ivBgDeath = ivBgDeath;
    this.ivBgFinal = ivBgFinal;
    this.ivDel = ivDel;
    this.ivRename = ivRename;
    this.rlAdd = rlAdd;
    this.rlContent = rlContent;
    this.rlLock = rlLock;
    this.rlSel = rlSel;
    this.tvCjsj = tvCjsj;
    this.tvCoinNum = tvCoinNum;
    this.tvDcjd = tvDcjd;
    this.tvGxsj = tvGxsj;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemArchieveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no container layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can create fitting layout params; the view is not
    // attached at this step. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_archieve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArchieveBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so a break leaves the first id that was not found.
    // With sixteen sequential checks, only that one is reported, and later missing ids appear only
    // after it is fixed.
    int id;
    missingId: {
      id = R.id.btn_add;
      // The lookup is generic and its type comes from this assignment, so a view with this id but
      // a different class throws a ClassCastException instead of returning null.
      SourceHanSerifButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      SourceHanSerifButton btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_death;
      ImageView ivBgDeath = ViewBindings.findChildViewById(rootView, id);
      if (ivBgDeath == null) {
        break missingId;
      }

      id = R.id.iv_bg_final;
      ImageView ivBgFinal = ViewBindings.findChildViewById(rootView, id);
      if (ivBgFinal == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_rename;
      ImageView ivRename = ViewBindings.findChildViewById(rootView, id);
      if (ivRename == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      // The field rlContent is bound from the id rl_conent, so a search of the layout by the field
      // name will not find this view.
      id = R.id.rl_conent;
      ConstraintLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_lock;
      RelativeLayout rlLock = ViewBindings.findChildViewById(rootView, id);
      if (rlLock == null) {
        break missingId;
      }

      id = R.id.rl_sel;
      RelativeLayout rlSel = ViewBindings.findChildViewById(rootView, id);
      if (rlSel == null) {
        break missingId;
      }

      // The four SourceHanSansTextView fields follow one after another, and each must point to its
      // own id. Copying a step without changing id would silently bind the same view twice.
      id = R.id.tv_cjsj;
      SourceHanSansTextView tvCjsj = ViewBindings.findChildViewById(rootView, id);
      if (tvCjsj == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      SourceHanSansTextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_dcjd;
      SourceHanSansTextView tvDcjd = ViewBindings.findChildViewById(rootView, id);
      if (tvDcjd == null) {
        break missingId;
      }

      id = R.id.tv_gxsj;
      SourceHanSansTextView tvGxsj = ViewBindings.findChildViewById(rootView, id);
      if (tvGxsj == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SourceHanSerifBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast comes last, so an absent child is reported before a root that is not a
      // ConstraintLayout.
      return new ItemArchieveBinding((ConstraintLayout) rootView, btnAdd, btnLock, ivBg, ivBgDeath,
          ivBgFinal, ivDel, ivRename, rlAdd, rlContent, rlLock, rlSel, tvCjsj, tvCoinNum, tvDcjd,
          tvGxsj, tvName);
    }
    // getResourceName gives the full package:type/entry form of the id, which makes the message
    // identify the exact layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
