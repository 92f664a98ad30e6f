// Stand-in for Pangle SDK internal com.bytedance.sdk.openadsdk.core.ReporterImpl (not served): only the members called.
package com.bytedance.sdk.openadsdk.core;

import java.util.ArrayList;
import java.util.List;

public class ReporterImpl {
    public final List<String> reportedUrls = new ArrayList<>();

    public void reportUrl(String url) {
        reportedUrls.add(url);
    }
}
