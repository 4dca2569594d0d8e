/*
 * Runs a getter on a named system service: null, logged, if it is missing or throws.
 * Also checks the API level.
 */
package com.yandex.metrica.impl.telephony;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import kotlin.jvm.functions.Function1;

public final class SystemServiceHelper {

    private static final String TAG = "SystemServiceHelper";

    public static boolean isApiAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    @SuppressWarnings("unchecked")
    public static <S, R> R invokeSystemService(Function1<S, R> getter, Context context, String serviceName, String whileWhat, String serviceClassName) {
        S service = (S) context.getSystemService(serviceName);
        if (service == null) {
            Log.w(TAG, serviceClassName + " is not available");
            return null;
        }
        try {
            return getter.invoke(service);
        } catch (Exception e) {
            Log.w(TAG, "Exception while " + whileWhat, e);
            return null;
        }
    }
}
