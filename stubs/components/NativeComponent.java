// Stand-in for myTarget SDK internal components.NativeComponent (not served): only the members called.
package components;

public class NativeComponent {
    public boolean ready;

    public boolean isReady() {
        return ready;
    }
}
