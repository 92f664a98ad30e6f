// Stand-in for AppMetrica SDK internal com.yandex.metrica.impl.ob.O6 (not served): only the members called.
package com.yandex.metrica.impl.ob;

public interface O6 {
    void a();
}
