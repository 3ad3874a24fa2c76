/*
 * Inflates the second beginner traverse layout and shows it as the screen's content; the view,
 * event and presenter setup methods are left empty.
 */
package com.valsanix.feature.activity;

import android.view.View;

import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.databinding.ActivityBeginnerTraverseTwoBinding;

public class TraverseBeginnerTwoActivity extends CommonActivity {

    public ActivityBeginnerTraverseTwoBinding binding;

    @Override
    public View getBindingView() {
        // The binding is kept in a field so the inflated views can be reached later.
        binding = ActivityBeginnerTraverseTwoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initPresenters() {

    }
}
