/*
 * Turns one dialog layout, R.layout.dialog_rousetenadmin, into a single object that holds typed
 * references to more than a hundred of its views, so calling code can reach each view without its
 * own lookups. Control runs from inflate to bind to the constructor. inflate builds the view tree
 * and may add it to a parent. bind looks up every required child id under the root in a fixed
 * order, and the constructor stores each result in a public final field. Most views come in ten
 * parallel sets with the digits 0 to 9, with several views of different kinds per digit. If any
 * required id is absent, bind throws rather than returning a partly filled object, and once built
 * the object only holds these references and never reassigns them.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

import eightbitlab.com.blurview.BlurView;

/**
 * Implements ViewBinding, so code written against that interface can take this object and call
 * getRoot on it. Within this class, bind is the path that creates instances, and inflate goes
 * through bind.
 */
public final class DialogRousetenadminBinding implements ViewBinding {
  /**
   * The outermost view of the layout, handed back by getRoot. bind casts the root it is given to
   * ConstraintLayout, so a root of any other class fails with ClassCastException before an
   * instance exists.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * First of ten BlurView fields, blurView0 to blurView9. Each digit matches the same digit in the
   * ivCardNew, ivCardType, ivImage, lavView, mShadowLayout, rlLayout, rlLayout_ and tvName fields,
   * so code that handles one numbered set reads all the fields ending in that digit.
   */
  @NonNull
  public final BlurView blurView0;

  @NonNull
  public final BlurView blurView1;

  @NonNull
  public final BlurView blurView2;

  @NonNull
  public final BlurView blurView3;

  @NonNull
  public final BlurView blurView4;

  @NonNull
  public final BlurView blurView5;

  @NonNull
  public final BlurView blurView6;

  @NonNull
  public final BlurView blurView7;

  @NonNull
  public final BlurView blurView8;

  @NonNull
  public final BlurView blurView9;

  /**
   * clLayout has no digit and is a different view from clLayout0 to clLayout9 and from clLayoutC;
   * each of them is found under its own id.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ConstraintLayout clLayout0;

  @NonNull
  public final ConstraintLayout clLayout1;

  /**
   * Holds the ConstraintLayout found under R.id.cl_layout2. It stands where a clLayout2 field
   * would sit in the numbered run, so code that needs the container for digit 2 must use this
   * name.
   */
  @NonNull
  public final ConstraintLayout binding;

  @NonNull
  public final ConstraintLayout clLayout3;

  @NonNull
  public final ConstraintLayout clLayout4;

  @NonNull
  public final ConstraintLayout clLayout5;

  @NonNull
  public final ConstraintLayout clLayout6;

  @NonNull
  public final ConstraintLayout clLayout7;

  @NonNull
  public final ConstraintLayout clLayout8;

  @NonNull
  public final ConstraintLayout clLayout9;

  /**
   * Found under R.id.cl_layoutc; it is separate from the numbered containers and from clLayout.
   */
  @NonNull
  public final ConstraintLayout clLayoutC;

  /**
   * Refers to the same object as rootView, not to a child. bind sets it from the cast root without
   * an id lookup, so it can never be the cause of a missing-view error.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * downLoad, instagram, ivBack, ivShare, more, shareValue and twitter are single ImageViews with
   * no digit. Each is still required: if its id is absent, bind fails just as it does for the
   * numbered views.
   */
  @NonNull
  public final ImageView downLoad;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivCardNew0 to ivCardNew9 and ivCardType0 to ivCardType9 are plain ImageViews, one of each per
   * digit. They come from the ids iv_cardnew_N and iv_cardtype_N.
   */
  @NonNull
  public final ImageView ivCardNew0;

  @NonNull
  public final ImageView ivCardNew1;

  @NonNull
  public final ImageView ivCardNew2;

  @NonNull
  public final ImageView ivCardNew3;

  @NonNull
  public final ImageView ivCardNew4;

  @NonNull
  public final ImageView ivCardNew5;

  @NonNull
  public final ImageView ivCardNew6;

  @NonNull
  public final ImageView ivCardNew7;

  @NonNull
  public final ImageView ivCardNew8;

  @NonNull
  public final ImageView ivCardNew9;

  @NonNull
  public final ImageView ivCardType0;

  @NonNull
  public final ImageView ivCardType1;

  @NonNull
  public final ImageView ivCardType2;

  @NonNull
  public final ImageView ivCardType3;

  @NonNull
  public final ImageView ivCardType4;

  @NonNull
  public final ImageView ivCardType5;

  @NonNull
  public final ImageView ivCardType6;

  @NonNull
  public final ImageView ivCardType7;

  @NonNull
  public final ImageView ivCardType8;

  @NonNull
  public final ImageView ivCardType9;

  /**
   * ivImage0 to ivImage9 are typed as RoundedImageView, so callers can use that class's methods as
   * well as those of ImageView. A view of another class under one of these ids makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivImage0;

  @NonNull
  public final RoundedImageView ivImage1;

  @NonNull
  public final RoundedImageView ivImage2;

  @NonNull
  public final RoundedImageView ivImage3;

  @NonNull
  public final RoundedImageView ivImage4;

  @NonNull
  public final RoundedImageView ivImage5;

  @NonNull
  public final RoundedImageView ivImage6;

  @NonNull
  public final RoundedImageView ivImage7;

  @NonNull
  public final RoundedImageView ivImage8;

  @NonNull
  public final RoundedImageView ivImage9;

  @NonNull
  public final ImageView ivShare;

  /**
   * lavView0 to lavView9 are LottieAnimationView instances found under the lav_viewN ids. Nothing
   * here starts, stops or configures an animation; that is left to the code that holds the
   * binding.
   */
  @NonNull
  public final LottieAnimationView lavView0;

  @NonNull
  public final LottieAnimationView lavView1;

  @NonNull
  public final LottieAnimationView lavView2;

  @NonNull
  public final LottieAnimationView lavView3;

  @NonNull
  public final LottieAnimationView lavView4;

  @NonNull
  public final LottieAnimationView lavView5;

  @NonNull
  public final LottieAnimationView lavView6;

  @NonNull
  public final LottieAnimationView lavView7;

  @NonNull
  public final LottieAnimationView lavView8;

  @NonNull
  public final LottieAnimationView lavView9;

  @NonNull
  public final ImageView line;

  /**
   * llBott and llShare are the only LinearLayout fields; both are single views with no digit.
   */
  @NonNull
  public final LinearLayout llBott;

  @NonNull
  public final LinearLayout llShare;

  /**
   * mShadowLayout0 to mShadowLayout9 are ShadowLayout containers whose ids keep the same
   * mShadowLayoutN spelling as the fields.
   */
  @NonNull
  public final ShadowLayout mShadowLayout0;

  @NonNull
  public final ShadowLayout mShadowLayout1;

  @NonNull
  public final ShadowLayout mShadowLayout2;

  @NonNull
  public final ShadowLayout mShadowLayout3;

  @NonNull
  public final ShadowLayout mShadowLayout4;

  @NonNull
  public final ShadowLayout mShadowLayout5;

  @NonNull
  public final ShadowLayout mShadowLayout6;

  @NonNull
  public final ShadowLayout mShadowLayout7;

  @NonNull
  public final ShadowLayout mShadowLayout8;

  @NonNull
  public final ShadowLayout mShadowLayout9;

  @NonNull
  public final ImageView more;

  /**
   * Each digit has two RelativeLayouts: rlLayoutN from id rl_layoutN and rlLayout_N from id
   * rl_layout_N. The underscore is the only difference in the names, and since both share one
   * type, mixing them up still compiles but refers to the other view.
   */
  @NonNull
  public final RelativeLayout rlLayout0;

  @NonNull
  public final RelativeLayout rlLayout_0;

  @NonNull
  public final RelativeLayout rlLayout1;

  @NonNull
  public final RelativeLayout rlLayout_1;

  @NonNull
  public final RelativeLayout rlLayout2;

  @NonNull
  public final RelativeLayout rlLayout_2;

  @NonNull
  public final RelativeLayout rlLayout3;

  @NonNull
  public final RelativeLayout rlLayout_3;

  @NonNull
  public final RelativeLayout rlLayout4;

  @NonNull
  public final RelativeLayout rlLayout_4;

  @NonNull
  public final RelativeLayout rlLayout5;

  @NonNull
  public final RelativeLayout rlLayout_5;

  @NonNull
  public final RelativeLayout rlLayout6;

  @NonNull
  public final RelativeLayout rlLayout_6;

  @NonNull
  public final RelativeLayout rlLayout7;

  @NonNull
  public final RelativeLayout rlLayout_7;

  @NonNull
  public final RelativeLayout rlLayout8;

  @NonNull
  public final RelativeLayout rlLayout_8;

  @NonNull
  public final RelativeLayout rlLayout9;

  @NonNull
  public final RelativeLayout rlLayout_9;

  @NonNull
  public final ImageView shareValue;

  /**
   * tvName0 to tvName9 are SourceHanSerifTextView instances from the tv_name_N ids; the text in
   * them is set by the calling code.
   */
  @NonNull
  public final SourceHanSerifTextView tvName0;

  @NonNull
  public final SourceHanSerifTextView tvName1;

  @NonNull
  public final SourceHanSerifTextView tvName2;

  @NonNull
  public final SourceHanSerifTextView tvName3;

  @NonNull
  public final SourceHanSerifTextView tvName4;

  @NonNull
  public final SourceHanSerifTextView tvName5;

  @NonNull
  public final SourceHanSerifTextView tvName6;

  @NonNull
  public final SourceHanSerifTextView tvName7;

  @NonNull
  public final SourceHanSerifTextView tvName8;

  @NonNull
  public final SourceHanSerifTextView tvName9;

  @NonNull
  public final ImageView twitter;

  public DialogRousetenadminBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView0,
      @NonNull BlurView blurView1, @NonNull BlurView blurView2, @NonNull BlurView blurView3,
      @NonNull BlurView blurView4, @NonNull BlurView blurView5, @NonNull BlurView blurView6,
      @NonNull BlurView blurView7, @NonNull BlurView blurView8, @NonNull BlurView blurView9,
      @NonNull ConstraintLayout clLayout, @NonNull ConstraintLayout clLayout0,
      @NonNull ConstraintLayout clLayout1, @NonNull ConstraintLayout binding,
      @NonNull ConstraintLayout clLayout3, @NonNull ConstraintLayout clLayout4,
      @NonNull ConstraintLayout clLayout5, @NonNull ConstraintLayout clLayout6,
      @NonNull ConstraintLayout clLayout7, @NonNull ConstraintLayout clLayout8,
      @NonNull ConstraintLayout clLayout9, @NonNull ConstraintLayout clLayoutC,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView downLoad,
      @NonNull ImageView instagram, @NonNull ImageView ivBack, @NonNull ImageView ivCardNew0,
      @NonNull ImageView ivCardNew1, @NonNull ImageView ivCardNew2, @NonNull ImageView ivCardNew3,
      @NonNull ImageView ivCardNew4, @NonNull ImageView ivCardNew5, @NonNull ImageView ivCardNew6,
      @NonNull ImageView ivCardNew7, @NonNull ImageView ivCardNew8, @NonNull ImageView ivCardNew9,
      @NonNull ImageView ivCardType0, @NonNull ImageView ivCardType1, @NonNull ImageView ivCardType2,
      @NonNull ImageView ivCardType3, @NonNull ImageView ivCardType4, @NonNull ImageView ivCardType5,
      @NonNull ImageView ivCardType6, @NonNull ImageView ivCardType7, @NonNull ImageView ivCardType8,
      @NonNull ImageView ivCardType9, @NonNull RoundedImageView ivImage0,
      @NonNull RoundedImageView ivImage1, @NonNull RoundedImageView ivImage2,
      @NonNull RoundedImageView ivImage3, @NonNull RoundedImageView ivImage4,
      @NonNull RoundedImageView ivImage5, @NonNull RoundedImageView ivImage6,
      @NonNull RoundedImageView ivImage7, @NonNull RoundedImageView ivImage8,
      @NonNull RoundedImageView ivImage9, @NonNull ImageView ivShare,
      @NonNull LottieAnimationView lavView0, @NonNull LottieAnimationView lavView1,
      @NonNull LottieAnimationView lavView2, @NonNull LottieAnimationView lavView3,
      @NonNull LottieAnimationView lavView4, @NonNull LottieAnimationView lavView5,
      @NonNull LottieAnimationView lavView6, @NonNull LottieAnimationView lavView7,
      @NonNull LottieAnimationView lavView8, @NonNull LottieAnimationView lavView9,
      @NonNull ImageView line, @NonNull LinearLayout llBott, @NonNull LinearLayout llShare,
      @NonNull ShadowLayout mShadowLayout0, @NonNull ShadowLayout mShadowLayout1,
      @NonNull ShadowLayout mShadowLayout2, @NonNull ShadowLayout mShadowLayout3,
      @NonNull ShadowLayout mShadowLayout4, @NonNull ShadowLayout mShadowLayout5,
      @NonNull ShadowLayout mShadowLayout6, @NonNull ShadowLayout mShadowLayout7,
      @NonNull ShadowLayout mShadowLayout8, @NonNull ShadowLayout mShadowLayout9,
      @NonNull ImageView more, @NonNull RelativeLayout rlLayout0,
      @NonNull RelativeLayout rlLayout_0, @NonNull RelativeLayout rlLayout1,
      @NonNull RelativeLayout rlLayout_1, @NonNull RelativeLayout rlLayout2,
      @NonNull RelativeLayout rlLayout_2, @NonNull RelativeLayout rlLayout3,
      @NonNull RelativeLayout rlLayout_3, @NonNull RelativeLayout rlLayout4,
      @NonNull RelativeLayout rlLayout_4, @NonNull RelativeLayout rlLayout5,
      @NonNull RelativeLayout rlLayout_5, @NonNull RelativeLayout rlLayout6,
      @NonNull RelativeLayout rlLayout_6, @NonNull RelativeLayout rlLayout7,
      @NonNull RelativeLayout rlLayout_7, @NonNull RelativeLayout rlLayout8,
      @NonNull RelativeLayout rlLayout_8, @NonNull RelativeLayout rlLayout9,
      @NonNull RelativeLayout rlLayout_9, @NonNull ImageView shareValue,
      @NonNull SourceHanSerifTextView tvName0, @NonNull SourceHanSerifTextView tvName1,
      @NonNull SourceHanSerifTextView tvName2, @NonNull SourceHanSerifTextView tvName3,
      @NonNull SourceHanSerifTextView tvName4, @NonNull SourceHanSerifTextView tvName5,
      @NonNull SourceHanSerifTextView tvName6, @NonNull SourceHanSerifTextView tvName7,
      @NonNull SourceHanSerifTextView tvName8, @NonNull SourceHanSerifTextView tvName9,
      @NonNull ImageView twitter) {
    // Only assignments follow, so creating an instance does not change the view tree, and it does
    // not read or write any view state.
    this.rootView = rootView;
    this.blurView0 = blurView0;
    this.blurView1 = blurView1;
    this.blurView2 = blurView2;
    this.blurView3 = blurView3;
    this.blurView4 = blurView4;
    this.blurView5 = blurView5;
    this.blurView6 = blurView6;
    this.blurView7 = blurView7;
    this.blurView8 = blurView8;
    this.blurView9 = blurView9;
    this.clLayout = clLayout;
    this.clLayout0 = clLayout0;
    this.clLayout1 = clLayout1;
    // The cl_layout2 container is stored under the name binding, in the slot where the numbered
    // run puts the digit-2 layout.
    this.binding = binding;
    this.clLayout3 = clLayout3;
    this.clLayout4 = clLayout4;
    this.clLayout5 = clLayout5;
    this.clLayout6 = clLayout6;
    this.clLayout7 = clLayout7;
    this.clLayout8 = clLayout8;
    this.clLayout9 = clLayout9;
    this.clLayoutC = clLayoutC;
    // When bind builds the instance, this is the same reference as rootView.
    this.containerLayout = containerLayout;
    this.downLoad = downLoad;
    this.instagram = instagram;
    this.ivBack = ivBack;
    this.ivCardNew0 = ivCardNew0;
    this.ivCardNew1 = ivCardNew1;
    this.ivCardNew2 = ivCardNew2;
    this.ivCardNew3 = ivCardNew3;
    this.ivCardNew4 = ivCardNew4;
    this.ivCardNew5 = ivCardNew5;
    this.ivCardNew6 = ivCardNew6;
    this.ivCardNew7 = ivCardNew7;
    this.ivCardNew8 = ivCardNew8;
    this.ivCardNew9 = ivCardNew9;
    this.ivCardType0 = ivCardType0;
    this.ivCardType1 = ivCardType1;
    this.ivCardType2 = ivCardType2;
    this.ivCardType3 = ivCardType3;
    this.ivCardType4 = ivCardType4;
    this.ivCardType5 = ivCardType5;
    this.ivCardType6 = ivCardType6;
    this.ivCardType7 = ivCardType7;
    this.ivCardType8 = ivCardType8;
    this.ivCardType9 = ivCardType9;
    this.ivImage0 = ivImage0;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.ivImage5 = ivImage5;
    this.ivImage6 = ivImage6;
    this.ivImage7 = ivImage7;
    this.ivImage8 = ivImage8;
    this.ivImage9 = ivImage9;
    this.ivShare = ivShare;
    this.lavView0 = lavView0;
    this.lavView1 = lavView1;
    this.lavView2 = lavView2;
    this.lavView3 = lavView3;
    this.lavView4 = lavView4;
    this.lavView5 = lavView5;
    this.lavView6 = lavView6;
    this.lavView7 = lavView7;
    this.lavView8 = lavView8;
    this.lavView9 = lavView9;
    this.line = line;
    this.llBott = llBott;
    this.llShare = llShare;
    this.mShadowLayout0 = mShadowLayout0;
    this.mShadowLayout1 = mShadowLayout1;
    this.mShadowLayout2 = mShadowLayout2;
    this.mShadowLayout3 = mShadowLayout3;
    this.mShadowLayout4 = mShadowLayout4;
    this.mShadowLayout5 = mShadowLayout5;
    this.mShadowLayout6 = mShadowLayout6;
    this.mShadowLayout7 = mShadowLayout7;
    this.mShadowLayout8 = mShadowLayout8;
    this.mShadowLayout9 = mShadowLayout9;
    this.more = more;
    this.rlLayout0 = rlLayout0;
    this.rlLayout_0 = rlLayout_0;
    this.rlLayout1 = rlLayout1;
    this.rlLayout_1 = rlLayout_1;
    this.rlLayout2 = rlLayout2;
    this.rlLayout_2 = rlLayout_2;
    this.rlLayout3 = rlLayout3;
    this.rlLayout_3 = rlLayout_3;
    this.rlLayout4 = rlLayout4;
    this.rlLayout_4 = rlLayout_4;
    this.rlLayout5 = rlLayout5;
    this.rlLayout_5 = rlLayout_5;
    this.rlLayout6 = rlLayout6;
    this.rlLayout_6 = rlLayout_6;
    this.rlLayout7 = rlLayout7;
    this.rlLayout_7 = rlLayout_7;
    this.rlLayout8 = rlLayout8;
    this.rlLayout_8 = rlLayout_8;
    this.rlLayout9 = rlLayout9;
    this.rlLayout_9 = rlLayout_9;
    this.shareValue = shareValue;
    this.tvName0 = tvName0;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvName5 = tvName5;
    this.tvName6 = tvName6;
    this.tvName7 = tvName7;
    this.tvName8 = tvName8;
    this.tvName9 = tvName9;
    this.twitter = twitter;
  }

  /**
   * Returns the stored root with no lookup. After inflate with attachToParent false, or after bind
   * on a tree built elsewhere, adding this view to a window or container is up to the caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   * Callers that will place the view in a known container can use the three-argument form so the
   * params fit that container.
   */
  @NonNull
  public static DialogRousetenadminBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, attachToParent is passed as false, so addView is never reached on the
    // null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Builds the view tree and then binds it. parent must be non-null whenever attachToParent is
   * true, because addView is then called on it; with attachToParent false, parent may be null.
   */
  @NonNull
  public static DialogRousetenadminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. LayoutInflater then uses parent only to make layout
    // params for the root and returns the inflated root itself rather than the parent. That root
    // is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.dialog_rousetenadmin, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, the root is added as
    // the last child of parent and keeps the layout params made during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here. Because addView has already run by then, a
    // call with attachToParent true can leave the root attached to parent even though no binding
    // is returned.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and returns a filled binding, or
   * throws NullPointerException naming the first id that was not found. rootView must be a
   * ConstraintLayout. The method accepts any tree that holds these ids and classes, not only one
   * made by inflate.
   */
  @NonNull
  public static DialogRousetenadminBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried. It is declared outside the labelled block so its value
    // survives a break and the error path below can name it.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code after it. The normal
    // exit is the return at the end of the block, so the code that follows runs only when a view
    // is missing.
    missingId: {
      // First lookup. ViewBindings.findChildViewById searches below rootView for a view with this
      // id and returns null when none matches. The result is assigned straight to the declared
      // type, so a view of another class under the same id throws ClassCastException rather than
      // giving null.
      id = R.id.blurView0;
      BlurView blurView0 = ViewBindings.findChildViewById(rootView, id);
      // On null, the break leaves id equal to R.id.blurView0, so the error message names that id.
      // Every later check repeats this pattern with its own id.
      if (blurView0 == null) {
        break missingId;
      }

      id = R.id.blurView1;
      BlurView blurView1 = ViewBindings.findChildViewById(rootView, id);
      if (blurView1 == null) {
        break missingId;
      }

      id = R.id.blurView2;
      BlurView blurView2 = ViewBindings.findChildViewById(rootView, id);
      if (blurView2 == null) {
        break missingId;
      }

      id = R.id.blurView3;
      BlurView blurView3 = ViewBindings.findChildViewById(rootView, id);
      if (blurView3 == null) {
        break missingId;
      }

      id = R.id.blurView4;
      BlurView blurView4 = ViewBindings.findChildViewById(rootView, id);
      if (blurView4 == null) {
        break missingId;
      }

      id = R.id.blurView5;
      BlurView blurView5 = ViewBindings.findChildViewById(rootView, id);
      if (blurView5 == null) {
        break missingId;
      }

      id = R.id.blurView6;
      BlurView blurView6 = ViewBindings.findChildViewById(rootView, id);
      if (blurView6 == null) {
        break missingId;
      }

      id = R.id.blurView7;
      BlurView blurView7 = ViewBindings.findChildViewById(rootView, id);
      if (blurView7 == null) {
        break missingId;
      }

      id = R.id.blurView8;
      BlurView blurView8 = ViewBindings.findChildViewById(rootView, id);
      if (blurView8 == null) {
        break missingId;
      }

      id = R.id.blurView9;
      BlurView blurView9 = ViewBindings.findChildViewById(rootView, id);
      if (blurView9 == null) {
        break missingId;
      }

      // Id names and field names do not follow one rule: here cl_layout maps to clLayout, while
      // some later ids keep camel case. The pairing is fixed only by each of these statements.
      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.cl_layout0;
      ConstraintLayout clLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout0 == null) {
        break missingId;
      }

      id = R.id.cl_layout1;
      ConstraintLayout clLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout1 == null) {
        break missingId;
      }

      // The view for cl_layout2 is kept in a local named binding, matching the field it fills. It
      // is still the digit-2 member of the numbered containers.
      id = R.id.cl_layout2;
      ConstraintLayout binding = ViewBindings.findChildViewById(rootView, id);
      if (binding == null) {
        break missingId;
      }

      id = R.id.cl_layout3;
      ConstraintLayout clLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout3 == null) {
        break missingId;
      }

      id = R.id.cl_layout4;
      ConstraintLayout clLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout4 == null) {
        break missingId;
      }

      id = R.id.cl_layout5;
      ConstraintLayout clLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout5 == null) {
        break missingId;
      }

      id = R.id.cl_layout6;
      ConstraintLayout clLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout6 == null) {
        break missingId;
      }

      id = R.id.cl_layout7;
      ConstraintLayout clLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout7 == null) {
        break missingId;
      }

      id = R.id.cl_layout8;
      ConstraintLayout clLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout8 == null) {
        break missingId;
      }

      id = R.id.cl_layout9;
      ConstraintLayout clLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout9 == null) {
        break missingId;
      }

      // The id spelled cl_layoutc, with a lower-case c, fills the field clLayoutC.
      id = R.id.cl_layoutc;
      ConstraintLayout clLayoutC = ViewBindings.findChildViewById(rootView, id);
      if (clLayoutC == null) {
        break missingId;
      }

      // No lookup takes place here: the root itself becomes containerLayout, so this step cannot
      // break out. If rootView is not a ConstraintLayout, the cast throws ClassCastException here
      // rather than NullPointerException, after the lookups above have run and before the ones
      // below.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // Lookups resume with the single views. Only the first failure is reported, so when several
      // views are missing, this order decides which id appears in the message.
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

      // Worked case: if iv_cardnew_0 through iv_cardnew_9 were all absent, the break at
      // iv_cardnew_0 leaves id set to R.id.iv_cardnew_0. The message names only that id, and the
      // other nine are never looked up.
      id = R.id.iv_cardnew_0;
      ImageView ivCardNew0 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNew0 == null) {
        break missingId;
      }

      id = R.id.iv_cardnew_1;
      ImageView ivCardNew1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNew1 == null) {
        break missingId;
      }

      id = R.id.iv_cardnew_2;
      ImageView ivCardNew2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNew2 == null) {
        break missingId;
      }

      id = R.id.iv_cardnew_3;
      ImageView ivCardNew3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNew3 == null) {
        break missingId;
      }

      id = R.id.iv_cardnew_4;
      ImageView ivCardNew4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNew4 == null) {
        break missingId;
      }

      id = R.id.iv_cardnew_5;
      ImageView ivCardNew5 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNew5 == null) {
        break missingId;
      }

      id = R.id.iv_cardnew_6;
      ImageView ivCardNew6 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNew6 == null) {
        break missingId;
      }

      id = R.id.iv_cardnew_7;
      ImageView ivCardNew7 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNew7 == null) {
        break missingId;
      }

      id = R.id.iv_cardnew_8;
      ImageView ivCardNew8 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNew8 == null) {
        break missingId;
      }

      id = R.id.iv_cardnew_9;
      ImageView ivCardNew9 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardNew9 == null) {
        break missingId;
      }

      // The iv_cardtype_N ids follow the same snake-case pattern and fill the ivCardTypeN fields
      // in order.
      id = R.id.iv_cardtype_0;
      ImageView ivCardType0 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType0 == null) {
        break missingId;
      }

      id = R.id.iv_cardtype_1;
      ImageView ivCardType1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType1 == null) {
        break missingId;
      }

      id = R.id.iv_cardtype_2;
      ImageView ivCardType2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType2 == null) {
        break missingId;
      }

      id = R.id.iv_cardtype_3;
      ImageView ivCardType3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType3 == null) {
        break missingId;
      }

      id = R.id.iv_cardtype_4;
      ImageView ivCardType4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType4 == null) {
        break missingId;
      }

      id = R.id.iv_cardtype_5;
      ImageView ivCardType5 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType5 == null) {
        break missingId;
      }

      id = R.id.iv_cardtype_6;
      ImageView ivCardType6 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType6 == null) {
        break missingId;
      }

      id = R.id.iv_cardtype_7;
      ImageView ivCardType7 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType7 == null) {
        break missingId;
      }

      id = R.id.iv_cardtype_8;
      ImageView ivCardType8 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType8 == null) {
        break missingId;
      }

      id = R.id.iv_cardtype_9;
      ImageView ivCardType9 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType9 == null) {
        break missingId;
      }

      // The iv_image_N lookups assign to RoundedImageView. A plain ImageView under one of these
      // ids fails the cast here instead of breaking out with a missing-view error.
      id = R.id.iv_image_0;
      RoundedImageView ivImage0 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage0 == null) {
        break missingId;
      }

      id = R.id.iv_image_1;
      RoundedImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image_2;
      RoundedImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_image_3;
      RoundedImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.iv_image_4;
      RoundedImageView ivImage4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage4 == null) {
        break missingId;
      }

      id = R.id.iv_image_5;
      RoundedImageView ivImage5 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage5 == null) {
        break missingId;
      }

      id = R.id.iv_image_6;
      RoundedImageView ivImage6 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage6 == null) {
        break missingId;
      }

      id = R.id.iv_image_7;
      RoundedImageView ivImage7 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage7 == null) {
        break missingId;
      }

      id = R.id.iv_image_8;
      RoundedImageView ivImage8 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage8 == null) {
        break missingId;
      }

      id = R.id.iv_image_9;
      RoundedImageView ivImage9 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage9 == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The lav_viewN ids fill the lavViewN fields, with the same digits 0 to 9.
      id = R.id.lav_view0;
      LottieAnimationView lavView0 = ViewBindings.findChildViewById(rootView, id);
      if (lavView0 == null) {
        break missingId;
      }

      id = R.id.lav_view1;
      LottieAnimationView lavView1 = ViewBindings.findChildViewById(rootView, id);
      if (lavView1 == null) {
        break missingId;
      }

      id = R.id.lav_view2;
      LottieAnimationView lavView2 = ViewBindings.findChildViewById(rootView, id);
      if (lavView2 == null) {
        break missingId;
      }

      id = R.id.lav_view3;
      LottieAnimationView lavView3 = ViewBindings.findChildViewById(rootView, id);
      if (lavView3 == null) {
        break missingId;
      }

      id = R.id.lav_view4;
      LottieAnimationView lavView4 = ViewBindings.findChildViewById(rootView, id);
      if (lavView4 == null) {
        break missingId;
      }

      id = R.id.lav_view5;
      LottieAnimationView lavView5 = ViewBindings.findChildViewById(rootView, id);
      if (lavView5 == null) {
        break missingId;
      }

      id = R.id.lav_view6;
      LottieAnimationView lavView6 = ViewBindings.findChildViewById(rootView, id);
      if (lavView6 == null) {
        break missingId;
      }

      id = R.id.lav_view7;
      LottieAnimationView lavView7 = ViewBindings.findChildViewById(rootView, id);
      if (lavView7 == null) {
        break missingId;
      }

      id = R.id.lav_view8;
      LottieAnimationView lavView8 = ViewBindings.findChildViewById(rootView, id);
      if (lavView8 == null) {
        break missingId;
      }

      id = R.id.lav_view9;
      LottieAnimationView lavView9 = ViewBindings.findChildViewById(rootView, id);
      if (lavView9 == null) {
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

      // These ids keep the camel-case spelling mShadowLayoutN, unlike most of the ids above.
      id = R.id.mShadowLayout0;
      ShadowLayout mShadowLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout0 == null) {
        break missingId;
      }

      id = R.id.mShadowLayout1;
      ShadowLayout mShadowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout1 == null) {
        break missingId;
      }

      id = R.id.mShadowLayout2;
      ShadowLayout mShadowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout2 == null) {
        break missingId;
      }

      id = R.id.mShadowLayout3;
      ShadowLayout mShadowLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout3 == null) {
        break missingId;
      }

      id = R.id.mShadowLayout4;
      ShadowLayout mShadowLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout4 == null) {
        break missingId;
      }

      id = R.id.mShadowLayout5;
      ShadowLayout mShadowLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout5 == null) {
        break missingId;
      }

      id = R.id.mShadowLayout6;
      ShadowLayout mShadowLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout6 == null) {
        break missingId;
      }

      id = R.id.mShadowLayout7;
      ShadowLayout mShadowLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout7 == null) {
        break missingId;
      }

      id = R.id.mShadowLayout8;
      ShadowLayout mShadowLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout8 == null) {
        break missingId;
      }

      id = R.id.mShadowLayout9;
      ShadowLayout mShadowLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout9 == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // For each digit, the rl_layoutN and rl_layout_N lookups come in a pair and produce two
      // different RelativeLayouts, rlLayoutN and rlLayout_N.
      id = R.id.rl_layout0;
      RelativeLayout rlLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout0 == null) {
        break missingId;
      }

      id = R.id.rl_layout_0;
      RelativeLayout rlLayout_0 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout_0 == null) {
        break missingId;
      }

      id = R.id.rl_layout1;
      RelativeLayout rlLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_layout_1;
      RelativeLayout rlLayout_1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout_1 == null) {
        break missingId;
      }

      id = R.id.rl_layout2;
      RelativeLayout rlLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout2 == null) {
        break missingId;
      }

      id = R.id.rl_layout_2;
      RelativeLayout rlLayout_2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout_2 == null) {
        break missingId;
      }

      id = R.id.rl_layout3;
      RelativeLayout rlLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout3 == null) {
        break missingId;
      }

      id = R.id.rl_layout_3;
      RelativeLayout rlLayout_3 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout_3 == null) {
        break missingId;
      }

      id = R.id.rl_layout4;
      RelativeLayout rlLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout4 == null) {
        break missingId;
      }

      id = R.id.rl_layout_4;
      RelativeLayout rlLayout_4 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout_4 == null) {
        break missingId;
      }

      id = R.id.rl_layout5;
      RelativeLayout rlLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout5 == null) {
        break missingId;
      }

      id = R.id.rl_layout_5;
      RelativeLayout rlLayout_5 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout_5 == null) {
        break missingId;
      }

      id = R.id.rl_layout6;
      RelativeLayout rlLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout6 == null) {
        break missingId;
      }

      id = R.id.rl_layout_6;
      RelativeLayout rlLayout_6 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout_6 == null) {
        break missingId;
      }

      id = R.id.rl_layout7;
      RelativeLayout rlLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout7 == null) {
        break missingId;
      }

      id = R.id.rl_layout_7;
      RelativeLayout rlLayout_7 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout_7 == null) {
        break missingId;
      }

      id = R.id.rl_layout8;
      RelativeLayout rlLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout8 == null) {
        break missingId;
      }

      id = R.id.rl_layout_8;
      RelativeLayout rlLayout_8 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout_8 == null) {
        break missingId;
      }

      id = R.id.rl_layout9;
      RelativeLayout rlLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout9 == null) {
        break missingId;
      }

      id = R.id.rl_layout_9;
      RelativeLayout rlLayout_9 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout_9 == null) {
        break missingId;
      }

      // The id spelled sharevalue, all in lower case, fills the field shareValue.
      id = R.id.sharevalue;
      ImageView shareValue = ViewBindings.findChildViewById(rootView, id);
      if (shareValue == null) {
        break missingId;
      }

      id = R.id.tv_name_0;
      SourceHanSerifTextView tvName0 = ViewBindings.findChildViewById(rootView, id);
      if (tvName0 == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      SourceHanSerifTextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      SourceHanSerifTextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name_3;
      SourceHanSerifTextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_name_4;
      SourceHanSerifTextView tvName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvName4 == null) {
        break missingId;
      }

      id = R.id.tv_name_5;
      SourceHanSerifTextView tvName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvName5 == null) {
        break missingId;
      }

      id = R.id.tv_name_6;
      SourceHanSerifTextView tvName6 = ViewBindings.findChildViewById(rootView, id);
      if (tvName6 == null) {
        break missingId;
      }

      id = R.id.tv_name_7;
      SourceHanSerifTextView tvName7 = ViewBindings.findChildViewById(rootView, id);
      if (tvName7 == null) {
        break missingId;
      }

      id = R.id.tv_name_8;
      SourceHanSerifTextView tvName8 = ViewBindings.findChildViewById(rootView, id);
      if (tvName8 == null) {
        break missingId;
      }

      id = R.id.tv_name_9;
      SourceHanSerifTextView tvName9 = ViewBindings.findChildViewById(rootView, id);
      if (tvName9 == null) {
        break missingId;
      }

      // This is the last lookup. Getting past this check means every required view was found, so
      // the return below always receives non-null views.
      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. The root is cast again for
      // the rootView parameter, so rootView and containerLayout end up as the same object.
      return new DialogRousetenadminBinding((ConstraintLayout) rootView, blurView0, blurView1,
          blurView2, blurView3, blurView4, blurView5, blurView6, blurView7, blurView8, blurView9,
          clLayout, clLayout0, clLayout1, binding, clLayout3, clLayout4, clLayout5, clLayout6,
          clLayout7, clLayout8, clLayout9, clLayoutC, containerLayout, downLoad, instagram, ivBack,
          ivCardNew0, ivCardNew1, ivCardNew2, ivCardNew3, ivCardNew4, ivCardNew5, ivCardNew6,
          ivCardNew7, ivCardNew8, ivCardNew9, ivCardType0, ivCardType1, ivCardType2, ivCardType3,
          ivCardType4, ivCardType5, ivCardType6, ivCardType7, ivCardType8, ivCardType9, ivImage0,
          ivImage1, ivImage2, ivImage3, ivImage4, ivImage5, ivImage6, ivImage7, ivImage8, ivImage9,
          ivShare, lavView0, lavView1, lavView2, lavView3, lavView4, lavView5, lavView6, lavView7,
          lavView8, lavView9, line, llBott, llShare, mShadowLayout0, mShadowLayout1,
          mShadowLayout2, mShadowLayout3, mShadowLayout4, mShadowLayout5, mShadowLayout6,
          mShadowLayout7, mShadowLayout8, mShadowLayout9, more, rlLayout0, rlLayout_0, rlLayout1,
          rlLayout_1, rlLayout2, rlLayout_2, rlLayout3, rlLayout_3, rlLayout4, rlLayout_4,
          rlLayout5, rlLayout_5, rlLayout6, rlLayout_6, rlLayout7, rlLayout_7, rlLayout8,
          rlLayout_8, rlLayout9, rlLayout_9, shareValue, tvName0, tvName1, tvName2, tvName3,
          tvName4, tvName5, tvName6, tvName7, tvName8, tvName9, twitter);
    }
    // Reached only through a break, with id still holding the id that failed. getResourceName
    // turns that number into the full resource name in package:type/entry form, so the message
    // points to the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked exception that nothing in this class catches. It reaches the
    // callers of bind or inflate, who never receive a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
