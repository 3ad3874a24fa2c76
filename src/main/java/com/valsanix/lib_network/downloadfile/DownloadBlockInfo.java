/*
 * Mutable record for one segment of a split, resumable download: its byte range, how much of it
 * has been fetched, which worker owns it and how many retries it has used. All values are plain
 * int fields, public and also reachable through getters and setters. Any relation between them,
 * such as downloadedBytes staying within totalBytes, is up to the code that sets them.
 */
package com.valsanix.lib_network.downloadfile;

/**
 * 断点下载分段下载任务信息表
 */
public class DownloadBlockInfo {
  public int totalBytes;             //当前的线程需要下载的总大小
  public int downloadedBytes;         //已下载量
  public int threadId;                //该线程对应的id
  public int startOffset;                //开始值
  public int endOffset;                //结束值
  public int retryCount;               //错误重试次数
  public int getThreadId() {
    return threadId;
  }
  public int getRetryCount() {
    return retryCount;
  }
  public int getDownloadedBytes() {
    return downloadedBytes;
  }
  public int getTotalBytes() {
    return totalBytes;
  }
  public int getEndOffset() {
    return endOffset;
  }
  public int getStartOffset() {
    return startOffset;
  }
  public void setThreadId(int threadId) {
    this.threadId = threadId;
  }
  public void setRetryCount(int retryCount) {
    this.retryCount = retryCount;
  }
  public void setTotalBytes(int totalBytes) {
    this.totalBytes = totalBytes;
  }
  public void setDownloadedBytes(int downloadedBytes) {
    this.downloadedBytes = downloadedBytes;
  }
  public void setEndOffset(int endOffset) {
    this.endOffset = endOffset;
  }
  public void setStartOffset(int startOffset) {
    this.startOffset = startOffset;
  }
}
