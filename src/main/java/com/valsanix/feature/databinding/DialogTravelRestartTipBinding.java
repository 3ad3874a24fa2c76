/*
 * Binds the dialog_travel_restart_tip layout, a FrameLayout root holding three text views, to
 * typed fields. Both inflate methods lead into bind, which requires the ids cancel, confirm and
 * content beneath the root and throws, naming the first one that is absent.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class DialogTravelRestartTipBinding implements ViewBinding {
  /**
   * Cast from the view given to bind. A layout whose root is not a FrameLayout fails with
   * ClassCastException after all three lookups pass.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SourceHanSansTextView cancel;

  @NonNull
  public final SourceHanSansTextView confirm;

  @NonNull
  public final SourceHanSansTextView content;

  public DialogTravelRestartTipBinding(@NonNull FrameLayout rootView,
      @NonNull SourceHanSansTextView cancel, @NonNull SourceHanSansTextView confirm,
      @NonNull SourceHanSansTextView content) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTravelRestartTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravelRestartTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then attaches by hand only when asked;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_travel_restart_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTravelRestartTipBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. For example, it holds R.id.confirm when cancel is found but
    // confirm is not, so the message names that missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      SourceHanSansTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      SourceHanSansTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      SourceHanSansTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new DialogTravelRestartTipBinding((FrameLayout) rootView, cancel, confirm, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
