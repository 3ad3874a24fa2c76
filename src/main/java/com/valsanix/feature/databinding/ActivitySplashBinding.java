/*
 * Binds the activity_splash layout, whose ConstraintLayout root holds one required ImageView with
 * id logo. inflate builds the tree and hands it to bind, which finds logo, casts the root and
 * builds the holder. A missing logo ends in a NullPointerException naming the id.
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

import com.valsanix.feature.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView logo;

    public ActivitySplashBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView logo
    ) {
        this.root = rootView;
        this.logo = logo;
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int rootId = R.id.logo;
        ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, rootId);
        if (logo == null) {
            throw missingView(rootView, rootId);
        }
        // The root is cast inline, after the logo lookup, with no separate rootView_1 field. A
        // root that is not a ConstraintLayout fails with ClassCastException only if logo exists.
        return new ActivitySplashBinding((ConstraintLayout) rootView, logo);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects.
        View view = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return root;
    }

    private static NullPointerException missingView(View rootView, int viewId) {
        StringBuilder builder = new StringBuilder("Missing required view with ID: ");
        builder.append(rootView.getResources().getResourceName(viewId));
        return new NullPointerException(builder.toString());
    }
}
