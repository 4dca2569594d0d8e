/*
 * Runs getSimInfoList as an app calls it, against Robolectric's SubscriptionManager.
 */
package com.yandex.metrica.impl.telephony;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Feeds fake subscriptions to Robolectric's shadow SubscriptionManager, then turns each SimInfo
 * from getSimInfoList into one "mcc mnc roaming carrier" string, so a test checks the whole list
 * with one assertEquals. Each test changes the shadow's state and then calls getSimInfoList.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowSubscriptionManager subscriptions = shadowOf(context.getSystemService(SubscriptionManager.class));

    private static SubscriptionInfo sim(String mcc, String mnc, int roaming, String carrier) {
        return ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setMcc(mcc).setMnc(mnc)
                .setDataRoaming(roaming).setCarrierName(carrier).buildSubscriptionInfo();
    }

    /**
     * A null Integer prints as "null", so a code that could not be read stays visible in the
     * string.
     */
    private String simInfos() {
        return SubscriptionHelper.getSimInfoList(context).stream()
                .map(s -> s.mcc + " " + s.mnc + " " + s.roaming + " " + s.carrierName).toList().toString();
    }

    @Test
    public void listsEachActiveSubscription() {
        subscriptions.setActiveSubscriptionInfos(sim("250", "01", 1, "Alpha"), sim("310", "260", 0, "Beta"));
        // Integer.valueOf("01") gives 1, so the leading zero of the MNC is lost, and data roaming
        // 1 shows as true.
        assertEquals("[250 1 true Alpha, 310 260 false Beta]", simInfos());
    }

    @Test
    public void noSubscriptionsOrNoPermissionGiveAnEmptyList() {
        subscriptions.setActiveSubscriptionInfoList(null);
        assertEquals("[]", simInfos());
        // Denying READ_PHONE_STATE is expected to give an empty list, as a null list does, not
        // null or an exception.
        subscriptions.setReadPhoneStatePermission(false);
        assertEquals("[]", simInfos());
    }

    @Test
    public void readsMccAndMncByApiLevel() {
        subscriptions.setActiveSubscriptionInfos(sim("abc", "", 0, "Alpha"));
        // Both "abc" and "" make Integer.valueOf throw NumberFormatException, which toInteger
        // turns into null.
        assertEquals("[null null false Alpha]", simInfos());
        // Below API 29 the int getters give 0, not null.
        subscriptions.setActiveSubscriptionInfos(sim(null, null, 0, "Alpha"));
        // With SDK_INT at 28, isApiAtLeast(29) returns false for the rest of this test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        assertEquals("[0 0 false Alpha]", simInfos());
    }
}
