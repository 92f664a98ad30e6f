// Stand-in for Google datatransport internal la.c_2 (dropped-event reasons) (not served or not public): only the members app.router.MultiCallback calls.
package la;

public class c_2 {
    public enum a_2 {
        INVALID_PAYLOD
    }
}
