/*
 * Binds the item_traverse_chat_layout layout to final fields: one for each required child view,
 * plus the RelativeLayout root, which is held twice. inflate creates the tree detached, optionally
 * adds it to a parent, and passes the root to bind. bind looks up thirty-one children by id in a
 * fixed sequence and stops at the first that is absent, throwing with its resource name. Only when
 * all are present does it construct the holder. Field names differ from the XML ids, so the
 * lookups in bind are the only place that links a field to its id.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class ItemTraverseChatLayoutBinding implements ViewBinding {
  /**
   * Same instance as rootContent when built by bind, which passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound to textView15; the numbered bold fields follow the digits of their ids, so
   * boldTextFourteen comes from textView14 and boldTextSixteen from textView16.
   */
  @NonNull
  public final SourceHanSansBoldTextView boldTextFifteen;

  @NonNull
  public final SourceHanSansBoldTextView boldTextFourteen;

  @NonNull
  public final SourceHanSansBoldTextView boldTextSixteen;

  /**
   * Bound to constraintLayout7, while constraintLayoutSix comes from constraintLayout6.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutSeven;

  @NonNull
  public final ConstraintLayout constraintLayoutSix;

  @NonNull
  public final SourceHanSansTextView contentRight;

  @NonNull
  public final SourceHanSansTextView dayTime;

  /**
   * Bound to the id tv_haogan.
   */
  @NonNull
  public final SourceHanSansTextView haoganText;

  @NonNull
  public final SourceHanSansTextView health;

  @NonNull
  public final SourceHanSansTextView light;

  /**
   * Bound to ll_18; the twelve and sixteen fields come from linearLayout12 and linearLayout16,
   * while thirteen, fourteen and seventeen come from ll_13, ll_14 and ll_17, so renaming an id
   * means checking which of the two styles it uses.
   */
  @NonNull
  public final LinearLayout linearLayoutEighteen;

  @NonNull
  public final LinearLayout linearLayoutFourteen;

  @NonNull
  public final LinearLayout linearLayoutSeventeen;

  @NonNull
  public final LinearLayout linearLayoutSixteen;

  @NonNull
  public final LinearLayout linearLayoutThirteen;

  @NonNull
  public final LinearLayout linearLayoutTwelve;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final SourceHanSansTextView mainTask;

  @NonNull
  public final SourceHanSansTextView memoryFragmentCount;

  @NonNull
  public final SourceHanSansTextView mindValue;

  /**
   * Bound to tv_name and typed as SourceHanSerifBoldTextView; a view of an incompatible class
   * under that id fails with ClassCastException in bind.
   */
  @NonNull
  public final SourceHanSerifBoldTextView nameSerif;

  @NonNull
  public final SourceHanSansTextView pianzhi;

  @NonNull
  public final SourceHanSansTextView place;

  /**
   * A ConstraintLayout under the id rightLayout, while leftLayout is a LinearLayout; code that
   * casts these or sets their layout params must use the matching types.
   */
  @NonNull
  public final ConstraintLayout rightLayout;

  /**
   * Not found by id: bind takes the root itself, so when built there it and rootView refer to the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final SourceHanSerifBoldTextView sectionName;

  @NonNull
  public final SourceHanSansTextView sideTask;

  @NonNull
  public final SourceHanSansTextView taskEndTime;

  /**
   * Bound to the id tv_text.
   */
  @NonNull
  public final SourceHanSansTextView text;

  /**
   * Bound to textView25; textTwentySix comes from textView26, and both are plain
   * SourceHanSansTextView, unlike the bold numbered fields.
   */
  @NonNull
  public final SourceHanSansTextView textTwentyFive;

  @NonNull
  public final SourceHanSansTextView textTwentySix;

  /**
   * Bound to tv_value_name, not to an id called value.
   */
  @NonNull
  public final SourceHanSansTextView value;

  /**
   * Parameters follow the lookup sequence in bind rather than the field order, with rootContent in
   * fourth place; many neighbouring parameters share a type, so a misordered direct call compiles
   * and binds the wrong view.
   */
  public ItemTraverseChatLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayoutSix,
      @NonNull ConstraintLayout constraintLayoutSeven,
      @NonNull SourceHanSansTextView contentRight, @NonNull RelativeLayout rootContent,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout linearLayoutTwelve,
      @NonNull LinearLayout linearLayoutSixteen, @NonNull LinearLayout linearLayoutThirteen,
      @NonNull LinearLayout linearLayoutFourteen, @NonNull LinearLayout linearLayoutSeventeen,
      @NonNull LinearLayout linearLayoutEighteen, @NonNull ConstraintLayout rightLayout,
      @NonNull SourceHanSansBoldTextView boldTextFourteen,
      @NonNull SourceHanSansBoldTextView boldTextFifteen,
      @NonNull SourceHanSansBoldTextView boldTextSixteen,
      @NonNull SourceHanSansTextView textTwentyFive, @NonNull SourceHanSansTextView textTwentySix,
      @NonNull SourceHanSansTextView dayTime, @NonNull SourceHanSansTextView haoganText,
      @NonNull SourceHanSansTextView health, @NonNull SourceHanSansTextView light,
      @NonNull SourceHanSansTextView mainTask, @NonNull SourceHanSansTextView memoryFragmentCount,
      @NonNull SourceHanSansTextView mindValue, @NonNull SourceHanSerifBoldTextView nameSerif,
      @NonNull SourceHanSansTextView pianzhi, @NonNull SourceHanSansTextView place,
      @NonNull SourceHanSerifBoldTextView sectionName, @NonNull SourceHanSansTextView sideTask,
      @NonNull SourceHanSansTextView taskEndTime, @NonNull SourceHanSansTextView text,
      @NonNull SourceHanSansTextView value) {
    this.rootView = rootView;
    this.boldTextFifteen = boldTextFifteen;
    this.boldTextFourteen = boldTextFourteen;
    this.boldTextSixteen = boldTextSixteen;
    this.constraintLayoutSeven = constraintLayoutSeven;
    this.constraintLayoutSix = constraintLayoutSix;
    this.contentRight = contentRight;
    this.dayTime = dayTime;
    this.haoganText = haoganText;
    this.health = health;
    this.light = light;
    this.linearLayoutEighteen = linearLayoutEighteen;
    this.linearLayoutFourteen = linearLayoutFourteen;
    this.linearLayoutSeventeen = linearLayoutSeventeen;
    this.linearLayoutSixteen = linearLayoutSixteen;
    this.linearLayoutThirteen = linearLayoutThirteen;
    this.linearLayoutTwelve = linearLayoutTwelve;
    this.leftLayout = leftLayout;
    this.mainTask = mainTask;
    this.memoryFragmentCount = memoryFragmentCount;
    this.mindValue = mindValue;
    this.nameSerif = nameSerif;
    this.pianzhi = pianzhi;
    this.place = place;
    this.rightLayout = rightLayout;
    this.rootContent = rootContent;
    this.sectionName = sectionName;
    this.sideTask = sideTask;
    this.taskEndTime = taskEndTime;
    this.text = text;
    this.textTwentyFive = textTwentyFive;
    this.textTwentySix = textTwentySix;
    this.value = value;
  }

  /**
   * Returns rootView, which is the same object as rootContent when the holder came from bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTraverseChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTraverseChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned holder wraps the layout's own root; a non-null parent is
    // still passed so the inflater can build layout params for it.
    View root = inflater.inflate(R.layout.item_traverse_chat_layout, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTraverseChatLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Assigning id before each lookup means that after a break id names the first absent view;
      // the lookups run in this sequence, so a layout lacking both tv_health and tv_light reports
      // tv_health.
      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayoutSix = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSix == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayoutSeven = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSeven == null) {
        break missingId;
      }

      id = R.id.contentRight;
      SourceHanSansTextView contentRight = ViewBindings.findChildViewById(rootView, id);
      if (contentRight == null) {
        break missingId;
      }

      // findChildViewById searches the root's children rather than the root itself, so the root is
      // cast instead of looked up; a root that is not a RelativeLayout throws ClassCastException
      // here, after the first three lookups have passed.
      RelativeLayout rootContent = (RelativeLayout) rootView;

      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayoutTwelve = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTwelve == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayoutSixteen = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSixteen == null) {
        break missingId;
      }

      id = R.id.ll_13;
      LinearLayout linearLayoutThirteen = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutThirteen == null) {
        break missingId;
      }

      id = R.id.ll_14;
      LinearLayout linearLayoutFourteen = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFourteen == null) {
        break missingId;
      }

      id = R.id.ll_17;
      LinearLayout linearLayoutSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSeventeen == null) {
        break missingId;
      }

      id = R.id.ll_18;
      LinearLayout linearLayoutEighteen = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEighteen == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // The three bold views are checked as a group; a missing textView14 is reported before any
      // of textView15, textView16 or the plain text views after it.
      id = R.id.textView14;
      SourceHanSansBoldTextView boldTextFourteen = ViewBindings.findChildViewById(rootView, id);
      if (boldTextFourteen == null) {
        break missingId;
      }

      id = R.id.textView15;
      SourceHanSansBoldTextView boldTextFifteen = ViewBindings.findChildViewById(rootView, id);
      if (boldTextFifteen == null) {
        break missingId;
      }

      id = R.id.textView16;
      SourceHanSansBoldTextView boldTextSixteen = ViewBindings.findChildViewById(rootView, id);
      if (boldTextSixteen == null) {
        break missingId;
      }

      id = R.id.textView25;
      SourceHanSansTextView textTwentyFive = ViewBindings.findChildViewById(rootView, id);
      if (textTwentyFive == null) {
        break missingId;
      }

      id = R.id.textView26;
      SourceHanSansTextView textTwentySix = ViewBindings.findChildViewById(rootView, id);
      if (textTwentySix == null) {
        break missingId;
      }

      id = R.id.tv_day_time;
      SourceHanSansTextView dayTime = ViewBindings.findChildViewById(rootView, id);
      if (dayTime == null) {
        break missingId;
      }

      id = R.id.tv_haogan;
      SourceHanSansTextView haoganText = ViewBindings.findChildViewById(rootView, id);
      if (haoganText == null) {
        break missingId;
      }

      id = R.id.tv_health;
      SourceHanSansTextView health = ViewBindings.findChildViewById(rootView, id);
      if (health == null) {
        break missingId;
      }

      id = R.id.tv_light;
      SourceHanSansTextView light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.tv_main_task;
      SourceHanSansTextView mainTask = ViewBindings.findChildViewById(rootView, id);
      if (mainTask == null) {
        break missingId;
      }

      id = R.id.tv_memory_fragment_count;
      SourceHanSansTextView memoryFragmentCount = ViewBindings.findChildViewById(rootView, id);
      if (memoryFragmentCount == null) {
        break missingId;
      }

      id = R.id.tv_mind_value;
      SourceHanSansTextView mindValue = ViewBindings.findChildViewById(rootView, id);
      if (mindValue == null) {
        break missingId;
      }

      // The same id name appears in the item_travel_task layout; each bind searches only below its
      // own root, so the two layouts do not interfere.
      id = R.id.tv_name;
      SourceHanSerifBoldTextView nameSerif = ViewBindings.findChildViewById(rootView, id);
      if (nameSerif == null) {
        break missingId;
      }

      id = R.id.tv_pianzhi;
      SourceHanSansTextView pianzhi = ViewBindings.findChildViewById(rootView, id);
      if (pianzhi == null) {
        break missingId;
      }

      id = R.id.tv_place;
      SourceHanSansTextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      SourceHanSerifBoldTextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.tv_side_task;
      SourceHanSansTextView sideTask = ViewBindings.findChildViewById(rootView, id);
      if (sideTask == null) {
        break missingId;
      }

      id = R.id.tv_task_end_time;
      SourceHanSansTextView taskEndTime = ViewBindings.findChildViewById(rootView, id);
      if (taskEndTime == null) {
        break missingId;
      }

      id = R.id.tv_text;
      SourceHanSansTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Last check: reaching the return below means all thirty-one children were found.
      id = R.id.tv_value_name;
      SourceHanSansTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // rootContent fills both the rootView and the rootContent slots, so the two fields hold one
      // object.
      return new ItemTraverseChatLayoutBinding(rootContent, constraintLayoutSix,
          constraintLayoutSeven, contentRight, rootContent, leftLayout, linearLayoutTwelve,
          linearLayoutSixteen, linearLayoutThirteen, linearLayoutFourteen, linearLayoutSeventeen,
          linearLayoutEighteen, rightLayout, boldTextFourteen, boldTextFifteen, boldTextSixteen,
          textTwentyFive, textTwentySix, dayTime, haoganText, health, light, mainTask,
          memoryFragmentCount, mindValue, nameSerif, pianzhi, place, sectionName, sideTask,
          taskEndTime, text, value);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
