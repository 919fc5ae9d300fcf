/*
 * Empty class with no fields or methods; it holds no state.
 */
package com.qualeno.main.bean;

public class Defaults {
}
