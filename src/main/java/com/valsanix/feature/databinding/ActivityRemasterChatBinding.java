/*
 * Binds the chat screen layout to typed fields. inflate loads activity_remaster_chat, adds it to a
 * parent when asked, then hands the root to bind. bind looks up each required child by id in a
 * fixed order and passes them all to the constructor. The first id that cannot be found stops the
 * lookups and becomes a NullPointerException naming that resource, so a binding returned by bind
 * has every field set. The final fields hold the views found in that single pass, and getRoot
 * exposes the top CustomConstraintLayout to host the screen.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.CustomConstraintLayout;
import com.valsanix.lib_common_ui.widget.SourceHanSansEditText;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView600;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class ActivityRemasterChatBinding implements ViewBinding {
    /**
     * The top view of the inflated layout. bind casts the root to this class, so a layout whose
     * root element is another class fails there with a ClassCastException rather than with the
     * missing-view error.
     */
    @NonNull
    public final CustomConstraintLayout rootLayout;

    @NonNull
    public final ImageView blurBg;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final SourceHanSansTextView cancel;

    @NonNull
    public final ImageView clickIv;

    @NonNull
    public final SourceHanSansEditText input;

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBackgroundInRemasterChat;

    @NonNull
    public final ImageView ivReplay;

    /**
     * This field and viewTouch are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View placeHolderView;

    @NonNull
    public final RecyclerView ryChatList;

    @NonNull
    public final SourceHanSansTextView send;

    @NonNull
    public final ImageView sendChat;

    @NonNull
    public final RelativeLayout textInputLayout;

    @NonNull
    public final SourceHanSansTextView time;

    @NonNull
    public final SourceHanSansTextView tips;

    @NonNull
    public final SourceHanSerifTextView today;

    @NonNull
    public final SourceHanSerifBoldTextView600 settingTitle;

    @NonNull
    public final View viewTouch;

    @NonNull
    public final ImageView voice;

    @NonNull
    public final ImageView voiceInput;

    @NonNull
    public final LinearLayout voiceInputLayout;

    @NonNull
    public final LinearLayout voiceSendLayout;

    /**
     * Stores the views exactly as given, with no lookups or checks of its own; only bind
     * guarantees that every argument was found. Each argument goes to the field of the same name,
     * except rootView, which goes to rootLayout, and tvSettingTitle, which goes to settingTitle.
     */
    public ActivityRemasterChatBinding(@NonNull CustomConstraintLayout rootView,
            @NonNull ImageView blurBg, @NonNull LinearLayout bottomLayout,
            @NonNull SourceHanSansTextView cancel, @NonNull ImageView clickIv,
            @NonNull SourceHanSansEditText input, @NonNull LinearLayout inputLayout,
            @NonNull ImageView ivBack, @NonNull ImageView ivBackgroundInRemasterChat,
            @NonNull ImageView ivReplay, @NonNull View placeHolderView,
            @NonNull RecyclerView ryChatList, @NonNull SourceHanSansTextView send,
            @NonNull ImageView sendChat, @NonNull RelativeLayout textInputLayout,
            @NonNull SourceHanSansTextView time, @NonNull SourceHanSansTextView tips,
            @NonNull SourceHanSerifTextView today,
            @NonNull SourceHanSerifBoldTextView600 tvSettingTitle, @NonNull View viewTouch,
            @NonNull ImageView voice, @NonNull ImageView voiceInput,
            @NonNull LinearLayout voiceInputLayout, @NonNull LinearLayout voiceSendLayout) {
        this.rootLayout = rootView;
        this.blurBg = blurBg;
        this.bottomLayout = bottomLayout;
        this.cancel = cancel;
        this.clickIv = clickIv;
        this.input = input;
        this.inputLayout = inputLayout;
        this.ivBack = ivBack;
        this.ivBackgroundInRemasterChat = ivBackgroundInRemasterChat;
        this.ivReplay = ivReplay;
        this.placeHolderView = placeHolderView;
        this.ryChatList = ryChatList;
        this.send = send;
        this.sendChat = sendChat;
        this.textInputLayout = textInputLayout;
        this.time = time;
        this.tips = tips;
        this.today = today;
        this.settingTitle = tvSettingTitle;
        this.viewTouch = viewTouch;
        this.voice = voice;
        this.voiceInput = voiceInput;
        this.voiceInputLayout = voiceInputLayout;
        this.voiceSendLayout = voiceSendLayout;
    }

    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        // Returns the same view that bind received, so after inflate with attachToParent true it
        // is already a child of that parent.
        return rootLayout;
    }

    @NonNull
    public static ActivityRemasterChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against any
        // container; the caller attaches the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRemasterChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are generated for it, and
        // attaching is left to addView below. Because addView is called on parent, attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_remaster_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing id throws with the root already added to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityRemasterChatBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the failing one can be reported below.
        int id;
        // Each failed lookup breaks out of this labeled block, and only the final return leaves it
        // normally, so code after the block runs only with id holding the first missing view.
        // Lookups run in the order written: if both blurBg and voice were absent, only blurBg
        // would be named.
        missingId: {
            id = R.id.blurBg;
            // findChildViewById searches the views below rootView, not rootView itself. Its
            // generic result is cast at this assignment, so a view of the wrong class under this
            // id fails with a ClassCastException here.
            ImageView blurBg = ViewBindings.findChildViewById(rootView, id);
            if (blurBg == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.cancel;
            SourceHanSansTextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.click_iv;
            ImageView clickIv = ViewBindings.findChildViewById(rootView, id);
            if (clickIv == null) {
                break missingId;
            }

            id = R.id.input;
            SourceHanSansEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_background_in_remaster_chat;
            ImageView ivBackgroundInRemasterChat = ViewBindings.findChildViewById(rootView, id);
            if (ivBackgroundInRemasterChat == null) {
                break missingId;
            }

            id = R.id.iv_replay;
            ImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
            if (ivReplay == null) {
                break missingId;
            }

            id = R.id.placeHolderView;
            View placeHolderView = ViewBindings.findChildViewById(rootView, id);
            if (placeHolderView == null) {
                break missingId;
            }

            // The XML id tv_setting_title below is exposed as settingTitle. Searching the layout for
            // that field name will not find the id.
            id = R.id.ry_chat_list;
            RecyclerView ryChatList = ViewBindings.findChildViewById(rootView, id);
            if (ryChatList == null) {
                break missingId;
            }

            id = R.id.send;
            SourceHanSansTextView send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            id = R.id.sendChat;
            ImageView sendChat = ViewBindings.findChildViewById(rootView, id);
            if (sendChat == null) {
                break missingId;
            }

            id = R.id.textInputLayout;
            RelativeLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = R.id.time;
            SourceHanSansTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.tips;
            SourceHanSansTextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.today;
            SourceHanSerifTextView today = ViewBindings.findChildViewById(rootView, id);
            if (today == null) {
                break missingId;
            }

            id = R.id.tv_setting_title;
            SourceHanSerifBoldTextView600 tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingTitle == null) {
                break missingId;
            }

            id = R.id.viewTouch;
            View viewTouch = ViewBindings.findChildViewById(rootView, id);
            if (viewTouch == null) {
                break missingId;
            }

            id = R.id.voice;
            ImageView voice = ViewBindings.findChildViewById(rootView, id);
            if (voice == null) {
                break missingId;
            }

            id = R.id.voiceInput;
            ImageView voiceInput = ViewBindings.findChildViewById(rootView, id);
            if (voiceInput == null) {
                break missingId;
            }

            id = R.id.voiceInputLayout;
            LinearLayout voiceInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (voiceInputLayout == null) {
                break missingId;
            }

            id = R.id.voiceSendLayout;
            LinearLayout voiceSendLayout = ViewBindings.findChildViewById(rootView, id);
            if (voiceSendLayout == null) {
                break missingId;
            }

            // Reached only when all 23 lookups found their views.
            return new ActivityRemasterChatBinding((CustomConstraintLayout) rootView, blurBg,
                    bottomLayout, cancel, clickIv, input, inputLayout, ivBack,
                    ivBackgroundInRemasterChat, ivReplay, placeHolderView, ryChatList, send,
                    sendChat, textInputLayout, time, tips, today, tvSettingTitle, viewTouch, voice,
                    voiceInput, voiceInputLayout, voiceSendLayout);
        }
        // getResourceName gives the full package:type/entry form, so a missing R.id.voice is
        // reported by a name ending in id/voice rather than by its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means a caller never receives a partly bound
        // object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
