/*
 * Shows the message history of one memory card over a blurred copy of a background image.
 * initViews loads the "image" URL with Glide and shows the BlurUtils2 result. initPresenters
 * builds the message list, its adapter and the partner title and avatar. initEvents requests the
 * card's messages from MapViewModel and refills the list whenever that LiveData changes. The
 * observer needs messages and adapter from initPresenters to exist before a value is delivered.
 */
package com.valsanix.feature.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valsanix.core.model.network.accompany.MemoryMessageResponse;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.adapter.MemoryMessageAdapter;
import com.valsanix.feature.databinding.ActivityMemoryMessageBinding;
import com.valsanix.feature.viewModel.MapViewModel;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.feature.widget.BlurUtils2;

import java.util.ArrayList;
import java.util.List;

public class MemoryMessageActivity extends CommonActivity {

    public ActivityMemoryMessageBinding binding;
    public MapViewModel viewModel;

    @Override
    public View getBindingView() {
        binding = ActivityMemoryMessageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        String image = getIntent().getStringExtra("image");
        // Loads into a CustomTarget rather than straight into the ImageView, so the drawable can
        // be processed before it is displayed.
        Glide.with(MemoryMessageActivity.this)
                .load(image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // 清理回调
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Expects a BitmapDrawable. The view shows the bitmap returned by
                        // BlurUtils2.blurBitmap with 25f, not the original.
                        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                        Bitmap bitmap2 = BlurUtils2.blurBitmap(MemoryMessageActivity.this, bitmap, 25f);
                        binding.imageView.setImageBitmap(bitmap2);
                    }
                });
    }

    public MemoryMessageAdapter adapter;
    /**
     * Created in initPresenters and handed to the adapter. The observer only changes its contents
     * and never reassigns it.
     */
    public List<MemoryMessageResponse.Messages> messages;
    public String cardUid;
    public String npcUid;

    @Override
    public void initEvents() {
        viewModel = new ViewModelProvider(this).get(MapViewModel.class);
        cardUid = getIntent().getStringExtra("cardUid");
        // cardUid comes straight from the intent, so it is null if the caller omitted it, and it
        // is passed through unchanged.
        viewModel.loadMemoryMessage(this, cardUid, 0);
        viewModel.getMemoryMessageData().observe(this, new Observer<MemoryMessageResponse>() {
            @Override
            public void onChanged(MemoryMessageResponse memoryMessageResponse) {
                // Clearing first means each response replaces the shown messages instead of
                // appending to them. A null response leaves the list empty and still refreshes the
                // adapter.
                messages.clear();
                if (memoryMessageResponse != null) {
                    List<MemoryMessageResponse.Messages> list = memoryMessageResponse.getList();
                    // Inserting at index 0 of the just-cleared list keeps the server's order, so
                    // [a, b, c] is shown as a, b, c.
                    if (!list.isEmpty()) messages.addAll(0, list);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initPresenters() {
        String npcImageUrl = getIntent().getStringExtra("npcImageUrl");
        npcUid = getIntent().getStringExtra("npcUid");
        messages = new ArrayList<>();
        setupBackButton();
        // Vertical and not reversed, so the first message in the list sits at the top.
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new MemoryMessageAdapter(MemoryMessageActivity.this, messages);
        // The title is looked up in BgmCatalog by the intent's npcUid, and the avatar URL is
        // passed as received.
        adapter.setPartnerInfo(BgmCatalog.INSTANCE.getBgmTitle(npcUid), npcImageUrl);
        binding.recycleView.setAdapter(adapter);

    }

    /**
     * 设置返回按钮点击事件
     */
    private void setupBackButton() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
