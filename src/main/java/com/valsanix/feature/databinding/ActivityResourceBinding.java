/*
 * Binds the resource progress screen. inflate loads activity_resource and passes its root to bind,
 * which finds the progress bar and two text views by id. bind then builds the binding, or throws a
 * NullPointerException naming the first id not found.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class ActivityResourceBinding implements ViewBinding {
    /**
     * bind casts the root view to ConstraintLayout, so the layout's root element must be that
     * class or a subclass of it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Found under id progress.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Found under id tv_desc; the field name does not match the id.
     */
    @NonNull
    public final SourceHanSerifTextView description;

    /**
     * Found under id tv_progress.
     */
    @NonNull
    public final SourceHanSerifTextView progressText;

    public ActivityResourceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull SourceHanSerifTextView description,
            @NonNull SourceHanSerifTextView progressText) {
        this.rootLayout = rootView;
        this.progressBar = progressBar;
        this.description = description;
        this.progressText = progressText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityResourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; addView attaches it just when asked, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_resource, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResourceBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the failing one can be reported below.
        int id;
        // Lookups run progress, tv_desc, tv_progress. The first one absent ends the block with id
        // still set to it; for example, a layout lacking both text views reports tv_desc.
        missingId: {
            id = R.id.progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            SourceHanSerifTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            SourceHanSerifTextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            return new ActivityResourceBinding((ConstraintLayout) rootView, progressBar,
                    description, progressText);
        }
        // Turns the integer id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
