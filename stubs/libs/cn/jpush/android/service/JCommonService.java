// Stand-in for JPush's JCommonService (cn.jpush.android.service), written from the project's callers:
// the Service the app extends and declares for the push SDK. The local stand-in keeps no connection,
// so there is nothing to bind to.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
