/*
 * Carries a nullable Integer action to the trade screens.
 */
package cn.brirevio.artist.event.hq;

/**
 * Asks the trade screens to reload the user's data: action 1 after a login, 0 after a logout.
 */
public class FxRefreshDataEvent {

    /**
     * A boxed Integer: unboxing a null action into an int throws.
     */
    private Integer action;

    public FxRefreshDataEvent(Integer action) {
        this.action = action;
    }

    public Integer getAction() {
        return action;
    }
}
