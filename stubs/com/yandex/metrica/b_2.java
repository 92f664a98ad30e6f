// Stand-in for AppMetrica SDK internal com.yandex.metrica.b_2 (not served): only the members called.
package com.yandex.metrica;

import android.app.job.JobParameters;

public class b_2 implements Runnable {
    public final ConfigurationJobService a;
    public final JobParameters b;

    public b_2(ConfigurationJobService service, JobParameters params) {
        a = service;
        b = params;
    }

    @Override
    public void run() {
    }
}
