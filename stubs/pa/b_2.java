// Stand-in for Google datatransport internal pa.b_2 (synchronization guard) (not served or not public): only the members app.router.MultiCallback calls.
package pa;

public interface b_2 {
    interface a_2 {
        Object e();
    }
}
