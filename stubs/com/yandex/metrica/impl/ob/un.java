// Stand-in for AppMetrica SDK internal com.yandex.metrica.impl.ob.un (not served): only the members called.
package com.yandex.metrica.impl.ob;

import java.util.concurrent.Executor;

public interface un extends Executor {
}
