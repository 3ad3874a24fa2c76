/*
 * Wraps the views of the dialog_emailreceive layout in one object whose final fields point at its
 * children, so callers don't repeat id lookups. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or hand an already inflated root to bind
 * directly. bind looks up each required child by id in a fixed order, then either builds the
 * object or throws naming the first child it could not find. The root must be a RelativeLayout,
 * because bind casts it twice and getRoot returns it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class DialogEmailreceiveBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. getRoot returns it, and it is the same object as
   * rlLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SourceHanSansTextView btnReceive;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivZhan;

  @NonNull
  public final ConstraintLayout llLayout;

  @NonNull
  public final LinearLayout llLayout2;

  @NonNull
  public final RelativeLayout llOne;

  @NonNull
  public final LinearLayout llProvide;

  /**
   * This field has no lookup by id: bind fills it with the root view itself, so it refers to the
   * same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlLayout0;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView svLayout;

  @NonNull
  public final SourceHanSansTextView tvContent;

  @NonNull
  public final SourceHanSansTextView tvCount;

  @NonNull
  public final SourceHanSansTextView tvFromname;

  @NonNull
  public final SourceHanSerifTextView tvName;

  @NonNull
  public final SourceHanSerifBoldTextView tvSubject;

  @NonNull
  public final SourceHanSansTextView tvTime;

  @NonNull
  public final SourceHanSansTextView tvYlq;

  /**
   * Only stores the given views. bind is the path that finds them and checks that each one is
   * non-null before calling this.
   */
  public DialogEmailreceiveBinding(@NonNull RelativeLayout rootView,
      @NonNull SourceHanSansTextView btnReceive, @NonNull ImageView ivImage,
      @NonNull ImageView ivZhan, @NonNull ConstraintLayout llLayout,
      @NonNull LinearLayout llLayout2, @NonNull RelativeLayout llOne,
      @NonNull LinearLayout llProvide, @NonNull RelativeLayout rlLayout,
      @NonNull RelativeLayout rlLayout0, @NonNull RecyclerView rvList,
      @NonNull NestedScrollView svLayout, @NonNull SourceHanSansTextView tvContent,
      @NonNull SourceHanSansTextView tvCount, @NonNull SourceHanSansTextView tvFromname,
      @NonNull SourceHanSerifTextView tvName, @NonNull SourceHanSerifBoldTextView tvSubject,
      @NonNull SourceHanSansTextView tvTime, @NonNull SourceHanSansTextView tvYlq) {
    this.rootView = rootView;
    this.btnReceive = btnReceive;
    this.ivImage = ivImage;
    this.ivZhan = ivZhan;
    this.llLayout = llLayout;
    this.llLayout2 = llLayout2;
    this.llOne = llOne;
    this.llProvide = llProvide;
    this.rlLayout = rlLayout;
    this.rlLayout0 = rlLayout0;
    this.rvList = rvList;
    this.svLayout = svLayout;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvFromname = tvFromname;
    this.tvName = tvName;
    this.tvSubject = tvSubject;
    this.tvTime = tvTime;
    this.tvYlq = tvYlq;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element produce no layout
   * parameters, and the result stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static DialogEmailreceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailreceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout parameters
    // suited to that parent, while the actual add happens in the next step. parent must be
    // non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_emailreceive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailreceiveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and any miss breaks out of this block, so
    // when the throw below runs, id still holds the id that was not found. For example, if
    // iv_image is absent, the break happens with id equal to R.id.iv_image even though btn_receive
    // was found, and nothing after it is searched.
    missingId: {
      id = R.id.btn_receive;
      SourceHanSansTextView btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_zhan;
      ImageView ivZhan = ViewBindings.findChildViewById(rootView, id);
      if (ivZhan == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      ConstraintLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_layout2;
      LinearLayout llLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_one;
      RelativeLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_provide;
      LinearLayout llProvide = ViewBindings.findChildViewById(rootView, id);
      if (llProvide == null) {
        break missingId;
      }

      // rl_layout is taken to be the root view itself, so there is no lookup or null check here.
      // The cast throws ClassCastException if the root is some other view type.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      id = R.id.rl_layout0;
      RelativeLayout rlLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout0 == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sv_layout;
      NestedScrollView svLayout = ViewBindings.findChildViewById(rootView, id);
      if (svLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SourceHanSansTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      SourceHanSansTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_fromname;
      SourceHanSansTextView tvFromname = ViewBindings.findChildViewById(rootView, id);
      if (tvFromname == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SourceHanSerifTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      SourceHanSerifBoldTextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_time;
      SourceHanSansTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_ylq;
      SourceHanSansTextView tvYlq = ViewBindings.findChildViewById(rootView, id);
      if (tvYlq == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The root is cast again here for the
      // rootView field.
      return new DialogEmailreceiveBinding((RelativeLayout) rootView, btnReceive, ivImage, ivZhan,
          llLayout, llLayout2, llOne, llProvide, rlLayout, rlLayout0, rvList, svLayout, tvContent,
          tvCount, tvFromname, tvName, tvSubject, tvTime, tvYlq);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message names the absent view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
