/*
 * Holds a single name string, which stays null until setName is called; nothing else is kept or
 * checked.
 */
package com.qualeno.account.model;

/**
 * The name that the set nickname call answers with.
 */
public class NickNameInfo {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
