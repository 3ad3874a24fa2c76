/*
 * Binds the dialog_traver2_emergency layout: a ConstraintLayout root and seven views found under
 * it by id, kept in final fields. inflate creates the view tree and then passes its root to bind,
 * which resolves each child and either builds the binding or throws, naming the first child it
 * could not find. Callers then read the fields or getRoot to fill in and show the content.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class DialogTraver2EmergencyBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the passed root to ConstraintLayout to fill it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCon;

  @NonNull
  public final SourceHanSansTextView content;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final SourceHanSerifTextView someId;

  @NonNull
  public final SourceHanSansBoldTextView title;

  @NonNull
  public final SourceHanSansBoldTextView tvLifeNum;

  @NonNull
  public final SourceHanSansBoldTextView tvLizhiNum;

  /**
   * Only assigns fields; all lookups and validation happen in bind.
   */
  public DialogTraver2EmergencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCon, @NonNull SourceHanSansTextView content,
      @NonNull LinearLayout linearLayout13, @NonNull SourceHanSerifTextView someId,
      @NonNull SourceHanSansBoldTextView title,
      @NonNull SourceHanSansBoldTextView tvLifeNum,
      @NonNull SourceHanSansBoldTextView tvLizhiNum) {
    this.rootView = rootView;
    this.clCon = clCon;
    this.content = content;
    this.linearLayout13 = linearLayout13;
    this.someId = someId;
    this.title = title;
    this.tvLifeNum = tvLifeNum;
    this.tvLizhiNum = tvLizhiNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTraver2EmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root is built without a container's layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTraver2EmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent, which bind
    // needs; attaching, if asked for, follows as a separate step.
    View root = inflater.inflate(R.layout.dialog_traver2_emergency, parent, false);
    // A true attachToParent with a null parent fails at addView, so the flag requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTraver2EmergencyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure path can name it. If cl_con, content and
    // linearLayout13 resolve but some_id does not, the block breaks with id set to some_id and
    // title, tv_life_num and tv_lizhi_num are never searched.
    int id;
    missingId: {
      id = R.id.cl_con;
      ConstraintLayout clCon = ViewBindings.findChildViewById(rootView, id);
      if (clCon == null) {
        break missingId;
      }

      id = R.id.content;
      SourceHanSansTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.some_id;
      SourceHanSerifTextView someId = ViewBindings.findChildViewById(rootView, id);
      if (someId == null) {
        break missingId;
      }

      id = R.id.title;
      SourceHanSansBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_life_num;
      SourceHanSansBoldTextView tvLifeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeNum == null) {
        break missingId;
      }

      id = R.id.tv_lizhi_num;
      SourceHanSansBoldTextView tvLizhiNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLizhiNum == null) {
        break missingId;
      }

      // All seven children exist at this point, so every field of the new binding is non-null.
      return new DialogTraver2EmergencyBinding((ConstraintLayout) rootView, clCon, content,
          linearLayout13, someId, title, tvLifeNum, tvLizhiNum);
    }
    // Converts the id that caused the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
