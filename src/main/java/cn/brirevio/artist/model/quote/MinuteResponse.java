/*
 * Pairs the session times in an HqTimeInfo with a list of MinuteInfo entries in one response
 * object.
 */
package cn.brirevio.artist.model.quote;

import java.util.List;

public class MinuteResponse {
    public HqTimeInfo time;
    public List<MinuteInfo> list;
}
