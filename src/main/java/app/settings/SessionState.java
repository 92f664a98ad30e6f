/*
 * Declares accessors for a token, a numeric level and several status flags, plus requestValue,
 * which takes an l0.a_2<String>.
 */
package app.settings;

public interface SessionState {
    String getToken();

    boolean isAvailable();

    void requestValue(l0.a_2<String> callback);

    boolean isLoading();

    boolean isLocked();

    double getLevel();

    boolean isReady();

    boolean isVisible();
}
