/* Stand-in for the phone's hidden telephony interface (a device): the app only ends calls. */
package com.phone.internal.telephony;

public interface ITelephony {
    boolean endCall();
}
