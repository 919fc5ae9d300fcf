/*
 * Declares an empty public class with no fields or methods.
 */
package cn.brirevio.artist.model;

public class T {
}
