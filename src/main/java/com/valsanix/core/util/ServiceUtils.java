/*
 * Reports whether a service with the given fully qualified class name is in the running services
 * list from ActivityManager.
 */
package com.valsanix.core.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtils {

    /**
    * @description: 判断服务是否开启
    */
    public static boolean isServiceRunning(Context mContext,String className) {
        boolean isRunning = false;
        //ActivityManager  提供与活动、服务、包和进程相关的信息 。有相当多的静态内部类。
        //getSystemService(Context.ACTIVITY_SERVICE)：返回一个ActivityManager，是activity控件服务。
        ActivityManager activityManager = (ActivityManager)mContext.getSystemService(Context.ACTIVITY_SERVICE);
        //返回当前正在运行的服务
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        // An empty list returns false at once; otherwise the loop stops at the first entry whose
        // class name matches.
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            // equals is called on className, so a null argument throws here instead of returning
            // false.
            if (className.equals(serviceList.get(i).service.getClassName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

}
