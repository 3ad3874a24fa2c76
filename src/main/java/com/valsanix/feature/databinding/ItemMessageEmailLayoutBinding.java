/*
 * Inflates or wraps the item_message_email_layout view tree and keeps typed references to its
 * RelativeLayout root and five child views. Both inflate methods end in bind, which looks up each
 * child by ID and throws a NullPointerException naming the first ID it cannot find. Every field is
 * final and set once in the constructor, so an instance only ever refers to the views of one tree.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class ItemMessageEmailLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under R.id.iv_emailicon, and the other fields map to iv_itembg, iv_red, tv_subject and
   * tv_time. The field names differ from the layout IDs, so the lookups in bind are where to check
   * the mapping when either side is renamed.
   */
  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final ImageView itemBackground;

  @NonNull
  public final ImageView redDot;

  @NonNull
  public final SourceHanSansTextView subject;

  @NonNull
  public final SourceHanSansTextView time;

  public ItemMessageEmailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emailIcon, @NonNull ImageView itemBackground, @NonNull ImageView redDot,
      @NonNull SourceHanSansTextView subject, @NonNull SourceHanSansTextView time) {
    this.rootView = rootView;
    this.emailIcon = emailIcon;
    this.itemBackground = itemBackground;
    this.redDot = redDot;
    this.subject = subject;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is the view bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_message_email_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageEmailLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_emailicon;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.iv_itembg;
      ImageView itemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      SourceHanSansTextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.tv_time;
      SourceHanSansTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout.
      return new ItemMessageEmailLayoutBinding((RelativeLayout) rootView, emailIcon, itemBackground,
          redDot, subject, time);
    }
    // At this point id still holds the last ID tried. If iv_red and tv_time are both absent, the
    // message names iv_red, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
