/*
 * Shows a vertically scrolling list of month groups for the npcUid passed in the intent. The list
 * grows backward on pull-to-refresh and forward on load-more. Every load goes through
 * MemoryViewModel.loadText or loadTextWithFlag, and the one LiveData observer set in initEvents
 * prepends when the returned wrap is refreshing and appends otherwise. Both paths apply the status
 * JSON and mark the initially requested day on a worker thread, then insert into the shared months
 * list on the UI thread. A buySuccess event clears the list and reloads from the initially
 * requested month.
 */
package com.valsanix.feature.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.CalendarDialog;
import app.dialog2.TipsDialog;
import app.prefs.AppConfig;

import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.adapter.CalendarAdapter;
import com.valsanix.feature.databinding.ActivityCalendarBinding;
import com.valsanix.feature.model.SelectModel;
import com.valsanix.feature.viewModel.MemoryViewModel;
import com.valsanix.feature.widget.CalendarMonths;
import com.valsanix.feature.widget.DateUtils;
import com.valsanix.feature.widget.FixedHeightRefreshView;
import com.valsanix.feature.widget.RefreshHeaderView;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.lib_utils.util.OtherUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import callback.ResultCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.client.CalendarNoteInfoWrap;
import app.client.Slot;
import app.client.TimeGroup;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CalendarActivity extends CommonActivity {
    public ActivityCalendarBinding binding;
    public CalendarAdapter adapter;
    /**
     * List handed to the adapter; it is only changed on the UI thread (appendMonths,
     * prependMonths, reloadMonths), and each change is followed by an adapter notification.
     */
    public List<TimeGroup> months;
    /**
     * year and month hold the month most recently requested backward and are read by the
     * observer's refresh branch; the target fields keep the date from the intent and pick the one
     * slot that gets enabled.
     */
    public int year, month, day, targetYear, targetMonth, targetDay;
    public MemoryViewModel viewModel;
    /**
     * updateTitle makes the next prepend rewrite the header; loadingNext is set while a load-more
     * is pending and cleared on append; needRefresh makes the next onResume show a brief progress
     * dialog.
     */
    public boolean updateTitle, loadingNext, needRefresh;
    public String npcUid;
    /**
     * True until the first prepend scrolls the list, and set again on buySuccess so the reload
     * scrolls once more.
     */
    public boolean scrollToInitial = true;

    /**
     * Reads viewModel, which initPresenters creates, so initPresenters must already have run. The
     * intent's month defaults to DateUtils.getCurrentMonth() + 1 and the day defaults to 1.
     */
    @Override
    public void initEvents() {
        Intent intent = getIntent();
        npcUid = intent.getStringExtra("npcUid");
        year = intent.getIntExtra("year", DateUtils.getCurrentYear());
        month = intent.getIntExtra("month", DateUtils.getCurrentMonth() + 1);
        day = intent.getIntExtra("day", 1);
        targetYear = year;
        targetMonth = month;
        targetDay = day;

        // Starts the first load for the intent's month; its result arrives through the observer
        // below.
        viewModel.loadText(npcUid, targetYear, targetMonth);
        viewModel.getLoadedText().observe(this, wrap -> {

            if (wrap.isRefreshing()) {
                binding.swipeRefreshLayout.finishRefresh();
                // Builds the groups from the year and month fields, which the refresh listener set
                // just before calling loadText, so those fields must not change while a refresh is
                // in flight.
                List<TimeGroup> newMonths = CalendarMonths.buildPrevMonths(year, month);
                prependMonthsAsync(wrap.getNoteInfoRef(), newMonths);
            } else {
                // Results that are not refreshing extend the list after its current last group.
                requestNextMonths(wrap);
            }

        });
        viewModel.getLoading().observe(this, isLoading -> {
            if (isLoading) {
                showProgressDialog();
            } else {
                dismissProgressDialog();
            }

        });
    }

    /**
     * Empties the list and its view, resets year and month to the target month and loads that
     * month again.
     */
    public final void reloadMonths() {
        months.clear();
        adapter.notifyDataSetChanged();
        year = targetYear;
        month = targetMonth;
        viewModel.loadText(npcUid, year, month);
    }

    public final void playProgressAnimation() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                updateLoadingProgress(progress);
                // The final animation frame delivers the end value, so the dialog is dismissed
                // once, when the animation completes.
                if (progress == 100) {
                    dismissLoadingDialog();
                }
            }
        });
        // The duration comes from AppConfig, so the dialog stays up for the configured timeout
        // however long the data load takes.
        animator.setDuration(AppConfig.INSTANCE.getTimeoutMillis());
        animator.start();
    }

    @Override
    public void initPresenters() {

        // The view model and the list are created here because initEvents and the adapter
        // constructor read them.
        viewModel = new MemoryViewModel();
        months = new ArrayList<>();
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CalendarAdapter(R.layout.item_calendar_layout, months);
        binding.recycleView.setAdapter(adapter);
        adapter.setListener(new ResultCallback() {
            @Override
            public void onResult(Object data) {
                // The adapter reports taps as SelectModel; a model with isLook() true opens
                // MemorandumActivity and closes this screen, and any other model opens the
                // purchase prompt.
                SelectModel selectModel = (SelectModel) data;
                if (selectModel.isLook()) {
                    Intent intent = new Intent(CalendarActivity.this, MemorandumActivity.class);
                    intent.putExtra("look", selectModel);
                    startActivity(intent);
                    finish();
                } else {
                    showShoppingDialog();
                }
            }

        });
        if (AppConfig.INSTANCE.getEnabled()) {
            showLoadingDialog("正在加载中.....");
            playProgressAnimation();
        }
        // Registered here and unregistered in onDestroy, so onMessageEvent receives buySuccess
        // while the screen exists.
        OtherUtil.securityRegisterEventBus(this);
        bindListeners();
    }

    private void bindListeners() {

        binding.swipeRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // There is nothing to page back from yet, so the refresh is closed at once instead of
            // loading.
            if (months.isEmpty()) {
                binding.swipeRefreshLayout.finishRefresh();
                return;
            }
            updateTitle = true;
            showProgressDialog();
            // shiftBackward takes the first group's getHour() and getMinute() values and returns a
            // dash-separated string; parts[0] becomes year and parts[1] becomes month.
            String prevDate = CalendarMonths.shiftBackward(months.get(0).getHour(), months.get(0).getMinute());
            String[] parts = prevDate.split("-");
            year = Integer.valueOf(parts[0]);
            month = Integer.valueOf(parts[1]);
            // Year and month are kept in fields rather than passed along because the observer's
            // refresh branch reads them when the result arrives.
            viewModel.loadText(npcUid, year, month);
        });
        binding.swipeRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> requestMoreMonths());
        binding.recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                if (months.size() > 0) {
                    // The header follows the first visible group, printing getHour() and
                    // getMinute() as the year and month parts of the title.
                    TimeGroup group = months.get(firstVisibleItem);
                    binding.timeTop.setText(group.getHour() + getString(R.string.year) + group.getMinute() + getString(R.string.string_month));
                }

            }

        });
        binding.back.setOnClickListener(v ->

                finish());
        binding.tanhao.setOnClickListener(view ->

                showInfoDialog());

    }

    @Override
    public void initViews() {
        binding.blurView
                .setupWith(binding.container)                   // 指定模糊区域
                .setFrameClearDrawable(getWindow().getDecorView().getBackground())     // 指定背景
                .setBlurRadius(15f);                         // 设置模糊半径

        binding.swipeRefreshLayout.setRefreshHeader(new RefreshHeaderView(this));
        binding.swipeRefreshLayout.setRefreshFooter(new
                FixedHeightRefreshView(this));
        // Load-more then needs the user's pull gesture instead of firing when the end of the list
        // is reached.
        binding.swipeRefreshLayout.setEnableAutoLoadMore(false);

    }

    /**
     * Appends the groups that follow the current last one; the list must be non-empty here because
     * its last element is read.
     */
    public final void requestNextMonths(CalendarNoteInfoWrap wrap) {
        binding.swipeRefreshLayout.finishLoadMore();
        List<TimeGroup> newMonths = CalendarMonths.buildNextMonths(months.get(months.size() - 1).getHour(),
                months.get(months.size() - 1).getMinute());
        appendMonthsAsync(wrap.getNoteInfoRef(), newMonths);
    }

    public final void appendMonthsAsync(String jsonString, final List<TimeGroup> newMonths) {
        // JSON parsing and slot marking run off the UI thread, and only the list insertion is
        // posted back.
        new Thread(() -> {
            // applyStatusJson changes newMonths in place and returns that same list, so newMonths
            // and timeGroups have the same size.
            List<TimeGroup> timeGroups = applyStatusJson(jsonString, newMonths);


            // Enables only the first slot whose row equals targetDay in the group matching
            // targetYear and targetMonth; the labelled break stops both loops at that match.
            outer:
            for (int i = 0; i < timeGroups.size(); i++) {
                TimeGroup group = timeGroups.get(i);
                if (group != null && group.getHour() == targetYear && group.getMinute() == targetMonth) {
                    for (Slot slot : group.getItems()) {
                        if (slot.getRow() == targetDay) {
                            slot.setEnabled(true);
                            break outer;
                        }
                    }
                }
            }
            binding.swipeRefreshLayout.finishLoadMore();
            runOnUiThread(() -> appendMonths(newMonths, timeGroups));
        }).start();
    }

    public final void appendMonths(List<TimeGroup> newMonths, List<TimeGroup> timeGroups) {
        // The insert position is the old size: with 6 groups and 3 new ones, the notified range is
        // positions 6 to 8.
        int startPosition = months.size();
        int insertedCount = newMonths.size();
        months.addAll(timeGroups);
        adapter.notifyItemRangeInserted(startPosition, insertedCount);
        if (loadingNext && months.size() > 0) {
            loadingNext = false;
        }
    }

    public final void requestMoreMonths() {
        if (months == null || months.isEmpty()) {
            return;
        }
        // Stays true until appendMonths inserts the next groups.
        loadingNext = true;
        showProgressDialog();
        TimeGroup lastGroup = months.get(months.size() - 1);
        String afterDate = CalendarMonths.shiftForward(lastGroup.getHour(),
                lastGroup.getMinute());
        String[] parts = afterDate.split("-");
        int nextYear = Integer.valueOf(parts[0]);
        int nextMonth = Integer.valueOf(parts[1]);
        viewModel.loadTextWithFlag(npcUid, nextYear, nextMonth, false);

    }

    /**
     * Same worker-thread pass as appendMonthsAsync, but the results go to the front of the list.
     */
    public final void prependMonthsAsync(String jsonString, final List<TimeGroup> newMonths) {
        new Thread(() -> {
            List<TimeGroup> timeGroups = applyStatusJson(jsonString, newMonths);
            outer:
            for (int i = 0; i < timeGroups.size(); i++) {
                TimeGroup group = timeGroups.get(i);
                if (group != null && group.getHour() == targetYear && group.getMinute() == targetMonth) {
                    for (Slot slot : group.getItems()) {
                        if (slot.getRow() == targetDay) {
                            slot.setEnabled(true);
                            break outer;
                        }
                    }
                }
            }
            runOnUiThread(() -> prependMonths(newMonths, timeGroups));
        }).start();
    }

    public final void prependMonths(List<TimeGroup> newMonths, List<TimeGroup> timeGroups) {
        int insertedCount = newMonths.size();
        // Inserting at index 0 shifts every existing position, hence the full notifyDataSetChanged
        // instead of a range insert.
        months.addAll(0, timeGroups);
        adapter.notifyDataSetChanged();
        if (scrollToInitial) {
            // Only the first prepend after opening or after buySuccess jumps to position 2; later
            // refreshes keep the user's scroll.
            binding.recycleView.scrollToPosition(2);
            scrollToInitial = false;
        }

        if (updateTitle && months.size() > 0) {
            TimeGroup group = months.get(0);
            binding.timeTop.setText(group.getHour() + getString(R.string.year) + group.getMinute() + getString(R.string.string_month));
            updateTitle = false;
        }
    }

    /**
     * Pairs the n-th key under data with the n-th group, so the JSON key order must match the list
     * order. Each inner key is a row number, and its boolean sets that slot's column to 2 when
     * true and 1 when false; for example, an inner entry "5": true under the second key sets
     * column 2 on the second group's slot with row 5. Rows with no matching slot are ignored, more
     * outer keys than groups throws IndexOutOfBoundsException, and malformed JSON is rethrown
     * unchecked.
     */
    public final List<TimeGroup> applyStatusJson(String jsonString, List<TimeGroup> timeGroups) {
        try {
            JSONObject rootObject = new JSONObject(jsonString);
            JSONObject dataObject = rootObject.getJSONObject("data");
            Iterator<String> outerKeys = dataObject.keys();
            int timeIndex = 0;
            while (outerKeys.hasNext()) {
                String outerKey = outerKeys.next();
                JSONObject innerObject = dataObject.getJSONObject(outerKey);
                Iterator<String> innerKeys = innerObject.keys();
                while (innerKeys.hasNext()) {
                    String innerKey = innerKeys.next();
                    boolean enabled = innerObject.getBoolean(innerKey);
                    Integer rowNumber = Integer.valueOf(innerKey);
                    for (Slot slot : timeGroups.get(timeIndex).getItems()) {
                        if (slot.getRow() == rowNumber) {
                            slot.setColumn(enabled ? 2 : 1);
                            break;
                        }
                    }
                }
                timeIndex++;
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return timeGroups;
    }

    @Override
    public View getBindingView() {
        binding = ActivityCalendarBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void showInfoDialog() {
        initLanguage();
        CalendarDialog calendarDialog = new CalendarDialog(this);
        calendarDialog.show();
        // The blur is shown with the dialog and hidden again by the dismiss listener.
        binding.blurView.setVisibility(View.VISIBLE);
        calendarDialog.setOnDismissListener(dialog -> binding.blurView.setVisibility(View.GONE));
    }

    private void showShoppingDialog() {
        initLanguage();
        TipsDialog tipsDialog = new TipsDialog(this, 1);
        tipsDialog.show();
        tipsDialog.setOnDismissListener(dialog -> binding.blurView.setVisibility(View.GONE));
        binding.blurView.setVisibility(View.VISIBLE);
        tipsDialog.setListener(new ResultCallback() {
            @Override
            public void onResult(Object data) {
                String string = (String) data;
                // Only the "sure" result opens the mall, with type 3; any other result does
                // nothing here.
                if (string.equals("sure")) {
                    Intent intent = new Intent(CalendarActivity.this, ShoppingMallActivity.class);
                    intent.putExtra("type", 3);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OtherUtil.securityUnregisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedItem audioFile) {
        // A buySuccess event reloads the whole list and sets the flags for the initial scroll and
        // the resume dialog.
        if (audioFile.getName().equals("buySuccess")) {
            needRefresh = true;
            scrollToInitial = true;
            reloadMonths();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the progress dialog for 1000 ms once after a purchase, then clears the flag so
        // later resumes skip it.
        if (needRefresh) {
            showProgressDialog();
            Handler handler = new Handler();
            handler.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    },
                    1000
            );

            needRefresh = false;
        }
    }
}
