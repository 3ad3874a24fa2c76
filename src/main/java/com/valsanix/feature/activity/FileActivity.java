/*
 * Shows a tabbed file screen whose pages come from ViewPagerAdapter, tied to the tab strip by a
 * TabLayoutMediator. initPresenters attaches the mediator, strips tab tooltips and wires the back
 * button and tab-selection listeners. Each tab label's font follows selection through
 * applyTabFont: the selected tab gets the medium serif face and every other tab the regular face.
 * This is set once in initViews and again on each selection change.
 */
package com.valsanix.feature.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.adapter.ViewPagerAdapter;
import com.valsanix.feature.databinding.ActivityFileBinding;
import com.valsanix.feature.widget.TabTooltipRemover;

import app.font.FontLoader;

public class FileActivity extends CommonActivity {

    /**
     * Assigned only in getBindingView; every other method reads views through it, so that method
     * must run first.
     */
    public ActivityFileBinding binding;

    @Override
    public View getBindingView() {
        binding = ActivityFileBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initPresenters() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(this, 0);
        binding.viewPager.setAdapter(adapter);

        // The mediator creates one tab per adapter page when attach() is called. Only positions 0
        // to 3 get a title, so any further tab stays blank.
        new TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        switch (position) {
                            case 0:
                                tab.setText(ContextCompat.getString(FileActivity.this, R.string.all));
                                break;
                            case 1:
                                tab.setText(ContextCompat.getString(FileActivity.this, R.string.Haru));
                                break;
                            case 2:
                                tab.setText(ContextCompat.getString(FileActivity.this, R.string.Ryo));
                                break;
                            case 3:
                                tab.setText(ContextCompat.getString(FileActivity.this, R.string.Ryuto));
                                break;
                        }
                    }
                }
        ).attach();

        // Placed after attach() because the tabs it acts on exist only once the mediator has built
        // them.
        TabTooltipRemover.disableTabTooltips(binding.tabLayout);

        setupListeners();
    }

    @Override
    public void initViews() {
        // Seeds fonts before any selection event. Index 0, the pager's starting page, gets the
        // medium face and the rest get the regular face. If no tabs exist yet, the count is zero
        // and nothing changes.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (i == 0) {
                applyTabFont(tab, true);
            } else {
                applyTabFont(tab, false);
            }
        }

        TabTooltipRemover.removeTooltips(binding.tabLayout);
    }

    private void setupListeners() {
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileActivity.this.finish();
            }
        });

        // Switching from tab 0 to tab 2 fires unselect on 0, so it becomes regular, and select on
        // 2, so it becomes medium. Reselecting reapplies medium.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                applyTabFont(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                applyTabFont(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                applyTabFont(tab, true);
            }
        });
    }

    /**
     * Looks up the tab's view by position inside the TabLayout's first child, the strip holding
     * the tab views, then restyles only the first TextView found. A null tab or a missing view
     * changes nothing.
     */
    public final void applyTabFont(TabLayout.Tab tab, boolean selected) {
        View tabView = null;
        if (tab != null) {
            tabView = ((ViewGroup) binding.tabLayout.getChildAt(0)).getChildAt(tab.getPosition());
        }
        if (tabView != null) {
            for (int i = 0; i < ((ViewGroup) tabView).getChildCount(); i++) {
                View child = ((ViewGroup) tabView).getChildAt(i);
                if (child instanceof TextView) {
                    TextView textView = (TextView) child;
                    textView.setTypeface(selected ? FontLoader.loadSourceHanSerifMedium(this) : FontLoader.loadSourceHanSerifRegular(this));
                    textView.setIncludeFontPadding(false);
                    break;
                }
            }
        }
    }
}
