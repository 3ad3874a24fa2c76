/*
 * Wraps the view_story_play_choice_next layout, whose ConstraintLayout root holds two
 * SourceHanSansTextView children, as typed fields. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up both children by id and builds the binding from them, so
 * every binding it returns holds non-null views.
 */
package com.valsanix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.core.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class ViewStoryPlayChoiceNextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanSansTextView tvChoice1;

  @NonNull
  public final SourceHanSansTextView tvChoice2;

  public ViewStoryPlayChoiceNextBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSansTextView tvChoice1, @NonNull SourceHanSansTextView tvChoice2) {
    this.rootView = rootView;
    this.tvChoice1 = tvChoice1;
    this.tvChoice2 = tvChoice2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoryPlayChoiceNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoryPlayChoiceNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added afterwards. This lets the parent
    // supply layout params while bind still receives the inflated root rather than the parent.
    // Passing attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_story_play_choice_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoryPlayChoiceNextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_choice1;
      SourceHanSansTextView tvChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice1 == null) {
        break missingId;
      }

      id = R.id.tv_choice2;
      SourceHanSansTextView tvChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewStoryPlayChoiceNextBinding((ConstraintLayout) rootView, tvChoice1, tvChoice2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
