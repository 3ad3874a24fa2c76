/*
 * Plain data holder whose public string fields the remote and sync sinks fill and Gson turns into
 * one JSON object per log line. @Keep retains the class and its field names through code
 * shrinking, and Gson takes the JSON keys straight from those names, so renaming a field changes
 * the uploaded format.
 */
package com.valsanix.lib_log;

import androidx.annotation.Keep;

@Keep
public class AppTraceLogEntry {
  public String AppId;
  public String ConfigRole;
  public String Channel;
  public String DeviceBrand;
  public String DeviceManufacturer;
  public String OsVersion;
  public String DeviceId;
  public String Timestamp;
  public String AppVersion;
  public String UserId;
  public String IP;
  public String OS;
  public String Level;
  public String LibVersion;
  public String Text;

  @Override
  public String toString() {
    // Unset fields print as the text null through string concatenation, e.g. AppId='null'.
    return "AppTraceLogEntry{" +
        "AppId='" + AppId + '\'' +
        ", ConfigRole='" + ConfigRole + '\'' +
        ", Channel='" + Channel + '\'' +
        ", DeviceBrand='" + DeviceBrand + '\'' +
        ", DeviceManufacturer='" + DeviceManufacturer + '\'' +
        ", OsVersion='" + OsVersion + '\'' +
        ", DeviceId='" + DeviceId + '\'' +
        ", Timestamp='" + Timestamp + '\'' +
        ", AppVersion='" + AppVersion + '\'' +
        ", UserId='" + UserId + '\'' +
        ", IP='" + IP + '\'' +
        ", OS='" + OS + '\'' +
        ", Level='" + Level + '\'' +
        ", LibVersion='" + LibVersion + '\'' +
        ", Text='" + Text + '\'' +
        '}';
  }
}
