/*
 * Gives typed access to the nine child views of the save file screen: a RecyclerView for archives,
 * two text views for coin and revive-card counts, and the controls around them. inflate builds the
 * tree from R.layout.activity_travel_savefile and passes its root to bind. bind finds the children
 * by id in a fixed order and only then constructs the instance with the root cast to
 * ConstraintLayout.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifButton;

/**
 * Holds the views of R.layout.activity_travel_savefile.
 * bind throws rather than return a binding with a view missing.
 */
public final class ActivityTravelSavefileBinding implements ViewBinding {
  /**
   * Root passed to bind. It is cast to ConstraintLayout only after every child lookup has
   * succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnBuyCoins and btnBuyReviveCards are typed ImageView, not button classes, whatever their
   * names. Only btnCreateArchive and btnStartChat are SourceHanSerifButton.
   */
  @NonNull
  public final ImageView btnBuyCoins;

  @NonNull
  public final ImageView btnBuyReviveCards;

  @NonNull
  public final SourceHanSerifButton btnCreateArchive;

  @NonNull
  public final SourceHanSerifButton btnStartChat;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProduct;

  /**
   * Found under R.id.rv_archives. This class keeps only the reference and sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView rvArchives;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvReviveCards;

  /**
   * Plain assignment of each argument. The null checks happen in bind only.
   */
  public ActivityTravelSavefileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBuyCoins, @NonNull ImageView btnBuyReviveCards, @NonNull SourceHanSerifButton btnCreateArchive, @NonNull SourceHanSerifButton btnStartChat, @NonNull ImageView ivBack, @NonNull ImageView ivProduct, @NonNull RecyclerView rvArchives, @NonNull TextView tvCoins, @NonNull TextView tvReviveCards) {
    this.rootView = rootView;
    this.btnBuyCoins = btnBuyCoins;
    this.btnBuyReviveCards = btnBuyReviveCards;
    this.btnCreateArchive = btnCreateArchive;
    this.btnStartChat = btnStartChat;
    this.ivBack = ivBack;
    this.ivProduct = ivProduct;
    this.rvArchives = rvArchives;
    this.tvCoins = tvCoins;
    this.tvReviveCards = tvReviveCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object given to the constructor; all other fields are its descendants.
    return rootView;
  }

  @NonNull
  public static ActivityTravelSavefileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelSavefileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets matching layout params. Attachment is left
    // to the next lines so the inflater returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_travel_savefile, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each id and breaks out at the first one missing, leaving
   * that id in id for the message after the block. Example: with iv_back present but iv_product
   * absent, the checks from btn_buy_coins through iv_back pass. The break happens with id set to
   * R.id.iv_product, and rv_archives and the later ids are never searched.
   */
  @NonNull
  public static ActivityTravelSavefileBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      id = R.id.btn_buy_coins;
      ImageView btnBuyCoins = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyCoins == null) {
        break missingId;
      }

      id = R.id.btn_buy_revive_cards;
      ImageView btnBuyReviveCards = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyReviveCards == null) {
        break missingId;
      }

      id = R.id.btn_create_archive;
      SourceHanSerifButton btnCreateArchive = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateArchive == null) {
        break missingId;
      }

      id = R.id.btn_start_chat;
      SourceHanSerifButton btnStartChat = ViewBindings.findChildViewById(rootView, id);
      if (btnStartChat == null) {
        break missingId;
      }

      // R.id.iv_back and R.id.iv_product also appear in other bindings in this package. Each
      // lookup searches only under this rootView, so the same id in another layout does not
      // interfere.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.rv_archives;
      RecyclerView rvArchives = ViewBindings.findChildViewById(rootView, id);
      if (rvArchives == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_revive_cards;
      TextView tvReviveCards = ViewBindings.findChildViewById(rootView, id);
      if (tvReviveCards == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Several neighbours share a type,
      // so a swap would still compile but would attach fields to the wrong views.
      return new ActivityTravelSavefileBinding((ConstraintLayout) rootView, btnBuyCoins, btnBuyReviveCards, btnCreateArchive, btnStartChat, ivBack, ivProduct, rvArchives, tvCoins, tvReviveCards);
    }
    // Resolves the numeric id to its resource name. An id the resources do not know throws
    // Resources.NotFoundException instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
