/*
 * Wraps one ticket string behind a getter; with no setter, it stays null unless it is filled by
 * field name.
 */
package cn.brirevio.artist.model.store.user;

import java.io.Serializable;

/**
 * A one-time ticket of the store server for a money transfer.
 */
public class TicketInfo implements Serializable {

    private String ticket;

    public String getTicket() {
        return ticket;
    }

}
