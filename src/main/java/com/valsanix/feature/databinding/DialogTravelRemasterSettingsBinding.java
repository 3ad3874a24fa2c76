/*
 * Gives typed access to the views of the dialog_travel_remaster_settings layout, whose root and
 * settings panel are both CustomConstraintLayout. The inflate methods create the layout and hand
 * its root to bind, which can also be used on an existing view. bind looks up ten required
 * children in a fixed order and throws at the first one it cannot find, so a returned binding has
 * every field set.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.CustomConstraintLayout;
import com.valsanix.lib_common_ui.widget.CustomRecyclerView;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class DialogTravelRemasterSettingsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CustomConstraintLayout. It is distinct from viewSettingsPanel
   * because ViewBindings.findChildViewById searches only the root's descendants, never the root
   * itself.
   */
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final CustomRecyclerView cySettingList;

  /**
   * A ConstraintLayout Group, looked up like any other view; its visibility applies to the views
   * it references in the layout.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final RoundedImageView ivBgTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDataPrefix;

  @NonNull
  public final ImageView ivDataSuffix;

  @NonNull
  public final ImageView ivRemasterTip;

  @NonNull
  public final SourceHanSerifBoldTextView tvDataEmpty;

  @NonNull
  public final SourceHanSansTextView tvTheme;

  @NonNull
  public final CustomConstraintLayout viewSettingsPanel;

  /**
   * Stores the views without checking them; only bind ensures that each one came from the layout.
   */
  public DialogTravelRemasterSettingsBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull CustomRecyclerView cySettingList, @NonNull Group groupEmpty,
      @NonNull RoundedImageView ivBgTop, @NonNull ImageView ivClose, @NonNull ImageView ivDataPrefix,
      @NonNull ImageView ivDataSuffix, @NonNull ImageView ivRemasterTip,
      @NonNull SourceHanSerifBoldTextView tvDataEmpty, @NonNull SourceHanSansTextView tvTheme,
      @NonNull CustomConstraintLayout viewSettingsPanel) {
    this.rootView = rootView;
    this.cySettingList = cySettingList;
    this.groupEmpty = groupEmpty;
    this.ivBgTop = ivBgTop;
    this.ivClose = ivClose;
    this.ivDataPrefix = ivDataPrefix;
    this.ivDataSuffix = ivDataSuffix;
    this.ivRemasterTip = ivRemasterTip;
    this.tvDataEmpty = tvDataEmpty;
    this.tvTheme = tvTheme;
    this.viewSettingsPanel = viewSettingsPanel;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTravelRemasterSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravelRemasterSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so layout attributes resolve, but attaches only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_travel_remaster_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTravelRemasterSettingsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that leaving the labeled block on a miss still records
    // which view was absent.
    int id;
    missingId: {
      // The lookups stop at the first miss. A layout lacking both iv_close and tv_theme reports
      // only iv_close, because iv_close is checked first.
      id = R.id.cy_setting_list;
      CustomRecyclerView cySettingList = ViewBindings.findChildViewById(rootView, id);
      if (cySettingList == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      RoundedImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_data_prefix;
      ImageView ivDataPrefix = ViewBindings.findChildViewById(rootView, id);
      if (ivDataPrefix == null) {
        break missingId;
      }

      id = R.id.iv_data_suffix;
      ImageView ivDataSuffix = ViewBindings.findChildViewById(rootView, id);
      if (ivDataSuffix == null) {
        break missingId;
      }

      id = R.id.iv_remaster_tip;
      ImageView ivRemasterTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRemasterTip == null) {
        break missingId;
      }

      id = R.id.tv_data_empty;
      SourceHanSerifBoldTextView tvDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDataEmpty == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      SourceHanSansTextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.view_settings_panel;
      CustomConstraintLayout viewSettingsPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsPanel == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded; a root that is not a
      // CustomConstraintLayout fails here with ClassCastException.
      return new DialogTravelRemasterSettingsBinding((CustomConstraintLayout) rootView,
          cySettingList, groupEmpty, ivBgTop, ivClose, ivDataPrefix, ivDataSuffix, ivRemasterTip,
          tvDataEmpty, tvTheme, viewSettingsPanel);
    }
    // Converts the numeric id to its package:type/entry resource name for the exception message,
    // for example one ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
