// Stand-in for Firebase internal we.d_2 (an exception type) (not served or not public): only the members app.router.MultiCallback calls.
package we;

public class d_2 extends Exception {
}
