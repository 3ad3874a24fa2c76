/*
 * Wraps the dialog_decoration_pay layout, binding a FrameLayout root to cancel and sure text
 * views, a RecyclerView, and four numbered pairs of coin ImageViews and coin text views. Both
 * inflate overloads produce the tree and pass it to bind. bind checks eleven child IDs in a fixed
 * order and builds the binding only when every one is found. The fields, constructor, lookups and
 * final call share one order, with images 1 to 4 before texts 1 to 4, so adding a view means
 * editing all of them together.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class DialogDecorationPayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SourceHanSansTextView cancel;

  @NonNull
  public final ImageView coinImage1;

  @NonNull
  public final ImageView coinImage2;

  @NonNull
  public final ImageView coinImage3;

  @NonNull
  public final ImageView coinImage4;

  @NonNull
  public final SourceHanSerifTextView coinText1;

  @NonNull
  public final SourceHanSerifTextView coinText2;

  @NonNull
  public final SourceHanSerifTextView coinText3;

  @NonNull
  public final SourceHanSerifTextView coinText4;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SourceHanSansTextView sure;

  /**
   * Argument order matches field order. Because images and texts have different types, a misplaced
   * coin view fails to compile, but two swapped images, such as coinImage1 and coinImage2, would
   * still compile.
   */
  public DialogDecorationPayBinding(@NonNull FrameLayout rootView,
      @NonNull SourceHanSansTextView cancel, @NonNull ImageView coinImage1,
      @NonNull ImageView coinImage2, @NonNull ImageView coinImage3, @NonNull ImageView coinImage4,
      @NonNull SourceHanSerifTextView coinText1, @NonNull SourceHanSerifTextView coinText2,
      @NonNull SourceHanSerifTextView coinText3, @NonNull SourceHanSerifTextView coinText4,
      @NonNull RecyclerView recycler,
      @NonNull SourceHanSansTextView sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.coinImage1 = coinImage1;
    this.coinImage2 = coinImage2;
    this.coinImage3 = coinImage3;
    this.coinImage4 = coinImage4;
    this.coinText1 = coinText1;
    this.coinText2 = coinText2;
    this.coinText3 = coinText3;
    this.coinText4 = coinText4;
    this.recycler = recycler;
    this.sure = sure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns rootView typed as FrameLayout. No other view in the binding is the root.
    return rootView;
  }

  @NonNull
  public static DialogDecorationPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDecorationPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false sizes the root for that parent without adding it.
    // The addView call below adds it when asked.
    View root = inflater.inflate(R.layout.dialog_decoration_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDecorationPayBinding bind(@NonNull View rootView) {
    // Binds each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run cancel, coinImage1 to 4, coinText1 to 4, recycler, then sure. The first null
      // decides the reported ID, so if coinImage3 and recycler are both absent, the error names
      // coinImage3.
      id = R.id.cancel;
      SourceHanSansTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.coinImage1;
      ImageView coinImage1 = ViewBindings.findChildViewById(rootView, id);
      if (coinImage1 == null) {
        break missingId;
      }

      id = R.id.coinImage2;
      ImageView coinImage2 = ViewBindings.findChildViewById(rootView, id);
      if (coinImage2 == null) {
        break missingId;
      }

      id = R.id.coinImage3;
      ImageView coinImage3 = ViewBindings.findChildViewById(rootView, id);
      if (coinImage3 == null) {
        break missingId;
      }

      id = R.id.coinImage4;
      ImageView coinImage4 = ViewBindings.findChildViewById(rootView, id);
      if (coinImage4 == null) {
        break missingId;
      }

      id = R.id.coinText1;
      SourceHanSerifTextView coinText1 = ViewBindings.findChildViewById(rootView, id);
      if (coinText1 == null) {
        break missingId;
      }

      id = R.id.coinText2;
      SourceHanSerifTextView coinText2 = ViewBindings.findChildViewById(rootView, id);
      if (coinText2 == null) {
        break missingId;
      }

      id = R.id.coinText3;
      SourceHanSerifTextView coinText3 = ViewBindings.findChildViewById(rootView, id);
      if (coinText3 == null) {
        break missingId;
      }

      id = R.id.coinText4;
      SourceHanSerifTextView coinText4 = ViewBindings.findChildViewById(rootView, id);
      if (coinText4 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSansTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // Every lookup has returned non-null by this point, so the only remaining failure is a
      // ClassCastException when the root is not a FrameLayout.
      return new DialogDecorationPayBinding((FrameLayout) rootView, cancel, coinImage1, coinImage2,
          coinImage3, coinImage4, coinText1, coinText2, coinText3, coinText4, recycler,
          sure);
    }
    // With one ID missing, id ends as that ID, and the message reads like Missing required view
    // with ID: <package>:id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
