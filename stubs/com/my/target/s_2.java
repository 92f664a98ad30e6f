// Stand-in for myTarget SDK internal com.my.target.s_2 (not served or not public): only the members app.router.MultiCallback calls.
package com.my.target;

public class s_2 {
    public final View b = new View();

    public static class View {
        public void setData(String data) {
        }

        public void setOnLayoutListener(Object listener) {
        }
    }
}
