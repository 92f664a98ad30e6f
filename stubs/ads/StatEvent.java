// Stand-in for myTarget SDK internal ads.StatEvent (not served): only the members called.
package ads;

public class StatEvent {
}
