/*
 * Builds Media3 video renderers that choose decoders through softwareDecoderSelector, while other
 * renderers come unchanged from DefaultRenderersFactory. The selector takes the platform's default
 * decoder list for a MIME type and keeps only the entries whose names contain "omx.google" or
 * "c2.android". If none match, it returns the full default list, so playback can still find a
 * decoder.
 */
package com.valsanix.feature.widget;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 只使用软件解码的渲染器工厂类。
 */
@OptIn(markerClass = UnstableApi.class)
public class SoftwareOnlyRenderersFactory extends DefaultRenderersFactory {

    public SoftwareOnlyRenderersFactory(Context context) {
        super(context);
    }

    /**
     * The passed mediaCodecSelector and enableDecoderFallback are both ignored. The software
     * selector is always used and fallback is always on, so if one decoder fails to start, the
     * next decoder in the filtered list is tried.
     */
    @Override
    public void buildVideoRenderers(
            Context context,
            int extensionRendererMode,
            MediaCodecSelector mediaCodecSelector,
            boolean enableDecoderFallback,
            Handler eventHandler,
            VideoRendererEventListener eventListener,
            long allowedVideoJoiningTimeMs,
            ArrayList<Renderer> out) {
        // 调用父类的方法，但使用自定义的解码器选择器。
        super.buildVideoRenderers(
                context,
                extensionRendererMode,
                softwareDecoderSelector,
                true,
                eventHandler,
                eventListener,
                allowedVideoJoiningTimeMs,
                out);
    }

    /**
     * 选择软解编解码器
     */
    public static final MediaCodecSelector softwareDecoderSelector = new MediaCodecSelector() {
        // The secure and tunneling flags go straight to the default query, and a
        // DecoderQueryException from it reaches the caller. The default order is kept, so the
        // first software decoder in the platform's preferred order is tried first.
        @Override
        public List<MediaCodecInfo> getDecoderInfos(
                String mimeType,
                boolean requiresSecureDecoder,
                boolean requiresTunnelingDecoder)
                throws MediaCodecUtil.DecoderQueryException {
            // 使用系统默认的 MediaCodecSelector 获取编解码器列表。
            List<MediaCodecInfo> decoderInfos = MediaCodecSelector.DEFAULT
                    .getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
            // 过滤出所有软件编解码器。
            List<MediaCodecInfo> softwareDecoderInfos = new ArrayList<>();
            for (MediaCodecInfo info : decoderInfos) {
                // Lowercased so that names such as "OMX.google.h264.decoder" match the lowercase
                // substrings below.
                String codecName = info.name.toLowerCase();
                // Only these two name prefixes count as software decoders; any other codec name is
                // left out of the filtered list.
                if (codecName.contains("omx.google") || codecName.contains("c2.android")) {
                    softwareDecoderInfos.add(info);
                }
            }
            // 如果没有找到任何软件编解码器，则返回系统默认的编解码器列表。
            return softwareDecoderInfos.isEmpty() ? decoderInfos : softwareDecoderInfos;
        }
    };
}
