package com.bravador.caller.name.announcer;

/**
 * An event listener that PhoneCallReceiver and SmsReceiver keep in their shared static lists.
 */
public interface MyEventListener {
}
