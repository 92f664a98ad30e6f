// Stand-in for AppMetrica SDK class com.yandex.metrica.ConfigurationJobService (not served): only the members called.
package com.yandex.metrica;

public class ConfigurationJobService {
    public Executors b;

    public interface Executors {
        Object a();
    }
}
