/*
 * Carries an int action code to the withdrawal screens; it is fixed at construction.
 */
package cn.brirevio.artist.event.account;

/**
 * Posted when a withdrawal is done; action 0 closes the screens of the withdrawal flow.
 */
public class WithdrawEvent {

    private int action;

    public WithdrawEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
