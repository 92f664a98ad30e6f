// Stand-in for SDK cache internal c9.g_2 (not served or not public): only the members app.router.MultiCallback calls.
package c9;

import java.io.File;

public class g_2 {
    public interface a_2 {
        void c(File file);
    }
}
