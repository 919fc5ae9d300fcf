/*
 * Wraps a single public String field, which is null until assigned.
 */
package cn.brirevio.artist.model.store.user;

public class SessionInfo {
    public String session;
}
