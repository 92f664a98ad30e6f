// Stand-in for myTarget SDK internal gestures.UserClickListener (not served): only the members called.
package gestures;

public interface UserClickListener {
    void onUserClick();
}
