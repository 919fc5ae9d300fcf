/*
 * Interface holding the constant HQ_INDEX, equal to 3, and a getter for a selected index.
 */
package cn.brirevio.base.listener;

public interface SelectIndexListener {
    int HQ_INDEX = 3;
    int getSelectIndex();
}
