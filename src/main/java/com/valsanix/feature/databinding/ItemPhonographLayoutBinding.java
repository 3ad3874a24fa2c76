/*
 * Inflates or wraps the item_phonograph_layout tree: a RelativeLayout root with two ImageViews and
 * two SourceHanSansTextViews. The inflate methods create the tree and always hand it to bind. bind
 * looks up cancel, content, play and time in that order and fails on the first missing ID with a
 * NullPointerException carrying its resource name.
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

public final class ItemPhonographLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under R.id.cancel. The other fields come from R.id.content, R.id.play and R.id.time,
   * which are shorter than the field names.
   */
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final SourceHanSansTextView contentText;

  /**
   * Found under R.id.play. The ImageView type is enforced by the cast on assignment in bind.
   */
  @NonNull
  public final ImageView playButton;

  @NonNull
  public final SourceHanSansTextView timeText;

  public ItemPhonographLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelButton, @NonNull SourceHanSansTextView contentText,
      @NonNull ImageView playButton, @NonNull SourceHanSansTextView timeText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentText = contentText;
    this.playButton = playButton;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhonographLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhonographLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root instead of the parent. The parent
    // is still used to build layout params.
    View root = inflater.inflate(R.layout.item_phonograph_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhonographLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content;
      SourceHanSansTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.time;
      SourceHanSansTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all four views exist. The cast needs a RelativeLayout root.
      return new ItemPhonographLayoutBinding((RelativeLayout) rootView, cancelButton, contentText,
          playButton, timeText);
    }
    // id holds the ID that failed. For example, if content is missing, the lookups for play and
    // time never run, and the message names the content ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
