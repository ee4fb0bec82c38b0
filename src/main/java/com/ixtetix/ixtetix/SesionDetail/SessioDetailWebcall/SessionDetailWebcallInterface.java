/*
 * Callbacks for the session-detail request and its clickable items: images by position, videos by
 * URL, other sessions by id.
 */
package com.ixtetix.ixtetix.SesionDetail.SessioDetailWebcall;

public interface SessionDetailWebcallInterface {
    void OnRequestForSessionDetailSuccess(SessionDetailModel message);
    void OnRequestForSessionDetailFailed(String message);
    void OnImageEnalred(int position);
    void OnVideoEnalred(String url);
    void OnOtherSessionClick(String sesionid);
}
