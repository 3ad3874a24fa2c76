package com.valsanix.lib_network.downloadfile;

/**
 * One progress report of a download: bytes read so far, total length, and whether it is done.
 */
public class DownLoadProgressModel {
    private final long currentBytes;
    private final long contentLength;
    private final boolean done;

    public DownLoadProgressModel(long currentBytes, long contentLength, boolean done) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.done = done;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    public boolean isDone() {
        return done;
    }
}
