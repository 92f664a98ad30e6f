// Stand-in for Pangle SDK internal tasks.PriorityTask (not served): only the members called.
package tasks;

public abstract class PriorityTask implements Runnable {
    public int priority;

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
