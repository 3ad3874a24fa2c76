/*
 * One process-wide time window shared by every caller: a call passes only when more than
 * timeInterval ms have passed since the last call that passed.
 */
package com.valsanix.feature.widget;

public class Throttle {
    public static long lastTimeMillis = 0;

    /**
     * 判断是否仍在节流时间窗口内
     */
    public static boolean isThrottled(long timeInterval) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastTimeMillis > timeInterval) {
            lastTimeMillis = currentTimeMillis;
            return false; // 不在节流内，放行
        }
        // Blocked calls do not move lastTimeMillis. With an interval of 500, calls at 300 and 501
        // ms after a pass are blocked and passed.
        return true; // 在节流内，跳过
    }

    /**
     * 重置节流状态（可选）
     */
    public static void resetTimestamp() {
        lastTimeMillis = 0;
    }
}
