package cn.brirevio.artist.event;

/**
 * Asks the screens to subscribe their symbols on the quote socket again.
 */
public class SocketRequestQuoteEvent {
}
