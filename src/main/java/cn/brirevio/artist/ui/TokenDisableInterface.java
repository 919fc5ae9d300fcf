/*
 * Lets a screen show and hide the trade-login-expired notice.
 */
package cn.brirevio.artist.ui;

/**
 * A screen that tells the user the trade login has expired (and hides that notice again).
 */
public interface TokenDisableInterface {
    void showTokenDisableDialog();

    void dismisTokenDisableDialog();
}
