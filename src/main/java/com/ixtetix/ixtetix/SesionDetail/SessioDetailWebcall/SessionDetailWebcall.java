/*
 * Fetches one session's details through Retrofit and reports the outcome to a
 * SessionDetailWebcallInterface. The request runs asynchronously via enqueue, so sessiondetail
 * returns at once and one of the success or failure callbacks fires later. Only an HTTP 200 whose
 * body has status "1" counts as success; a 200 with another status passes on the server's message,
 * and any other code or a network failure gives a fixed retry message.
 */
package com.ixtetix.ixtetix.SesionDetail.SessioDetailWebcall;

import android.util.Log;

import com.ixtetix.ixtetix.Retrofit.ApiClient;
import com.ixtetix.ixtetix.Retrofit.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SessionDetailWebcall {

    SessionDetailWebcallInterface sessionDetailWebcallInterface;

    public SessionDetailWebcall(SessionDetailWebcallInterface sessionDetailWebcallInterface) {
        this.sessionDetailWebcallInterface = sessionDetailWebcallInterface;
    }

    /**
     * The authorisation value and session id are passed unchanged to getsessiondetail.
     */
    public void sessiondetail(String autherisation, String sessionid) {

        /********* Get ApiClient Object and its interface inorder to call webservice *******************/
        ApiInterface apiClient = ApiClient.getClient().create(ApiInterface.class);

        /********Get the Call Object inorder to get the responce*******************/
        Call<SessionDetailModel> call = apiClient.getsessiondetail(autherisation,sessionid);
        call.enqueue(new Callback<SessionDetailModel>() {
            @Override
            public void onResponse(Call<SessionDetailModel> call, Response<SessionDetailModel> response) {
                Log.d("HttpRequestForLogin", response.toString());
                // Success hinges on the HTTP status code being 200, not on the reason phrase.
                if (response.code() == 200) {
                    if (response.body().getStatus().equals("1")) {
                        sessionDetailWebcallInterface.OnRequestForSessionDetailSuccess(response.body());
                    } else {
                        sessionDetailWebcallInterface.OnRequestForSessionDetailFailed(response.body().getMessage());
                    }
                } else {
                    sessionDetailWebcallInterface.OnRequestForSessionDetailFailed("Something went wrong, Please try again later !");
                }

            }

            @Override
            public void onFailure(Call<SessionDetailModel> call, Throwable t) {
                // Covers cases where no HTTP response is available, such as a lost connection or a
                // body that cannot be converted.
                sessionDetailWebcallInterface.OnRequestForSessionDetailFailed("Something went wrong, Please try again later !");
            }
        });
    }
}
