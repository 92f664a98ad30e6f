// Stand-in for Pangle SDK internal ui.Finishable (not served): only the members called.
package ui;

public interface Finishable {
    void finishAd();
}
