/*
 * Carries a login state flag to its listeners.
 */
package cn.brirevio.artist.event;

/**
 * Posted when the user logs in (true) or the login is lost (false).
 */
public class WSLoginEvent {

    /**
     * Defaults to true, so the no-argument constructor means logged in.
     */
    private boolean login = true;

    public WSLoginEvent() {
    }

    public WSLoginEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
