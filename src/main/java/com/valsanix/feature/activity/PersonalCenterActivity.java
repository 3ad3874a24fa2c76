/*
 * Shows the signed-in user's profile screen: header details, subscription rows, a coin-gated flow
 * for changing nickname, avatar or birthday, email binding, an inherit-password setup and a
 * three-column grid of group photos filtered through a popup. Each edit starts with a tap that
 * sets pendingType and calls loadAccount; the account observer then reads the remaining card
 * count, and either opens the editor or calls loadGoodsList. The goods observer prices the
 * matching card and offers a coin purchase or a trip to the shop, and the buy observer deducts
 * coins and opens the editor. pendingType, neededCount and coinCount carry state between these
 * observers. initEvents uses viewModel, which initPresenters creates, so it relies on
 * initPresenters having run first.
 */
package com.valsanix.feature.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsanix.core.model.network.accompany.AccountResponse;
import com.valsanix.core.model.network.accompany.GoodsListResponse;
import com.valsanix.core.model.network.accompany.SubscribeItem;
import com.valsanix.core.model.network.accompany.UserLinkDetailResponse;
import com.valsanix.core.model.network.personal.Redemption;
import com.valsanix.core.model.network.personal.UserGroupPhoto;
import com.valsanix.core.model.network.personal.UserGroupPhotosResponse;
import com.valsanix.core.model.network.travel.BuyGoodRequest;
import com.valsanix.core.model.network.travel.BuyGoodResponse;
import com.valsanix.core.model.network.user.UserDetailResponse;
import com.valsanix.core.track.TrackerApi;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.core.ui.widget.ConfirmDialog;
import com.valsanix.core.util.AppInitializer;
import com.valsanix.feature.R;
import com.valsanix.feature.adapter.PersonalCenterAdapter;
import com.valsanix.feature.databinding.ActivityPersonalCenterBinding;
import com.valsanix.feature.viewModel.AccompanyViewMode;
import com.valsanix.feature.viewModel.PersonalCenterViewModel;
import com.valsanix.feature.viewModel.TransitionViewModel;
import com.valsanix.feature.widget.AppDataCache;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.feature.widget.WindowUtils;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_log.LogUtil;
import com.valsanix.lib_network.bean.ErrorResponse;
import com.valsanix.lib_network.bean.ValsanixBaseResponse;
import com.valsanix.lib_utils.util.OtherUtil;
import com.valsanix.lib_utils.util.SPUtil;

import app.dialog2.BirthdayPickerDialog;
import app.dialog2.BuyStaringDialog;
import app.dialog2.CardQueBuyDialog;
import app.dialog2.ChangeTipsDialog;
import app.dialog2.EmailDialog;
import app.dialog2.FeedbackDialog;
import app.dialog2.NicknameDialog;
import app.dialog2.PasswordSetDialog;
import app.dialog2.RewardDialog2;
import app.dialog2.SetInheritPasswordDialog;
import com.valsanix.core.ui.widget.TipDialog;
import app.image.ImageLoader;
import app.prefs.AppConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import callback.ResultCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalCenterActivity extends CommonActivity implements View.OnClickListener {

    /**
     * Assigned in getBindingView; every other method reads views through it, so nothing may touch
     * it before the layout is inflated.
     */
    public ActivityPersonalCenterBinding binding;
    /**
     * Created in initPresenters and shared by all observers and click handlers.
     */
    public PersonalCenterViewModel viewModel;
    public PersonalCenterAdapter adapter;
    /**
     * Backs the grid. The photos observer rebinds it to each response list, so openPhotoDetail's
     * position indexes the same list the adapter shows.
     */
    public List<UserGroupPhoto> photos = new ArrayList<>();
    // 全局变量存储查询结果
    public GoodsListResponse goodsList;
    /**
     * Price of the card being bought, taken from the first exchange entry of the matching goods
     * item. showShoppingDialog displays it, and the buy observer subtracts it from the stored coin
     * count.
     */
    public int neededCount; // 所需 Coin 数量
    /**
     * Refreshed from every account response. The goods observer compares it with neededCount to
     * choose between a purchase dialog and the shop prompt.
     */
    public int coinCount;   // 当前 Coin 数量
    public String nickName;
    public String email;
    public String avatar;
    /**
     * Mirrors whether llPop is visible, so the llQb toggle and the filter clicks stay in step with
     * the popup.
     */
    public boolean panelVisible;
    /**
     * 1 means nickname, 2 means avatar and 3 means birthday. The account, goods and buy observers
     * switch on it. No case matches -1, so the account load at startup only refreshes
     * subscriptions and coins. The value is kept after a flow ends until another edit tap replaces
     * it.
     */
    public int pendingType = -1;//换头像、改昵称、修改生日&&默认值
    /**
     * Set from the label of a "YjPwdData" event and written to the password preference once the
     * password change succeeds.
     */
    public String pwdToken;
    public UserDetailResponse userDetail;
    /**
     * These four guards drop repeat taps while a flow is in progress. A tap sets one to false, and
     * the matching dialog's dismiss listener or result callback sets it back to true.
     */
    public Boolean renameEnabled = true;
    public Boolean avatarEnabled = true;
    public Boolean birthdayEnabled = true;
    public Boolean transitionEnabled = true;

    @Override
    public View getBindingView() {
        // Stores the binding before returning its root, because initViews, initPresenters and
        // initEvents all read views from it.
        binding = ActivityPersonalCenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // The blur view renders rootLayout blurred with radius 15 and clears each frame with the
        // window background. Every dialog below shows the blur while it is open and hides it in
        // its dismiss listener.
        binding.blurView.setupWith(binding.rootLayout).setFrameClearDrawable(getWindow().getDecorView().getBackground()).setBlurRadius(15);
    }

    @Override
    public void initEvents() {
        getIntent();
        // The adapter starts out holding the same list object as photos. Later updates go through
        // replaceData.
        adapter = new PersonalCenterAdapter(R.layout.item_personal_center, photos);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.rvList.setLayoutManager(layoutManager);
        binding.rvList.setAdapter(adapter);
        // The four filter entries share this activity's onClick, which closes the popup and
        // reloads the grid with a different key.
        binding.tv1.setOnClickListener(this);
        binding.tv2.setOnClickListener(this);
        binding.tv3.setOnClickListener(this);
        binding.tv4.setOnClickListener(this);

        // Uses the same empty key as the tv_1 filter, so the first grid matches that choice.
        loadUserGroupPhotos("");

        binding.llQb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on llQb toggles the filter popup and keeps panelVisible in step with it.
                if (panelVisible) {
                    binding.llPop.setVisibility(View.GONE);
                    panelVisible = false;
                } else {
                    binding.llPop.setVisibility(View.VISIBLE);
                    panelVisible = true;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped cell. The position indexes photos, which
                // the observer keeps equal to the adapter's data.
                openPhotoDetail(position);
            }
        });
        //UserDetailResponse
        viewModel.getUserDetail().observe(this, new Observer<UserDetailResponse>() {
            @Override
            public void onChanged(UserDetailResponse userDetailResponse) {
                // Repeats the header fill done from cache in initPresenters, so fresh server
                // values replace the cached ones on every reload.
                binding.tvName.setText(userDetailResponse.getNick_name());
                binding.tvUid.setText(userDetailResponse.getNumber());
                binding.tvBirthMonth.setText(String.valueOf(userDetailResponse.getBirth_month()));
                binding.tvBirthDay.setText(String.valueOf(userDetailResponse.getBirth_day()));
                nickName = userDetailResponse.getNick_name();
                avatar = userDetailResponse.getAvatar();
                userDetail = userDetailResponse;
                // Caches the bound email and the password flag in preferences. The email click and
                // the password-set observer read them back from there.
                SPUtil.put(AppConfig.INSTANCE.getBindEmail(), userDetailResponse.getBind_email());
                ImageLoader.getInstance().loadCircleImage(binding.ivAvatar, userDetailResponse.getAvatar());
                SPUtil.put(AppConfig.INSTANCE.getHasPassword(), userDetailResponse.getHas_password());
                // The first-reward badge shows only while no password is set, and rocks through
                // startRefreshAnimation. clearAnimation stops that loop when it is hidden.
                if (userDetailResponse.getHas_password()) {
                    binding.ivFirstJiangli.setVisibility(View.GONE);
                    binding.ivFirstJiangli.clearAnimation();
                } else {
                    binding.ivFirstJiangli.setVisibility(View.VISIBLE);
                    startRefreshAnimation();
                }
            }
        });
        viewModel.getGroupPhotos().observe(this, new Observer<UserGroupPhotosResponse>() {
            @Override
            public void onChanged(UserGroupPhotosResponse userGroupPhotosResponse) {
                // On a non-empty list, photos is rebound to the response list before replaceData.
                // On an empty list the grid is cleared and the no-data view is shown in its place.
                if (!userGroupPhotosResponse.getList().isEmpty()) {
                    binding.llNoData.setVisibility(View.GONE);
                    photos.clear();
                    photos = userGroupPhotosResponse.getList();
                    adapter.replaceData(photos);
                } else {
                    photos.clear();
                    adapter.replaceData(photos);
                    binding.llNoData.setVisibility(View.VISIBLE);
                }
            }
        });
        viewModel.getUpdateResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Shows the success toast for every emitted value; the Boolean itself is not read.
                ChatToast.show(PersonalCenterActivity.this, getResources().getString(R.string.fk_success));
            }
        });
        viewModel.getAccount().observe(this, new Observer<AccountResponse>() {
            @Override
            public void onChanged(AccountResponse accountResponse) {
                // Subscription rows and the coin balance update on every account response,
                // including the one at startup when no edit is pending.
                showSubscriptions(accountResponse);
                coinCount = accountResponse.getData().getAccount().getCoin_remaining_count();
                // The stored balance is the value the buy observer later reads and reduces.
                SPUtil.put(AppConfig.INSTANCE.getCoinRemain(), coinCount);
                switch (pendingType) {
                    case 3://修改生日
                        // Birthday card flow. The tips dialog shows how many cards are left and
                        // takes the card's name from the cached goods list.
                        int birth_changed_count = accountResponse.getData().getAccount().getBirthday_card_remaining_count();
                        GoodsListResponse.Goods birthGood = findGoodsByProductId("BirthdayCard");
                        initLanguage();
                        ChangeTipsDialog dialog = new ChangeTipsDialog(PersonalCenterActivity.this, 1, birthGood.getName(), R.mipmap.ic_change_birth_card, birth_changed_count, true);
                        dialog.show();
                        binding.blurView.setVisibility(View.VISIBLE);
                        // Dismissing the tips dialog lets the birthday button start a new flow and
                        // removes the blur.
                        dialog.setOnDismissListener(dialogInterface -> {
                            birthdayEnabled = true;
                            binding.blurView.setVisibility(View.GONE);
                        });
                        // Copy captured by the callback below. With 0 cards left, confirming
                        // starts the purchase path instead of the picker.
                        int finalBirthChangedCount = birth_changed_count;
                        dialog.setCallback(new ResultCallback() {
                            @Override
                            public void onResult(Object data) {
                                birthdayEnabled = true;
                                dialog.dismiss();
                                TrackerApi.INSTANCE.sendEvent("2862r2");
                                // One or more cards means the picker opens straight away.
                                // Otherwise loadGoodsList(1) hands over to the goods observer,
                                // where pendingType 3 is still set.
                                if (finalBirthChangedCount >= 1) {
                                    initLanguage();
                                    BirthdayPickerDialog birthdayPickerDialog = new BirthdayPickerDialog(PersonalCenterActivity.this);
                                    birthdayPickerDialog.show();
                                    // Posting queues the blur-show behind the dismiss notice of
                                    // the tips dialog dismissed above. That dialog's listener
                                    // hides the blur first, and this runnable then shows it again
                                    // for the picker.
                                    Handler handler = new Handler();
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            binding.blurView.setVisibility(View.VISIBLE);
                                        }
                                    });
                                    birthdayPickerDialog.setListener(new BirthdayPickerDialog.OnBirthdaySelectedListener() {
                                        @Override
                                        public void onSelected(String month, String day) {
                                            // The picker returns strings. parseInt turns them into
                                            // month and day numbers and throws
                                            // NumberFormatException if either is not numeric.
                                            viewModel.verifyEmailCode(Integer.parseInt(month), Integer.parseInt(day));
                                        }
                                    });
                                    birthdayPickerDialog.setOnDismissListener(dialogInterface -> binding.blurView.setVisibility(View.GONE));
                                } else {
                                    viewModel.loadGoodsList(1);
                                }
                            }
                        });
                        break;
                    case 1://修改昵称
                        // Nickname card flow, built the same way as the birthday case, but the
                        // callback does not dismiss the tips dialog itself.
                        int nick_changed_count = accountResponse.getData().getAccount().getRename_card_remaining_count();
                        GoodsListResponse.Goods renameGood = findGoodsByProductId("RenameCard");
                        initLanguage();
                        ChangeTipsDialog dialog1 = new ChangeTipsDialog(PersonalCenterActivity.this, 1, renameGood.getName(), R.mipmap.ic_change_nickname_card, nick_changed_count, false);
                        dialog1.show();
                        binding.blurView.setVisibility(View.VISIBLE);
                        dialog1.setOnDismissListener(dialogInterface -> {
                            renameEnabled = true;
                            binding.blurView.setVisibility(View.GONE);
                        });
                        int finalNickChangedCount = nick_changed_count;
                        dialog1.setCallback(new ResultCallback() {
                            @Override
                            public void onResult(Object data) {
                                TrackerApi.INSTANCE.sendEvent("unue83");
                                renameEnabled = true;
                                // With a rename card left, the nickname dialog opens. Otherwise
                                // the goods list is loaded so a card can be bought with coins.
                                if (finalNickChangedCount >= 1) {
                                    initLanguage();
                                    NicknameDialog dialog = new NicknameDialog(PersonalCenterActivity.this, languageType);
                                    dialog.show();
                                    Handler handler = new Handler();
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This runs on the main thread already, so
                                            // runOnUiThread executes the body at once; the outer
                                            // post is what delays it.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    binding.blurView.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        }
                                    });
                                    dialog.setListener(new NicknameDialog.NicknameConfirmListener() {
                                        @Override
                                        public void onConfirm(String nickname, String code) {
                                            // The confirmed nickname and code go through
                                            // viewModel.bindEmail. Its result observer reloads
                                            // user detail on success, which refreshes the header
                                            // name.
                                            viewModel.bindEmail(nickname, code);
                                        }
                                    });
                                    dialog.setOnDismissListener(dialogInterface -> binding.blurView.setVisibility(View.GONE));
                                } else {
                                    // 购买 Buy Coins
                                    viewModel.loadGoodsList(1);
                                }
                            }
                        });
                        break;
                    case 2://修改头像
                        // Avatar card flow. With a card left, the edit happens in
                        // ChangeAvatarActivity, which gets the current avatar URL and type 2.
                        int avatar_changed_count = accountResponse.getData().getAccount().getAvatar_card_remaining_count();
                        GoodsListResponse.Goods avatarGood = findGoodsByProductId("AvatarCard");
                        initLanguage();
                        ChangeTipsDialog dialog2 = new ChangeTipsDialog(PersonalCenterActivity.this, 1, avatarGood.getName(), R.mipmap.ic_change_avatar_card, avatar_changed_count, false);
                        dialog2.show();
                        binding.blurView.setVisibility(View.VISIBLE);
                        dialog2.setOnDismissListener(dialogInterface -> {
                            avatarEnabled = true;
                            binding.blurView.setVisibility(View.GONE);
                        });
                        int finalAvatarChangedCount = avatar_changed_count;
                        dialog2.setCallback(new ResultCallback() {
                            @Override
                            public void onResult(Object data) {
                                TrackerApi.INSTANCE.sendEvent("bq5nds");
                                avatarEnabled = true;
                                if (finalAvatarChangedCount >= 1) {
                                    startActivity(new Intent(PersonalCenterActivity.this, ChangeAvatarActivity.class).putExtra("avatar", avatar).putExtra("type", 2));
                                } else {
                                    viewModel.loadGoodsList(1);
                                }
                            }
                        });
                        break;
                }
            }
        });
        viewModel.getBuyGoodResult().observe(this, new Observer<BuyGoodResponse>() {
            @Override
            public void onChanged(BuyGoodResponse buyGoodResponse) {
                // Only the first failed entry is checked, and the request holds a single good. A
                // failed entry without an error code is treated like an empty failed list and
                // counts as success.
                if (!buyGoodResponse.getFailed_list().isEmpty()) {
                    if (!TextUtils.isEmpty(buyGoodResponse.getFailed_list().get(0).getErr_code())) {
                        ChatToast.show(PersonalCenterActivity.this, getResources().getString(R.string.buy_fail));
                    } else {
                        // Deducts from the stored balance rather than the field. For example,
                        // stored 500 and neededCount 200 leave 300 in both the field and the
                        // preference.
                        coinCount = (Integer) SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), 0);
                        coinCount = coinCount - neededCount;
                        SPUtil.put(AppConfig.INSTANCE.getCoinRemain(), coinCount);
                        LogUtil.e("ereerere1~" + SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), 0) + "neednum" + neededCount);
                        // After a successful purchase the pending edit opens directly, the same
                        // way it would with a card already owned.
                        switch (pendingType) {
                            case 1://修改昵称
                                initLanguage();
                                NicknameDialog dialog = new NicknameDialog(PersonalCenterActivity.this, languageType);
                                dialog.show();
                                binding.blurView.setVisibility(View.VISIBLE);
                                dialog.setListener(new NicknameDialog.NicknameConfirmListener() {
                                    @Override
                                    public void onConfirm(String nickname, String code) {
                                        viewModel.bindEmail(nickname, code);
                                    }
                                });
                                dialog.setOnDismissListener(dialogInterface -> binding.blurView.setVisibility(View.GONE));

                                break;
                            case 2://修改头像
                                startActivity(new Intent(PersonalCenterActivity.this, ChangeAvatarActivity.class).putExtra("avatar", avatar).putExtra("type", 2));
                                break;
                            case 3://修改生日
                                initLanguage();
                                BirthdayPickerDialog dialog1 = new BirthdayPickerDialog(PersonalCenterActivity.this);
                                dialog1.show();
                                binding.blurView.setVisibility(View.VISIBLE);
                                dialog1.setListener(new BirthdayPickerDialog.OnBirthdaySelectedListener() {
                                    @Override
                                    public void onSelected(String month, String day) {
                                        viewModel.verifyEmailCode(Integer.parseInt(month), Integer.parseInt(day));
                                    }
                                });
                                dialog1.setOnDismissListener(dialogInterface -> binding.blurView.setVisibility(View.GONE));
                                break;
                        }
                    }
                } else {
                    // Empty failed list: full success, with the same deduction and the same editor
                    // launch as the branch above.
                    coinCount = (Integer) SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), 0);
                    coinCount = coinCount - neededCount;
                    SPUtil.put(AppConfig.INSTANCE.getCoinRemain(), coinCount);
                    LogUtil.e("ereerere2~" + SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), 0) + "neednum" + neededCount);
                    switch (pendingType) {
                        case 1://修改昵称
                            initLanguage();
                            NicknameDialog dialog = new NicknameDialog(PersonalCenterActivity.this, languageType);
                            dialog.show();
                            binding.blurView.setVisibility(View.VISIBLE);
                            dialog.setListener(new NicknameDialog.NicknameConfirmListener() {
                                @Override
                                public void onConfirm(String nickname, String code) {
                                    viewModel.bindEmail(nickname, code);
                                }
                            });
                            dialog.setOnDismissListener(dialogInterface -> binding.blurView.setVisibility(View.GONE));

                            break;
                        case 2://修改头像
                            startActivity(new Intent(PersonalCenterActivity.this, ChangeAvatarActivity.class).putExtra("avatar", avatar).putExtra("type", 2));
                            break;
                        case 3://修改生日
                            initLanguage();
                            BirthdayPickerDialog dialog1 = new BirthdayPickerDialog(PersonalCenterActivity.this);
                            dialog1.show();
                            binding.blurView.setVisibility(View.VISIBLE);
                            dialog1.setListener(new BirthdayPickerDialog.OnBirthdaySelectedListener() {
                                @Override
                                public void onSelected(String month, String day) {
                                    viewModel.verifyEmailCode(Integer.parseInt(month), Integer.parseInt(day));
                                }
                            });
                            dialog1.setOnDismissListener(dialogInterface -> binding.blurView.setVisibility(View.GONE));
                            break;
                    }
                }
            }
        });
        viewModel.getGoodsList().observe(this, new Observer<GoodsListResponse>() {
            @Override
            public void onChanged(GoodsListResponse response) {
                // Every goods item is scanned. A match needs a non-empty exchange list and a
                // target product id equal to the card for the pending edit, and the first exchange
                // entry supplies the coin price.
                for (GoodsListResponse.Goods goods : response.getList()) {
                    switch (pendingType) {
                        case 1://修改昵称
                            List<GoodsListResponse.Goods.ExchangeInfo> renameExchangeInfos = goods.getFrom_exchange_info();
                            if (renameExchangeInfos != null && renameExchangeInfos.size() > 0) {
                                GoodsListResponse.Goods.ExchangeInfo coinExchangeInfo = renameExchangeInfos.get(0);
                                if (goods.getTarget_product_id().equals("RenameCard")) {
                                    neededCount = coinExchangeInfo.getCount();
                                    // Example: price 100 with coinCount 120 offers the purchase
                                    // dialog; with coinCount 80 the shop prompt opens instead.
                                    if (coinCount >= neededCount) {
                                        initLanguage();
                                        CardQueBuyDialog cdDialog = new CardQueBuyDialog(PersonalCenterActivity.this, String.valueOf(coinExchangeInfo.getCount()), goods.getName(), goods.getImage_url());
                                        cdDialog.show();
                                        binding.blurView.setVisibility(View.VISIBLE);
                                        cdDialog.setCallback(new ResultCallback() {
                                            @Override
                                            public void onResult(Object data) {
                                                // 创建 GoodRequest 对象列表
                                                List<BuyGoodRequest.GoodRequest> goodToBuyList = new ArrayList<>();
                                                // One request entry for this goods item. buyGood's
                                                // response arrives in the buy-result observer above.
                                                goodToBuyList.add(new BuyGoodRequest.GoodRequest(1, goods.getGoods_id(), 0));
                                                // 创建 BuyGoodRequest 对象
                                                BuyGoodRequest buyGoodRequest = new BuyGoodRequest(goodToBuyList);
                                                viewModel.buyGood(buyGoodRequest);
                                            }
                                        });
                                        cdDialog.setOnDismissListener(dialogInterface -> binding.blurView.setVisibility(View.GONE));
                                    } else {
                                        showShoppingDialog();
                                    }
                                }
                            }
                            break;
                        case 2://修改头像
                            List<GoodsListResponse.Goods.ExchangeInfo> avatarExchangeInfos = goods.getFrom_exchange_info();
                            if (avatarExchangeInfos != null && avatarExchangeInfos.size() > 0) {
                                GoodsListResponse.Goods.ExchangeInfo coinExchangeInfo = avatarExchangeInfos.get(0);
                                if (goods.getTarget_product_id().equals("AvatarCard")) {
                                    neededCount = coinExchangeInfo.getCount();
                                    if (coinCount >= neededCount) {
                                        initLanguage();
                                        CardQueBuyDialog cdDialog = new CardQueBuyDialog(PersonalCenterActivity.this, String.valueOf(coinExchangeInfo.getCount()), goods.getName(), goods.getImage_url());
                                        cdDialog.show();
                                        binding.blurView.setVisibility(View.VISIBLE);
                                        cdDialog.setCallback(new ResultCallback() {
                                            @Override
                                            public void onResult(Object data) {
                                                // 创建 GoodRequest 对象列表
                                                List<BuyGoodRequest.GoodRequest> goodToBuyList = new ArrayList<>();
                                                goodToBuyList.add(new BuyGoodRequest.GoodRequest(1, goods.getGoods_id(), 0));
                                                // 创建 BuyGoodRequest 对象
                                                BuyGoodRequest buyGoodRequest = new BuyGoodRequest(goodToBuyList);
                                                viewModel.buyGood(buyGoodRequest);
                                            }
                                        });
                                        cdDialog.setOnDismissListener(dialogInterface -> binding.blurView.setVisibility(View.GONE));
                                    } else {
                                        showShoppingDialog();
                                    }
                                }
                            }
                            break;
                        case 3://修改生日
                            List<GoodsListResponse.Goods.ExchangeInfo> birthExchangeInfos = goods.getFrom_exchange_info();
                            if (birthExchangeInfos != null && birthExchangeInfos.size() > 0) {
                                GoodsListResponse.Goods.ExchangeInfo coinExchangeInfo = birthExchangeInfos.get(0);
                                // 赋值给全局变量 (此处是那张goodCard)
                                if (goods.getTarget_product_id().equals("BirthdayCard")) {
                                    neededCount = coinExchangeInfo.getCount();
                                    if (coinCount >= neededCount) {
                                        initLanguage();
                                        CardQueBuyDialog cdDialog = new CardQueBuyDialog(PersonalCenterActivity.this, String.valueOf(coinExchangeInfo.getCount()), goods.getName(), goods.getImage_url());
                                        cdDialog.show();
                                        binding.blurView.setVisibility(View.VISIBLE);
                                        cdDialog.setCallback(new ResultCallback() {
                                            @Override
                                            public void onResult(Object data) {
                                                // 创建 GoodRequest 对象列表
                                                List<BuyGoodRequest.GoodRequest> goodToBuyList = new ArrayList<>();
                                                goodToBuyList.add(new BuyGoodRequest.GoodRequest(1, goods.getGoods_id(), 0));
                                                // 创建 BuyGoodRequest 对象
                                                BuyGoodRequest buyGoodRequest = new BuyGoodRequest(goodToBuyList);
                                                viewModel.buyGood(buyGoodRequest);
                                            }
                                        });
                                        cdDialog.setOnDismissListener(dialogInterface -> binding.blurView.setVisibility(View.GONE));
                                    } else {
                                        showShoppingDialog();
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        });

        viewModel.getVerifyCodeResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    // A successful birthday change clears the permission flag, so the next tap on
                    // the birthday edit button shows the once-only limit dialog instead of a flow.
                    SPUtil.put(AppConfig.INSTANCE.getCanUpdateBirthday(), false);
                    viewModel.loadUserDetail();
                } else {
                    ChatToast.show(PersonalCenterActivity.this, getResources().getString(R.string.change_fie));
                }
            }
        });
        viewModel.getBindEmailResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    // Reloading detail pushes the new values through the user-detail observer into
                    // the header.
                    viewModel.loadUserDetail();
                } else {
                    ChatToast.show(PersonalCenterActivity.this, getResources().getString(R.string.change_fie));
                }
            }
        });
        // Startup loads. pendingType is still -1 here, so the account response updates only
        // subscriptions and coins.
        viewModel.loadAccount();
        viewModel.loadUserDetail();
    }

    /**
     * Tells the user the balance is short, showing the price and the current coins. Confirming
     * opens ShoppingMallActivity with type 1.
     */
    private void showShoppingDialog() {
        initLanguage();
        BuyStaringDialog dialog2 = new BuyStaringDialog(PersonalCenterActivity.this, neededCount, coinCount);
        dialog2.show();
        dialog2.setListener(new ResultCallback() {
            @Override
            public void onResult(Object data) {
                Intent intent = new Intent(PersonalCenterActivity.this, ShoppingMallActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        dialog2.setOnDismissListener(dialogInterface -> binding.blurView.setVisibility(View.GONE));
        binding.blurView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initPresenters() {
        // Paired with the unregister call in onDestroy. onMessageEvent receives events only while
        // registered.
        OtherUtil.securityRegisterEventBus(this);

        viewModel = new ViewModelProvider(this).get(PersonalCenterViewModel.class);
        // Cached detail fills the header before any network reply, and the cached goods list
        // supplies card names for the tips dialogs.
        AppDataCache appDataCache = new AppDataCache(this);
        UserDetailResponse userDetailResponse = appDataCache.getUserDetail();
        goodsList = appDataCache.getBuyGoods();
        binding.tvName.setText(userDetailResponse.getNick_name());
        binding.tvUid.setText(userDetailResponse.getNumber());
        binding.tvBirthMonth.setText(String.valueOf(userDetailResponse.getBirth_month()));
        binding.tvBirthDay.setText(String.valueOf(userDetailResponse.getBirth_day()));
        nickName = userDetailResponse.getNick_name();
        avatar = userDetailResponse.getAvatar();
        userDetail = userDetailResponse;
        SPUtil.put(AppConfig.INSTANCE.getBindEmail(), userDetailResponse.getBind_email());
        ImageLoader.getInstance().loadCircleImage(binding.ivAvatar, userDetailResponse.getAvatar());
        SPUtil.put(AppConfig.INSTANCE.getHasPassword(), userDetailResponse.getHas_password());

        // Once imageView19 reports its on-screen location, the reward popup is placed next to it
        // by showAvatarPopup.
        WindowUtils.postLocationReport(binding.imageView19, location -> showAvatarPopup(location));
        // Reads back the flag stored just above, so the badge state matches the cached detail.
        if ((boolean) SPUtil.get(AppConfig.INSTANCE.getHasPassword(), false)) {
            binding.ivFirstJiangli.setVisibility(View.GONE);
            binding.ivFirstJiangli.clearAnimation();
        } else {
            binding.ivFirstJiangli.setVisibility(View.VISIBLE);
            startRefreshAnimation();
        }
        // Language preference defaults to "2". Only "1" switches the five bottom labels to 8sp;
        // every other value uses 10sp.
        if (Objects.equals((String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2"), "1")) {
            binding.tvFankui.setTextSize(8);
            binding.tvTuite.setTextSize(8);
            binding.tvYinji.setTextSize(8);
            binding.tvBangding.setTextSize(8);
            binding.tvShezhi.setTextSize(8);
        } else {
            binding.tvFankui.setTextSize(10);
            binding.tvTuite.setTextSize(10);
            binding.tvYinji.setTextSize(10);
            binding.tvBangding.setTextSize(10);
            binding.tvShezhi.setTextSize(10);
        }
        binding.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tuite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a tracking event, then hands the external link to whatever app handles
                // ACTION_VIEW.
                TrackerApi.INSTANCE.sendEvent("mbh1nk");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://x.com/example_studio"));
                startActivity(intent);
            }
        });

        binding.feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackerApi.INSTANCE.sendEvent("23tkqk");

                initLanguage();
                FeedbackDialog dialog = new FeedbackDialog(PersonalCenterActivity.this);
                dialog.show();
                binding.blurView.setVisibility(View.VISIBLE);
                // The feedback dialog can only be closed by its own controls. Submitting passes
                // the text and type to updateUserSetting.
                dialog.setCancelable(false);   // 禁止返回键和外部关闭
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnDismissListener(dialogInterface -> binding.blurView.setVisibility(View.GONE));
                dialog.setListener(new FeedbackDialog.FeedbackListener() {
                    @Override
                    public void onFeedbackSubmit(int feedbackType, String feedbackText) {
                        viewModel.updateUserSetting(feedbackText, feedbackType);
                    }
                });
            }
        });

        binding.ivNameEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackerApi.INSTANCE.sendEvent("mklr6p");
                // Starts the nickname flow. The guard stays false until the tips dialog is
                // dismissed or its callback runs, so repeat taps in between do nothing.
                if (renameEnabled) {
                    renameEnabled = false;
                    pendingType = 1;//修改昵称
                    viewModel.loadAccount();
                }
            }
        });

        binding.tvChangeAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackerApi.INSTANCE.sendEvent("edyq95");
                // Starts the avatar flow, guarded the same way as the nickname flow.
                if (avatarEnabled) {
                    avatarEnabled = false;
                    pendingType = 2;//换头像
                    viewModel.loadAccount();
                }
            }
        });

        binding.ivBirthEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackerApi.INSTANCE.sendEvent("hktsr7");
                // The permission flag defaults to false, so the birthday can change only while the
                // preference holds true. The verify observer sets it back to false after a change.
                boolean canChange = (boolean) SPUtil.get(AppConfig.INSTANCE.getCanUpdateBirthday(), false);
                if (canChange) {
                    if (birthdayEnabled) {
                        birthdayEnabled = false;
                        pendingType = 3;//修改生日
                        viewModel.loadAccount();
                    }
                } else {
                    // When a change is not allowed, a limit dialog explains it and no account load
                    // happens.
                    AppInitializer appInitializer = new AppInitializer();
                    appInitializer.init(PersonalCenterActivity.this);
                    Dialog dialog = new ConfirmDialog(PersonalCenterActivity.this, getString(R.string.string_limit_title), getString(R.string.string_once_birth), false, true, R.color.cd5d5e8);
                    dialog.show();
                    binding.blurView.setVisibility(View.VISIBLE);
                    dialog.setOnDismissListener(dialogInterface -> binding.blurView.setVisibility(View.GONE));
                }
            }
        });

        binding.flSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackerApi.INSTANCE.sendEvent("mx77ct");
                // Settings receives the nickname and avatar URL from the latest user detail.
                startActivity(new Intent(PersonalCenterActivity.this, SettingActivity.class).putExtra("nick_name", nickName).putExtra("avatar", avatar));
            }
        });
        binding.yinjiPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackerApi.INSTANCE.sendEvent("6ua2k2");
                initLanguage();
                // Uses the transition id and password flag from the most recently received user
                // detail.
                SetInheritPasswordDialog dialog = new SetInheritPasswordDialog(PersonalCenterActivity.this, userDetail.getTransition_id(), userDetail.getHas_password());
                dialog.show();
                binding.blurView.setVisibility(View.VISIBLE);
                dialog.setOnDismissListener(dialogInterface -> binding.blurView.setVisibility(View.GONE));
                dialog.setListener(new SetInheritPasswordDialog.SetInheritPasswordListener() {
                    @Override
                    public void onSecretClick() {
                        TrackerApi.INSTANCE.sendEvent("5e944d");
                        // The guard stops a second password dialog while one is open, and its
                        // dismiss listener restores the guard and the parent's buttons.
                        if (transitionEnabled) {
                            transitionEnabled = false;
                            dialog.setButtonsVisible(true);
                            initLanguage();
                            PasswordSetDialog dialog1 = new PasswordSetDialog(PersonalCenterActivity.this, false);
                            dialog1.setCallback(new PasswordSetDialog.PasswordSetCallback() {
                                @Override
                                public TransitionViewModel getViewModel() {
                                    // A new TransitionViewModel is built on each call, with its
                                    // result observed for as long as the activity lives.
                                    TransitionViewModel viewModel1 = new TransitionViewModel();
                                    viewModel1.getModifyPwdResult().observe(PersonalCenterActivity.this, new Observer<ValsanixBaseResponse>() {
                                        @Override
                                        public void onChanged(ValsanixBaseResponse transitionMultiSetResponse) {
                                            initLanguage();
                                            // Every result counts as success. The token received
                                            // through the event bus is saved as the password.
                                            ChatToast.show(PersonalCenterActivity.this, getString(R.string.password_setyinji_success));
                                            SPUtil.put(AppConfig.INSTANCE.getPassword(), pwdToken);
                                            dialog1.dismiss();
                                            // The reward shows only for the first password. It
                                            // then flips the stored flag to true, so a later
                                            // password change skips the 200-coin reward dialog.
                                            boolean isPasswordEdit = (boolean) SPUtil.get(AppConfig.INSTANCE.getHasPassword(), false);
                                            if(!isPasswordEdit){
                                                List<Redemption> redemptionList = new ArrayList<Redemption>();
                                                redemptionList.add(new Redemption("200", "", "Coin"));
                                                RewardDialog2 rewardDialog = new RewardDialog2(PersonalCenterActivity.this, redemptionList);
                                                rewardDialog.show();
                                                binding.ivFirstJiangli.setVisibility(View.GONE);
                                                binding.ivFirstJiangli.clearAnimation();
                                                SPUtil.put(AppConfig.INSTANCE.getHasPassword(), true);
                                                dialog.updateSecretText(true);
                                            }
                                            // Reloads detail so has_password and transition data
                                            // in userDetail match the server.
                                            viewModel.loadUserDetail();
                                        }
                                    });
                                    return viewModel1;
                                }

                                @Override
                                public void onPasswordSet(String password, String confirmPassword) {

                                }
                            });
                            dialog1.show();
                            dialog1.setOnDismissListener(dialogInterface -> {
                                dialog.setButtonsVisible(false);
                                transitionEnabled = true;
                            });
                        }
                    }

                    @Override
                    public TransitionViewModel getViewModel() {
                        return null;
                    }

                    @Override
                    public TransitionViewModel getTransitionViewModel() {
                        return null;
                    }
                });
            }
        });
        binding.flEmailBinding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bound email cached by the user-detail observer is prefilled in the dialog,
                // with an empty string when none is stored.
                String bindEmail = (String) SPUtil.get(AppConfig.INSTANCE.getBindEmail(), "");
                TrackerApi.INSTANCE.sendEvent("xq6sqw");
                initLanguage();
                EmailDialog dialog = new EmailDialog(PersonalCenterActivity.this, bindEmail, languageType);
                dialog.show();
                binding.blurView.setVisibility(View.VISIBLE);
                dialog.setListener(new EmailDialog.EmailListener() {
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public TransitionViewModel getCodeViewModel() {
                        TrackerApi.INSTANCE.sendEvent("lc9qm7");
                        //邮箱验证码
                        TransitionViewModel viewModel = new TransitionViewModel();
                        viewModel.getSendEmailError().observe(PersonalCenterActivity.this, new Observer<ErrorResponse>() {
                            @Override
                            public void onChanged(ErrorResponse transitionMultiSetResponse) {
                                if (transitionMultiSetResponse.getErr().contains("10003")) {
                                    ChatToast.show(PersonalCenterActivity.this, getString(R.string.email_bind_error3));
                                }
                            }
                        });
                        viewModel.getSendEmailCodeResult().observe(PersonalCenterActivity.this, new Observer<ValsanixBaseResponse>() {
                            @Override
                            public void onChanged(ValsanixBaseResponse transitionMultiSetResponse) {
                                //下发验证码成功
                                ChatToast.show(PersonalCenterActivity.this, getString(R.string.email_send_success));
                            }
                        });
                        return viewModel;
                    }

                    @Override
                    public void bindEmail(String email) {
                        // Remembers the address so the verification observer can store it once the
                        // code is accepted.
                        PersonalCenterActivity.this.email = email;
                    }

                    @Override
                    public TransitionViewModel getVerifyViewModel() {
                        TrackerApi.INSTANCE.sendEvent("goxi7n");
                        TransitionViewModel viewModel = new TransitionViewModel();
                        viewModel.getEmailCodeError().observe(PersonalCenterActivity.this, new Observer<ErrorResponse>() {
                            @Override
                            public void onChanged(ErrorResponse transitionMultiSetResponse) {
                                // Two error codes map to their own messages, checked in this
                                // order; any other verification error is silent.
                                if (transitionMultiSetResponse.getErr().contains("10007")) {
                                    ChatToast.show(PersonalCenterActivity.this, getString(R.string.email_bind_error7));
                                } else if (transitionMultiSetResponse.getErr().contains("10006")) {
                                    ChatToast.show(PersonalCenterActivity.this, getString(R.string.email_bind_error6));
                                }
                            }
                        });
                        viewModel.getVerifyResultText().observe(PersonalCenterActivity.this, new Observer<String>() {
                            @Override
                            public void onChanged(String transitionMultiSetResponse) {
                                // On success the email dialog is closed before the tip dialog
                                // opens. The posted blur-show runs after the email dialog's
                                // dismiss listener has hidden the blur.
                                dialog.dismiss();
                                initLanguage();
                                Dialog dialog1 = new TipDialog(PersonalCenterActivity.this, getString(R.string.string_email_success), getString(R.string.string_email_success_tip), false, true, R.color.cd5d5e8, R.color.cc6a97f);
                                dialog1.show();
                                Handler handler = new Handler();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.blurView.setVisibility(View.VISIBLE);
                                    }
                                });

                                dialog1.setOnDismissListener(dialogInterface -> binding.blurView.setVisibility(View.GONE));
                                // This stores the address last reported through bindEmail,
                                // not a value taken from the response.
                                SPUtil.put(AppConfig.INSTANCE.getBindEmail(), PersonalCenterActivity.this.email);
                            }
                        });
                        return viewModel;
                    }
                });
                dialog.setOnDismissListener(dialogInterface -> binding.blurView.setVisibility(View.GONE));
            }
        });
    }

    // 辅助方法：根据 target_product_id 查找 Goods 对象
    public final GoodsListResponse.Goods findGoodsByProductId(String productId) {
        // Linear scan of the cached goods list that returns the first item whose target product id
        // equals productId, or null if none does.
        for (GoodsListResponse.Goods goods : goodsList.getList()) {
            if (goods.getTarget_product_id().equals(productId)) {
                return goods;
            }
        }
        return null;
    }

    // 根据时间戳计算到期日期
    public final String formatDate(long timestampMillis) {
        // Formats with the device's default locale and time zone, so the same timestamp can show a
        // different day on other devices.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(timestampMillis);
    }

    public final void openPhotoDetail(int position) {
        // A separate view model per tap. The fetch starts before observing, and LiveData still
        // delivers the latest value to the new observer.
        AccompanyViewMode viewModel1 = new AccompanyViewMode();
        viewModel1.fetchUserLinkDetail(photos.get(position).getNpc_uid());
        viewModel1.getUserLinkDetail().observe(PersonalCenterActivity.this, new Observer<UserLinkDetailResponse>() {
            @Override
            public void onChanged(UserLinkDetailResponse userLinkDetailResponse) {
                if (userLinkDetailResponse != null) {
                    // The NPC avatar URL is stored in preferences and also passed in the intent,
                    // together with the photo image, NPC uid and card uid.
                    SPUtil.put(AppConfig.INSTANCE.getNpcAvatar(), userLinkDetailResponse.getAvatar_image_url());
                    startActivity(new Intent(PersonalCenterActivity.this, ShowPhotoActivity.class).putExtra("show_photo_url", photos.get(position).getImage())
                            .putExtra("npcUid", photos.get(position).getNpc_uid()).putExtra("cardUid", photos.get(position).getCard_uid()).putExtra("npcImageUrl", userLinkDetailResponse.getAvatar_image_url()));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery that initPresenters registered.
        OtherUtil.securityUnregisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedItem taggedItem) {
        // "refreshPersonal" triggers a detail reload, and "YjPwdData" supplies the token saved
        // when the password change succeeds.
        if (taggedItem.getName().equals("refreshPersonal")) {
            viewModel.loadUserDetail();
        } else if (taggedItem.getName().equals("YjPwdData")) {
            pwdToken = taggedItem.getLabel();
        }
    }

    @Override
    public View getTouchView() {
        return binding.clickIv;
    }

    /**
     * Rocks the badge 10 degrees about its centre. Each swing takes 500 ms and REVERSE swings it
     * back, so one full out-and-back cycle lasts 1000 ms and repeats until clearAnimation.
     */
    private void startRefreshAnimation() {
        // 1. 创建 RotateAnimation 对象并配置基础参数
        RotateAnimation rotate = new RotateAnimation(
                0f, 10f,                 // 旋转角度范围
                Animation.RELATIVE_TO_SELF, 0.5f, // 中心点相对位置（坐标0.5表示图片中心）
                Animation.RELATIVE_TO_SELF, 0.5f
        );

        // 2. 设置动画持续时间（毫秒）
        rotate.setDuration(500);

        // 3. 设置重复次数（-1表示无限循环）
        rotate.setRepeatCount(Animation.INFINITE);

        // 4. 设置重复模式（可选）
        rotate.setRepeatMode(Animation.REVERSE);

        // 5. 启动动画
        binding.ivFirstJiangli.startAnimation(rotate);
    }

    /**
     * Product ids other than the three listed leave the name blank, but the expiry date is still
     * shown.
     */
    public final void bindSubscribeItem(TextView tvName, TextView tvExpire, SubscribeItem item) {
        String productId = item.getProduct_id();
        String productName = "";

        switch (productId) {
            case "bodhitree.month.svip":
                productName = getString(R.string.string_product_svip_name);
                break;
            case "bodhitree.month.vip":
                productName = getString(R.string.string_product_vip_name);
                break;
            case "bodhitree.month.normal":
                productName = getString(R.string.string_product_normal_name);
                break;
        }

        tvName.setText(productName);
        // The server value is in seconds, so 86400 becomes 86400000 ms. The long literal keeps the
        // product in long arithmetic even if the getter returns int.
        long expireTimestamp = item.getEnd_timestamp() * 1000L; // 秒转毫秒
        String expireDate = formatDate(expireTimestamp);
        tvExpire.setText(expireDate);
    }

    public final void showSubscriptions(AccountResponse response) {
        AccountResponse.Data.Subscribe subscribe = response.getData().getSubscribe();
        // The level icon is updated first, so a null subscribe still hides it before the early
        // return.
        showSubscriptionLevel(subscribe);

        if (subscribe == null) return;

        List<SubscribeItem> allSubscribes = subscribe.getAll_subscribes();
        // A null or empty list returns without touching the row layouts, which keep whatever they
        // showed before.
        if (allSubscribes == null || allSubscribes.size() <= 0) {
            return;
        }

        // 1. 如果订阅列表长度为1，只显示第一行
        if (allSubscribes.size() == 1) {
            binding.llSubOnly1.setVisibility(View.VISIBLE);
            binding.llSubMulti.setVisibility(View.GONE);

            SubscribeItem item = allSubscribes.get(0);
            bindSubscribeItem(binding.tvSubOnly1Name, binding.tvSubOnly1Expire, item);
        }
        // 2. 如果订阅列表长度大于1，显示多行
        else {
            binding.llSubOnly1.setVisibility(View.GONE);
            binding.llSubMulti.setVisibility(View.VISIBLE);

            // All three rows are hidden first, so a shorter list after a longer one leaves no
            // stale rows. With four or more items only the first three are shown.
            binding.llSub1.setVisibility(View.GONE);
            binding.llSub2.setVisibility(View.GONE);
            binding.llSub3.setVisibility(View.GONE);

            // 根据订阅列表长度显示相应行
            for (int i = 0; i < allSubscribes.size(); i++) {
                SubscribeItem item = allSubscribes.get(i);
                if (i == 0) {
                    binding.llSub1.setVisibility(View.VISIBLE);
                    bindSubscribeItem(binding.tvSub1Name, binding.tvSub1Expire, item);
                } else if (i == 1) {
                    binding.llSub2.setVisibility(View.VISIBLE);
                    bindSubscribeItem(binding.tvSub2Name, binding.tvSub2Expire, item);
                } else if (i == 2) {
                    binding.llSub3.setVisibility(View.VISIBLE);
                    bindSubscribeItem(binding.tvSub3Name, binding.tvSub3Expire, item);
                }
            }
        }
    }

    public final void showSubscriptionLevel(AccountResponse.Data.Subscribe subscribe) {
        // 默认隐藏
        binding.ivSubLevel.setVisibility(View.GONE);

        if (subscribe == null || TextUtils.isEmpty(subscribe.getProduct_id())) {
            return;
        }

        // 1. 根据 productId 判断订阅层级
        binding.ivSubLevel.setVisibility(View.VISIBLE);

        String productId = subscribe.getProduct_id();
        switch (productId) {
            case "bodhitree.month.svip":
                binding.ivSubLevel.setImageResource(R.drawable.icon_sub_level_svip);
                break;
            case "bodhitree.month.vip":
                binding.ivSubLevel.setImageResource(R.drawable.icon_sub_level_vip);
                break;
            case "bodhitree.month.normal":
                binding.ivSubLevel.setImageResource(R.drawable.icon_sub_level_normal);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each filter closes the popup and reloads the grid with its own catalog key; tv_1 uses
        // the empty key, as the first load does.
        int i = v.getId();
        if (i == R.id.tv_1) {
            binding.llPop.setVisibility(View.GONE);
            panelVisible = false;
            loadUserGroupPhotos("");
        } else if (i == R.id.tv_2) {
            binding.llPop.setVisibility(View.GONE);
            panelVisible = false;
            loadUserGroupPhotos(BgmCatalog.INSTANCE.getRyoKey());
        } else if (i == R.id.tv_3) {
            binding.llPop.setVisibility(View.GONE);
            panelVisible = false;
            loadUserGroupPhotos(BgmCatalog.INSTANCE.getRyutoKey());
        } else if (i == R.id.tv_4) {
            binding.llPop.setVisibility(View.GONE);
            panelVisible = false;
            loadUserGroupPhotos(BgmCatalog.INSTANCE.getHaruKey());
        }
    }

    public final void showAvatarPopup(int[] location) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.cyFirstJiangliWrap.getLayoutParams();
        // The margins are offset from the reported coordinates. For example, location (100, 400)
        // gives a left margin of 105 and a top margin of 365.
        layoutParams.leftMargin = location[0] + 5;
        layoutParams.topMargin = location[1] - 35;
        binding.cyFirstJiangliWrap.setVisibility(View.VISIBLE);
    }

    public final void loadUserGroupPhotos(String story_song_id) {
        // Every grid load passes "1" as the second argument; the response arrives in the
        // group-photos observer.
        viewModel.loadGroupPhotosByType(story_song_id, "1");
    }
}
