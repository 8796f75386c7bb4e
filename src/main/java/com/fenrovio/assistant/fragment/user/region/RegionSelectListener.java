/*
 * Callback for a chosen region, where cities carries its sub-regions or null.
 */
package com.fenrovio.assistant.fragment.user.region;

import java.util.List;

public interface RegionSelectListener {
    void onRegionSelected(String region, List<String> cities);
}
