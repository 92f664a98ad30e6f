// Stand-in for Facebook SDK internal app.media.f0_2 (user settings) (not served or not public): only the members app.router.MultiCallback calls.
package app.media;

public class f0_2 {
    public static final f0_2 a = new f0_2();
    public static final Setting g = new Setting();

    public void d() {
    }

    public static class Setting {
        public boolean a() {
            return false;
        }
    }
}
