/*
 * Clears long-press tooltip text from TabLayout tabs. removeTooltips walks every tab and calls
 * removeTabTooltip. That method finds the tab's view by position under the layout's first child
 * and clears the tooltip on it and, through removeViewTooltips, on every descendant.
 * disableTabTooltips also turns off long-click on the layout itself and repeats the sweep once
 * more from a posted Runnable.
 */
package com.valsanix.feature.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.TooltipCompat;

import com.google.android.material.tabs.TabLayout;

/**
 * 用于剥离TabLayout标签上长点击工具提示的实用类
 */
public class TabTooltipRemover {

    /**
     * 剥离TabLayout中所有标签上的工具提示
     * @param tabLayout 要修改的TabLayout
     */
    public static void removeTooltips(TabLayout tabLayout) {
        if (tabLayout == null) {
            return;
        }
        
        // 遍历所有标签并移除长点击工具提示
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            final TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                removeTabTooltip(tabLayout, tab);
            }
        }
    }
    
    /**
     * 剥离特定标签上的工具提示
     * @param tabLayout TabLayout
     * @param tab 要修改的标签
     */
    public static void removeTabTooltip(TabLayout tabLayout, TabLayout.Tab tab) {
        if (tabLayout == null || tab == null) {
            return;
        }
        
        final View tabView;
        try {
            // 获取实现该标签的视图
            tabView = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(tab.getPosition());
            if (tabView == null) {
                return;
            }
        } catch (Exception e) {
            // 安全地忽略任何错误
            return;
        }
        // 移除工具提示
        TooltipCompat.setTooltipText(tabView, null);
        
        // 移除子视图上的工具提示
        removeViewTooltips(tabView);
    }
    
    /**
     * 剥离视图及其子视图中的工具提示
     * @param view 要从中剥离工具提示的视图
     */
    public static void removeViewTooltips(View view) {
        if (view == null) {
            return;
        }
        
        // 移除此视图上的工具提示
        TooltipCompat.setTooltipText(view, null);
        
        // 如果是ViewGroup，递归处理子视图
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The recursion covers the whole subtree, so nested views inside a tab are cleared
                // as well.
                removeViewTooltips(group.getChildAt(i));
            }
        }
    }
    
    /**
     * 禁用TabLayout中所有标签的工具提示
     * @param tabLayout 要禁用工具提示的TabLayout
     */
    public static void disableTabTooltips(TabLayout tabLayout) {
        if (tabLayout == null) {
            return;
        }
        
        // 禁用长按
        tabLayout.setLongClickable(false);
        
        // 处理所有标签
        removeTooltips(tabLayout);
        
        // 在下一次消息循环中再处理一次
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // This posted pass reaches the tabs present when the queued Runnable runs; tabs
                // added after that keep their tooltips.
                removeTooltips(tabLayout);
            }
        });
    }
}
