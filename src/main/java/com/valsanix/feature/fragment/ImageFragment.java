/*
 * Shows one image: newInstance stores the URL in the arguments bundle, and onCreateView builds a
 * bare ImageView that ImageLoadUtil fills with center-crop scaling.
 */
package com.valsanix.feature.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;

public class ImageFragment extends Fragment {

    /**
     * The URL travels in the arguments bundle, which the fragment framework restores when it
     * recreates the fragment.
     */
    public static ImageFragment newInstance(String imageUrl) {
        Bundle args = new Bundle();
        args.putString("imageUrl", imageUrl);
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 创建 ImageView
        ImageView imageView = new ImageView(requireContext());
        // Without arguments, the ImageView is returned empty with its default scale type.
        if (getArguments() != null) {
            String imageUrl = getArguments().getString("imageUrl");
            // 居中裁剪图片，填满视图
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // 加载图片到 imageView
            ImageLoadUtil.loadImage(requireContext(), imageUrl, imageView);
        }
        return imageView;
    }
}
