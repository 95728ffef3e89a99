/* Stand-in for JPush's JCommonService (cn.jpush.android, not served): the service the app declares
 * for the SDK to bind to. The stand-in SDK keeps no connection, so nothing binds. */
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
