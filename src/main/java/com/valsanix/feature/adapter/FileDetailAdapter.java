/*
 * Feeds a ViewPager2 with one ImageFragment per CG group, each built from that group's cg_image.
 * setGroups replaces the contents of the adapter's own list and refreshes it. Until setGroups is
 * called, the count is zero and no pages exist.
 */
package com.valsanix.feature.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valsanix.core.model.network.accompany.UserCgsGroupResponse;
import com.valsanix.feature.fragment.ImageFragment;

import java.util.ArrayList;
import java.util.List;

public class FileDetailAdapter extends FragmentStateAdapter {

    public List<UserCgsGroupResponse.UserCgGroupModel> groups = new ArrayList<>();

    public void setGroups(List<UserCgsGroupResponse.UserCgGroupModel> newGroups) {
        groups.clear();  // Clear the old data
        groups.addAll(newGroups);  // Add the new data
        notifyDataSetChanged();  // Notify the adapter that the data set has changed
    }
    public FileDetailAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Pages are created lazily by position, so groups must already hold that index; the
        // fragment receives only the image string.
        return ImageFragment.newInstance(groups.get(position).getCg_image());
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
