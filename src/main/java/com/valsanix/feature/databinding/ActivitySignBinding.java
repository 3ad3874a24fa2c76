/*
 * Gives direct references to each required view of the activity_sign layout, so callers reach them
 * without repeated id lookups. The inflate methods build the layout with a LayoutInflater and pass
 * its root to bind. bind searches the tree once per id, casts each match to its field type and
 * hands the results to the constructor. bind can also be called alone on a view inflated
 * elsewhere. The first absent id stops bind with a NullPointerException built by missingView.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

import eightbitlab.com.blurview.BlurView;

/**
 * Instances never change: every field is final and set once by the constructor, and bind never
 * passes null for any of them.
 */
public final class ActivitySignBinding implements ViewBinding {
    /**
     * The layout's root view, which getRoot returns; bind passes the same object again as
     * rootView_1, so both fields name one ConstraintLayout.
     */
    @NonNull public final ConstraintLayout root;
    /**
     * This and the fields below are views found under the root by id. Their declared types must
     * match the layout, because bind casts each lookup result without checking it.
     */
    @NonNull public final SourceHanSerifBoldTextView activeBtn;
    @NonNull public final ImageView back;
    @NonNull public final BlurView blurView;
    @NonNull public final BlurView blurViewBg;
    @NonNull public final SourceHanSansTextView buTextView;
    @NonNull public final ImageView ivCheck;
    @NonNull public final ImageView ivImagebg;
    @NonNull public final ImageView ivImagebg2;
    @NonNull public final ImageView ivLingquic;
    @NonNull public final ImageView ivOneAdd;
    @NonNull public final ImageView ivRedmessage;
    @NonNull public final ImageView ivSignBot;
    @NonNull public final ImageView ivSignRefreshtop;
    @NonNull public final ImageView ivSignbg2;
    @NonNull public final ImageView ivSigntop;
    @NonNull public final ImageView ivTwo;
    @NonNull public final ImageView ivTwoAdd;
    @NonNull public final LottieAnimationView lavView;
    @NonNull public final LinearLayout linLayout1;
    @NonNull public final LinearLayout linLayout2;
    @NonNull public final LinearLayout linLayout3;
    @NonNull public final LinearLayout linCoins;
    @NonNull public final LinearLayout linShop;
    @NonNull public final LinearLayout llBuqian;
    @NonNull public final LinearLayout llLayout;
    @NonNull public final LinearLayout llYlq;
    /**
     * The same object as root, not a separate child; bind fills it by casting rootView rather than
     * by looking up an id.
     */
    @NonNull public final ConstraintLayout rootView_1;
    @NonNull public final SourceHanSerifTextView mouth;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final SourceHanSerifTextView progressText;
    @NonNull public final RecyclerView recycler;
    @NonNull public final SourceHanSerifBoldTextView signBtn;
    @NonNull public final SourceHanSerifTextView tvCards;
    @NonNull public final SourceHanSerifTextView tvCoins;
    @NonNull public final SourceHanSansTextView tvDailyAttendance;

    public ActivitySignBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SourceHanSerifBoldTextView activeBtn,
            @NonNull ImageView back,
            @NonNull BlurView blurView,
            @NonNull BlurView blurViewBg,
            @NonNull SourceHanSansTextView buTextView,
            @NonNull ImageView ivCheck,
            @NonNull ImageView ivImagebg,
            @NonNull ImageView ivImagebg2,
            @NonNull ImageView ivLingquic,
            @NonNull ImageView ivOneAdd,
            @NonNull ImageView ivRedmessage,
            @NonNull ImageView ivSignBot,
            @NonNull ImageView ivSignRefreshtop,
            @NonNull ImageView ivSignbg2,
            @NonNull ImageView ivSigntop,
            @NonNull ImageView ivTwo,
            @NonNull ImageView ivTwoAdd,
            @NonNull LottieAnimationView lavView,
            @NonNull LinearLayout linLayout1,
            @NonNull LinearLayout linLayout2,
            @NonNull LinearLayout linLayout3,
            @NonNull LinearLayout linCoins,
            @NonNull LinearLayout linShop,
            @NonNull LinearLayout llBuqian,
            @NonNull LinearLayout llLayout,
            @NonNull LinearLayout llYlq,
            @NonNull ConstraintLayout rootView_1,
            @NonNull SourceHanSerifTextView mouth,
            @NonNull ProgressBar progressBar,
            @NonNull SourceHanSerifTextView progressText,
            @NonNull RecyclerView recycler,
            @NonNull SourceHanSerifBoldTextView signBtn,
            @NonNull SourceHanSerifTextView tvCards,
            @NonNull SourceHanSerifTextView tvCoins,
            @NonNull SourceHanSansTextView tvDailyAttendance
    ) {
        this.root = rootView;
        this.activeBtn = activeBtn;
        this.back = back;
        this.blurView = blurView;
        this.blurViewBg = blurViewBg;
        this.buTextView = buTextView;
        this.ivCheck = ivCheck;
        this.ivImagebg = ivImagebg;
        this.ivImagebg2 = ivImagebg2;
        this.ivLingquic = ivLingquic;
        this.ivOneAdd = ivOneAdd;
        this.ivRedmessage = ivRedmessage;
        this.ivSignBot = ivSignBot;
        this.ivSignRefreshtop = ivSignRefreshtop;
        this.ivSignbg2 = ivSignbg2;
        this.ivSigntop = ivSigntop;
        this.ivTwo = ivTwo;
        this.ivTwoAdd = ivTwoAdd;
        this.lavView = lavView;
        this.linLayout1 = linLayout1;
        this.linLayout2 = linLayout2;
        this.linLayout3 = linLayout3;
        this.linCoins = linCoins;
        this.linShop = linShop;
        this.llBuqian = llBuqian;
        this.llLayout = llLayout;
        this.llYlq = llYlq;
        this.rootView_1 = rootView_1;
        this.mouth = mouth;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.recycler = recycler;
        this.signBtn = signBtn;
        this.tvCards = tvCards;
        this.tvCoins = tvCoins;
        this.tvDailyAttendance = tvDailyAttendance;
    }

    /**
     * Walks a fixed list of ids in order. Each id is looked up below rootView; null triggers
     * missingView, otherwise the result is cast to the field's type. For example, if iv_two is
     * absent, every lookup up to iv_signtop succeeds, the exception names iv_two, and later ids
     * are never searched. A view of the wrong class fails with ClassCastException instead of the
     * missing-view message.
     */
    @NonNull
    public static ActivitySignBinding bind(@NonNull View rootView) {
        int rootId = R.id.activeBtn;
        // The cast runs before the null check, which is allowed because casting null yields null.
        // rootId is overwritten before each later lookup, so it always holds the id whose lookup
        // is in progress.
        SourceHanSerifBoldTextView activeBtn = (SourceHanSerifBoldTextView) ViewBindings.findChildViewById(rootView, rootId);
        if (activeBtn == null) {
            // missingView only builds the exception. Throwing it here ends the branch visibly, so
            // past this point activeBtn is known to be non-null.
            throw missingView(rootView, rootId);
        }
        rootId = R.id.back;
        ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, rootId);
        if (back == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.blurView;
        BlurView blurView = (BlurView) ViewBindings.findChildViewById(rootView, rootId);
        if (blurView == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.blurViewBg;
        BlurView blurViewBg = (BlurView) ViewBindings.findChildViewById(rootView, rootId);
        if (blurViewBg == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.buTextView;
        SourceHanSansTextView buTextView = (SourceHanSansTextView) ViewBindings.findChildViewById(rootView, rootId);
        if (buTextView == null) {
            throw missingView(rootView, rootId);
        }
        // From here the ids use underscore form while the field names are camel case, for example
        // iv_check becomes ivCheck; use that conversion to find a field's view in the layout.
        rootId = R.id.iv_check;
        ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, rootId);
        if (ivCheck == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.iv_imagebg;
        ImageView ivImagebg = (ImageView) ViewBindings.findChildViewById(rootView, rootId);
        if (ivImagebg == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.iv_imagebg2;
        ImageView ivImagebg2 = (ImageView) ViewBindings.findChildViewById(rootView, rootId);
        if (ivImagebg2 == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.iv_lingquic;
        ImageView ivLingquic = (ImageView) ViewBindings.findChildViewById(rootView, rootId);
        if (ivLingquic == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.iv_one_add;
        ImageView ivOneAdd = (ImageView) ViewBindings.findChildViewById(rootView, rootId);
        if (ivOneAdd == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.iv_redmessage;
        ImageView ivRedmessage = (ImageView) ViewBindings.findChildViewById(rootView, rootId);
        if (ivRedmessage == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.iv_sign_bot;
        ImageView ivSignBot = (ImageView) ViewBindings.findChildViewById(rootView, rootId);
        if (ivSignBot == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.iv_sign_refreshtop;
        ImageView ivSignRefreshtop = (ImageView) ViewBindings.findChildViewById(rootView, rootId);
        if (ivSignRefreshtop == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.iv_signbg2;
        ImageView ivSignbg2 = (ImageView) ViewBindings.findChildViewById(rootView, rootId);
        if (ivSignbg2 == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.iv_signtop;
        ImageView ivSigntop = (ImageView) ViewBindings.findChildViewById(rootView, rootId);
        if (ivSigntop == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.iv_two;
        ImageView ivTwo = (ImageView) ViewBindings.findChildViewById(rootView, rootId);
        if (ivTwo == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.iv_two_add;
        ImageView ivTwoAdd = (ImageView) ViewBindings.findChildViewById(rootView, rootId);
        if (ivTwoAdd == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.lav_view;
        LottieAnimationView lavView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, rootId);
        if (lavView == null) {
            throw missingView(rootView, rootId);
        }
        // The ids lin1, lin2 and lin3 map to the fields linLayout1, linLayout2 and linLayout3, so
        // searching the layout for the field name finds nothing.
        rootId = R.id.lin1;
        LinearLayout linLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, rootId);
        if (linLayout1 == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.lin2;
        LinearLayout linLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, rootId);
        if (linLayout2 == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.lin3;
        LinearLayout linLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, rootId);
        if (linLayout3 == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.lin_coins;
        LinearLayout linCoins = (LinearLayout) ViewBindings.findChildViewById(rootView, rootId);
        if (linCoins == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.lin_shop;
        LinearLayout linShop = (LinearLayout) ViewBindings.findChildViewById(rootView, rootId);
        if (linShop == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.ll_buqian;
        LinearLayout llBuqian = (LinearLayout) ViewBindings.findChildViewById(rootView, rootId);
        if (llBuqian == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.ll_layout;
        LinearLayout llLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, rootId);
        if (llLayout == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.ll_ylq;
        LinearLayout llYlq = (LinearLayout) ViewBindings.findChildViewById(rootView, rootId);
        if (llYlq == null) {
            throw missingView(rootView, rootId);
        }
        // The root is not looked up by id: rootView is cast directly, so bind needs a
        // ConstraintLayout at the top of the layout. Because this cast comes after the ll_ylq
        // lookup, a wrong root type throws ClassCastException only once all earlier ids have been
        // found.
        ConstraintLayout rootView_1 = (ConstraintLayout) rootView;
        rootId = R.id.mouth;
        SourceHanSerifTextView mouth = (SourceHanSerifTextView) ViewBindings.findChildViewById(rootView, rootId);
        if (mouth == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, rootId);
        if (progressBar == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.progressText;
        SourceHanSerifTextView progressText = (SourceHanSerifTextView) ViewBindings.findChildViewById(rootView, rootId);
        if (progressText == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.recycler;
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, rootId);
        if (recycler == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.signBtn;
        SourceHanSerifBoldTextView signBtn = (SourceHanSerifBoldTextView) ViewBindings.findChildViewById(rootView, rootId);
        if (signBtn == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.tv_cards;
        SourceHanSerifTextView tvCards = (SourceHanSerifTextView) ViewBindings.findChildViewById(rootView, rootId);
        if (tvCards == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.tv_coins;
        SourceHanSerifTextView tvCoins = (SourceHanSerifTextView) ViewBindings.findChildViewById(rootView, rootId);
        if (tvCoins == null) {
            throw missingView(rootView, rootId);
        }
        // This is the last lookup. Reaching the constructor call means all thirty-four child ids
        // were found.
        rootId = R.id.tv_daily_attendance;
        SourceHanSansTextView tvDailyAttendance = (SourceHanSansTextView) ViewBindings.findChildViewById(rootView, rootId);
        if (tvDailyAttendance == null) {
            throw missingView(rootView, rootId);
        }
        // The root appears twice in the argument list, as root and as rootView_1. Arguments must
        // follow the constructor's parameter order exactly: many share a type such as ImageView,
        // so a swap would still compile.
        return new ActivitySignBinding(rootView_1, activeBtn, back, blurView, blurViewBg, buTextView, ivCheck, ivImagebg, ivImagebg2, ivLingquic, ivOneAdd, ivRedmessage, ivSignBot, ivSignRefreshtop, ivSignbg2, ivSigntop, ivTwo, ivTwoAdd, lavView, linLayout1, linLayout2, linLayout3, linCoins, linShop, llBuqian, llLayout, llYlq, rootView_1, mouth, progressBar, progressText, recycler, signBtn, tvCards, tvCoins, tvDailyAttendance);
    }

    /**
     * With a null parent, LayoutInflater creates no layout params for the root, so the root's
     * layout_ attributes are not applied at this point.
     */
    @NonNull
    public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root, which bind
        // needs. With true it would return parent, and bind's root cast would apply to the wrong
        // view. parent still supplies the root's layout params.
        View view = inflater.inflate(R.layout.activity_sign, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation gives the same tree as attaching during inflate. A
            // null parent with attachToParent true throws NullPointerException here.
            parent.addView(view);
        }
        // bind runs after any attachment, so a missing view throws after the root has already been
        // added to parent.
        return bind(view);
    }

    /**
     * Returns the same object as rootView_1; the ConstraintLayout return type lets callers use it
     * without casting.
     */
    @Override
    public @NonNull ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Returns the exception instead of throwing it, so each call site writes throw and the
     * compiler treats that branch as ended. getResourceName turns the numeric id into its
     * package:type/entry name for the message. getResourceName itself throws
     * Resources.NotFoundException if rootView's resources do not know the id.
     */
    private static NullPointerException missingView(View rootView, int viewId) {
        StringBuilder builder = new StringBuilder("Missing required view with ID: ");
        builder.append(rootView.getResources().getResourceName(viewId));
        return new NullPointerException(builder.toString());
    }
}
