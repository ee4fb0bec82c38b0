/*
 * Callbacks for the outcome of the session list request and for card taps.
 */
package com.ixtetix.ixtetix.SessionList.sessionWebcall;

public interface SessionCallInterface {
    void OnRequestForSessionListSuccess(SessionListModel body);

    void OnRequestForSessionListFailed(String message);

    void sessiondetailIntent(String sessionid);
}
