/*
 * Gives typed access to the dialog_traver2_rulebook layout: a ConstraintLayout root plus seven
 * descendants, one of them a RecyclerView. inflate creates the layout, optionally attaches it to a
 * parent, and passes the root to bind. bind resolves the seven children in a set order and
 * constructs the binding only when none is missing; the first absent id ends the search and is
 * reported in the thrown exception.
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
import com.valsanix.lib_common_ui.widget.SourceHanSansBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class DialogTraver2RulebookBinding implements ViewBinding {
  /**
   * The root view, same instance getRoot hands out.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final SourceHanSansTextView content;

  @NonNull
  public final LinearLayout linearLayout13;

  /**
   * A RecyclerView held by reference only; no adapter or layout manager is set here, so the caller
   * must supply them before it shows items.
   */
  @NonNull
  public final RecyclerView recyclerJieju;

  @NonNull
  public final SourceHanSansBoldTextView title;

  @NonNull
  public final SourceHanSerifBoldTextView tvJieju;

  @NonNull
  public final SourceHanSerifBoldTextView tvRule;

  /**
   * Keeps the passed views as they are; bind is the method that resolves and checks them.
   */
  public DialogTraver2RulebookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout8, @NonNull SourceHanSansTextView content,
      @NonNull LinearLayout linearLayout13, @NonNull RecyclerView recyclerJieju,
      @NonNull SourceHanSansBoldTextView title, @NonNull SourceHanSerifBoldTextView tvJieju,
      @NonNull SourceHanSerifBoldTextView tvRule) {
    this.rootView = rootView;
    this.constraintLayout8 = constraintLayout8;
    this.content = content;
    this.linearLayout13 = linearLayout13;
    this.recyclerJieju = recyclerJieju;
    this.title = title;
    this.tvJieju = tvJieju;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTraver2RulebookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTraver2RulebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the root rather than the parent; attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.dialog_traver2_rulebook, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTraver2RulebookBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path knows which view was absent. If
    // recycler_jieju is missing, id is left at recycler_jieju after constraintLayout8, content and
    // linearLayout13 were found, and title, tv_jieju and tv_rule are not searched.
    int id;
    missingId: {
      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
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

      id = R.id.recycler_jieju;
      RecyclerView recyclerJieju = ViewBindings.findChildViewById(rootView, id);
      if (recyclerJieju == null) {
        break missingId;
      }

      id = R.id.title;
      SourceHanSansBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_jieju;
      SourceHanSerifBoldTextView tvJieju = ViewBindings.findChildViewById(rootView, id);
      if (tvJieju == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      SourceHanSerifBoldTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root is cast to ConstraintLayout, which fails if the
      // layout root is another type.
      return new DialogTraver2RulebookBinding((ConstraintLayout) rootView, constraintLayout8,
          content, linearLayout13, recyclerJieju, title, tvJieju, tvRule);
    }
    // Names the missing view through its resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
