/*
 * Binds the views of the activity_diary layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which finds 18 children by id in a fixed order and throws on the first
 * one missing. The constructor then copies its parameters, named after the layout ids, into fields
 * whose names do not always match those ids. rootView and rootLayout both end up as the same top
 * RelativeLayout.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;

import eightbitlab.com.blurview.BlurView;

public final class ActivityDiaryBinding implements ViewBinding {
  /**
   * Same object as rootLayout: bind passes the root view for both constructor arguments.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView albumImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final BlurView blurView;

  /**
   * Holds the view found under R.id.click_iv.
   */
  @NonNull
  public final ImageView touchView;

  @NonNull
  public final ImageView diaryImage;

  /**
   * Holds the view found under R.id.downLoad, while downloadImage holds the one found under
   * R.id.twitter.
   */
  @NonNull
  public final ImageView twitterImage;

  @NonNull
  public final ImageView instagramImage;

  /**
   * Holds the view found under R.id.line.
   */
  @NonNull
  public final ImageView clickImage;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView recycleViewAlbum;

  /**
   * Declared as plain View, so any view class under R.id.share satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View shareView;

  @NonNull
  public final FrameLayout shareBtnLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final ImageView shareValueImage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView downloadImage;

  /**
   * Parameters are named after layout ids and bound by position; swapping two arguments of the
   * same type compiles but puts each view in the other's field.
   */
  public ActivityDiaryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView album,
      @NonNull ImageView back, @NonNull BlurView blurView, @NonNull ImageView clickIv,
      @NonNull ImageView diary, @NonNull ImageView downLoad, @NonNull ImageView instagram,
      @NonNull ImageView line, @NonNull RelativeLayout llContent, @NonNull ImageView more,
      @NonNull RecyclerView recycleView, @NonNull RecyclerView recycleViewAlbum,
      @NonNull View share, @NonNull FrameLayout shareBtnLayout,
      @NonNull LinearLayout shareLayout, @NonNull ImageView sharevalue,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RelativeLayout titleLayout,
      @NonNull ImageView twitter) {
    this.rootView = rootView;
    this.albumImage = album;
    this.backImage = back;
    this.blurView = blurView;
    this.touchView = clickIv;
    this.diaryImage = diary;
    this.twitterImage = downLoad;
    this.instagramImage = instagram;
    this.clickImage = line;
    this.rootLayout = llContent;
    this.moreImage = more;
    this.recycleView = recycleView;
    this.recycleViewAlbum = recycleViewAlbum;
    this.shareView = share;
    this.shareBtnLayout = shareBtnLayout;
    this.shareLayout = shareLayout;
    this.shareValueImage = sharevalue;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleLayout = titleLayout;
    this.downloadImage = twitter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root; attachment, if requested,
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the failed lookup, which the code after the block
    // reports.
    missingId: {
      id = R.id.album;
      ImageView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.click_iv;
      ImageView clickIv = ViewBindings.findChildViewById(rootView, id);
      if (clickIv == null) {
        break missingId;
      }

      id = R.id.diary;
      ImageView diary = ViewBindings.findChildViewById(rootView, id);
      if (diary == null) {
        break missingId;
      }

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

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is used, so this step cannot fail on a missing id,
      // though the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout llContent = (RelativeLayout) rootView;

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.recycleViewAlbum;
      RecyclerView recycleViewAlbum = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewAlbum == null) {
        break missingId;
      }

      id = R.id.share;
      View share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareBtnLayout;
      FrameLayout shareBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnLayout == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.sharevalue;
      ImageView sharevalue = ViewBindings.findChildViewById(rootView, id);
      if (sharevalue == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      // Reached only when all 18 lookups found a view; the root is passed twice, as rootView and
      // as the llContent value.
      return new ActivityDiaryBinding((RelativeLayout) rootView, album, back, blurView, clickIv,
          diary, downLoad, instagram, line, llContent, more, recycleView, recycleViewAlbum, share,
          shareBtnLayout, shareLayout, sharevalue, swipeRefreshLayout, titleLayout, twitter);
    }
    // Only the first missing id in lookup order is named, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
