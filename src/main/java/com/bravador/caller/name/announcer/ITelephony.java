package com.bravador.caller.name.announcer;

/**
 * The phone's telephony service as PhoneCallReceiver.disconnectPhoneItelephony sees it: the
 * object that TelephonyManager's hidden getITelephony hands back.
 */
public interface ITelephony {

	boolean endCall();
}
