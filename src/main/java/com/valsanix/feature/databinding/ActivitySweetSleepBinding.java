/*
 * Binds the activity_sweet_sleep layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout, so root, rootView_1 and getRoot all use that type. inflate builds the tree and
 * passes it to bind. bind looks up ten ids in a fixed order below the root, casts each to its
 * field type and throws a NullPointerException for the first one that is absent. starsViewLeft and
 * starsViewRight are StarsView instances from the feature module's widget package, and blurView is
 * a library BlurView.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.feature.widget.StarsView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

import eightbitlab.com.blurview.BlurView;

public final class ActivitySweetSleepBinding implements ViewBinding {
    /**
     * The same object as rootView_1; both come from casting the inflated root to RelativeLayout in
     * bind.
     */
    @NonNull public final RelativeLayout root;
    @NonNull public final ImageView back;
    @NonNull public final BlurView blurView;
    @NonNull public final ImageView leftImage;
    @NonNull public final RelativeLayout rootView_1;
    @NonNull public final ImageView npcImage;
    @NonNull public final ImageView rightImage;
    /**
     * rightLayout is a FrameLayout. The layout must declare it with that class or a subclass, or
     * bind fails at the cast.
     */
    @NonNull public final FrameLayout rightLayout;
    @NonNull public final SourceHanSerifBoldTextView rightTime;
    /**
     * The two star views share the StarsView type, so swapping their constructor arguments would
     * still compile. bind passes them left then right, matching the parameters.
     */
    @NonNull public final StarsView starsViewLeft;
    @NonNull public final StarsView starsViewRight;
    @NonNull public final ImageView suipian;

    /**
     * Stores each view without checks; bind passes the same RelativeLayout as rootView and as
     * rootView_1.
     */
    public ActivitySweetSleepBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView back,
            @NonNull BlurView blurView,
            @NonNull ImageView leftImage,
            @NonNull RelativeLayout rootView_1,
            @NonNull ImageView npcImage,
            @NonNull ImageView rightImage,
            @NonNull FrameLayout rightLayout,
            @NonNull SourceHanSerifBoldTextView rightTime,
            @NonNull StarsView starsViewLeft,
            @NonNull StarsView starsViewRight,
            @NonNull ImageView suipian
    ) {
        this.root = rootView;
        this.back = back;
        this.blurView = blurView;
        this.leftImage = leftImage;
        this.rootView_1 = rootView_1;
        this.npcImage = npcImage;
        this.rightImage = rightImage;
        this.rightLayout = rightLayout;
        this.rightTime = rightTime;
        this.starsViewLeft = starsViewLeft;
        this.starsViewRight = starsViewRight;
        this.suipian = suipian;
    }

    @NonNull
    public static ActivitySweetSleepBinding bind(@NonNull View rootView) {
        int rootId = R.id.back;
        ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, rootId);
        if (back == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.blurView;
        BlurView blurView = (BlurView) ViewBindings.findChildViewById(rootView, rootId);
        if (blurView == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.leftImage;
        ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, rootId);
        if (leftImage == null) {
            throw missingView(rootView, rootId);
        }
        // The root is cast to RelativeLayout here rather than found by id. A layout whose top view
        // is another class throws ClassCastException at this line, after back, blurView and
        // leftImage were found.
        RelativeLayout rootView_1 = (RelativeLayout) rootView;
        rootId = R.id.npcImage;
        ImageView npcImage = (ImageView) ViewBindings.findChildViewById(rootView, rootId);
        if (npcImage == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.rightImage;
        ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, rootId);
        if (rightImage == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.rightLayout;
        FrameLayout rightLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, rootId);
        if (rightLayout == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.rightTime;
        SourceHanSerifBoldTextView rightTime = (SourceHanSerifBoldTextView) ViewBindings.findChildViewById(rootView, rootId);
        if (rightTime == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.starsViewLeft;
        StarsView starsViewLeft = (StarsView) ViewBindings.findChildViewById(rootView, rootId);
        if (starsViewLeft == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.starsViewRight;
        StarsView starsViewRight = (StarsView) ViewBindings.findChildViewById(rootView, rootId);
        if (starsViewRight == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.suipian;
        ImageView suipian = (ImageView) ViewBindings.findChildViewById(rootView, rootId);
        if (suipian == null) {
            throw missingView(rootView, rootId);
        }
        // Arguments follow the constructor's parameter order, and rootView_1 fills both the first
        // and the fifth slot.
        return new ActivitySweetSleepBinding(rootView_1, back, blurView, leftImage, rootView_1, npcImage, rightImage, rightLayout, rightTime, starsViewLeft, starsViewRight, suipian);
    }

    @NonNull
    public static ActivitySweetSleepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses parent only for layout params and returns the RelativeLayout root itself.
     * Attaching happens afterwards through addView, which needs a non-null parent. bind runs last,
     * so a missing view is reported after the root is already attached.
     */
    @NonNull
    public static ActivitySweetSleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_sweet_sleep, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the RelativeLayout root, so callers get RelativeLayout methods without casting.
     */
    @Override
    public @NonNull RelativeLayout getRoot() {
        return root;
    }

    private static NullPointerException missingView(View rootView, int viewId) {
        StringBuilder builder = new StringBuilder("Missing required view with ID: ");
        builder.append(rootView.getResources().getResourceName(viewId));
        return new NullPointerException(builder.toString());
    }
}
