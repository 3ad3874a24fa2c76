/*
 * Wraps an OkHttp response body so that reading it reports download progress. Length and media
 * type come straight from the wrapped body. source() wraps the original source in a counting
 * ForwardingSource, and each read passes the running byte total to the DownloadCallback on the
 * thread doing the read.
 */
package com.valsanix.lib_network.downloadfile;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProgressResponseBody extends ResponseBody {

  public final ResponseBody responseBody;
  //客户端触发回调的接口
  public final DownloadCallback progressListener;
  //包装完成的BufferedSource
  public BufferedSource bufferedSource;


  public ProgressResponseBody(ResponseBody responseBody, DownloadCallback progressListener) {
    this.responseBody = responseBody;
    this.progressListener = progressListener;
  }

  @Override
  public long contentLength() {
    return responseBody.contentLength();
  }

  @Override
  @Nullable
  public MediaType contentType() {
    return responseBody.contentType();
  }

  @NonNull
  @Override
  public BufferedSource source() {
    // The wrapped source is built lazily and cached, so repeated source() calls share one stream
    // and one byte count.
    if (bufferedSource == null) {
      bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
    }
    return bufferedSource;
  }

  public final Source wrapSource(Source source) {
    return new ForwardingSource(source) {
      //当前读取字节数
      long totalBytes = 0;

      @Override
      public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);

        // End of stream adds nothing. For example, reads of 8192, 8192 and then -1 report 8192,
        // 16384, and 16384 with done true.
        totalBytes += bytesRead != -1 ? bytesRead : 0;
        // 回调，如果contentLength()不知道长度，会返回-1
        if (progressListener != null) {
          progressListener.onProgress(totalBytes, responseBody.contentLength(), bytesRead == -1);
        }

        return bytesRead;
      }

    };
  }
}
