package cn.brirevio.artist.event;

/**
 * Posted when a share has succeeded.
 */
public class EventShareSucc {
}
