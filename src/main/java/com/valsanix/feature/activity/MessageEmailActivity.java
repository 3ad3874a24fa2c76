/*
 * Shows the user's mail list, each item carrying a bonus, and opens a dialog per mail from which
 * its reward can be collected or claimed. The list comes from MessageEmailViewModel into
 * bonusItems and the adapter. A click on a mail with status 2 stores its position in
 * pendingReadPosition, and the read-result observer uses that position to mark the mail. A collect
 * result caches fresh account data into SPUtil and reloads the list. A claim result also reloads
 * the list and closes the dialog. The observers set up in initEvents use the adapter and loading
 * helper built in initPresenters, so both must exist before the first list result arrives.
 */
package com.valsanix.feature.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsanix.core.model.network.accompany.AccountResponse;
import com.valsanix.core.model.network.emails.ListEmailsResponse;
import com.valsanix.core.model.network.emails.ReadEmailResponse;
import com.valsanix.core.model.network.emails.RewardEmailResponse;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.adapter.MessageEmailAdapter;
import com.valsanix.feature.databinding.ActivityMessageEmailBinding;
import com.valsanix.feature.dialog.EmaiReceivelDialog;
import com.valsanix.feature.helper.PageLoadingHelper;
import com.valsanix.feature.viewModel.AccompanyViewMode;
import com.valsanix.feature.viewModel.MessageEmailViewModel;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_utils.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import app.prefs.AppConfig;

public class MessageEmailActivity extends CommonActivity {
    private ActivityMessageEmailBinding binding;

    private MessageEmailViewModel viewModel;

    private MessageEmailAdapter adapter;

    private EmaiReceivelDialog receiveDialog;


    private PageLoadingHelper loadingHelper;

    /**
     * The list the click handler and the read observer index by adapter position. It starts empty
     * and is replaced by each server list. It may become null if a response carries no list, which
     * is why every handler checks for null.
     */
    private List<ListEmailsResponse.BonusItem> bonusItems = new ArrayList<>();

    // 点击防抖 - 1.5秒内只能点击一次
    private long lastClickTime = 0L;

    /**
     * Position of the mail whose read request is pending, or -1 when none is.
     */
    private int pendingReadPosition = -1;
    /**
     * A click is dropped when the time since the last accepted click is at most this. For example,
     * after a click accepted at 10000 ms, a click at 11500 is dropped (difference 1500) and a
     * click at 11501 is accepted.
     */
    private static final long CLICK_INTERVAL_MILLIS = 1500L;
    
    /**
     * 同步账户数据
     */
    private void syncAccountData() {
        // A new view model is made on each call, not obtained through ViewModelProvider, so every
        // sync adds its own observer tied to this activity's lifecycle.
        AccompanyViewMode accompanyViewMode = new AccompanyViewMode();
        // The fetch starts before the observer is attached. LiveData hands an active observer its
        // latest value, so a quick result is still delivered.
        accompanyViewMode.fetchAccount();
        accompanyViewMode.getAccount().observe(this, new Observer<AccountResponse>() {
            @Override
            public void onChanged(AccountResponse accountResponse) {
                if (accountResponse != null) {
                    if (accountResponse.getData() != null) {
                        AccountResponse.Data account_data = accountResponse.getData();
                        AccountResponse.Data.Subscribe subscribe = account_data.getSubscribe();
                        AccountResponse.Data.Account account_info = account_data.getAccount();
                        // The subscription flag is written again below under a second key, and the
                        // level is also stored under two keys, so readers of either key get the
                        // same value.
                        SPUtil.put(AppConfig.INSTANCE.getIsSubscribe(), Boolean.valueOf(subscribe.is_subscribe()));
                        SPUtil.put(AppConfig.INSTANCE.getLevelKey(), Integer.valueOf(subscribe.getLevel()));
                        SPUtil.put(AppConfig.INSTANCE.getRecordRemainder(), Integer.valueOf(account_info.getVinyl_record_remaining_count()));
                        SPUtil.put(AppConfig.INSTANCE.getThoughtRemainder(), Integer.valueOf(account_info.getThought_item_remaining_count()));
                        SPUtil.put(AppConfig.INSTANCE.getCoinCount(), Integer.valueOf(account_info.getCoin_total_count()));
                        SPUtil.put(AppConfig.INSTANCE.getCoinRemain(), Integer.valueOf(account_info.getCoin_remaining_count()));
                        SPUtil.put(AppConfig.INSTANCE.getTravelKeyCount(), Integer.valueOf(account_info.getTravel_key_total_count()));
                        SPUtil.put(AppConfig.INSTANCE.getTravelKeyRemain(), Integer.valueOf(account_info.getTravel_key_remaining_count()));
                        SPUtil.put(AppConfig.INSTANCE.getCardCount(), Integer.valueOf(account_info.getCard_draw_total_count()));
                        SPUtil.put(AppConfig.INSTANCE.getCardRemain(), Integer.valueOf(account_info.getCard_draw_remaining_count()));
                        SPUtil.put(AppConfig.INSTANCE.getGoldCardDrawRemainingCount(), Integer.valueOf(account_info.getGold_card_draw_remaining_count()));
                        SPUtil.put(AppConfig.INSTANCE.getWindLetterStamp1RemainingCount(), Integer.valueOf(account_info.getWind_letter_stamp1_remaining_count()));
                        SPUtil.put(AppConfig.INSTANCE.getWindLetterStamp2RemainingCount(), Integer.valueOf(account_info.getWind_letter_stamp2_remaining_count()));
                        SPUtil.put(AppConfig.INSTANCE.getWindLetterStamp3RemainingCount(), Integer.valueOf(account_info.getWind_letter_stamp3_remaining_count()));
                        SPUtil.put(AppConfig.INSTANCE.getEndTimestamp(), Long.valueOf(subscribe.getEnd_timestamp()));
                        SPUtil.put(AppConfig.INSTANCE.getSubscribeStatus(), Boolean.valueOf(subscribe.is_subscribe()));
                        SPUtil.put(AppConfig.INSTANCE.getProductId(), subscribe.getProduct_id());
                        SPUtil.put(AppConfig.INSTANCE.getLevel(), Integer.valueOf(subscribe.getLevel()));
                        SPUtil.put(AppConfig.INSTANCE.getReviveCardTotalCount(), Integer.valueOf(account_info.getRevive_card_total_count()));
                        SPUtil.put(AppConfig.INSTANCE.getReviveCardRemainingCount(), Integer.valueOf(account_info.getRevive_card_remaining_count()));
                    }
                }
            }
        });
    }
    
    private void initLoadingHelper() {
        // Nothing needs to happen when loading completes, so the callback is empty.
        loadingHelper = new PageLoadingHelper(this, new PageLoadingHelper.LoadingCallback() {
            @Override
            public void onLoadingComplete() {
            }
        });
    }

    private void showLoading() {
        // 使用95%的进度等待，真实数据返回后完成
        loadingHelper.showLoading(getString(R.string.jiazaizhong), 95);
    }

    @Override
    public View getBindingView() {
        // Every other method reaches its views through this binding, so it must be set before
        // initPresenters touches rvList or back.
        binding = ActivityMessageEmailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        
    }

    @Override
    public void initEvents() {
        // The view model is scoped to this activity through the provider, and the list is
        // requested right away.
        viewModel = new ViewModelProvider(this).get(MessageEmailViewModel.class);
        viewModel.loadEmailList();
        viewModel.getEmailList().observe(this, new Observer<ListEmailsResponse>() {
            @Override
            public void onChanged(ListEmailsResponse listEmailsResponse) {
                // Runs on every list result, including the reloads after a collect or claim, so
                // the overlay is always closed by fresh data.
                loadingHelper.stopLoading();
                // The field now refers to the server's list, so later clicks and read results
                // index this list, not the initial empty one.
                bonusItems = listEmailsResponse.getList();
                adapter.replaceData(bonusItems);
            }
        });

        // One observer for read results. It sets status 0 only at the position of the pending
        // read request, then clears it.
        viewModel.getReadEmailResult().observe(this, new Observer<ReadEmailResponse>() {
            @Override
            public void onChanged(ReadEmailResponse readEmailResponse) {
                // The position is read and cleared before anything else, so a second read result
                // with no new click finds -1 and does nothing.
                int position = pendingReadPosition;
                pendingReadPosition = -1;
                // This check covers a list that became null or shrank through a reload while the
                // read was pending.
                if (bonusItems == null || position < 0 || position >= bonusItems.size()) {
                    return;
                }
                // The click handler requests a read only for status 2, so after this change
                // another click on the same mail skips readEmail.
                bonusItems.get(position).setStatus(0);
                // 刷新单个 item
                adapter.setData(position, bonusItems.get(position));
            }
        });

        // 收集礼包后刷新账户数据和列表
        viewModel.getRewardCollectResult().observe(this, new Observer<RewardEmailResponse>() {
            @Override
            public void onChanged(RewardEmailResponse response) {
                // The reward changes account balances, so cached counters are refreshed and the
                // list is reloaded. The dialog stays open on this path.
                ChatToast.show(MessageEmailActivity.this, getString(R.string.string_mail_reward_get));
                syncAccountData();
                viewModel.loadEmailList();
            }
        });

        viewModel.getRewardClaimResult().observe(this, new Observer<RewardEmailResponse>() {
            @Override
            public void onChanged(RewardEmailResponse response) {
                // The claim path reloads the list and closes the dialog opened by the last click.
                viewModel.loadEmailList();
                if (receiveDialog != null) {
                    receiveDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void initPresenters() {
        initLoadingHelper();
        showLoading();
        // The adapter starts from the still-empty bonusItems and is filled later through
        // replaceData.
        adapter = new MessageEmailAdapter(R.layout.item_message_email_layout, bonusItems);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);

        // On this first setup the list is empty, so the empty layout is installed and shown
        // whenever the adapter has no items.
        if (bonusItems.isEmpty()) {
            View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_message_nodatal, null);
            adapter.setEmptyView(emptyView);
        }

        binding.back.setOnClickListener(v -> finish());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ad, View view, int position) {
                // 点击防抖：1.5秒内只能点击一次
                long currentTime = System.currentTimeMillis();
                // The debounce runs before the bounds check, so even a tap on an invalid position
                // starts a new 1.5 s window.
                if (currentTime - lastClickTime <= CLICK_INTERVAL_MILLIS) {
                    return;
                }
                lastClickTime = currentTime;

                if (bonusItems != null && position >= 0 && position < bonusItems.size()) {
                    // Only status 2 triggers a read request, and only the most recent pending
                    // position is kept.
                    if (bonusItems.get(position).getStatus() == 2) {
                        pendingReadPosition = position;
                        viewModel.readEmail(bonusItems.get(position).getUid());
                    }

                    initLanguage();
                    // The dialog shows the item as it is at click time. Its callbacks look the
                    // item up again by position, because a reload while the dialog is open
                    // replaces bonusItems.
                    receiveDialog = new EmaiReceivelDialog(MessageEmailActivity.this, bonusItems.get(position));
                    receiveDialog.setCallback(new EmaiReceivelDialog.ReceiveCallback() {
                        @Override
                        public void receive() {
                            // The uid sent is taken from whatever mail is now at this position in
                            // the current list.
                            if (bonusItems == null || position < 0 || position >= bonusItems.size()) {
                                return;
                            }
                            viewModel.collectReward(bonusItems.get(position).getUid());
                        }

                        @Override
                        public void delete() {
                            if (bonusItems == null || position < 0 || position >= bonusItems.size()) {
                                return;
                            }
                            viewModel.claimReward(bonusItems.get(position).getUid());
                        }
                    });
                }

                receiveDialog.show();
            }
        });
    }

    @Override
    public View getTouchView() {
        return binding.clickIv;
    }
}
