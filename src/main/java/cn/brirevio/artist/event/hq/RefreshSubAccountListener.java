/*
 * Declares an empty class with no fields, methods or constructor beyond the default.
 */
package cn.brirevio.artist.event.hq;

public class RefreshSubAccountListener {
}
