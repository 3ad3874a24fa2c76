package com.valsanix.lib_network.downloadfile;

/**
 * 监听下载进度的接口
 */
public interface DownloadCallback {

  /**
   * 开始下载
   */
  void onStart();

  /**
   * 当前下载的进度  字节
   * @param currentBytes     当前下载的字节数
   * @param contentLength    需要下载的文件总字节数
   * @param isDone           当前是否已经下载完成
   */
  void onProgress(long currentBytes, long contentLength, boolean isDone);

  /**
   * 下载文件的结束
   */
  void onFinish();

  /**
   * 下载出错
   *
   * @param errorInfo 错误信息
   */
  void onFailure(String errorInfo);

  /**
   * Optional hook with an empty default, so implementations need not override it.
   */
  default void onSuccess(String filePath) {
  }
}
