/*
 * Holds typed references to the views of the item_travel_remaster layout, whose root is a
 * CustomConstraintLayout. Both inflate overloads create the layout detached and hand its root to
 * bind. bind looks up the ten child views by id in a fixed sequence and builds the holder only
 * when every one is found. Otherwise it throws with the resource name of the first absent view.
 * The fields are final and set once in the constructor, so a holder keeps pointing at the view
 * tree it was bound to.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.CustomConstraintLayout;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class ItemTravelRemasterBinding implements ViewBinding {
  /**
   * The same object bind received, cast to the layout's root type; getRoot returns it.
   */
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final CustomConstraintLayout clUnlock;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final SourceHanSansTextView tvCreateTime;

  @NonNull
  public final SourceHanSansTextView tvCreateTimeTip;

  @NonNull
  public final SourceHanSansTextView tvPayCount;

  @NonNull
  public final SourceHanSansTextView tvRemaster;

  @NonNull
  public final SourceHanSansTextView tvTitle;

  @NonNull
  public final SourceHanSansTextView tvTitleTip;

  @NonNull
  public final SourceHanSansTextView tvToChat;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewVgAvatar;

  /**
   * The parameters follow the declaration order of the fields, so a direct caller must pass the
   * views in that order; several neighbours share SourceHanSansTextView, so a swapped pair still
   * compiles.
   */
  public ItemTravelRemasterBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull CustomConstraintLayout clUnlock, @NonNull RoundedImageView ivAvatar,
      @NonNull SourceHanSansTextView tvCreateTime, @NonNull SourceHanSansTextView tvCreateTimeTip,
      @NonNull SourceHanSansTextView tvPayCount, @NonNull SourceHanSansTextView tvRemaster,
      @NonNull SourceHanSansTextView tvTitle, @NonNull SourceHanSansTextView tvTitleTip,
      @NonNull SourceHanSansTextView tvToChat, @NonNull View viewVgAvatar) {
    this.rootView = rootView;
    this.clUnlock = clUnlock;
    this.ivAvatar = ivAvatar;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeTip = tvCreateTimeTip;
    this.tvPayCount = tvPayCount;
    this.tvRemaster = tvRemaster;
    this.tvTitle = tvTitle;
    this.tvTitleTip = tvTitleTip;
    this.tvToChat = tvToChat;
    this.viewVgAvatar = viewVgAvatar;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelRemasterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into layout params
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelRemasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still lets it build
    // fitting layout params; attaching by hand below keeps the returned root the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_travel_remaster, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelRemasterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step assigns id before its lookup, so a break out of this labelled block leaves id
    // naming the first view not found; with both tv_title and tv_to_chat absent, the error names
    // tv_title.
    missingId: {
      id = R.id.cl_unlock;
      CustomConstraintLayout clUnlock = ViewBindings.findChildViewById(rootView, id);
      if (clUnlock == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      SourceHanSansTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time_tip;
      SourceHanSansTextView tvCreateTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_pay_count;
      SourceHanSansTextView tvPayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCount == null) {
        break missingId;
      }

      id = R.id.tv_remaster;
      SourceHanSansTextView tvRemaster = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaster == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SourceHanSansTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      SourceHanSansTextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      id = R.id.tv_to_chat;
      SourceHanSansTextView tvToChat = ViewBindings.findChildViewById(rootView, id);
      if (tvToChat == null) {
        break missingId;
      }

      id = R.id.view_vg_avatar;
      View viewVgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewVgAvatar == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a CustomConstraintLayout fails
      // with ClassCastException only after all ten children were found.
      return new ItemTravelRemasterBinding((CustomConstraintLayout) rootView, clUnlock, ivAvatar,
          tvCreateTime, tvCreateTimeTip, tvPayCount, tvRemaster, tvTitle, tvTitleTip, tvToChat,
          viewVgAvatar);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
