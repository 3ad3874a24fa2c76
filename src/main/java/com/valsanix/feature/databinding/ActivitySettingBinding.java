/*
 * Binds the settings screen layout, exposing a blur view, several clickable rows, three seek bars,
 * text views and a back image as final fields. inflate creates the view tree and passes its root
 * to bind. bind looks up fifteen children by id in declaration order and stops at the first absent
 * one. The root is stored twice, as rootLayout and as containerLayout, so both fields refer to the
 * same ConstraintLayout.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView600;

import eightbitlab.com.blurview.BlurView;

/**
 * 设置页
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot and also passed in as containerLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final ImageView clickImage;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final LinearLayout cancelLayout;

    @NonNull
    public final LinearLayout exitLayout;

    @NonNull
    public final LinearLayout privacyAgreementLayout;

    @NonNull
    public final LinearLayout userTermsLayout;

    @NonNull
    public final LinearLayout welfareRedemptionLayout;

    /**
     * Always the same object as rootLayout when built by bind, because bind casts the root for
     * this field instead of finding a child view.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView backImage;

    /**
     * The three seek bars are distinct children, found by seekBarVolume1, seekBarVolume2 and
     * seekBarVolume3 in that order.
     */
    @NonNull
    public final SeekBar volumeSeekBar1;

    @NonNull
    public final SeekBar volumeSeekBar2;

    @NonNull
    public final SeekBar volumeSeekBar3;

    /**
     * The field name differs from its layout id, textView23, so searching the layout for this
     * field means searching for that id.
     */
    @NonNull
    public final SourceHanSerifBoldTextView600 titleTextView;

    @NonNull
    public final SourceHanSansTextView buildInfoTextView;

    @NonNull
    public final SourceHanSansTextView musicTitleTextView;

    /**
     * Does no null or type checks itself; bind is what guarantees each argument was found, and a
     * direct caller must pass non-null views to honor the annotations.
     */
    public ActivitySettingBinding(@NonNull ConstraintLayout rootLayout, @NonNull BlurView blurView,
            @NonNull ImageView clickImage, @NonNull ConstraintLayout constraintLayout,
            @NonNull LinearLayout cancelLayout, @NonNull LinearLayout exitLayout,
            @NonNull LinearLayout privacyAgreementLayout, @NonNull LinearLayout userTermsLayout,
            @NonNull LinearLayout welfareRedemptionLayout,
            @NonNull ConstraintLayout containerLayout, @NonNull ImageView backImage,
            @NonNull SeekBar volumeSeekBar1, @NonNull SeekBar volumeSeekBar2,
            @NonNull SeekBar volumeSeekBar3, @NonNull SourceHanSerifBoldTextView600 titleTextView,
            @NonNull SourceHanSansTextView buildInfoTextView,
            @NonNull SourceHanSansTextView musicTitleTextView) {
        this.rootLayout = rootLayout;
        this.blurView = blurView;
        this.clickImage = clickImage;
        this.constraintLayout = constraintLayout;
        this.cancelLayout = cancelLayout;
        this.exitLayout = exitLayout;
        this.privacyAgreementLayout = privacyAgreementLayout;
        this.userTermsLayout = userTermsLayout;
        this.welfareRedemptionLayout = welfareRedemptionLayout;
        this.containerLayout = containerLayout;
        this.backImage = backImage;
        this.volumeSeekBar1 = volumeSeekBar1;
        this.volumeSeekBar2 = volumeSeekBar2;
        this.volumeSeekBar3 = volumeSeekBar3;
        this.titleTextView = titleTextView;
        this.buildInfoTextView = buildInfoTextView;
        this.musicTitleTextView = musicTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView explicitly means a null
        // parent is allowed only when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so a break carries out the id that failed; for example, if
        // ll_cancel is found but ll_exit is missing, id holds R.id.ll_exit, the message names it,
        // and no later view is searched.
        missingId: {
            // findChildViewById searches the views below the root, so a view need not be a direct
            // child of the root to be found.
            id = R.id.blurView;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.click_iv;
            ImageView clickImage = ViewBindings.findChildViewById(rootView, id);
            if (clickImage == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.ll_cancel;
            LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
            if (cancelLayout == null) {
                break missingId;
            }

            id = R.id.ll_exit;
            LinearLayout exitLayout = ViewBindings.findChildViewById(rootView, id);
            if (exitLayout == null) {
                break missingId;
            }

            id = R.id.ll_privacy_agreement;
            LinearLayout privacyAgreementLayout = ViewBindings.findChildViewById(rootView, id);
            if (privacyAgreementLayout == null) {
                break missingId;
            }

            id = R.id.ll_user_terms;
            LinearLayout userTermsLayout = ViewBindings.findChildViewById(rootView, id);
            if (userTermsLayout == null) {
                break missingId;
            }

            id = R.id.ll_welfare_redemption;
            LinearLayout welfareRedemptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (welfareRedemptionLayout == null) {
                break missingId;
            }

            // This assignment sits between lookups without changing id, so it cannot affect which
            // id a failure reports; a root that is not a ConstraintLayout throws
            // ClassCastException here, before rl_back is searched.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.rl_back;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.seekBarVolume1;
            SeekBar volumeSeekBar1 = ViewBindings.findChildViewById(rootView, id);
            if (volumeSeekBar1 == null) {
                break missingId;
            }

            id = R.id.seekBarVolume2;
            SeekBar volumeSeekBar2 = ViewBindings.findChildViewById(rootView, id);
            if (volumeSeekBar2 == null) {
                break missingId;
            }

            id = R.id.seekBarVolume3;
            SeekBar volumeSeekBar3 = ViewBindings.findChildViewById(rootView, id);
            if (volumeSeekBar3 == null) {
                break missingId;
            }

            id = R.id.textView23;
            SourceHanSerifBoldTextView600 titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.tv_build_info;
            SourceHanSansTextView buildInfoTextView = ViewBindings.findChildViewById(rootView, id);
            if (buildInfoTextView == null) {
                break missingId;
            }

            id = R.id.tv_music_title;
            SourceHanSansTextView musicTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (musicTitleTextView == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null; the same cast root is
            // passed both as the first argument and as containerLayout.
            return new ActivitySettingBinding((ConstraintLayout) rootView, blurView, clickImage,
                    constraintLayout, cancelLayout, exitLayout, privacyAgreementLayout,
                    userTermsLayout, welfareRedemptionLayout, containerLayout, backImage,
                    volumeSeekBar1, volumeSeekBar2, volumeSeekBar3, titleTextView,
                    buildInfoTextView, musicTitleTextView);
        }
        // The message joins a fixed prefix with the missing view's resource name in
        // package:type/entry form, which is easier to trace in the layout than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
