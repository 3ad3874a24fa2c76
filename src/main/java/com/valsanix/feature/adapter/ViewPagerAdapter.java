/*
 * Supplies four ViewPager2 pages, one per titles entry: an empty string followed by the three
 * catalog keys. A pageType of 1 builds each page as a GalleryFragment, and any other value builds
 * a FileFragment. Each fragment gets the titles entry at its position.
 */
package com.valsanix.feature.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valsanix.feature.fragment.FileFragment;
import com.valsanix.feature.fragment.GalleryFragment;
import com.valsanix.feature.widget.BgmCatalog;

public class ViewPagerAdapter extends FragmentStateAdapter {

    /**
     * Fixed at construction; the one-argument constructor leaves it 0, which builds file pages.
     */
    public int pageType = 0;// 1 galleryPage, otherwise filePage

    public String[] titles;
    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        titles = new String[]{"", BgmCatalog.INSTANCE.getHaruKey(), BgmCatalog.INSTANCE.getRyoKey(), BgmCatalog.INSTANCE.getRyutoKey()};
    }

    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity,int pageType) {
        super(fragmentActivity);
        titles = new String[]{"", BgmCatalog.INSTANCE.getHaruKey(), BgmCatalog.INSTANCE.getRyoKey(), BgmCatalog.INSTANCE.getRyutoKey()};
        this.pageType = pageType;
    }

    @Override
    public int getItemViewType(int position) {
        // Only delegates, so all pages share one view type.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if(1 == pageType)
            return GalleryFragment.newInstance(titles[position]);
        else
            return FileFragment.newInstance(titles[position]);
    }

    @Override
    public int getItemCount() {
        // Must match titles.length, because createFragment indexes titles by position.
        return 4;
    }
}
