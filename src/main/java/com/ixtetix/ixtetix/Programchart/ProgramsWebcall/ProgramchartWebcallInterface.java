/*
 * Callbacks implemented by the screen that owns ProgramWEbcall and the adapters: the request
 * results arrive through it, CallProgramList receives the raw yyyy-MM-dd string of a tapped date
 * card, and sessinnavigation receives the session id of a tapped title.
 */
package com.ixtetix.ixtetix.Programchart.ProgramsWebcall;

import com.ixtetix.ixtetix.Programchart.ProgramsWebcall.FILTERMODEL.FilterModel;

public interface ProgramchartWebcallInterface {
    void OnRequestForProgramListSuccess(ProgramModel response);
    void OnRequestForProgramListFailed(String message);
    void OnRequestForFilterSuccess(FilterModel response);
    void OnRequestForFiltertFailed(String message);
    void CallProgramList(String date);
    void sessinnavigation(String sessionid);
    void speakernavigation(int speakerid);
}
