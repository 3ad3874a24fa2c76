/*
 * Wraps the views of the activity_file_detail layout in one object, so callers reach its fifteen
 * child views through typed fields instead of looking each one up. Both inflate overloads inflate
 * the layout and hand its root to bind, and a caller with an already inflated tree can call bind
 * directly. bind looks up every child by id in a fixed order and calls the constructor only when
 * all of them are found, so a binding it returns never holds a null view. A missing child stops
 * construction with an exception that names its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class ActivityFileDetailBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the root it receives to FrameLayout, so a root of any
   * other type fails at that cast.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final SourceHanSansTextView cgLock;

  @NonNull
  public final SourceHanSerifBoldTextView cgNameChinese;

  @NonNull
  public final SourceHanSerifTextView cgNameJapanese;

  @NonNull
  public final ConstraintLayout chatLayout;

  @NonNull
  public final LinearLayout chineseLayout;

  @NonNull
  public final LinearLayout dotContainer;

  @NonNull
  public final ImageView iconOperation;

  @NonNull
  public final LinearLayout japaneseLayout;

  @NonNull
  public final SourceHanSerifTextView nameChinese;

  @NonNull
  public final SourceHanSerifTextView nameJapanese;

  @NonNull
  public final SourceHanSansTextView page;

  @NonNull
  public final ImageView signature;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores each argument as given, without checking it. Going through bind is what guarantees that
   * every view is non-null and comes from one inflated tree.
   */
  public ActivityFileDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout bottomLayout, @NonNull SourceHanSansTextView cgLock,
      @NonNull SourceHanSerifBoldTextView cgNameChinese,
      @NonNull SourceHanSerifTextView cgNameJapanese, @NonNull ConstraintLayout chatLayout,
      @NonNull LinearLayout chineseLayout, @NonNull LinearLayout dotContainer,
      @NonNull ImageView iconOperation, @NonNull LinearLayout japaneseLayout,
      @NonNull SourceHanSerifTextView nameChinese, @NonNull SourceHanSerifTextView nameJapanese,
      @NonNull SourceHanSansTextView page, @NonNull ImageView signature,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.cgLock = cgLock;
    this.cgNameChinese = cgNameChinese;
    this.cgNameJapanese = cgNameJapanese;
    this.chatLayout = chatLayout;
    this.chineseLayout = chineseLayout;
    this.dotContainer = dotContainer;
    this.iconOperation = iconOperation;
    this.japaneseLayout = japaneseLayout;
    this.nameChinese = nameChinese;
    this.nameJapanese = nameJapanese;
    this.page = page;
    this.signature = signature;
    this.viewPager = viewPager;
  }

  /**
   * Satisfies ViewBinding by exposing the top of the tree. Every typed child field is a view found
   * beneath this root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until something
   * adds it to one.
   */
  @NonNull
  public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params suited to
    // parent without adding the view. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_file_detail, parent, false);
    // The view is added only when the caller asks for it, and in that case parent must be non-null
    // for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they share bind's checks and throw the same exception when a
    // view is missing.
    return bind(root);
  }

  /**
   * Returns a binding only if all fifteen required children are found. Lookups run in a fixed
   * order and stop at the first miss. For example, if both back and viewPager were absent, the
   * exception would name back because it is checked first.
   */
  @NonNull
  public static ActivityFileDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // This labeled block lets any failed lookup jump past the constructor to the error code below,
    // with id still holding the id that missed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cgLock;
      SourceHanSansTextView cgLock = ViewBindings.findChildViewById(rootView, id);
      if (cgLock == null) {
        break missingId;
      }

      id = R.id.cgNameChinese;
      SourceHanSerifBoldTextView cgNameChinese = ViewBindings.findChildViewById(rootView, id);
      if (cgNameChinese == null) {
        break missingId;
      }

      id = R.id.cgNameJapanese;
      SourceHanSerifTextView cgNameJapanese = ViewBindings.findChildViewById(rootView, id);
      if (cgNameJapanese == null) {
        break missingId;
      }

      id = R.id.chatLayout;
      ConstraintLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.chineseLayout;
      LinearLayout chineseLayout = ViewBindings.findChildViewById(rootView, id);
      if (chineseLayout == null) {
        break missingId;
      }

      id = R.id.dotContainer;
      LinearLayout dotContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotContainer == null) {
        break missingId;
      }

      // The field iconOperation is filled from the view with id iv_icon_operation. Search for that
      // id, not the field name, when editing the layout.
      id = R.id.iv_icon_operation;
      ImageView iconOperation = ViewBindings.findChildViewById(rootView, id);
      if (iconOperation == null) {
        break missingId;
      }

      id = R.id.japaneseLayout;
      LinearLayout japaneseLayout = ViewBindings.findChildViewById(rootView, id);
      if (japaneseLayout == null) {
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

      id = R.id.page;
      SourceHanSansTextView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.signature;
      ImageView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The FrameLayout cast comes last, so a root
      // of the wrong type shows up as a ClassCastException rather than the missing-view message.
      return new ActivityFileDetailBinding((FrameLayout) rootView, back, bottomLayout, cgLock,
          cgNameChinese, cgNameJapanese, chatLayout, chineseLayout, dotContainer, iconOperation,
          japaneseLayout, nameChinese, nameJapanese, page, signature, viewPager);
    }
    // getResourceName turns the integer id into its full resource name (package, type and entry),
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
