/*
 * Gives a classic ViewPager exactly three pages, each a new inflation of the same task layout.
 * Each page view is also its key object: isViewFromObject compares the two by identity, and
 * destroyItem removes the view it is given.
 */
package com.valsanix.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.valsanix.feature.R;

public class MulitPageAdapter extends PagerAdapter {

    public LayoutInflater inflater;

    public MulitPageAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, then added once by hand. PagerAdapter expects
        // instantiateItem to add the page view itself.
        View view = inflater.inflate(R.layout.item_travel_task, container, false);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);     //删除页卡
    }
}
