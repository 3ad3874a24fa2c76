/*
 * Mutable pair of a download URL and the numeric id that VideoCacheManager uses to name the cached
 * and temp files.
 */
package com.valsanix.feature.widget;

public class VideoTask {
    public String url;
    public int videoId;

    public VideoTask(String url, int videoId) {
        this.url = url;
        this.videoId = videoId;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getUrl() {
        return url;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
