/*
 * A single method: the id by which two list items count as the same.
 */
package com.qualeno.baseui.adapter;

/** A list item that tells by its id whether two items are the same one. */
public interface IDifference {
    String getUniqueId();
}
