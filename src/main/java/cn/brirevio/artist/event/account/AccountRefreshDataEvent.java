/*
 * Carries an int action code to the account screens; it is fixed at construction.
 */
package cn.brirevio.artist.event.account;

/**
 * Asks the account screens to reload the balance after a deposit or withdrawal.
 */
public class AccountRefreshDataEvent {

    private int action;

    public AccountRefreshDataEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
