/*
 * Wraps the dialog_cardshow layout and exposes its views as typed final fields. Creation runs from
 * inflate to bind to the constructor. inflate builds the view tree, and bind finds each of
 * twenty-three required children by ID in a fixed order. Only when every lookup succeeds does bind
 * call the constructor, so a binding built this way never holds a null view. A missing child stops
 * the lookups and raises a NullPointerException naming that ID. The ConstraintLayout root is
 * stored twice, as rootView and as contentLayout.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class DialogCardshowBinding implements ViewBinding {
  /**
   * This is the same object as contentLayout, and getRoot returns it; this root view is what gets
   * attached to a window or parent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final SourceHanSerifBoldTextView cgNameChinese;

  @NonNull
  public final SourceHanSerifBoldTextView cgNameJapanese;

  @NonNull
  public final LinearLayout chineseLayout;

  @NonNull
  public final ConstraintLayout clLayout;

  /**
   * This field is not found by ID: bind casts the root itself into it, so changing this view
   * changes rootView, because they are one instance.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView downLoad;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageBg;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout japaneseLayout;

  @NonNull
  public final ImageView line;

  @NonNull
  public final LinearLayout llBott;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ImageView more;

  @NonNull
  public final SourceHanSerifTextView nameChinese;

  @NonNull
  public final SourceHanSerifTextView nameJapanese;

  @NonNull
  public final ImageView shareValue;

  @NonNull
  public final ImageView signature;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final LinearLayout upDataLayout;

  /**
   * This is a Media3 PlayerView; the binding only holds the reference and attaches no player to
   * it.
   */
  @NonNull
  public final PlayerView videoPlayer;

  /**
   * Assigns the arguments as given, with no null checks. Only bind guarantees every argument was
   * actually found, so any other caller has to ensure that itself.
   */
  public DialogCardshowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull SourceHanSerifBoldTextView cgNameChinese,
      @NonNull SourceHanSerifBoldTextView cgNameJapanese, @NonNull LinearLayout chineseLayout,
      @NonNull ConstraintLayout clLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView downLoad, @NonNull ImageView instagram, @NonNull ImageView ivBack,
      @NonNull ImageView ivImage, @NonNull ImageView ivImageBg, @NonNull ImageView ivShare,
      @NonNull LinearLayout japaneseLayout, @NonNull ImageView line, @NonNull LinearLayout llBott,
      @NonNull LinearLayout llShare, @NonNull ImageView more,
      @NonNull SourceHanSerifTextView nameChinese, @NonNull SourceHanSerifTextView nameJapanese,
      @NonNull ImageView shareValue, @NonNull ImageView signature, @NonNull ImageView twitter,
      @NonNull LinearLayout upDataLayout, @NonNull PlayerView videoPlayer) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cgNameChinese = cgNameChinese;
    this.cgNameJapanese = cgNameJapanese;
    this.chineseLayout = chineseLayout;
    this.clLayout = clLayout;
    this.contentLayout = contentLayout;
    this.downLoad = downLoad;
    this.instagram = instagram;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivImageBg = ivImageBg;
    this.ivShare = ivShare;
    this.japaneseLayout = japaneseLayout;
    this.line = line;
    this.llBott = llBott;
    this.llShare = llShare;
    this.more = more;
    this.nameChinese = nameChinese;
    this.nameJapanese = nameJapanese;
    this.shareValue = shareValue;
    this.signature = signature;
    this.twitter = twitter;
    this.upDataLayout = upDataLayout;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller must place getRoot() itself.
   */
  @NonNull
  public static DialogCardshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. A non-null parent is then used
    // only to build the root's layout params. Attaching happens through the addView below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_cardshow, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated view whose tree matches dialog_cardshow. Lookups run in the listed
   * order, so if several views are missing the error names the first; for example, with
   * bottomLayout and twitter both absent, bottomLayout is reported.
   */
  @NonNull
  public static DialogCardshowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported below.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the failed ID. The
    // return at the end of the block is the only success path, so the code after the block runs
    // only on failure.
    missingId: {
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cgNameChinese;
      SourceHanSerifBoldTextView cgNameChinese = ViewBindings.findChildViewById(rootView, id);
      if (cgNameChinese == null) {
        break missingId;
      }

      id = R.id.cgNameJapanese;
      SourceHanSerifBoldTextView cgNameJapanese = ViewBindings.findChildViewById(rootView, id);
      if (cgNameJapanese == null) {
        break missingId;
      }

      id = R.id.chineseLayout;
      LinearLayout chineseLayout = ViewBindings.findChildViewById(rootView, id);
      if (chineseLayout == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root, so the root itself is taken
      // as contentLayout. The cast throws ClassCastException if the given view is not a
      // ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.downLoad;
      ImageView downLoad = ViewBindings.findChildViewById(rootView, id);
      if (downLoad == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_imagebg;
      ImageView ivImageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBg == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.japaneseLayout;
      LinearLayout japaneseLayout = ViewBindings.findChildViewById(rootView, id);
      if (japaneseLayout == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bott;
      LinearLayout llBott = ViewBindings.findChildViewById(rootView, id);
      if (llBott == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.nameChinese;
      SourceHanSerifTextView nameChinese = ViewBindings.findChildViewById(rootView, id);
      if (nameChinese == null) {
        break missingId;
      }

      id = R.id.nameJapanese;
      SourceHanSerifTextView nameJapanese = ViewBindings.findChildViewById(rootView, id);
      if (nameJapanese == null) {
        break missingId;
      }

      id = R.id.sharevalue;
      ImageView shareValue = ViewBindings.findChildViewById(rootView, id);
      if (shareValue == null) {
        break missingId;
      }

      id = R.id.signature;
      ImageView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.upDataLayout;
      LinearLayout upDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (upDataLayout == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The same root is cast again for rootView, which makes rootView and contentLayout a single
      // instance.
      return new DialogCardshowBinding((ConstraintLayout) rootView, bottomLayout, cgNameChinese,
          cgNameJapanese, chineseLayout, clLayout, contentLayout, downLoad, instagram, ivBack,
          ivImage, ivImageBg, ivShare, japaneseLayout, line, llBott, llShare, more, nameChinese,
          nameJapanese, shareValue, signature, twitter, upDataLayout, videoPlayer);
    }
    // Turns the int ID into its full resource name, in package:type/entry form, so the message
    // names the absent view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is created on this path; the exception stops the caller before it can use a
    // partly found set of views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
