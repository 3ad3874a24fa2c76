/*
 * Gives a ViewPager2 the fragments from a list the caller provides. setFragments must be called
 * before the pager asks for its count or a page, because getItemCount and createFragment read the
 * field directly. The list is stored by reference.
 */
package com.valsanix.feature.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class NoticePageAdapter extends FragmentStateAdapter {
    public List<Fragment> fragments;

    public List<Fragment> getFragments() {
        return fragments;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public NoticePageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public NoticePageAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public NoticePageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance for the position rather than creating a fragment, so each
        // page is the same object as the list entry.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
