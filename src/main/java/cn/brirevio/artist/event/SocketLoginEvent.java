package cn.brirevio.artist.event;

/**
 * Posted when the quote socket has logged in; screens then subscribe their symbols.
 */
public class SocketLoginEvent {
}
