/*
 * Immutable event holding the push registration id, which toString prints in full.
 */
package com.fenlafen.news.event;

/**
 * Posted on the event bus when the Xiaomi push registration succeeded, with the registration id.
 */
public class RegisterEvent {
    private final String regId;

    public RegisterEvent(String regId) {
        this.regId = regId;
    }

    public String getRegId() {
        return regId;
    }

    @Override
    public String toString() {
        return "RegisterEvent{regId=" + regId + "}";
    }
}
