/*
 * Binds item_rousejiban, whose ConstraintLayout root holds a TextView, a FrameLayout and two
 * SourceHanSerifBoldItalicTextView labels. bind resolves addValue, addValueLayout, jibanValue and
 * npcName in that order. A missing view ends binding with a NullPointerException naming its id, so
 * callers can read every field without null checks.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldItalicTextView;

public final class ItemRousejibanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addValue;

  @NonNull
  public final FrameLayout addValueLayout;

  @NonNull
  public final SourceHanSerifBoldItalicTextView jibanValue;

  @NonNull
  public final SourceHanSerifBoldItalicTextView npcName;

  public ItemRousejibanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addValue,
      @NonNull FrameLayout addValueLayout, @NonNull SourceHanSerifBoldItalicTextView jibanValue,
      @NonNull SourceHanSerifBoldItalicTextView npcName) {
    this.rootView = rootView;
    this.addValue = addValue;
    this.addValueLayout = addValueLayout;
    this.jibanValue = jibanValue;
    this.npcName = npcName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRousejibanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container LayoutParams and must be attached by the
    // caller if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRousejibanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so the inflater returns the
    // ConstraintLayout itself rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.item_rousejiban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRousejibanBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved; after a failed lookup it identifies the missing view
    // for the message.
    int id;
    missingId: {
      id = R.id.addValue;
      TextView addValue = ViewBindings.findChildViewById(rootView, id);
      if (addValue == null) {
        break missingId;
      }

      id = R.id.addValueLayout;
      FrameLayout addValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (addValueLayout == null) {
        break missingId;
      }

      id = R.id.jibanValue;
      SourceHanSerifBoldItalicTextView jibanValue = ViewBindings.findChildViewById(rootView, id);
      if (jibanValue == null) {
        break missingId;
      }

      id = R.id.npcName;
      SourceHanSerifBoldItalicTextView npcName = ViewBindings.findChildViewById(rootView, id);
      if (npcName == null) {
        break missingId;
      }

      // The root cast happens only here, so binding a View that is not a ConstraintLayout throws
      // ClassCastException only after the four children were found.
      return new ItemRousejibanBinding((ConstraintLayout) rootView, addValue, addValueLayout,
          jibanValue, npcName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
