/*
 * Binds the views of the dialog_rouseone layout to typed final fields, so callers reach them
 * without their own findViewById calls. Callers get an instance in one of two ways: an inflate
 * overload inflates the layout and hands its root to bind, or they call bind directly on a root
 * that is already inflated. bind looks up each required child id in a fixed order and builds the
 * object only when all of them are present. Otherwise it throws a NullPointerException naming the
 * first id it could not find. The fields are final and set once, so a binding stays tied to the
 * one view tree it was built from.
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
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

/**
 * Holds one inflated dialog_rouseone tree. Every field is final and set only by the constructor,
 * which bind calls after checking that each looked-up view exists.
 */
public final class DialogRouseoneBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. bind passes the same object for
   * contentLayout, so the two fields refer to one view.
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
   * Not found by id: bind fills it by casting the root itself, so it is identical to rootView
   * rather than a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView downLoad;

  /**
   * A ConstraintLayout Group, which draws nothing itself and applies its visibility to the views
   * it references. bind looks it up by id like any other child.
   */
  @NonNull
  public final Group groupBottomShare;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCardnew1;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImagebg;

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
  public final ImageView sharevalue;

  @NonNull
  public final ImageView signature;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final LinearLayout upDataLayout;

  /**
   * The media3 PlayerView from the layout. This class only stores it and sets no player on it.
   */
  @NonNull
  public final PlayerView videoPlayer;

  /**
   * Takes the views in the same order as the fields and only assigns them, with no checks of its
   * own. A caller using it directly instead of bind must pass non-null views from the matching
   * layout.
   */
  public DialogRouseoneBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bottomLayout,
      @NonNull SourceHanSerifBoldTextView cgNameChinese,
      @NonNull SourceHanSerifBoldTextView cgNameJapanese, @NonNull LinearLayout chineseLayout,
      @NonNull ConstraintLayout clLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView downLoad, @NonNull Group groupBottomShare, @NonNull ImageView instagram,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivCardnew1,
      @NonNull ImageView ivImage, @NonNull ImageView ivImagebg, @NonNull ImageView ivShare,
      @NonNull LinearLayout japaneseLayout, @NonNull ImageView line, @NonNull LinearLayout llBott,
      @NonNull LinearLayout llShare, @NonNull ImageView more,
      @NonNull SourceHanSerifTextView nameChinese, @NonNull SourceHanSerifTextView nameJapanese,
      @NonNull ImageView sharevalue, @NonNull ImageView signature, @NonNull ImageView twitter,
      @NonNull LinearLayout upDataLayout, @NonNull PlayerView videoPlayer) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cgNameChinese = cgNameChinese;
    this.cgNameJapanese = cgNameJapanese;
    this.chineseLayout = chineseLayout;
    this.clLayout = clLayout;
    this.contentLayout = contentLayout;
    this.downLoad = downLoad;
    this.groupBottomShare = groupBottomShare;
    this.instagram = instagram;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCardnew1 = ivCardnew1;
    this.ivImage = ivImage;
    this.ivImagebg = ivImagebg;
    this.ivShare = ivShare;
    this.japaneseLayout = japaneseLayout;
    this.line = line;
    this.llBott = llBott;
    this.llShare = llShare;
    this.more = more;
    this.nameChinese = nameChinese;
    this.nameJapanese = nameJapanese;
    this.sharevalue = sharevalue;
    this.signature = signature;
    this.twitter = twitter;
    this.upDataLayout = upDataLayout;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Satisfies ViewBinding with the return type narrowed to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the inflater cannot build layout
   * params for the root, so the root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static DialogRouseoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true. The inflater still uses
   * parent to create the root's layout params, but it returns the layout root instead of the
   * parent. The root is then added by hand, so attachToParent true requires a non-null parent,
   * since parent.addView is called on it.
   */
  @NonNull
  public static DialogRouseoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rouseone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Maps an inflated root to a binding, throwing if any required child is missing; it inflates
   * nothing itself. rootView must be the ConstraintLayout root of this layout, because it is cast
   * to that type, and any other type fails with ClassCastException once a cast is reached.
   */
  @NonNull
  public static DialogRouseoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump past the return to the throw below. id keeps
    // whichever value was assigned last, so each check must keep its assign-then-lookup order for
    // the message to name the right view.
    missingId: {
      id = R.id.bottomLayout;
      // findChildViewById searches below rootView for the id and returns null when no view
      // matches, which is what sends control to the break.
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

      // No id is assigned here because nothing is looked up. The cast of the non-null root cannot
      // give null, so this step never breaks out and id still holds R.id.cl_layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.downLoad;
      ImageView downLoad = ViewBindings.findChildViewById(rootView, id);
      if (downLoad == null) {
        break missingId;
      }

      // Order decides which id is reported. If both group_bottom_share and twitter were missing,
      // id would be R.id.group_bottom_share, because this check runs first and breaks before
      // twitter is reached.
      id = R.id.group_bottom_share;
      Group groupBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (groupBottomShare == null) {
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

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cardnew_1;
      ImageView ivCardnew1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardnew1 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_imagebg;
      ImageView ivImagebg = ViewBindings.findChildViewById(rootView, id);
      if (ivImagebg == null) {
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
      ImageView sharevalue = ViewBindings.findChildViewById(rootView, id);
      if (sharevalue == null) {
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

      id = R.id.video_player;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all 26 id lookups returned a view. The root is cast once more for
      // rootView, and contentLayout is that same object.
      return new DialogRouseoneBinding((ConstraintLayout) rootView, bottomLayout, cgNameChinese,
          cgNameJapanese, chineseLayout, clLayout, contentLayout, downLoad, groupBottomShare,
          instagram, ivBack, ivBg, ivCardnew1, ivImage, ivImagebg, ivShare, japaneseLayout, line,
          llBott, llShare, more, nameChinese, nameJapanese, sharevalue, signature, twitter,
          upDataLayout, videoPlayer);
    }
    // Reached only through a break. For example, if ivBack was null, id is R.id.iv_back and
    // the message carries its full "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
