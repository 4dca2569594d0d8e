/*
 * Builds a list of SimInfo records describing the device's active SIM subscriptions.
 * getSimInfoList hands the ActiveSubscriptionsGetter to SystemServiceHelper.invokeSystemService
 * with the subscription service name and log labels. It then maps each returned SubscriptionInfo
 * to MCC, MNC, data roaming flag and carrier name. The result is never null.
 */
package com.yandex.metrica.impl.telephony;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.yandex.metrica.DoNotInline;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@TargetApi(Build.VERSION_CODES.M)
@DoNotInline
public final class SubscriptionHelper {

    public static final SubscriptionHelper INSTANCE = new SubscriptionHelper();

    /* Reads the active subscriptions from the SubscriptionManager, never returning null. */
    static final class ActiveSubscriptionsGetter extends Lambda<List<SubscriptionInfo>> implements Function1<SubscriptionManager, List<SubscriptionInfo>> {

        public static final ActiveSubscriptionsGetter INSTANCE = new ActiveSubscriptionsGetter();

        ActiveSubscriptionsGetter() {
            // The argument 1 is the arity given to Kotlin's Lambda base class, matching the one
            // parameter of Function1.
            super(1);
        }

        public List<SubscriptionInfo> invoke(SubscriptionManager manager) {
            List<SubscriptionInfo> activeSubscriptionInfoList = manager.getActiveSubscriptionInfoList();
            if (activeSubscriptionInfoList != null) {
                return activeSubscriptionInfoList;
            }
            return CollectionsKt.emptyList();
        }
    }

    private SubscriptionHelper() {
    }

    public static final List<SimInfo> getSimInfoList(Context context) {
        // Service lookup and the getter call are delegated to the helper; a null result here is
        // treated below as having no subscriptions.
        List<SubscriptionInfo> list = SystemServiceHelper.invokeSystemService(ActiveSubscriptionsGetter.INSTANCE, context, "telephony_subscription_service", "getting active subcription info list", "SubscriptionManager");
        List<SimInfo> simInfoList = null;
        if (list != null) {
            // Presizes the list to the subscription count; 10 is only the fallback for a
            // non-Collection iterable.
            simInfoList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (SubscriptionInfo subscriptionInfo : list) {
                Integer mcc;
                Integer mnc;
                // From API 29 the MCC and MNC go through SubscriptionCompat, which yields an
                // Integer that may be null; older levels box the int getters.
                if (SystemServiceHelper.isApiAtLeast(Build.VERSION_CODES.Q)) {
                    mcc = SubscriptionCompat.getMcc(subscriptionInfo);
                } else {
                    mcc = Integer.valueOf(subscriptionInfo.getMcc());
                }
                if (SystemServiceHelper.isApiAtLeast(Build.VERSION_CODES.Q)) {
                    mnc = SubscriptionCompat.getMnc(subscriptionInfo);
                } else {
                    mnc = Integer.valueOf(subscriptionInfo.getMnc());
                }
                // Only a value of 1 counts as roaming; any other setting maps to false.
                boolean roaming = subscriptionInfo.getDataRoaming() == SubscriptionManager.DATA_ROAMING_ENABLE;
                CharSequence carrierName = subscriptionInfo.getCarrierName();
                simInfoList.add(new SimInfo(mcc, mnc, roaming, carrierName != null ? carrierName.toString() : null));
            }
        }
        // A null helper result yields an empty list instead of null.
        return simInfoList != null ? simInfoList : CollectionsKt.emptyList();
    }
}
