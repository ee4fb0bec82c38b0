/*
 * Each method becomes a GET to its annotated path relative to the Retrofit base URL. The given
 * value is sent as the Authorization header, and Gson converts the body to the model type.
 */
package com.ixtetix.ixtetix.Retrofit;

import com.ixtetix.ixtetix.Mediadetailsscreens.VideoiScreenWebcall.MediaModel;
import com.ixtetix.ixtetix.Programchart.ProgramsWebcall.FILTERMODEL.FilterModel;
import com.ixtetix.ixtetix.Programchart.ProgramsWebcall.ProgramModel;
import com.ixtetix.ixtetix.SesionDetail.SessioDetailWebcall.SessionDetailModel;
import com.ixtetix.ixtetix.SessionList.sessionWebcall.SessionListModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Retrofit requests of the webcall classes; the first argument is always the Authorization value.
 */
public interface ApiInterface {

    @GET("sessionlist")
    Call<SessionListModel> getsessionlist(@Header("Authorization") String autherisation);

    /**
     * session_id is sent as a query parameter, for example ?session_id=12.
     */
    @GET("sessiondetail")
    Call<SessionDetailModel> getsessiondetail(@Header("Authorization") String autherisation, @Query("session_id") String sessionid);

    /**
     * Retrofit leaves out any query parameter passed as null, so callers can send only the filters
     * they use.
     */
    @GET("programs")
    Call<ProgramModel> getPrograms(@Header("Authorization") String autherisation, @Query("date") String date, @Query("venue") String venue,
                                   @Query("session") String sessionname, @Query("category") String category, @Query("speaker") String speaker);

    @GET("filter")
    Call<FilterModel> getfilter(@Header("Authorization") String autherisation);

    @GET("media")
    Call<MediaModel> getmedia(@Header("Authorization") String autherisation);
}
