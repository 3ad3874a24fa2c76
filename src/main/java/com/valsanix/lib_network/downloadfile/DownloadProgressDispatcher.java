/*
 * Moves progress callbacks onto the main thread. onProgress may be called from any thread; it
 * packs the numbers into a Message for a Handler bound to the main looper. That Handler then calls
 * the subclass's handleProgress on the main thread. The other DownloadCallback methods are not
 * redirected and run on whichever thread calls them.
 */
package com.valsanix.lib_network.downloadfile;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 用来抽象出来的 做一层消息转发 dispatch 某次下载的进度信息
 */
public abstract class DownloadProgressDispatcher implements DownloadCallback {

  public static final int MSG_PROGRESS = 0x02;
  public final Handler handler;

  public DownloadProgressDispatcher() {
    handler = new ProgressHandler(Looper.getMainLooper(), this);
  }

  @Override
  public void onProgress(long currentBytes, long contentLength, boolean progress) {
    Message msg = Message.obtain();
    msg.obj = new DownLoadProgressModel(currentBytes, contentLength, progress);
    msg.what = MSG_PROGRESS;
    handler.sendMessage(msg);
  }


  public static class ProgressHandler extends Handler {
    /**
     * The reference is weak, so queued messages do not keep the dispatcher reachable; once the
     * dispatcher is collected, pending progress is dropped.
     */
    public final WeakReference<DownloadProgressDispatcher> ownerRef;
    public ProgressHandler(Looper lp, DownloadProgressDispatcher dispatcher) {
      super(lp);
      this.ownerRef = new WeakReference<DownloadProgressDispatcher>(dispatcher);
    }
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == MSG_PROGRESS) {
        DownloadProgressDispatcher owner = ownerRef.get();
        if (owner != null) {
          DownLoadProgressModel progressModel = (DownLoadProgressModel) msg.obj;
          owner.handleProgress(progressModel.getCurrentBytes(), progressModel.getContentLength(), progressModel.isDone());
        }
      } else {
        super.handleMessage(msg);
      }
    }
  }


  public abstract void handleProgress(long currentBytes, long contentLength, boolean progress);
}
