package com.valsanix.feature.widget;

import android.os.Build;
import android.util.Log;

public class XiaomiRedmiDetector {

    public static boolean isXiaomiRedmi() {
        // Both values are lowercased so the checks ignore case. Any model containing "hm" anywhere
        // also matches.
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        String model = Build.MODEL.toLowerCase();

        Log.e("=jdoe=manufacturer=", manufacturer+"=="+model);

        // 小米 manufacturer 包含 "xiaomi"，Redmi 手机的 model 包含 "redmi"
        return manufacturer.contains("xiaomi") && (
                model.contains("redmi") ||
                        model.contains("hm") // 部分旧型号，如 HM 系列
        );
    }
}
