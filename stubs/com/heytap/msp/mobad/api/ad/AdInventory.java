/*
 * Stand-in for the ad network SDK (not the SDK): its inventory. Whoever runs the app (or a test) offers ads by placement id; the next load for that placement takes them all, and a load that finds none fails.
 */
package com.heytap.msp.mobad.api.ad;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdInventory {

    static final int NO_AD = 1;

    private static final Map<String, List<Object>> OFFERED = new HashMap<>();

    private AdInventory() {
    }

    public static synchronized void offer(String posId, Object... ads) {
        if (!OFFERED.containsKey(posId)) {
            OFFERED.put(posId, new ArrayList<Object>());
        }
        OFFERED.get(posId).addAll(Arrays.asList(ads));
    }

    @SuppressWarnings("unchecked")
    static synchronized <T> List<T> take(String posId) {
        List<?> ads = OFFERED.remove(posId);
        return ads == null ? new ArrayList<T>() : (List<T>) ads;
    }

    static String noAd(String posId) {
        return "no ad for placement " + posId;
    }
}
