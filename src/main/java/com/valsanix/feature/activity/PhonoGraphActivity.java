/*
 * Shows a paged list of a character's saved collection entries, plays their audio one at a time,
 * and lets the user remove entries, buy vinyl records with coins, or spend a record to raise the
 * collection limit. Setup must run in order: initPresenters creates the view model, adapter and
 * player; initEvents then starts loading and attaches observers; initViews reads cached balances.
 * Each server reply arrives through a LiveData observer that updates the shared fields and the
 * bound views. Coin and record balances live in SharedPreferences as well as in fields, and
 * refreshBalances reloads the fields from there.
 */
package com.valsanix.feature.activity;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valsanix.core.data.configManager.VolumeManager;
import com.valsanix.core.model.network.accompany.AccountResponse;
import com.valsanix.core.model.network.accompany.BuyGoodsResponse;
import com.valsanix.core.model.network.accompany.CollectionListResponse;
import com.valsanix.core.model.network.accompany.CollectionStatusResponse;
import com.valsanix.core.model.network.accompany.GoodsListResponse;
import com.valsanix.core.model.network.accompany.UpCollectionCountResponse;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.adapter.PhonographAdapter;
import com.valsanix.feature.databinding.ActivityPhonoGraphBinding;
import com.valsanix.feature.listener.BooleanCallback;
import com.valsanix.feature.listener.EventCallback;
import com.valsanix.feature.viewModel.AccompanyViewMode;
import com.valsanix.feature.viewModel.MemoryViewModel;
import com.valsanix.feature.widget.FixedHeightRefreshView;
import com.valsanix.feature.widget.RefreshHeaderView;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_common_ui.widget.ToastUtil;
import com.valsanix.lib_utils.util.OtherUtil;
import com.valsanix.lib_utils.util.SPUtil;

import app.dialog2.BuyPropsDialog;
import app.dialog2.BuyStaringDialog;
import app.dialog2.FavoriteDialog;
import app.dialog2.PropUnlockDialog;
import app.prefs.AppConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class PhonoGraphActivity extends CommonActivity {
    /**
     * Read from the launching intent in initEvents and passed to every collection list and unlock
     * request.
     */
    public String npcUid;
    /**
     * Created only in observeAccount, so onResume's fetchAccount needs initEvents to have run
     * first.
     */
    public AccompanyViewMode accompanyViewModel;

    public ActivityPhonoGraphBinding binding;

    public MediaPlayer mediaPlayer;

    public MemoryViewModel memoryViewModel;

    /**
     * Zero asks for the first page and makes the list observer clear collectionList; otherwise it
     * holds the id of the last loaded entry, used as a cursor for the next page.
     */
    public int pageIndex = 0;

    /**
     * Toggled between -1 and 1 by the time button and sent with each list request.
     */
    public int sortOrder = -1;

    public PhonographAdapter adapter;

    /**
     * Shared with the adapter, which draws from this same list, so every change here must be
     * followed by a notify call.
     */
    public List<CollectionListResponse.Collection> collectionList = new ArrayList<>();

    /**
     * Adapter index of the entry last tapped to play; shifted down when an entry above it is
     * removed.
     */
    public int playPosition;

    /**
     * Index saved when a remove is requested, read back when the remove response arrives.
     */
    public int cancelPosition;

    public boolean playing = false;

    public int vinylRecordCount;

    public int coinCount;

    public String goodsId;

    public String goodsName;

    public String goodsImageUrl;

    public int unitPrice;

    public int buyCount;

    public int totalPrice;

    public int purchaseType;

    /**
     * Id of the entry being played, or 0 for none; used to mark it as playing again when a page
     * reloads and to clear its mark when playback completes.
     */
    public int selectedCollectionId;

    /**
     * Set just before the purchase dialog is dismissed for a coin shortage, so its dismiss
     * listener leaves the blur for the next dialog.
     */
    public boolean pendingPurchase;

    public int usedCount = 0;

    public int totalCount = 0;

    /**
     * Remembers across onStop and onResume that audio was playing, since pausing makes isPlaying
     * false.
     */
    public boolean wasPlayingOnStop;

    /**
     * Read once when the activity object is built; later volume changes do not reach an open
     * screen.
     */
    public float volume = VolumeManager.INSTANCE.getTtsVolume();

    @Override
    public View getBindingView() {
        binding = ActivityPhonoGraphBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initEvents() {
        npcUid = getIntent().getStringExtra("npcUid");
        memoryViewModel.loadCollectionList(pageIndex, npcUid, sortOrder);

        memoryViewModel.getCollectionList().observe(this, new Observer<CollectionListResponse>() {
            @Override
            public void onChanged(CollectionListResponse response) {
                adapter.loadMoreComplete();
                binding.swipeRefreshLayout.finishLoadMore();
                if (response != null) {
                    usedCount = response.getUsed();
                    totalCount = response.getTotal();
                    binding.count.setText(usedCount + "/" + totalCount);

                    // A first-page result replaces the list, while a later page is appended.
                    if (pageIndex == 0) {
                        collectionList.clear();
                    }

                    if (response.getList() != null && response.getList().size() > 0) {
                        // After a reload, looks for the entry that is playing in this page and
                        // marks it so its play state is shown again; only the first match is
                        // taken.
                        if (selectedCollectionId != 0) {
                            for (int i = 0; i < response.getList().size(); i++) {
                                CollectionListResponse.Collection entity = response.getList().get(i);
                                if (entity.getId() == selectedCollectionId) {
                                    entity.setPlay(true);

                                    playPosition = i;
                                    break;
                                }
                            }
                        }
                        collectionList.addAll(response.getList());
                    }
                    adapter.notifyDataSetChanged();
                    binding.emptyLayout.setVisibility(collectionList.isEmpty() ? View.VISIBLE : View.GONE);
                    binding.recycleView.setVisibility(collectionList.isEmpty() ? View.GONE : View.VISIBLE);
                }
            }
        });

        memoryViewModel.getCollectionStatus().observe(this, new Observer<CollectionStatusResponse>() {
            @Override
            public void onChanged(CollectionStatusResponse collectionStatusResponse) {
                SPUtil.put(AppConfig.INSTANCE.getRemoveCollection(), false);
            }
        });

        memoryViewModel.getSearchCollectionList().observe(this, new Observer<CollectionListResponse>() {
            @Override
            public void onChanged(CollectionListResponse collectionListResponse) {
                // Keeps playPosition pointing at the same entry after removal: with playPosition
                // 4, removing index 2 moves it to 3, and removing index 4 stops the audio.
                if (playing) {
                    if (cancelPosition < playPosition) {
                        playPosition--;
                    } else if (cancelPosition == playPosition) {
                        stopMusic();
                    }
                }

                ChatToast.show(PhonoGraphActivity.this, getResources().getString(R.string.string_favorite_cancelled));

                // The uid is read before removal because cancelPosition no longer names this entry
                // afterwards.
                String uid = collectionList.get(cancelPosition).getMessage_uid();

                collectionList.remove(cancelPosition);
                adapter.notifyDataSetChanged();

                usedCount = usedCount - 1;
                binding.count.setText(usedCount + "/" + totalCount);

                // Tells other screens through EventBus which message uid left the collection.
                TaggedItem taggedItem = new TaggedItem("refreshCollection");
                taggedItem.setLabel(uid);
                EventBus.getDefault().post(taggedItem);

                binding.emptyLayout.setVisibility(collectionList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });

        // Fetches the goods catalog that supplies the name, image, id and coin price shown in the
        // purchase dialog.
        memoryViewModel.loadGoodsList(1);

        memoryViewModel.getGoodsList().observe(this, new Observer<GoodsListResponse>() {
            @Override
            public void onChanged(GoodsListResponse goodsListResponse) {

                if (null == goodsListResponse || goodsListResponse.getList() == null) {
                    ToastUtil.show(PhonoGraphActivity.this, getResources().getString(R.string.dataError));
                    return;
                }

                // Only the first goods whose target product is "VinylRecord" is used; the loop
                // stops after it.
                for (GoodsListResponse.Goods entity : goodsListResponse.getList()) {
                    String targetProductId = entity.getTarget_product_id();

                    if (targetProductId.equals("VinylRecord")) {
                        goodsName = entity.getName();

                        goodsImageUrl = entity.getImage_url();

                        goodsId = entity.getGoods_id();

                        List<GoodsListResponse.Goods.ExchangeInfo> fromExchangeInfo = entity.getFrom_exchange_info();

                        if (fromExchangeInfo != null && fromExchangeInfo.size() > 0) {
                            GoodsListResponse.Goods.ExchangeInfo exchangeInfo = fromExchangeInfo.get(0);

                            // The price is taken from the first exchange entry only when it costs
                            // coins; any other currency leaves unitPrice unchanged.
                            if (exchangeInfo.getProduct_id().equals("Coin")) {
                                unitPrice = exchangeInfo.getCount();
                            } else {
                                return;
                            }
                        }
                        break;
                    }

                }
            }
        });

        memoryViewModel.getBuyGoods().observe(this, new Observer<BuyGoodsResponse>() {
            @Override
            public void onChanged(BuyGoodsResponse buyGoodsResponse) {
                // Balances are adjusted locally rather than refetched: buying 3 at a unit price of
                // 20 adds 3 records and takes 60 from 100 coins, leaving 40, which is also written
                // to preferences.
                vinylRecordCount += buyCount;
                binding.changPianCount.setText(String.valueOf(vinylRecordCount));

                coinCount -= totalPrice;
                SPUtil.put(AppConfig.INSTANCE.getCoinRemain(), coinCount);
            }
        });

        memoryViewModel.getUpCollectionCount().observe(this, new Observer<UpCollectionCountResponse>() {
            @Override
            public void onChanged(UpCollectionCountResponse upCollectionCountResponse) {
                // One record is spent per unlock, and each unlock raises the limit by 10, so 30/50
                // becomes 30/60.
                vinylRecordCount -= 1;
                binding.changPianCount.setText(String.valueOf(vinylRecordCount));

                totalCount += 10;
                binding.count.setText(usedCount + "/" + totalCount);
            }
        });

        memoryViewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                if (isShow) {
                    showProgressDialog();
                } else {
                    dismissProgressDialog();
                }
            }
        });

        memoryViewModel.errorMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // On any request error the account is refetched, so the cached balances are
                // replaced by the server's values.
                accompanyViewModel.fetchAccount();
            }
        });
        observeAccount();
    }

    @Override
    public void initPresenters() {

        // Registered here and unregistered in onDestroy, so onMessageEvent is delivered only
        // between those two calls.
        OtherUtil.securityRegisterEventBus(this);

        memoryViewModel = new MemoryViewModel();

        mediaPlayer = new MediaPlayer();

        // Adapter and list share collectionList, and setupListeners needs the adapter to exist
        // before it attaches the item callback.
        adapter = new PhonographAdapter(R.layout.item_phonograph_layout, collectionList);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleView.setAdapter(adapter);

        setupListeners();

        // The loading dialog closes on its own when animateLoadingProgress reaches 100.
        if (AppConfig.INSTANCE.getEnabled()) {
            String loadingText = "正在加载中.....";
            showLoadingDialog(loadingText);
            animateLoadingProgress();
        }
    }

    @Override
    public void initViews() {
        // Uses the cached balances until the account request in onResume returns newer ones.
        refreshBalances();

        Drawable windowBackground = getWindow().getDecorView().getBackground();
        // The blur layer stays hidden until a dialog opens; each dialog method shows it and hides
        // it on dismiss.
        binding.blurView
                .setupWith(binding.container)
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(15f);
        binding.swipeRefreshLayout.setRefreshHeader(new RefreshHeaderView(this));
        binding.swipeRefreshLayout.setRefreshFooter(new FixedHeightRefreshView(this));
        // Loading the next page waits for the user's pull instead of starting when the list
        // reaches its end.
        binding.swipeRefreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag is set before pausing, because after pausePlayback isPlaying is false and the
        // state would be lost.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            wasPlayingOnStop = true;
        }
        pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        accompanyViewModel.fetchAccount();
        if (wasPlayingOnStop) {
            resumePlayback();
            wasPlayingOnStop = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Local balances, which may have been changed by purchases or unlocks, are saved so that
        // refreshBalances and other screens read the latest values.
        SPUtil.put(AppConfig.INSTANCE.getRecordRemainder(), vinylRecordCount);
        SPUtil.put(AppConfig.INSTANCE.getCoinRemain(), coinCount);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        OtherUtil.securityUnregisterEventBus(this);

        if (mediaPlayer != null) {
            // The player is released and nulled; pausePlayback and resumePlayback check for null,
            // while playMusic and stopMusic do not.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedItem event) {
        // Another screen posts "buySuccess" after a purchase; balances are reread from
        // preferences, not from the server.
        if (event.getName().equals("buySuccess")) {
            refreshBalances();
        }
    }

    private void observeAccount() {
        accompanyViewModel = new AccompanyViewMode();
        accompanyViewModel.getAccount().observe(this, new Observer<AccountResponse>() {
            @Override
            public void onChanged(AccountResponse response) {
                // A reply without data is ignored and the cached balances are kept.
                if (response == null || response.getData() == null) {
                    return;
                }
                AccountResponse.Data data = response.getData();
                data.getSubscribe();
                AccountResponse.Data.Account account = data.getAccount();

                // 更新SP缓存
                SPUtil.put(AppConfig.INSTANCE.getCoinRemain(), account.getCoin_remaining_count());
                // Server values are written to preferences first, and refreshBalances then loads
                // the fields and the record count from there.
                SPUtil.put(AppConfig.INSTANCE.getRecordRemainder(), account.getVinyl_record_remaining_count());
                refreshBalances();
            }
        });
    }

    private void refreshBalances() {
        // Only the record count is shown; the coin count is kept for price checks in the purchase
        // dialog.
        coinCount = (int) SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), 0);

        vinylRecordCount = (int) SPUtil.get(AppConfig.INSTANCE.getRecordRemainder(), 0);

        binding.changPianCount.setText(String.valueOf(vinylRecordCount));
    }

    private void setupListeners() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();

                // A new sort order always restarts from the first page, which clears the list when
                // the reply arrives.
                pageIndex = 0;
                sortOrder = -1 == sortOrder ? 1 : -1;
                memoryViewModel.loadCollectionList(pageIndex, npcUid, sortOrder);
            }
        });

        binding.shopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseType = 0;
                showPurchaseDialog();
            }
        });

        binding.shopLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseType = 1;
                // With no records left, this opens the purchase dialog; otherwise it offers to
                // spend one to raise the limit.
                if (vinylRecordCount == 0) {
                    showPurchaseDialog();
                } else {
                    showUnlockDialog();
                }
            }
        });

        adapter.setListener(new EventCallback() {
            @Override
            public void onEvent(String event, int postion, Object item) {
                CollectionListResponse.Collection entity = (CollectionListResponse.Collection) item;

                if (event.equals("play")) {
                    playPosition = postion;
                    boolean checked = entity.isPlay();
                    String url = entity.getTts();

                    // Tapping the playing entry stops it; tapping any other starts its audio and
                    // records its id.
                    if (checked) {
                        stopMusic();
                    } else {
                        selectedCollectionId = entity.getId();
                        playMusic(url);
                    }

                    // At most one entry is marked as playing: the tapped one gets the inverse of
                    // its old state and all others are cleared.
                    for (int i = 0; i < collectionList.size(); i++) {
                        if (i == postion) {
                            collectionList.get(postion).setPlay(!checked);
                        } else {
                            collectionList.get(i).setPlay(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else if (event.equals("cancel")) {
                    cancelPosition = postion;

                    // While the preference is false the entry is removed at once; when it is true
                    // a confirmation dialog is shown first.
                    boolean removeCollection = (boolean) SPUtil.get(AppConfig.INSTANCE.getRemoveCollection(), false);
                    if (!removeCollection) {
                        String uid = entity.getMessage_uid();
                        memoryViewModel.searchCollections(PhonoGraphActivity.this, uid, 1);
                    } else {
                        String uid = entity.getMessage_uid();
                        showRemoveCollectionDialog(uid);
                    }
                }
            }
        });

        binding.swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                showProgressDialog();

                // The id of the last entry is the cursor for the next page; with an empty list the
                // previous pageIndex is sent again.
                if (collectionList.size() > 0) {
                    pageIndex = collectionList.get(collectionList.size() - 1).getId();
                }
                memoryViewModel.loadCollectionList(pageIndex, npcUid, sortOrder);
            }
        });
    }

    private void playMusic(String url) {
        try {
            // Resetting first lets the same player be reused whatever state a previous track left
            // it in.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            // Preparation runs in the background; onPrepared, set just below, applies the volume
            // and starts the audio.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playing = false;
                    // When a track ends, only the entry matching selectedCollectionId is redrawn,
                    // and the id goes back to 0 so a reload does not mark it again.
                    for (int i = 0; i < collectionList.size(); i++) {
                        if (collectionList.get(i).getId() == selectedCollectionId) {
                            collectionList.get(i).setPlay(false);
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }

                    selectedCollectionId = 0;
                }
            });

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.setVolume(volume, volume);
                    mediaPlayer.start();
                    playing = true;
                }
            });
        } catch (IOException e) {
            // A bad data source is only logged; the entry keeps its playing mark and playing stays
            // false.
            e.printStackTrace();
        }
    }

    public final void pausePlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public final void resumePlayback() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    private void stopMusic() {
        // Leaves selectedCollectionId unchanged; the next playMusic call resets the stopped player
        // before reuse.
        mediaPlayer.stop();
        playing = false;
    }

    private void animateLoadingProgress() {
        // Counts 0 to 100 over the configured timeout, updating the loading dialog and closing it
        // at 100.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                updateLoadingProgress(progress);
                if (progress == 100) {
                    dismissLoadingDialog();
                }
            }
        });
        animator.setDuration(AppConfig.INSTANCE.getTimeoutMillis());
        animator.start();
    }

    private void showCoinShortageDialog() {
        initLanguage();
        // Shows the needed price against the current coins; confirming opens the shopping mall
        // screen with type 1.
        final BuyStaringDialog buyStaringDialog = new BuyStaringDialog(PhonoGraphActivity.this, totalPrice, coinCount);
        buyStaringDialog.show();
        buyStaringDialog.setListener(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                Intent intent = new Intent(PhonoGraphActivity.this, ShoppingMallActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        buyStaringDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding.blurView.setVisibility(View.GONE);
            }
        });

        binding.blurView.setVisibility(View.VISIBLE);
    }

    private void showUnlockDialog() {
        initLanguage();
        // Confirming sends the unlock request, whose reply is handled by the UpCollectionCount
        // observer.
        final PropUnlockDialog propUnlockDialog = new PropUnlockDialog(PhonoGraphActivity.this, 0);
        propUnlockDialog.show();
        propUnlockDialog.setListener(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                memoryViewModel.loadUpCollectionCount(npcUid);
            }
        });

        propUnlockDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding.blurView.setVisibility(View.GONE);
            }
        });

        binding.blurView.setVisibility(View.VISIBLE);
    }

    private void showPurchaseDialog() {
        initLanguage();
        final BuyPropsDialog buyPropsDialog = new BuyPropsDialog(PhonoGraphActivity.this, goodsName, goodsImageUrl, unitPrice);
        // The dialog stays open after a choice until the callback dismisses it, so the order of
        // dismiss and the next dialog can be set.
        buyPropsDialog.setAutoDismiss(false);
        buyPropsDialog.show();
        buyPropsDialog.setListener(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                buyCount = (int) result;

                // The dialog result is the chosen quantity: 5 at 20 costs 100, and with 80 coins
                // the shortage dialog opens instead of the purchase.
                totalPrice = buyCount * unitPrice;

                if (coinCount < totalPrice) {
                    pendingPurchase = true;
                    showCoinShortageDialog();
                    buyPropsDialog.dismiss();
                } else {
                    memoryViewModel.buyGoodsItem(PhonoGraphActivity.this, goodsId, buyCount);
                    buyPropsDialog.dismiss();
                }
            }
        });

        buyPropsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // pendingPurchase keeps the blur visible while the shortage dialog replaces this
                // one, then resets for the next purchase.
                if (!pendingPurchase) {
                    binding.blurView.setVisibility(View.GONE);
                }
                pendingPurchase = false;
            }
        });

        binding.blurView.setVisibility(View.VISIBLE);
    }

    public final void showRemoveCollectionDialog(String uid) {
        initLanguage();
        Dialog favoriteDialog = new FavoriteDialog(PhonoGraphActivity.this, "removeCollection", new BooleanCallback() {
            @Override
            public void onChanged(boolean checked) {
                // Any answer in the dialog removes the entry; a checked box also calls
                // loadCollectionStatus, whose observer sets the preference back to false.
                memoryViewModel.searchCollections(PhonoGraphActivity.this, uid, 1);
                if (checked) {
                    memoryViewModel.loadCollectionStatus(true);
                }
            }
        });

        favoriteDialog.show();

        favoriteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding.blurView.setVisibility(View.GONE);
            }
        });

        binding.blurView.setVisibility(View.VISIBLE);
    }
}
