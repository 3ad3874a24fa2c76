/*
 * Hosts the chat-story layout as a bare screen: no presenters, views or events are set up, so it
 * shows only what the inflated layout declares.
 */
package com.valsanix.feature.activity;

import android.view.View;

import com.valsanix.core.databinding.ViewChatStoryLayoutBinding;
import com.valsanix.core.ui.baseview.CommonActivity;

public class EmptyActivity extends CommonActivity {
    public ViewChatStoryLayoutBinding binding;

    @Override
    public void initPresenters() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public View getBindingView() {
        // Sets binding before the root view is returned.
        binding = ViewChatStoryLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

}
