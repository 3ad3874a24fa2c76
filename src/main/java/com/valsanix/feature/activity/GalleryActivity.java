/*
 * Runs a gallery screen that pages through four labelled tabs and shows a sort popup and two
 * beginner-guide dialogs. initPresenters wires the pager, tab labels and click listeners, and
 * registers for EventBus. Sort choices and guide steps post TaggedItem events to other
 * subscribers, while onMessageEvent reacts to a "viewXY" event by popping the card dialog once. A
 * stored guide-progress number chooses the dialog: 7 at setup or 8 at resume locates the back
 * button and shows the finger dialog, which then opens MapActivity. The card dialog's callback
 * raises that number by one. The flags sortMenuShown, cardShown and guideAllowed are shared
 * between listeners and posted runnables.
 */
package com.valsanix.feature.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.valsanix.core.model.network.accompany.UserCardModel;
import com.valsanix.core.model.network.travel.TravelUserGuideRe;
import com.valsanix.core.track.TrackerApi;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.adapter.ViewPagerAdapter;
import com.valsanix.feature.databinding.ActivityGalleryBinding;
import com.valsanix.feature.viewModel.TravelViewModel;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.feature.widget.TabTooltipRemover;
import com.valsanix.feature.widget.WindowUtils;
import com.valsanix.lib_log.AppLog;
import com.valsanix.lib_network.bean.ValsanixBaseResponse;
import com.valsanix.lib_utils.util.OtherUtil;
import com.valsanix.lib_utils.util.SPUtil;

import app.font.FontLoader;
import app.prefs.AppConfig;
import app.dialog2.MapBeginnerTask3Dialog;
import app.dialog2.FingerStartTopDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import callback.ResultCallback;

import org.greenrobot.eventbus.ThreadMode;

public class GalleryActivity extends CommonActivity {
    public ActivityGalleryBinding binding;
    /**
     * Mirrors whether selectPop is visible: btnSelect flips it, and either sort option clears it.
     */
    public boolean sortMenuShown;
    /**
     * Set to true after the first card popup; nothing in this class resets it, so later "viewXY"
     * events in the same activity show nothing.
     */
    public boolean cardShown = false;
    /**
     * Cleared while the finger dialog is open and restored on its dismissal; posted guide
     * runnables check it so a second dialog is not stacked on an open one.
     */
    public boolean guideAllowed = true;

    /**
     * These static helpers only read or write the given activity's fields or forward to its
     * instance methods; the listeners and runnables below go through them.
     */
    public static ActivityGalleryBinding getBinding(GalleryActivity activity) {
        return activity.binding;
    }

    public static boolean isCardShown(GalleryActivity activity) {
        return activity.cardShown;
    }

    public static boolean isGuideAllowed(GalleryActivity activity) {
        return activity.guideAllowed;
    }

    public static boolean isSortMenuShown(GalleryActivity activity) {
        return activity.sortMenuShown;
    }

    public static void setCardShown(GalleryActivity activity, boolean value) {
        activity.cardShown = value;
    }

    public static void setGuideAllowed(GalleryActivity activity, boolean value) {
        activity.guideAllowed = value;
    }

    public static void setSortMenuShown(GalleryActivity activity, boolean value) {
        activity.sortMenuShown = value;
    }

    public static void captureLocationAndShow(GalleryActivity activity) {
        activity.captureViewLocation();
    }

    public static int[] getViewLocation(GalleryActivity activity, View view) {
        return activity.measureOnScreenLocation(view);
    }

    public static void refreshTabFont(GalleryActivity activity, TabLayout.Tab tab, boolean selected) {
        activity.updateTabTypeface(tab, selected);
    }

    public static void showCardPopup(GalleryActivity activity, int[] location, View view, UserCardModel userCardModel) {
        activity.showCardDialog(location, view, userCardModel);
    }

    @Override
    public View getBindingView() {
        // Every other method dereferences binding, so they rely on this inflation having happened
        // first.
        binding = ActivityGalleryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void initPresenters() {
        // Registration lets onMessageEvent receive TaggedItem events; onDestroy unregisters to
        // match.
        OtherUtil.securityRegisterEventBus(this);

        ViewPagerAdapter adapter = new ViewPagerAdapter(this, 1);
        binding.viewPager.setAdapter(adapter);

        // Labels tabs by pager position; any position past 3 falls to default and gets no text.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText(ContextCompat.getString(this, R.string.all));
                    break;
                case 1:
                    tab.setText(ContextCompat.getString(this, R.string.Haru));
                    break;
                case 2:
                    tab.setText(ContextCompat.getString(this, R.string.Ryo));
                    break;
                case 3:
                    tab.setText(ContextCompat.getString(this, R.string.Ryuto));
                    break;
                default:
                    break;
            }
        });
        tabLayoutMediator.attach();
        TabTooltipRemover.disableTabTooltips(binding.tabLayout);
        setupClickListeners();
        // The progress reads as -1 when never stored. Posting to the back view defers the capture
        // until after layout, and guideAllowed is checked again at run time because a dialog may
        // already be open by then.
        int progress = (int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1);
        if (progress == 7) {
            binding.back.post(new Runnable() {
                @Override
                public void run() {
                    if (isGuideAllowed(GalleryActivity.this)) {
                        captureLocationAndShow(GalleryActivity.this);
                    }
                }
            });
        }
    }

    @Override
    public void initViews() {
        // Tab 0 starts in the medium typeface and all others in regular, matching the first page
        // being selected on open.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (i == 0) {
                updateTabTypeface(tab, true);
            } else {
                updateTabTypeface(tab, false);
            }
        }
        TabTooltipRemover.removeTooltips(binding.tabLayout);
    }

    private void setupClickListeners() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the flag, then derives the popup's visibility from the new value, so
                // repeated taps alternate open and closed.
                setSortMenuShown(GalleryActivity.this, !isSortMenuShown(GalleryActivity.this));
                getBinding(GalleryActivity.this).selectPop.setVisibility(isSortMenuShown(GalleryActivity.this) ? View.VISIBLE : View.GONE);
            }
        });
        binding.rare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortMenuShown(GalleryActivity.this, false);
                getBinding(GalleryActivity.this).selectPop.setVisibility(View.GONE);
                // Closes the popup, shows the "limit" label, highlights rare over time, then posts
                // "sortRare" for whichever subscriber applies the sort.
                getBinding(GalleryActivity.this).filtrateTv.setText(ContextCompat.getString(GalleryActivity.this, R.string.string_sort_limit));
                getBinding(GalleryActivity.this).rare.setTextColor(ContextCompat.getColor(GalleryActivity.this, R.color.c757af8));
                getBinding(GalleryActivity.this).time.setTextColor(ContextCompat.getColor(GalleryActivity.this, R.color.c545569));
                TaggedItem taggedItem = new TaggedItem("sortRare");
                EventBus.getDefault().post(taggedItem);
            }
        });
        binding.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortMenuShown(GalleryActivity.this, false);
                getBinding(GalleryActivity.this).selectPop.setVisibility(View.GONE);
                // Mirror image of the rare option: time is highlighted and "sortTime" is posted.
                getBinding(GalleryActivity.this).filtrateTv.setText(ContextCompat.getString(GalleryActivity.this, R.string.string_sort_time));
                getBinding(GalleryActivity.this).rare.setTextColor(ContextCompat.getColor(GalleryActivity.this, R.color.c545569));
                getBinding(GalleryActivity.this).time.setTextColor(ContextCompat.getColor(GalleryActivity.this, R.color.c757af8));
                TaggedItem taggedItem = new TaggedItem("sortTime");
                EventBus.getDefault().post(taggedItem);
            }
        });
        // Keeps the medium typeface on the current tab; reselection reapplies it in case the view
        // was rebuilt.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                refreshTabFont(GalleryActivity.this, tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                refreshTabFont(GalleryActivity.this, tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                refreshTabFont(GalleryActivity.this, tab, true);
            }
        });
    }

    /**
     * Assumes the TabLayout's first child is a ViewGroup holding one tab view per position. Only
     * the first TextView inside that tab view gets the new font, with font padding off; a null tab
     * changes nothing.
     */
    private void updateTabTypeface(TabLayout.Tab selectedTab, boolean isSelected) {
        View view = null;
        if (selectedTab != null) {
            view = ((ViewGroup) binding.tabLayout.getChildAt(0)).getChildAt(selectedTab.getPosition());
        }
        if (view != null) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View currentChild = ((ViewGroup) view).getChildAt(i);
                if (currentChild instanceof TextView) {
                    TextView textView = (TextView) currentChild;
                    if (isSelected) {
                        textView.setTypeface(FontLoader.loadSourceHanSerifMedium(this));
                    } else {
                        textView.setTypeface(FontLoader.loadSourceHanSerifRegular(this));
                    }
                    textView.setIncludeFontPadding(false);
                    break;
                }
            }
        }
    }

    public final void showNavigationDialog(int left, int top) {
        // Blocks further guide captures until this dialog is dismissed.
        guideAllowed = false;
        initLanguage();
        TrackerApi.INSTANCE.sendEvent("wtlxkw");
        FingerStartTopDialog dialog = new FingerStartTopDialog(this, left, top);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setGuideAllowed(GalleryActivity.this, true);
            }
        });
        // Posting through a Handler lets the dialog callback return before the map screen starts
        // and this activity finishes.
        dialog.setListener(new ResultCallback() {
            @Override
            public void onResult(Object o) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(GalleryActivity.this, MapActivity.class));
                        finish();
                    }
                });
                TrackerApi.INSTANCE.sendEvent("fkp527");
            }
        });
    }

    public final void showCardDialog(int[] location, View view, UserCardModel userCardModel) {
        // initLanguage runs before construction, as in showNavigationDialog, so each dialog is
        // built after that call.
        initLanguage();
        TrackerApi.INSTANCE.sendEvent("atjmp8");
        MapBeginnerTask3Dialog dialog = new MapBeginnerTask3Dialog(this, location, view, userCardModel);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setListener(new ResultCallback() {
            @Override
            public void onResult(Object o) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new TaggedItem("showCardView"));
                        // Bumps stored progress by one, for example 7 to 8, so the next onResume
                        // sees 8 and starts the finger guide; an unset value of -1 becomes 0.
                        SPUtil.put(AppConfig.INSTANCE.getNewGuideProgress(), (int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1) + 1);
                    }
                });
                TrackerApi.INSTANCE.sendEvent("v0eju3");
                // A fresh view model submits guide step 6; when its result arrives, the dialog is
                // dismissed 2000 ms later on the UI thread, whatever the response contains.
                TravelViewModel viewModel = new TravelViewModel();
                viewModel.submitUserGuide(new TravelUserGuideRe(6));
                viewModel.getUserGuideResult().observe(GalleryActivity.this, new Observer<ValsanixBaseResponse>() {
                    @Override
                    public void onChanged(ValsanixBaseResponse userCardModel) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                GalleryActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }, 2000);
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedItem taggedItem) {
        // The event carries the card model as payload and the tapped item view as extra; both
        // casts assume that shape for "viewXY".
        if (taggedItem.getName().equals("viewXY")) {
            UserCardModel userCardModel = (UserCardModel) taggedItem.getPayload();
            View view = (View) taggedItem.getExtra();
            // Waiting for the view's post makes sure it is laid out, so its screen location is
            // real when the popup is placed.
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (!isCardShown(GalleryActivity.this)) {
                        // The location is taken from the whole item view, but the dialog is
                        // anchored to its mShadowLayout child.
                        int[] location = getViewLocation(GalleryActivity.this, view);
                        View targetView = view.findViewById(R.id.mShadowLayout);
                        AppLog.logDebug("qqqqqqq--" + location);
                        showCardPopup(GalleryActivity.this, location, targetView, userCardModel);
                        setCardShown(GalleryActivity.this, true);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OtherUtil.securityUnregisterEventBus(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Value 8 is what the card dialog's increment leaves behind, so returning to this screen
        // continues the guide with the finger dialog.
        int progress = (int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1);
        if (progress == 8) {
            binding.back.post(new Runnable() {
                @Override
                public void run() {
                    if (isGuideAllowed(GalleryActivity.this)) {
                        captureLocationAndShow(GalleryActivity.this);
                    }
                }
            });
        }
        sendBgmChangeDelayed(R.raw.home_bgm_new);
    }

    public final void captureViewLocation() {
        // The reported location of the back button is handed to onLocationCaptured.
        WindowUtils.postLocationReport(binding.back, location -> onLocationCaptured(location));
    }

    public int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension by name and falls back to 0 when the
        // resource is not found.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Converts a screen position to one below the status bar. For example, y 300 with a 72 px bar
     * gives 228, and a y at or above the bar is left unchanged; x is never adjusted.
     */
    public final int[] measureOnScreenLocation(View view) {
        int[] windowLocation = new int[2];
        view.getLocationOnScreen(windowLocation);
        if (windowLocation[1] > getStatusBarHeight()) {
            windowLocation[1] -= getStatusBarHeight();
        }
        return windowLocation;
    }

    public final void onLocationCaptured(int[] location) {
        // Hides the real back button while the dialog is placed at its coordinates; INVISIBLE
        // keeps its layout space so nothing shifts.
        binding.back.setVisibility(View.INVISIBLE);
        showNavigationDialog(location[0], location[1]);
    }

    @Override
    public View getTouchView() {
        // Supplies clickIv as the view the base activity treats as its touch target.
        return binding.clickIv;
    }

    public final void recordGuideAndRequest() {
        // Writes progress 8 locally before the server request, so the finger guide shows on resume
        // whatever the response; the observer ignores the result.
        SPUtil.put(AppConfig.INSTANCE.getNewGuideProgress(), 8);
        TravelViewModel viewModel = new TravelViewModel();
        viewModel.submitUserGuide(new TravelUserGuideRe(8));
        viewModel.getUserGuideResult().observe(this, new Observer<ValsanixBaseResponse>() {
            @Override
            public void onChanged(ValsanixBaseResponse userCardModel) {
            }
        });
    }
}
