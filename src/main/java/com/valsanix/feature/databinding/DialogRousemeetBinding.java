/*
 * Holds typed references to the views of the dialog_rousemeet layout, so callers can reach them
 * without repeated id lookups. Both inflate overloads inflate the layout and hand the resulting
 * root to bind. bind finds every required child by id, stops at the first absent one, and
 * otherwise passes all of them to the constructor. The root must be a LinearLayout, and it is
 * stored twice, as rootView and as contentLayout. Most other views come in four numbered sets of
 * the same kinds, which are looked up one set after another.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the view tree
 * it was built from; binding a different tree needs a new instance.
 */
public final class DialogRousemeetBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; it is the same object as contentLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundedImageView bgRili1;

    @NonNull
    public final RoundedImageView bgRili2;

    @NonNull
    public final RoundedImageView bgRili3;

    @NonNull
    public final RoundedImageView bgRili4;

    @NonNull
    public final ImageView bgWxz1;

    @NonNull
    public final ImageView bgWxz2;

    @NonNull
    public final ImageView bgWxz3;

    @NonNull
    public final ImageView bgWxz4;

    /**
     * Not looked up by id: bind casts the root itself into this field, so it always equals
     * rootView.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ShadowLayout mShadowLayout;

    @NonNull
    public final ShadowLayout mShadowLayout2;

    @NonNull
    public final ShadowLayout mShadowLayout3;

    @NonNull
    public final ShadowLayout mShadowLayout4;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final RelativeLayout mainLayout2;

    @NonNull
    public final RelativeLayout mainLayout3;

    @NonNull
    public final RelativeLayout mainLayout4;

    /**
     * Filled from the constructor parameter named dui, not dui1; image1 likewise comes from the
     * parameter named image.
     */
    @NonNull
    public final ImageView dui1;

    @NonNull
    public final ImageView dui2;

    @NonNull
    public final ImageView dui3;

    @NonNull
    public final ImageView dui4;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ImageView image4;

    @NonNull
    public final SourceHanSansBoldTextView lingxzText;

    @NonNull
    public final SourceHanSerifTextView nameText;

    @NonNull
    public final SourceHanSerifTextView nameText2;

    @NonNull
    public final SourceHanSerifTextView nameText3;

    @NonNull
    public final SourceHanSerifTextView nameText4;

    /**
     * Parameter order differs from field order: the dui and image views come before contentLayout
     * here, while the fields declare contentLayout first. bind must pass arguments in this
     * parameter order. Many neighbouring parameters share a type, so swapping two would still
     * compile but would wire the wrong views.
     */
    public DialogRousemeetBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView bgRili1,
            @NonNull RoundedImageView bgRili2, @NonNull RoundedImageView bgRili3,
            @NonNull RoundedImageView bgRili4, @NonNull ImageView bgWxz1, @NonNull ImageView bgWxz2,
            @NonNull ImageView bgWxz3, @NonNull ImageView bgWxz4,
            @NonNull ImageView dui, @NonNull ImageView dui2, @NonNull ImageView dui3,
            @NonNull ImageView dui4, @NonNull ImageView image, @NonNull ImageView image2,
            @NonNull ImageView image3, @NonNull ImageView image4, @NonNull LinearLayout contentLayout,
            @NonNull ShadowLayout mShadowLayout, @NonNull ShadowLayout mShadowLayout2,
            @NonNull ShadowLayout mShadowLayout3, @NonNull ShadowLayout mShadowLayout4,
            @NonNull RelativeLayout mainLayout, @NonNull RelativeLayout mainLayout2,
            @NonNull RelativeLayout mainLayout3, @NonNull RelativeLayout mainLayout4,
            @NonNull SourceHanSansBoldTextView lingxzText, @NonNull SourceHanSerifTextView nameText,
            @NonNull SourceHanSerifTextView nameText2, @NonNull SourceHanSerifTextView nameText3,
            @NonNull SourceHanSerifTextView nameText4) {
        // Plain assignments with no checks; the @NonNull contracts depend on bind having already
        // rejected any missing view.
        this.rootView = rootView;
        this.bgRili1 = bgRili1;
        this.bgRili2 = bgRili2;
        this.bgRili3 = bgRili3;
        this.bgRili4 = bgRili4;
        this.bgWxz1 = bgWxz1;
        this.bgWxz2 = bgWxz2;
        this.bgWxz3 = bgWxz3;
        this.bgWxz4 = bgWxz4;
        this.contentLayout = contentLayout;
        this.mShadowLayout = mShadowLayout;
        this.mShadowLayout2 = mShadowLayout2;
        this.mShadowLayout3 = mShadowLayout3;
        this.mShadowLayout4 = mShadowLayout4;
        this.mainLayout = mainLayout;
        this.mainLayout2 = mainLayout2;
        this.mainLayout3 = mainLayout3;
        this.mainLayout4 = mainLayout4;
        this.dui1 = dui;
        this.dui2 = dui2;
        this.dui3 = dui3;
        this.dui4 = dui4;
        this.image1 = image;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.lingxzText = lingxzText;
        this.nameText = nameText;
        this.nameText2 = nameText2;
        this.nameText3 = nameText3;
        this.nameText4 = nameText4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the inflated root, which is the view a caller attaches or shows.
        return rootView;
    }

    @NonNull
    public static DialogRousemeetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout params are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRousemeetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, because LayoutInflater.inflate with
        // attachment returns the parent instead of the layout's root. Adding the root by hand
        // afterwards keeps root pointing at the inflated layout, so bind receives it, while parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.dialog_rousemeet, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so if a view is missing, the exception comes after the root
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Looks up each required view under rootView by id in a fixed order and builds the binding
     * only when every lookup succeeds. A failed lookup leaves the labeled block with id still
     * holding the id that was tried.
     */
    @NonNull
    public static DialogRousemeetBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // The labeled block lets every null check break to the single error path below instead of
        // repeating the throw; the return at the end of the block is the only route to the
        // constructor.
        missingId: {
            // The lookup order decides which id is reported. For example, if iv_bgRili1 and iv_dui
            // are both absent, the break happens here, and only iv_bgRili1 appears in the message.
            id = R.id.iv_bgRili1;
            RoundedImageView bgRili1 = ViewBindings.findChildViewById(rootView, id);
            if (bgRili1 == null) {
                break missingId;
            }

            id = R.id.iv_bgRili2;
            RoundedImageView bgRili2 = ViewBindings.findChildViewById(rootView, id);
            if (bgRili2 == null) {
                break missingId;
            }

            id = R.id.iv_bgRili3;
            RoundedImageView bgRili3 = ViewBindings.findChildViewById(rootView, id);
            if (bgRili3 == null) {
                break missingId;
            }

            id = R.id.iv_bgRili4;
            RoundedImageView bgRili4 = ViewBindings.findChildViewById(rootView, id);
            if (bgRili4 == null) {
                break missingId;
            }

            id = R.id.iv_bgwxz1;
            ImageView bgWxz1 = ViewBindings.findChildViewById(rootView, id);
            if (bgWxz1 == null) {
                break missingId;
            }

            id = R.id.iv_bgwxz2;
            ImageView bgWxz2 = ViewBindings.findChildViewById(rootView, id);
            if (bgWxz2 == null) {
                break missingId;
            }

            id = R.id.iv_bgwxz3;
            ImageView bgWxz3 = ViewBindings.findChildViewById(rootView, id);
            if (bgWxz3 == null) {
                break missingId;
            }

            id = R.id.iv_bgwxz4;
            ImageView bgWxz4 = ViewBindings.findChildViewById(rootView, id);
            if (bgWxz4 == null) {
                break missingId;
            }

            id = R.id.iv_dui;
            ImageView dui = ViewBindings.findChildViewById(rootView, id);
            if (dui == null) {
                break missingId;
            }

            id = R.id.iv_dui2;
            ImageView dui2 = ViewBindings.findChildViewById(rootView, id);
            if (dui2 == null) {
                break missingId;
            }

            id = R.id.iv_dui3;
            ImageView dui3 = ViewBindings.findChildViewById(rootView, id);
            if (dui3 == null) {
                break missingId;
            }

            id = R.id.iv_dui4;
            ImageView dui4 = ViewBindings.findChildViewById(rootView, id);
            if (dui4 == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_image2;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.iv_image3;
            ImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.iv_image4;
            ImageView image4 = ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            // The root itself serves as contentLayout. If the root is not a LinearLayout, this
            // cast throws ClassCastException rather than the NullPointerException below.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.mShadowLayout;
            ShadowLayout mShadowLayout = ViewBindings.findChildViewById(rootView, id);
            if (mShadowLayout == null) {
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

            // The rl_main ids fill fields named mainLayout, so search by id text rather than field
            // name when changing these.
            id = R.id.rl_main;
            RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.rl_main2;
            RelativeLayout mainLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout2 == null) {
                break missingId;
            }

            id = R.id.rl_main3;
            RelativeLayout mainLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout3 == null) {
                break missingId;
            }

            id = R.id.rl_main4;
            RelativeLayout mainLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout4 == null) {
                break missingId;
            }

            id = R.id.tv_lingxz;
            SourceHanSansBoldTextView lingxzText = ViewBindings.findChildViewById(rootView, id);
            if (lingxzText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            SourceHanSerifTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_name2;
            SourceHanSerifTextView nameText2 = ViewBindings.findChildViewById(rootView, id);
            if (nameText2 == null) {
                break missingId;
            }

            id = R.id.tv_name3;
            SourceHanSerifTextView nameText3 = ViewBindings.findChildViewById(rootView, id);
            if (nameText3 == null) {
                break missingId;
            }

            id = R.id.tv_name4;
            SourceHanSerifTextView nameText4 = ViewBindings.findChildViewById(rootView, id);
            if (nameText4 == null) {
                break missingId;
            }

            // The root is cast again for rootView, and the arguments follow the constructor's
            // parameter order, not the field declaration order.
            return new DialogRousemeetBinding((LinearLayout) rootView, bgRili1, bgRili2, bgRili3,
                    bgRili4, bgWxz1, bgWxz2, bgWxz3, bgWxz4, dui, dui2, dui3, dui4, image, image2,
                    image3, image4, contentLayout, mShadowLayout, mShadowLayout2, mShadowLayout3,
                    mShadowLayout4, mainLayout, mainLayout2, mainLayout3, mainLayout4,
                    lingxzText, nameText, nameText2, nameText3, nameText4);
        }
        // getResourceName gives the full name in package:type/entry form, so the message
        // identifies the exact id that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind or inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
