// Stand-in for Pangle SDK internal task.NamedRunnable (not served): only the members called.
package task;

public abstract class NamedRunnable implements Runnable {
    public final String name;

    public NamedRunnable(String name) {
        this.name = name;
    }
}
