/*
 * Shows the stored message history of one conversation record in a full-screen, transparent
 * dialog. The factory puts npcUid, recordUid and npcImageUrl into the arguments, onCreate reads
 * them back, and onCreateView builds the vertical list, its adapter and the view-model
 * subscriptions that fill the list when the history arrives. onStart and onStop switch the window
 * blur on and off while the dialog is visible, and dismissal is passed on to an optional outside
 * listener.
 */
package com.valsanix.feature.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valsanix.core.model.network.accompany.MemoryMessageResponse;
import com.valsanix.feature.R;
import com.valsanix.feature.adapter.ChatHistoryStoryLineAdapter;
import com.valsanix.feature.databinding.DialogChatHistoryBinding;
import com.valsanix.feature.viewModel.ChatInStoryViewModel;
import com.valsanix.feature.widget.BgmCatalog;

import java.util.ArrayList;
import java.util.List;

public class ChatHistoryFragment extends DialogFragment {
    public DialogChatHistoryBinding binding;
    public ChatInStoryViewModel viewModel;
    /**
     * Read from the arguments in onCreate, so they stay null if the fragment was built without
     * newInstance.
     */
    public String npcUid, recordUid, npcImageUrl;
    /**
     * Created in onCreateView and passed to the adapter; the memory-message observer refills it on
     * each response.
     */
    public List<MemoryMessageResponse.Messages> messages;
    public ChatHistoryStoryLineAdapter adapter;
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * Use this rather than the constructor: values kept in the arguments bundle survive when the
     * system re-creates the fragment.
     */
    public static ChatHistoryFragment newInstance(String npcUid, String recordUid, String npcImageUrl) {
        ChatHistoryFragment fragment = new ChatHistoryFragment();
        Bundle args = new Bundle();
        args.putString("npcUid", npcUid);
        args.putString("recordUid", recordUid);
        args.putString("npcImageUrl", npcImageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built, because setStyle has no effect
        // on a dialog that already exists.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullTransparentDialog);

        if (getArguments() != null) {
            npcUid = getArguments().getString("npcUid");
            recordUid = getArguments().getString("recordUid");
            npcImageUrl = getArguments().getString("npcImageUrl");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogChatHistoryBinding.inflate(getLayoutInflater());
        messages = new ArrayList<>();

        binding.recycleView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ChatHistoryStoryLineAdapter(requireContext(), messages);
        // Whatever BgmCatalog returns for npcUid is given to the adapter together with npcImageUrl
        // before the adapter is attached to the list.
        String storyLineId = BgmCatalog.INSTANCE.getBgmTitle(npcUid);
        adapter.setUserInfo(storyLineId, npcImageUrl);
        binding.recycleView.setAdapter(adapter);

        setupCloseButton();
        // Must run after the adapter and binding exist, because both observers use them.
        observeViewModel();

        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The superclass runs first and the outside listener second; with no listener set,
        // dismissal does nothing more.
        super.onDismiss(dialog);

        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because getDialog() and its window exist by then, so updateWindowBlur
        // does not return early.
        updateWindowBlur(true);
    }

    @Override
    public void onStop() {
        // The blur is cleared before the superclass stops the dialog, while the window is still
        // reachable.
        updateWindowBlur(false);
        super.onStop();
    }

    private void observeViewModel() {
        // The ViewModel is scoped to this dialog fragment, so it lives no longer than the
        // fragment.
        viewModel = new ViewModelProvider(this).get(ChatInStoryViewModel.class);
        // Starts loading the history for recordUid; the result comes back through
        // getMemoryMessage() and not from this call.
        viewModel.sendMemoryMessage(requireContext(), 1, "", 0, recordUid);
        viewModel.getMemoryMessage().observe(this, new Observer<MemoryMessageResponse>() {
            @Override
            public void onChanged(MemoryMessageResponse memoryMessageResponse) {
                // Clearing first makes each response replace the shown history instead of adding
                // to it; a null response leaves the list empty.
                messages.clear();
                if (memoryMessageResponse != null) {
                    List<MemoryMessageResponse.Messages> list = memoryMessageResponse.getList();
                    if (!list.isEmpty()) messages.addAll(0, list);
                }
                adapter.notifyDataSetChanged();
                // After the refresh the list jumps to its last entry, so the end of the
                // conversation is in view.
                binding.recycleView.scrollToPosition(messages.size() - 1);
            }
        });

        viewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                binding.loading.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void setupCloseButton() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Every call applies edge-to-edge flags, transparent system bars and the overlay background.
     * Only the blur part depends on enableBlur and on the API level.
     */
    public final void updateWindowBlur(boolean enableBlur) {
        // Before the dialog exists, or once the fragment is detached, nothing is changed.
        if (getDialog() == null || getActivity() == null) return;

        Window window = getDialog().getWindow();
        if (window == null) return;

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);
        window.setBackgroundDrawableResource(R.color.blurOverlayColor);

        // On API 30 and above, the decor no longer insets content for the system bars, so the
        // dialog draws behind them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // API 31 and above supports real blur behind the window; the radius is 200 pixels.
            if (enableBlur) {
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.setBlurBehindRadius(200);
                window.setBackgroundDrawableResource(R.color.blurOverlayColor);
                window.setAttributes(lp);
            } else {
                // When blur is switched off, the flag is cleared and the radius is reset to 0, but
                // the overlay background set earlier is kept.
                window.clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.setBlurBehindRadius(0);
                window.setAttributes(lp);
            }
        } else {
            // Below API 31 there is no blur, so the effect is only the overlay color, which is
            // swapped for a fully transparent background when blur is off.
            if (enableBlur) {
                window.setBackgroundDrawableResource(R.color.blurOverlayColor);
            } else {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }
}
