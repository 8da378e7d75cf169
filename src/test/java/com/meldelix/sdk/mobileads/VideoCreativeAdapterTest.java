/*
 * Checks that a video creative adapter, built from an empty line item with a recording report
 * service, reports quartiles 0 through 4 once, in order, across two completion calls.
 */
package com.meldelix.sdk.mobileads;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.meldelix.sdk.mobileads.model.LineItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoCreativeAdapterTest {

    @Test
    public void completionReportsEveryQuartileNotYetReportedOnce() {
        final List<Object> quartiles = new ArrayList<>();
        AdReportService reports = (AdReportService) Proxy.newProxyInstance(AdReportService.class.getClassLoader(),
                new Class<?>[]{AdReportService.class}, (p, m, args) -> {
                    if (m.getName().equals("reportQuartile")) {
                        quartiles.add(args[1]);
                    }
                    return null;
                });
        // Only the report service matters here; the second constructor argument is left null.
        VideoCreativeAdapter adapter = new VideoCreativeAdapter(new LineItem(new JSONObject()), null, reports);

        adapter.reportVideoComplete();
        // The second completion must add nothing, since every quartile was already reported by the
        // first.
        adapter.reportVideoComplete();

        assertEquals(java.util.Arrays.<Object>asList(0, 1, 2, 3, 4), quartiles);
    }
}
