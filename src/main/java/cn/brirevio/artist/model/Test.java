/*
 * Empty class with no fields or methods.
 */
package cn.brirevio.artist.model;

public class Test {
}
