// Stand-in for SDK internal yd.x_2 (a task result) (not served or not public): only the members app.router.MultiCallback calls.
package yd;

public class x_2 {
}
