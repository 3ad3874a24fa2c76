// Stand-in for JCore's JCollectionAuth (cn.jiguang.api.utils), written from the project's callers:
// records whether the user allowed the push SDK to run; JPushInterface.init starts nothing until then.
// A local push-service stand-in: nothing leaves the machine.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
        context.getSharedPreferences("jpush_local", Context.MODE_PRIVATE).edit().putBoolean("auth", auth).apply();
    }
}
