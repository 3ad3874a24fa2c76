/*
 * Binds the activity_story_line layout: a ConstraintLayout root with two components, back and
 * chatInStory, and two ImageViews, click_iv and view_top_layer. inflate builds the tree, and bind
 * looks up each id below the root in that order and casts it to the field type. It throws a
 * NullPointerException naming the first id that is absent. The root is kept twice, as root and
 * rootView_1.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.core.storyPlayer.storyPlayComponent.ChatInStoryComponent;
import com.valsanix.core.storyPlayer.storyPlayComponent.StoryStopComponent;
import com.valsanix.feature.R;

public final class ActivityStoryLineBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    /**
     * back is a StoryStopComponent here, not an ImageView as in the other holders that use the id
     * back, so this layout's back view must be that class or a subclass.
     */
    @NonNull public final StoryStopComponent back;
    @NonNull public final ChatInStoryComponent chatInStory;
    @NonNull public final ImageView clickIv;
    @NonNull public final ConstraintLayout rootView_1;
    @NonNull public final ImageView viewTopLayer;

    public ActivityStoryLineBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull StoryStopComponent back,
            @NonNull ChatInStoryComponent chatInStory,
            @NonNull ImageView clickIv,
            @NonNull ConstraintLayout rootView_1,
            @NonNull ImageView viewTopLayer
    ) {
        this.root = rootView;
        this.back = back;
        this.chatInStory = chatInStory;
        this.clickIv = clickIv;
        this.rootView_1 = rootView_1;
        this.viewTopLayer = viewTopLayer;
    }

    @NonNull
    public static ActivityStoryLineBinding bind(@NonNull View rootView) {
        int rootId = R.id.back;
        StoryStopComponent back = (StoryStopComponent) ViewBindings.findChildViewById(rootView, rootId);
        if (back == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.chatInStory;
        ChatInStoryComponent chatInStory = (ChatInStoryComponent) ViewBindings.findChildViewById(rootView, rootId);
        if (chatInStory == null) {
            throw missingView(rootView, rootId);
        }
        rootId = R.id.click_iv;
        ImageView clickIv = (ImageView) ViewBindings.findChildViewById(rootView, rootId);
        if (clickIv == null) {
            throw missingView(rootView, rootId);
        }
        // rootView_1 is the root itself cast to ConstraintLayout, not a child lookup. A root of
        // another type throws ClassCastException here, only after back, chatInStory and click_iv
        // were found.
        ConstraintLayout rootView_1 = (ConstraintLayout) rootView;
        rootId = R.id.view_top_layer;
        ImageView viewTopLayer = (ImageView) ViewBindings.findChildViewById(rootView, rootId);
        if (viewTopLayer == null) {
            throw missingView(rootView, rootId);
        }
        // rootView_1 fills both the first and the fifth argument, making root and rootView_1 the
        // same object.
        return new ActivityStoryLineBinding(rootView_1, back, chatInStory, clickIv, rootView_1, viewTopLayer);
    }

    @NonNull
    public static ActivityStoryLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoryLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_story_line, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Builds the message from the missing id's resource name without throwing; bind keeps the
     * throw at its call site.
     */
    private static NullPointerException missingView(View rootView, int viewId) {
        StringBuilder builder = new StringBuilder("Missing required view with ID: ");
        builder.append(rootView.getResources().getResourceName(viewId));
        return new NullPointerException(builder.toString());
    }
}
