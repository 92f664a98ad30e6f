// Stand-in for Pangle SDK internal tasks.AdHandler (not served): only the members called.
package tasks;

public interface AdHandler {
    void trigger();
}
