/*
 * Shows a paged chat history with an NPC on top of a blurred background image. initPresenters
 * builds the adapter around the messages list, and initEvents requests the first page. Each
 * pull-to-refresh increases page and sends another request, passing the lastId cursor taken from
 * the previous response. The history observer reverses each batch and inserts it at the top of the
 * list the adapter holds, so older messages appear above newer ones. A separate loading observer
 * shows or hides the progress dialog.
 */
package com.valsanix.feature.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.valsanix.core.model.network.accompany.ChatHistoryResponse;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.adapter.ChatHistoryAdapter;
import com.valsanix.feature.databinding.ActivityChatHistoryBinding;
import com.valsanix.feature.viewModel.AccompanyViewMode;
import com.valsanix.feature.widget.BgmCatalog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatHistoryActivity extends CommonActivity {
    private ActivityChatHistoryBinding binding;
    /**
     * Cursor taken from the latest accepted response and sent with the next page request; it
     * starts at 0.
     */
    private long lastId;

    private int page = 1;
    private AccompanyViewMode viewModel;
    /**
     * This is the same list instance handed to ChatHistoryAdapter and is only changed in place, so
     * it must not be reassigned or the adapter would keep showing the old list.
     */
    private List<ChatHistoryResponse.Messages> messages;
    private String npcUid;
    private ChatHistoryAdapter adapter;
    private String userCgUid;

    @Override
    public View getBindingView() {
        binding = ActivityChatHistoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        String lastCgImage = getIntent().getStringExtra("lastCgImage");
        Glide.with(this)
                .load(lastCgImage)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imageView);

        // The blur view renders rlChatBackground with a 15f radius and clears each frame with the
        // window's background drawable.
        binding.blurView.setupWith(binding.rlChatBackground)
                .setFrameClearDrawable(getWindow().getDecorView().getBackground())
                .setBlurRadius(15f);

    }

    private void setupListeners() {
        binding.back.setOnClickListener(v -> finish());

        // Pull-to-refresh loads the next older page rather than reloading, so page only ever
        // grows.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            page = page + 1;
            loadPage();
        });
    }

    @Override
    public void initPresenters() {
        String npcImageUrl = getIntent().getStringExtra("npcImageUrl");
        npcUid = getIntent().getStringExtra("npcUid");
        messages = new ArrayList<>();
        setupListeners();
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ChatHistoryAdapter(this, messages);
        adapter.setUserInfo(BgmCatalog.StoryLineIds.getNpcName(npcUid), npcImageUrl);
        binding.recycleView.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        viewModel = new ViewModelProvider(this).get(AccompanyViewMode.class);
        userCgUid = getIntent().getStringExtra("userCgUid");
        loadPage();
        viewModel.getChatHistory().observe(this, chatHistoryResponse -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            if (chatHistoryResponse == null) return;
            // A last_id of -200 discards the response entirely: lastId and the list stay
            // unchanged, and only the refresh spinner is stopped.
            if (chatHistoryResponse.getLast_id() == -200) {
                return;
            }
            lastId = chatHistoryResponse.getLast_id();
            List<ChatHistoryResponse.Messages> messagesList = chatHistoryResponse.getMessages();
            if (messagesList != null && messagesList.size() > 0) {
                // Reversing and then inserting at index 0 puts the batch in front: a batch [c, b,
                // a] and a list [d, e] give [a, b, c, d, e].
                Collections.reverse(messagesList);
                messages.addAll(0, messagesList);
                adapter.notifyDataSetChanged();
                // Only the first page scrolls to the newest message at the bottom; later pages
                // leave the scroll position where it is.
                if (page == 1) {
                    binding.recycleView.scrollToPosition(messages.size() - 1);
                }
            }
        });
        viewModel.getLoading().observe(this, show -> {
            if (show) {
                showProgressDialog();
            } else {
                dismissProgressDialog();
            }
        });
    }

    private void loadPage() {
        // The dialog is shown here directly and is hidden by the loading observer once the view
        // model reports false.
        showProgressDialog();
        viewModel.loadChatHistory(1, page, lastId, npcUid, userCgUid);
    }
}
