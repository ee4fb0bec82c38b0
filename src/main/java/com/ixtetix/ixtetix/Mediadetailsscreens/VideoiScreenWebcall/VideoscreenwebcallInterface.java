/*
 * Callbacks MediaWebcall uses to report the media request's outcome, plus one that takes a video
 * URL.
 */
package com.ixtetix.ixtetix.Mediadetailsscreens.VideoiScreenWebcall;

public interface VideoscreenwebcallInterface {
    void OnRequestFormediaListSuccess(MediaModel mediaModel);
    void OnRequestFormediaListFailed(String message);
    void OnVideoEnalred(String VideoURL);
}
