/*
 * Shows the map screen, which opens the file screen, the gallery or one of three companion
 * screens, and runs two steps of the beginner guide. initEvents asks MapViewModel for map marks
 * and keeps their new-model flags in newModelMap. NPCDecorationChangedEvent also updates
 * newModelMap, and startAccompanyActivity reads it to set useUrModel. The stored new-guide
 * progress picks the guide step: 4 anchors MapBeginnerTaskDialog to the gallery button, and 8
 * anchors FingerStartDialog to the back button. Finishing either dialog opens the next screen,
 * adds one to the stored progress and reports the step through TravelViewModel.
 */
package com.valsanix.feature.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.valsanix.core.model.network.accompany.MapMarkResponse;
import com.valsanix.core.model.network.travel.TravelUserGuideRe;
import com.valsanix.core.track.TrackerApi;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.databinding.ActivityMapBinding;
import com.valsanix.feature.viewModel.MapViewModel;
import com.valsanix.feature.viewModel.TravelViewModel;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.feature.widget.WindowUtils;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_network.bean.ValsanixBaseResponse;
import com.valsanix.lib_utils.util.OtherUtil;
import com.valsanix.lib_utils.util.SPUtil;

import app.dialog2.FingerStartDialog;
import app.dialog2.MapBeginnerTaskDialog;
import app.event.NPCDecorationChangedEvent;
import app.prefs.AppConfig;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import callback.ResultCallback;

import org.greenrobot.eventbus.ThreadMode;

public class MapActivity extends CommonActivity {


    public String logTag = "MapActivity";

    /**
     * Maps an NPC key to its new-model flag. It stays null until the first map-mark response or
     * decoration event. Each non-null response replaces the whole map, which drops any entries
     * that events added earlier.
     */
    public Map<String, Boolean> newModelMap;
    public MapBeginnerTaskDialog guideDialog;
    /**
     * Kept so that showMainGuideDialog can tell whether a main guide dialog is already on screen.
     */
    public FingerStartDialog mainDialog;

    @Override
    public View getTouchView() {
        return binding.clickImage;
    }

    public ActivityMapBinding binding;
    public MapViewModel viewModel;

    /**
     * Travel name from the launching intent. It may be null, and startAccompanyActivity forwards
     * it only when it is non-empty.
     */
    public String latestTravelName;

    @Override
    public View getBindingView() {
        binding = ActivityMapBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        latestTravelName = getIntent().getStringExtra("latestTravel_name");
    }

    @Override
    public void initEvents() {

        viewModel = new ViewModelProvider(this).get(MapViewModel.class);
        viewModel.loadMapMarks();
        viewModel.getMapMark().observe(this, new Observer<MapMarkResponse>() {
            @Override
            public void onChanged(MapMarkResponse mapMarkResponse) {
                // A null response leaves the existing newModelMap as it is, including entries
                // added by events.
                if (mapMarkResponse != null) {
                    mapMarkResponse.getMap_node_uid_list();
                    newModelMap = mapMarkResponse.getNew_model_map();
                }
            }
        });
    }

    @Override
    public void initPresenters() {
        // Registers for EventBus here and unregisters in onDestroy, so decoration events arrive
        // only between those two points.
        OtherUtil.securityRegisterEventBus(this);
        binding.backImage.setOnClickListener(v -> finish());
        binding.fileButton.setOnClickListener(v -> startActivity(new Intent(MapActivity.this, FileActivity.class)));
        binding.galleryButton.setOnClickListener(v -> startActivity(new Intent(MapActivity.this, GalleryActivity.class)));
        // Each person button first compares its NPC key with the cached key. On a match it shows
        // that NPC's toast and stays on the map instead of opening the accompany screen.
        binding.personHlButton.setOnClickListener(v -> {
                     if (AppConfig.INSTANCE.getCachedKey().equals(BgmCatalog.INSTANCE.getHaruKey())) {
                        ChatToast.showText(this, R.string.string_haru_not_here);
                        return;
                    }
                startAccompanyActivity(BgmCatalog.INSTANCE.getHaruKey());
        });
        binding.personLytButton.setOnClickListener(v -> {
                    if (AppConfig.INSTANCE.getCachedKey().equals(BgmCatalog.INSTANCE.getRyutoKey())) {
                        ChatToast.showText(this, R.string.string_ryuto_not_here);
                        return;
                    }
                startAccompanyActivity(BgmCatalog.INSTANCE.getRyutoKey());
        });
        binding.personLyButton.setOnClickListener(v ->{
                    if (AppConfig.INSTANCE.getCachedKey().equals(BgmCatalog.INSTANCE.getRyoKey())) {
                        ChatToast.showText(this, R.string.string_ryo_not_here);
                        return;
                    }
                startAccompanyActivity(BgmCatalog.INSTANCE.getRyoKey());
        });
        // When no progress is stored, the default -1 matches neither step. Value 4 shows the
        // gallery guide, and posting to the button queues the call behind the current
        // initialization.
        if ((int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1) == 4) {
            binding.galleryButton.post(() -> showGalleryDialog());
        }
        // Value 8 shows the main guide. onResume makes the same check, so the dialog can be
        // requested twice, and the isShowing guard in showMainGuideDialog absorbs the second
        // request.
        if ((int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1) == 8) {
            binding.backImage.post(() -> showMainDialog());
        }
    }

    private void showMainDialog() {
        // Waits for WindowUtils to report the back button's location, then uses location[0] and
        // location[1] as the dialog's x and y.
        WindowUtils.postLocationReport(binding.backImage, rect -> {
            onMainLocationReady(rect);
        });
    }

    private int[] getViewScreenLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int statusBarHeight = getStatusBarHeight();
        if (location[1] > statusBarHeight) {
            location[1] = location[1] - statusBarHeight;
        }
        return location;
    }

    public final void showGalleryDialog() {
        WindowUtils.postLocationReport(binding.galleryButton, rect -> {
            onGalleryLocationReady(rect);
        });
    }

    /**
     * Hides the back button even when showMainGuideDialog returns early because a dialog is
     * already showing.
     */
    public final void onMainLocationReady(int[] location) {
        binding.backImage.setVisibility(View.INVISIBLE);
        showMainGuideDialog(location[0], location[1]);
    }

    public final void onGalleryLocationReady(int[] location) {
        showGalleryGuideDialog(location[0], location[1]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OtherUtil.securityUnregisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNpcDecorationChanged(NPCDecorationChangedEvent event) {
        // Creates the map when an event arrives before any map-mark response, so the flag is kept
        // rather than lost.
        if (newModelMap == null) {
            newModelMap = new HashMap<>();
        }
        newModelMap.put(event.component1(), event.component2());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked again on every resume, so returning to the map while progress is still 8 shows
        // the main guide again.
        if ((int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1) == 8) {
            binding.backImage.post(() -> showMainDialog());
        }

        sendBgmChangeDelayed(R.raw.home_bgm_new);
    }


    /**
     * Reads the platform status_bar_height dimension in pixels. Returns 0 when the identifier
     * lookup gives id 0.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * The dialog is non-cancelable, so only its result callback moves the guide on. After the
     * submit result arrives, the callback waits 2000 ms and then dismisses the dialog.
     */
    private void showGalleryGuideDialog(int x, int y) {
        TrackerApi.INSTANCE.sendEvent("9fk22o");
        dismissProgressDialog();
        guideDialog = new MapBeginnerTaskDialog(this, x, y);
        guideDialog.show();
        guideDialog.setCancelable(false);
        guideDialog.setListener(new ResultCallback() {
            @Override
            public void onResult(Object o) {
                // A Handler bound to the calling thread's looper defers navigation and the
                // progress bump until after onResult returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(MapActivity.this, GalleryActivity.class);
                        startActivity(intent);
                        // Re-reads the stored value instead of assuming 4, so 4 becomes 5. A
                        // missing value would become -1 + 1 = 0.
                        SPUtil.put(AppConfig.INSTANCE.getNewGuideProgress(), ((int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1)) + 1);
                    }
                });

                TrackerApi.INSTANCE.sendEvent("wk14qf");
                // A plain instance, not one from ViewModelProvider, so each result callback
                // creates its own instance and observes it with this activity as owner.
                TravelViewModel travelViewModel = new TravelViewModel();
                travelViewModel.submitUserGuide(new TravelUserGuideRe(5));
                travelViewModel.getUserGuideResult().observe(MapActivity.this, new Observer<ValsanixBaseResponse>() {
                    @Override
                    public void onChanged(ValsanixBaseResponse valsanixBaseResponse) {
                        // Fires for any response, including null, and keeps the dialog up for 2000
                        // ms after it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MapActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        guideDialog.dismiss();
                                    }
                                });


                            }
                        }, 2000);
                    }
                });
            }
        });

    }

    private void showMainGuideDialog(int x, int y) {
        // Returns early while a FingerStartDialog is already showing, so repeated location reports
        // never stack two dialogs.
        if (mainDialog != null && mainDialog.isShowing()) {
            return;
        }
        dismissProgressDialog();
        mainDialog = new FingerStartDialog(MapActivity.this, x, y);
        mainDialog.show();
        mainDialog.setCancelable(false);
        // The result path opens MainActivity, moves stored progress from 8 to 9 and submits guide
        // step 9. It finishes the map 2000 ms after the submit result arrives.
        mainDialog.setCallback(new ResultCallback() {
            @Override
            public void onResult(Object data) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(MapActivity.this, MainActivity.class);
                        startActivity(intent);
                        SPUtil.put(AppConfig.INSTANCE.getNewGuideProgress(), ((int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1)) + 1);
                    }
                });

                TravelViewModel travelViewModel = new TravelViewModel();
                travelViewModel.submitUserGuide(new TravelUserGuideRe(9));
                travelViewModel.getUserGuideResult().observe(MapActivity.this, new Observer<ValsanixBaseResponse>() {
                    @Override
                    public void onChanged(ValsanixBaseResponse valsanixBaseResponse) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MapActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                });
                            }
                        }, 2000);
                    }
                });
            }
        });

    }

    /**
     * Opens AccompanyActivity for npcUid with route 1 and is_from_map_page true. It then finishes
     * the map, so the map is no longer on the back stack.
     */
    public final void startAccompanyActivity(String npcUid) {
        Intent intent = new Intent(this, AccompanyActivity.class);
        intent.putExtra("route", 1);
        intent.putExtra("npcUid", npcUid);
        if (!TextUtils.isEmpty(latestTravelName)) {
            intent.putExtra("latestTravel_name", latestTravelName);
        }
        // Without map-mark data, useUrModel is left out and a warning is logged. Otherwise, an NPC
        // that is missing from the map gets false.
        if (newModelMap == null) {
            HiLog.logWarnNew(logTag, "newModelMap is null");
        } else {
            intent.putExtra("useUrModel", newModelMap.getOrDefault(npcUid, false));
        }
        intent.putExtra("is_from_map_page", true);
        startActivity(intent);
        finish();
    }
}
