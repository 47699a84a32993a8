/* Stand-in for the phone's telephony service (a device): install() makes TelephonyManager's
 * hidden getITelephony give an object that is both the framework's ITelephony and the app's, and
 * counts the calls it ends. */
package com.phone.internal.telephony;

import android.telephony.TelephonyManager;

import java.lang.reflect.Proxy;

public class TelephonyStandIn {
    public static int endedCalls;

    public static void install() {
        Object telephony = Proxy.newProxyInstance(ITelephony.class.getClassLoader(),
                new Class<?>[] {ITelephony.class, com.android.internal.telephony.ITelephony.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("endCall")) {
                        endedCalls++;
                        return true;
                    }
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) {
                        return false;
                    }
                    return type.isPrimitive() && type != void.class ? 0 : null;
                });
        TelephonyManager.setupITelephonyForTest((com.android.internal.telephony.ITelephony) telephony);
    }
}
