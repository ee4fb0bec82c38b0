/*
 * Requests the session list through Retrofit and reports the result to the SessionCallInterface
 * passed in at construction. The call is queued asynchronously, so sessionlist returns right away.
 * Exactly one of the two interface methods is called for each response or failure.
 */
package com.ixtetix.ixtetix.SessionList.sessionWebcall;

import android.util.Log;

import com.ixtetix.ixtetix.Retrofit.ApiClient;
import com.ixtetix.ixtetix.Retrofit.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SessionWebcall {
    SessionCallInterface sessionCallInterface;

    public SessionWebcall(SessionCallInterface sessionCallInterface) {
        this.sessionCallInterface = sessionCallInterface;
    }

    public void sessionlist(String autherisation){

        ApiInterface apiClient = ApiClient.getClient().create(ApiInterface.class);
        Call<SessionListModel> call = apiClient.getsessionlist(autherisation);

        call.enqueue(new Callback<SessionListModel>() {
            @Override
            public void onResponse(Call<SessionListModel> call, Response<SessionListModel> response) {

                Log.d("HttpRequestForLogin", response.toString());

                // Success hinges on the HTTP status code being 200, not on the reason phrase.
                if (response.code() == 200) {
                    // A 200 reply still fails unless the body's status is "1". For example, status
                    // "0" forwards the server's own message to the failure callback.
                    if (response.body().getStatus().equals("1")) {

                        sessionCallInterface.OnRequestForSessionListSuccess(response.body());
                    }
                    else {

                        sessionCallInterface.OnRequestForSessionListFailed(response.body().getMessage());
                    }
                } else {

                    // Any other HTTP code, such as 404 or 500, gets a fixed generic message
                    // instead of the server's text.
                    sessionCallInterface.OnRequestForSessionListFailed("Something went wrong, Please try again later !");
                }
            }

            @Override
            public void onFailure(Call<SessionListModel> call, Throwable t) {

                // Retrofit calls this for network errors and for exceptions while creating the
                // request or processing the response. These get the same generic message.
                sessionCallInterface.OnRequestForSessionListFailed("Something went wrong, Please try again later !");

            }
        });

    }

}
