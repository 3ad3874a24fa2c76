/*
 * Base for request bodies that stamps each new instance with the app's version name and a clock
 * timestamp. An instance initializer fills these in, and it runs before any subclass field
 * initializer or constructor body. The setters can replace the values afterwards.
 */
package com.valsanix.lib_network.bean;

import androidx.annotation.Keep;

import com.valsanix.lib_utils.util.AppGlobals;
import com.valsanix.lib_utils.util.BuildProperties;

import androidx.annotation.Nullable;

import clock.ServerClock;

/**
 * TiaBaseRequest 所有的请求体 都应该继承此基类
 * 为每个请求体填充当前app版本等信息
 */
@Keep
public class TiaBaseRequest {

  @Nullable
  private Long localTimestamp;

  @Nullable
  private String staticAppVersion;

  @Nullable
  private String appVersion;

  {
    Object obj = BuildProperties.getBuildConfigValue(AppGlobals.INSTANCE.get(), "VERSION_NAME");
    // A missing or non-String VERSION_NAME leaves the version null.
    staticAppVersion = obj instanceof String ? (String) obj : null;
    localTimestamp = ServerClock.INSTANCE.getTimestamp();
    // Copies the value read two lines above, so it must stay after that assignment.
    appVersion = getStaticAppVersion();
  }

  @Nullable
  public final String getAppVersion() {
    return appVersion;
  }

  @Nullable
  public final Long getLocalTimestamp() {
    return localTimestamp;
  }

  @Nullable
  public final String getStaticAppVersion() {
    return staticAppVersion;
  }

  public final void setAppVersion(@Nullable String appVersion) {
    this.appVersion = appVersion;
  }

  public final void setLocalTimestamp(@Nullable Long localTimestamp) {
    this.localTimestamp = localTimestamp;
  }

  public final void setStaticAppVersion(@Nullable String staticAppVersion) {
    this.staticAppVersion = staticAppVersion;
  }
}
