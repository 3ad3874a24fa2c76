/*
 * Holds typed references to the views of the dialog_rousenotice layout: a RelativeLayout root, a
 * RecyclerView and a title text view. inflate inflates the layout and passes the root to bind,
 * which looks up the two children by id and throws if either is absent.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class DialogRousenoticeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The same object as rootView; bind stores the cast root in both fields.
     */
    @NonNull
    public final RelativeLayout rootCopy;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SourceHanSansTextView title;

    public DialogRousenoticeBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rootCopy, @NonNull RecyclerView list,
            @NonNull SourceHanSansTextView title) {
        this.rootView = rootView;
        this.rootCopy = rootCopy;
        this.list = list;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRousenoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRousenoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so root stays the layout's own root, then adds it to parent
        // by hand; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_rousenotice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRousenoticeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
            // ClassCastException whether or not its children are present.
            RelativeLayout rootCopy = (RelativeLayout) rootView;

            // rv_list is checked before tv_title, so when both are missing, the message names
            // rv_list.
            id = R.id.rv_list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.tv_title;
            SourceHanSansTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new DialogRousenoticeBinding((RelativeLayout) rootView, rootCopy, list, title);
        }
        // Reached only through a break, with id holding the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
