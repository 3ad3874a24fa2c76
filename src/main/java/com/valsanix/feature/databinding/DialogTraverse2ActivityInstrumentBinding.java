/*
 * Binds the dialog_traverse2_activity_instrument layout: a ConstraintLayout root, a BlurView, a
 * RecyclerView and several text and layout views. inflate creates the tree and passes its root to
 * bind, which finds six children by id and returns a binding only when all of them exist. lytRoot
 * is not looked up; it is the root itself, so lytRoot and rootView always refer to the same
 * object.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

import eightbitlab.com.blurview.BlurView;

public final class DialogTraverse2ActivityInstrumentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final LinearLayout linContent;

  /**
   * Same instance as rootView; bind assigns it from the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout lytRoot;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SourceHanSansTextView tvTime;

  @NonNull
  public final SourceHanSansTextView tvTitle0;

  @NonNull
  public final SourceHanSansTextView tvTitle0000;

  /**
   * Assigns the given views without checks; bind guarantees they are non-null and that lytRoot is
   * the root.
   */
  public DialogTraverse2ActivityInstrumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurView, @NonNull LinearLayout linContent,
      @NonNull ConstraintLayout lytRoot, @NonNull RecyclerView recycler,
      @NonNull SourceHanSansTextView tvTime, @NonNull SourceHanSansTextView tvTitle0,
      @NonNull SourceHanSansTextView tvTitle0000) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.linContent = linContent;
    this.lytRoot = lytRoot;
    this.recycler = recycler;
    this.tvTime = tvTime;
    this.tvTitle0 = tvTitle0;
    this.tvTitle0000 = tvTitle0000;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTraverse2ActivityInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTraverse2ActivityInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the root instead of the parent; the addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.dialog_traverse2_activity_instrument, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTraverse2ActivityInstrumentBinding bind(@NonNull View rootView) {
    // Set before each lookup; if tv_time is absent, for example, the break leaves id at tv_time
    // after blur_view, lin_content and recycler were found.
    int id;
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      // The root is taken as lytRoot directly, with no id lookup, so id is not updated here and a
      // root that is not a ConstraintLayout fails with a ClassCastException at this cast.
      ConstraintLayout lytRoot = (ConstraintLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_time;
      SourceHanSansTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title0;
      SourceHanSansTextView tvTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle0 == null) {
        break missingId;
      }

      id = R.id.tv_title0000;
      SourceHanSansTextView tvTitle0000 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle0000 == null) {
        break missingId;
      }

      return new DialogTraverse2ActivityInstrumentBinding((ConstraintLayout) rootView, blurView,
          linContent, lytRoot, recycler, tvTime, tvTitle0, tvTitle0000);
    }
    // Uses the id left by the failed lookup to build a readable message for the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
