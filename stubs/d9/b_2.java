// Stand-in for SDK cache internal d9.b_2 (not served or not public): only the members app.router.MultiCallback calls.
package d9;

public class b_2 {
}
