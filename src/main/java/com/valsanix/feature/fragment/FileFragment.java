/*
 * Shows the CG entries for one npcUid in a three-column grid, with a loading animation and an
 * empty view. onCreateView reads npcUid, creates a MapViewModel, then sets up the list, starts the
 * load and attaches the observers that refill userCgs and switch between grid and empty view.
 * Tapping an item opens FileDetailActivity for that entry's group, provided the entry has a group
 * uid.
 */
package com.valsanix.feature.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.valsanix.core.model.network.accompany.UserCgsResponse;
import com.valsanix.feature.R;
import com.valsanix.feature.activity.FileDetailActivity;
import com.valsanix.feature.adapter.FileAdapter;
import com.valsanix.feature.databinding.FragmentFileBinding;
import com.valsanix.feature.viewModel.MapViewModel;
import com.valsanix.lib_common_ui.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import callback.ResultCallback;

public class FileFragment extends Fragment {
    public FragmentFileBinding binding;
    public String npcUid;
    /**
     * The list the adapter is built on; the observer clears and refills it on each response.
     */
    public List<UserCgsResponse.UserCgModel> userCgs = new ArrayList<>();
    public FileAdapter adapter;
    public MapViewModel viewModel;

    public static FileFragment newInstance(String npcUid) {
        FileFragment fragment = new FileFragment();
        Bundle args = new Bundle();
        args.putString("npcUid", npcUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFileBinding.inflate(getLayoutInflater());
        // Created directly instead of through ViewModelProvider, so each onCreateView call gets a
        // new instance that this fragment alone holds.
        viewModel = new MapViewModel();
        if (getArguments() != null) {
            // Without arguments, npcUid stays null and is passed to loadUserCgs like that.
            npcUid = getArguments().getString("npcUid");
        }
        setupViews();
        observeViewModel();
        setupItemClick();

        return binding.getRoot();
    }

    private void setupViews() {
        // The empty view starts hidden, so it does not flash before the first response decides
        // between grid and empty state.
        binding.emptyView.setVisibility(View.GONE);
        adapter = new FileAdapter(getActivity(), userCgs);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.recyclerView.setAdapter(adapter);
        Glide.with(this).asGif().load(R.drawable.loadinggif).into(binding.loadingImage);
    }
    private void observeViewModel() {
        // The load starts before the observers are attached; the result reaches them through
        // getUserCgsData().
        viewModel.loadUserCgs(npcUid);
        viewModel.getUserCgsData().observe(this, new Observer<UserCgsResponse>() {
            @Override
            public void onChanged(UserCgsResponse userCgsResponse) {
                // Clearing first means each response replaces the grid's contents; a null response
                // counts as no entries.
                userCgs.clear();
                if (userCgsResponse != null) {
                    List<UserCgsResponse.UserCgModel> cgs = userCgsResponse.getList();
                    if (!cgs.isEmpty()) userCgs.addAll(cgs);
                }
                adapter.notifyDataSetChanged();
                // Exactly one of the grid and the empty view is visible: with 0 entries the empty
                // view shows, with 1 or more the grid does.
                binding.recyclerView.setVisibility(userCgs.size() > 0 ? View.VISIBLE : View.GONE);
                binding.emptyView.setVisibility(userCgs.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });

        viewModel.getCardsLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Follows the view model's loading flag: true shows the loading view and false
                // hides it.
                binding.loadingView.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });
    }
    private void setupItemClick() {
        adapter.setOnItemClickListener(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                // The adapter reports the tapped position as an Integer, which indexes into
                // userCgs.
                int position = (int) result;
                UserCgsResponse.UserCgModel model = userCgs.get(position);

                // An entry that is null or has an empty group uid cannot open a detail page, so a
                // data-error toast is shown instead.
                if (model == null || TextUtils.isEmpty(model.getGroup_uid())) {
                    ToastUtil.show(getActivity(), ContextCompat.getString(Objects.requireNonNull(getActivity()), R.string.dataError));
                    return;
                }

                // The extra keys here are the ones FileDetailActivity reads; groupId carries the
                // group uid that was checked above.
                Intent intent = new Intent(getActivity(), FileDetailActivity.class);
                intent.putExtra("groupId", model.getGroup_uid());
                intent.putExtra("npc_name", model.getNpc_name());
                intent.putExtra("user_cg_name", model.getUser_cg_name());
                intent.putExtra("npc_uid", model.getNpc_uid());
                startActivity(intent);
            }
        });
    }
}
