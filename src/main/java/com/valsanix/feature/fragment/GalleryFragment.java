/*
 * Shows the cards for one npcUid in a three-column grid and keeps their order and play state in
 * step with app-wide EventBus events. onCreateView loads the cards through a MapViewModel and
 * attaches observers that refill cards, apply creation-time order when a reload was requested in
 * that mode, and switch between grid and empty view. EventBus registration covers onCreate to
 * onDestroy; subscribers switch the sort order, open the first card and update the play status of
 * matching cards in place. Item taps open GalleryDetailActivity, and at guide progress 5 the first
 * item's view is posted for the guide once the grid is laid out.
 */
package com.valsanix.feature.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valsanix.core.model.network.accompany.UserCardModel;
import com.valsanix.core.model.network.accompany.UserCardsResponse;
import com.valsanix.feature.R;
import com.valsanix.feature.activity.GalleryDetailActivity;
import com.valsanix.feature.adapter.GalleryAdapter;
import com.valsanix.feature.databinding.FragmentGalleryBinding;
import com.valsanix.feature.viewModel.MapViewModel;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.lib_common_ui.widget.ToastUtil;
import com.valsanix.lib_utils.util.OtherUtil;
import com.valsanix.lib_utils.util.SPUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import app.event.CardStoryPlayProgressUpdateEvent;
import app.event.TextInfo;

import app.prefs.AppConfig;

import callback.ResultCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GalleryFragment extends Fragment {
    public FragmentGalleryBinding binding;
    public String npcUid;
    public List<UserCardModel> cards = new ArrayList<>();
    public GalleryAdapter adapter;
    /**
     * Either "sortRare" or "sortTime"; onMessageEvent switches it and the observer checks it.
     */
    public String sortOrder = "sortRare";
    public MapViewModel viewModel;

    /**
     * When true, onResume schedules a delayed reload, and the next response is re-sorted by time
     * if that mode is active and then clears the flag.
     */
    public boolean needsReload = false;

    public static GalleryFragment newInstance(String npcUid) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putString("npcUid", npcUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus registration here, matched by the unregister in onDestroy, keeps the
        // subscribers active for the fragment's whole life, not just while its view exists.
        OtherUtil.securityRegisterEventBus(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGalleryBinding.inflate(getLayoutInflater());
        viewModel = new MapViewModel();
        if (getArguments() != null) {
            npcUid = getArguments().getString("npcUid");
        }
        setupRecycler();
        observeViewModel();
        setupListeners();

        return binding.getRoot();
    }

    private void setupRecycler() {
        // The grid starts hidden until the first response shows either it or the empty view.
        binding.recyclerView.setVisibility(View.GONE);
        adapter = new GalleryAdapter(getActivity(), cards);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.recyclerView.setAdapter(adapter);
        Glide.with(this).asGif().load(R.drawable.loadinggif).into(binding.loadingImage);
    }

    private void observeViewModel() {
        viewModel.loadUserCards(npcUid);
        viewModel.getUserCardsData().observe(this, new Observer<UserCardsResponse>() {
            @Override
            public void onChanged(UserCardsResponse userCardsResponse) {
                // Each response replaces the cards; a null response leaves the list empty.
                cards.clear();
                if (userCardsResponse != null) {
                    List<UserCardModel> receivedCards = userCardsResponse.getList();
                    if (!receivedCards.isEmpty()) cards.addAll(receivedCards);
                }

                // With needsReload true and "sortTime" active, the fresh list is put in
                // creation-time order before it is shown. Otherwise it is shown in the order it
                // was received, even when "sortTime" is active.
                if (needsReload && sortOrder.equals("sortTime")) {
                    applySortedCards();
                    needsReload = false;
                } else {
                    adapter.notifyDataSetChanged();
                }

                // Exactly one of the grid and the empty view is visible, depending on whether any
                // cards arrived.
                binding.recyclerView.setVisibility(cards.size() > 0 ? View.VISIBLE : View.GONE);
                binding.emptyView.setVisibility(cards.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });

        viewModel.getCardsLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                binding.loadingView.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });

    }

    private void setupListeners() {
        adapter.setOnItemClickListener(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                int position = (int) result;
                // The position from the adapter indexes into cards, so it refers to the current
                // order, whether received or sorted.
                UserCardModel model = cards.get(position);

                if (model == null || TextUtils.isEmpty(model.getCard_pool_uid())) {
                    ToastUtil.show(getActivity(), ContextCompat.getString(Objects.requireNonNull(getActivity()), R.string.dataError));
                    return;
                }

                Intent intent = new Intent(getActivity(), GalleryDetailActivity.class);
                intent.putExtra("cardUid", model.getCard_uid());
                intent.putExtra("cardPoolUid", model.getCard_pool_uid());
                intent.putExtra("npc_name", model.getNpc_name());
                intent.putExtra("card_name", model.getCard_name());
                intent.putExtra("npc_uid", model.getNpc_uid());
                intent.putExtra("status", model.getStatus());
                // A stored story id of 0 is sent as 1, so a card with story id 0 opens at story 1
                // and one with story id 3 opens at story 3.
                intent.putExtra("cur_story_id", model.getCur_story_id() == 0 ? 1 : model.getCur_story_id());
                startActivity(intent);
            }
        });

        // At guide progress 5, post the first card's view once the list is laid out
        int guideProgress = (int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1);
        if (guideProgress == 5) {
            // The listener stays registered, so on every later layout pass it posts again while
            // cards is non-empty and position 0 has a bound holder.
            binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (adapter == null || cards.isEmpty()) {
                                return;
                            }

                            // Null until position 0 has a view holder, as happens before the first
                            // layout after data arrives; that pass is skipped and a later one
                            // posts.
                            View itemView = findItemView(0);
                            if (itemView == null) {
                                return;
                            }

                            // The "viewXY" event carries the item view as its extra and the first
                            // card model as its payload.
                            TaggedItem event = new TaggedItem("viewXY");
                            event.setExtra(itemView);
                            event.setPayload(cards.get(0));
                            EventBus.getDefault().post(event);
                        }
                    });
        }
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not currently laid out,
     * and that null is returned as it is.
     */
    private View findItemView(int pos) {
        RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(pos);
        return holder != null ? holder.itemView : null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedItem event) {
        // "sortRare" fetches the cards again rather than re-sorting locally, so the list goes back
        // to the order the response arrives in.
        if (event.getName().equals("sortRare")) {
            sortOrder = "sortRare";
            viewModel.loadUserCards(npcUid);
        } else if (event.getName().equals("sortTime")) {
            sortOrder = "sortTime";
            // "sortTime" re-sorts the cards already loaded, with no network call.
            applySortedCards();
        } else if (event.getName().equals("refresh")) {
            // Refresh needs no action here
        } else if (event.getName().equals("showCardView")) {
            // "showCardView" opens the first card in the current order. The story id is fixed by
            // status: 1 for status 1, 2 for status 2, and any other status opens nothing.
            UserCardModel model = cards.get(0);
            if (model == null || TextUtils.isEmpty(model.getCard_pool_uid())) {
                ToastUtil.show(getActivity(), ContextCompat.getString(Objects.requireNonNull(getActivity()), R.string.dataError));
                return;
            }

            if (model.getStatus() == 1) {
                Intent intent = new Intent(getActivity(), GalleryDetailActivity.class);
                intent.putExtra("cardUid", model.getCard_uid());
                intent.putExtra("cardPoolUid", model.getCard_pool_uid());
                intent.putExtra("npc_name", model.getNpc_name());
                intent.putExtra("card_name", model.getCard_name());
                intent.putExtra("npc_uid", model.getNpc_uid());
                intent.putExtra("status", model.getStatus());
                intent.putExtra("cur_story_id", 1);
                startActivity(intent);
            } else if (model.getStatus() == 2) {
                Intent intent = new Intent(getActivity(), GalleryDetailActivity.class);
                intent.putExtra("cardUid", model.getCard_uid());
                intent.putExtra("cardPoolUid", model.getCard_pool_uid());
                intent.putExtra("npc_name", model.getNpc_name());
                intent.putExtra("card_name", model.getCard_name());
                intent.putExtra("npc_uid", model.getNpc_uid());
                intent.putExtra("status", model.getStatus());
                intent.putExtra("cur_story_id", 2);
                startActivity(intent);
            }
        }
    }
    /**
     * Delivered on the main thread. Only the card models change and the adapter is not
     * notified, so the new values appear when items are next bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayProgressComplete(TextInfo textInfo) {
        // The card uid is read from textInfo's first text.
        markCardPlayed(textInfo);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayProgressUpdate(CardStoryPlayProgressUpdateEvent event) {
        // The card uid is taken from component2 and the new story id from component3.
        updateCardProgress(event);
    }
    /**
     * Replaces the contents of cards with a sorted copy; clearing is possible only because
     * sortedByCreateTime returns a separate list.
     */
    public final void applySortedCards() {
        List<UserCardModel> sortedList = sortedByCreateTime();
        cards.clear();
        cards.addAll(sortedList);
        adapter.notifyDataSetChanged();
    }
    public final void markCardPlayed(TextInfo textInfo) {
        // An empty uid or a missing list makes no change, and a uid that matches no card is
        // ignored.
        String cardUid = textInfo.getFirstText();
        if (TextUtils.isEmpty(cardUid) || cards == null) {
            return;
        }

        for (UserCardModel model : cards) {
            if (cardUid.equals(model.getCard_uid())) {
                // Only the first card with a matching uid is updated: its story resets to 1 and
                // its status depends on rarity, so an "SSR" card becomes 2 and an "sr" card
                // becomes 3.
                model.setCur_story_id(1);

                int newStatus = isRareCardType(model.getCard_type()) ? 2 : 3;
                model.setStatus(newStatus);
                return;
            }
        }
    }
    public final boolean isRareCardType(String cardType) {
        // Case-insensitive, so "UR", "ur" and "Ssr" all count as rare; a null cardType is not
        // rare.
        return "ur".equalsIgnoreCase(cardType)
                || "ssr".equalsIgnoreCase(cardType);
    }
    public final void updateCardProgress(CardStoryPlayProgressUpdateEvent event) {
        String cardUid = event.component2();
        if (TextUtils.isEmpty(cardUid) || cards == null) return;

        for (UserCardModel model : cards) {
            if (!cardUid.equals(model.getCard_uid())) continue;
            // Sets the first matching card to the reported story and status 2 whatever its rarity;
            // for example, uid "a" with story 4 leaves card "a" at story 4, status 2.
            model.setCur_story_id(event.component3());
            model.setStatus(2);
            return;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The reload is only scheduled here; the response's observer then re-sorts it and clears
        // needsReload.
        if (needsReload) reloadAfterDelay();
    }
    public final void reloadAfterDelay() {
        // The reload runs on a new thread after a 2000 ms sleep, so the card request starts about
        // two seconds after resume.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    viewModel.loadUserCards(npcUid);
                } catch (InterruptedException e) {
                    // An interrupt during the sleep is rethrown unchecked, ending the thread
                    // without reloading.
                    throw new RuntimeException(e);
                }
            }
        }).start();
    }
    public final List<UserCardModel> sortedByCreateTime() {
        // Sorting a copy leaves cards untouched until applySortedCards swaps the contents in.
        List<UserCardModel> list = new ArrayList<>(cards);
        Collections.sort(list, new Comparator<UserCardModel>() {
            @Override
            public int compare(UserCardModel o1, UserCardModel o2) {
                // Arguments are reversed, so the newest comes first: times 100, 300, 200 become
                // 300, 200, 100. Collections.sort is stable, so cards with equal times keep their
                // earlier order.
                return Long.compare(o2.getCreate_unix_time(), o1.getCreate_unix_time());
            }
        });
        return list;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        OtherUtil.securityUnregisterEventBus(this);
    }
}
