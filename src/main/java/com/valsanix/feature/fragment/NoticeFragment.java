/*
 * Shows a single notice image. Callers set a URL and/or a bitmap before the view is created.
 * onCreateView sends a tracking event, starts loading imageUrl into the image view, then sets the
 * bitmap directly.
 */
package com.valsanix.feature.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valsanix.core.track.TrackerApi;
import com.valsanix.feature.databinding.FragmentNoticeBinding;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;

public class NoticeFragment extends Fragment {

    public FragmentNoticeBinding binding;
    public Bitmap image;
    public String imageUrl;

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNoticeBinding.inflate(inflater);
        TrackerApi.INSTANCE.sendEvent("iutluc");

        ImageLoadUtil.loadImage(getContext(), imageUrl, binding.noticeImage);
        // Runs right after the load call, so a set bitmap appears at once, and a null image clears
        // the drawable. Whether the URL load later replaces it depends on ImageLoadUtil.
        binding.noticeImage.setImageBitmap(image);

        return binding.getRoot();
    }
}
