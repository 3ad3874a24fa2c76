/*
 * Binds item_rousereward: a RelativeLayout root with eight required descendants, including a
 * RecyclerView, a nested RelativeLayout, an ImageView and three text views of differing font
 * classes. inflate creates and optionally attaches the tree, then bind resolves iv_bot, iv_top,
 * iv_xing, rl_reward_info, rv_list, tv_ci, tv_draw_limit and tv_lingqu in that order. The first id
 * not found stops the sequence and is reported by name in a NullPointerException. When all are
 * found, the constructor stores them and getRoot returns the root.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView600;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class ItemRouserewardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so whatever widget carries id iv_bot in the layout satisfies the lookup;
   * only View methods are available through this field.
   */
  @NonNull
  public final View ivBot;

  /**
   * As with ivBot, any View subclass with id iv_top binds here.
   */
  @NonNull
  public final View ivTop;

  @NonNull
  public final ImageView ivXing;

  @NonNull
  public final RelativeLayout rlRewardInfo;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SourceHanSerifTextView tvCi;

  @NonNull
  public final SourceHanSerifBoldTextView600 tvDrawLimit;

  @NonNull
  public final SourceHanSansTextView tvLingqu;

  public ItemRouserewardBinding(@NonNull RelativeLayout rootView, @NonNull View ivBot,
      @NonNull View ivTop, @NonNull ImageView ivXing, @NonNull RelativeLayout rlRewardInfo,
      @NonNull RecyclerView rvList, @NonNull SourceHanSerifTextView tvCi,
      @NonNull SourceHanSerifBoldTextView600 tvDrawLimit, @NonNull SourceHanSansTextView tvLingqu) {
    this.rootView = rootView;
    this.ivBot = ivBot;
    this.ivTop = ivTop;
    this.ivXing = ivXing;
    this.rlRewardInfo = rlRewardInfo;
    this.rvList = rvList;
    this.tvCi = tvCi;
    this.tvDrawLimit = tvDrawLimit;
    this.tvLingqu = tvLingqu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouserewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouserewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the inflater returns the reward item root, which bind casts
    // to RelativeLayout; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.item_rousereward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouserewardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.iv_bot;
      // findChildViewById searches the root's children and their descendants, returning null
      // rather than throwing when nothing matches.
      View ivBot = ViewBindings.findChildViewById(rootView, id);
      if (ivBot == null) {
        break missingId;
      }

      id = R.id.iv_top;
      View ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_xing;
      ImageView ivXing = ViewBindings.findChildViewById(rootView, id);
      if (ivXing == null) {
        break missingId;
      }

      id = R.id.rl_reward_info;
      RelativeLayout rlRewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlRewardInfo == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_ci;
      SourceHanSerifTextView tvCi = ViewBindings.findChildViewById(rootView, id);
      if (tvCi == null) {
        break missingId;
      }

      id = R.id.tv_draw_limit;
      SourceHanSerifBoldTextView600 tvDrawLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawLimit == null) {
        break missingId;
      }

      id = R.id.tv_lingqu;
      SourceHanSansTextView tvLingqu = ViewBindings.findChildViewById(rootView, id);
      if (tvLingqu == null) {
        break missingId;
      }

      return new ItemRouserewardBinding((RelativeLayout) rootView, ivBot, ivTop, ivXing,
          rlRewardInfo, rvList, tvCi, tvDrawLimit, tvLingqu);
    }
    // Converts the numeric id to its resource name, so when tv_lingqu is the first absent view the
    // message ends in id/tv_lingqu instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
