/*
 * Shows the memory messages of one card in a full-screen transparent dialog. newInstance stores
 * the ids and image URL as arguments, and onCreate reads them back. onCreateView builds an adapter
 * around the shared messages list, then asks MapViewModel to load page 0 for cardUid and observes
 * its LiveData, refilling that list on each emission. Dismissal is passed on to an optional
 * external listener.
 */
package com.valsanix.feature.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valsanix.core.model.network.accompany.MemoryMessageResponse;
import com.valsanix.feature.R;
import com.valsanix.feature.adapter.MemoryMessageAdapter;
import com.valsanix.feature.databinding.ActivityMemoryMessageBinding;
import com.valsanix.feature.viewModel.MapViewModel;
import com.valsanix.feature.widget.BgmCatalog;

import java.util.ArrayList;
import java.util.List;

public class MemoryMessageFragment extends DialogFragment {
    public ActivityMemoryMessageBinding binding;
    public String npcUid;
    public String cardUid;
    public String npcImageUrl;
    public MemoryMessageAdapter adapter;
    /**
     * This is the same list object the adapter was built with. The observer changes it in place
     * and then notifies the adapter, so assigning a new list here would leave the adapter showing
     * the old one.
     */
    public List<MemoryMessageResponse.Messages> messages;
    public MapViewModel mapViewModel;
    public DialogInterface.OnDismissListener dismissListener;


    public static MemoryMessageFragment newInstance(String npcUid, String cardUid, String npcImageUrl) {
        Bundle args = new Bundle();
        args.putString("npcUid", npcUid);
        args.putString("cardUid", cardUid);
        args.putString("npcImageUrl", npcImageUrl);
        MemoryMessageFragment fragment = new MemoryMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than in a later callback.
        setStyle(STYLE_NORMAL, R.style.FullTransparentDialog);
        Bundle args = getArguments();
        if (args != null) {
            npcUid = args.getString("npcUid");
            cardUid = args.getString("cardUid");
            npcImageUrl = args.getString("npcImageUrl");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Initialize ViewBinding
        binding = ActivityMemoryMessageBinding.inflate(getLayoutInflater());
        messages = new ArrayList<>();

        // RecyclerView
        binding.recycleView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new MemoryMessageAdapter(requireContext(), messages);
        // The partner name is looked up in BgmCatalog by npcUid, which onCreate has already filled
        // because it runs before onCreateView.
        String npcName = BgmCatalog.INSTANCE.getBgmTitle(npcUid);
        adapter.setPartnerInfo(npcName, npcImageUrl);
        binding.recycleView.setAdapter(adapter);

        setupCloseButton();
        observeViewModel();
        return binding.getRoot();
    }

    private void observeViewModel() {
        // ViewModelProvider(this) scopes the model to this dialog, not to the host activity, so
        // its data is not shared with other screens.
        mapViewModel = new ViewModelProvider(this).get(MapViewModel.class);
        // The load is started before the observer is attached; LiveData still delivers its latest
        // value to an observer added afterwards.
        mapViewModel.loadMemoryMessage(requireContext(), cardUid, 0);
        mapViewModel.getMemoryMessageData().observe(this, new Observer<MemoryMessageResponse>() {
            @Override
            public void onChanged(MemoryMessageResponse response) {
                // The list is cleared first, so a null response or an empty list leaves the dialog
                // showing no messages instead of stale ones.
                messages.clear();
                if(response != null){
                    List<MemoryMessageResponse.Messages> newList = response.getList();
                    if(!newList.isEmpty()){
                        // The list was just cleared, so inserting at index 0 gives the same order
                        // as appending.
                        messages.addAll(0,newList);
                    }
                }
                adapter.notifyDataSetChanged();
                // Jumps to the end of the list so that the last message is visible; with no
                // messages the requested position is -1.
                binding.recycleView.scrollToPosition(messages.size() - 1);
            }
        });
    }

    private void setupCloseButton() {
        binding.back.setOnClickListener(v -> dismiss());
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * The base class handles the dismissal first, and the external listener is notified only if
     * one was set.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Notify the listener when the dialog is dismissed
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

}
