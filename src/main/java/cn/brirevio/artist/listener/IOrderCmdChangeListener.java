/*
 * Declares a single callback that receives a trade command as an int.
 */
package cn.brirevio.artist.listener;

public interface IOrderCmdChangeListener {

    void tradeCmdChange(int tradeCmd);
}
