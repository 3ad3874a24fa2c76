/*
 * Reports a download's start, byte progress and error message to listeners.
 */
package com.valsanix.lib_network.downloadfile;

public interface DownloadListener {
        void onStart();

        void onProgress(long currentBytes, long totalBytes, boolean progress);

        void onError(String message);
}
