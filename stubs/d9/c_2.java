// Stand-in for SDK cache internal d9.c_2 (not served or not public): only the members app.router.MultiCallback calls.
package d9;

import java.io.File;

public class c_2 {
    public static class b_2 {
        public d9.b_2 g;
        public File f;
        public Runnable h;
    }
}
