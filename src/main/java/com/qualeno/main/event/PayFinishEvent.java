package com.qualeno.main.event;

/**
 * Posted when a payment has ended, so the order screens close.
 */
public class PayFinishEvent {
}
