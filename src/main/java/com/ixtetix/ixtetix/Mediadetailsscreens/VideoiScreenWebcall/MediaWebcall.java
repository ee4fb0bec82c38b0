/*
 * Requests the media feed through Retrofit and reports the outcome to the
 * VideoscreenwebcallInterface given at construction. Medialist queues the call asynchronously and
 * returns at once, and the listener hears back later through one of its two request callbacks.
 */
package com.ixtetix.ixtetix.Mediadetailsscreens.VideoiScreenWebcall;

import android.util.Log;

import com.ixtetix.ixtetix.Retrofit.ApiClient;
import com.ixtetix.ixtetix.Retrofit.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MediaWebcall {
    VideoscreenwebcallInterface videoscreenwebcallInterface;

    public MediaWebcall(VideoscreenwebcallInterface videoscreenwebcallInterfacein) {
        videoscreenwebcallInterface = videoscreenwebcallInterfacein;
    }
    public void Medialist(String autherisation) {

        // A fresh service is built from ApiClient on each call.
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<MediaModel> call = apiService.getmedia(autherisation);
        call.enqueue(new Callback<MediaModel>() {
            @Override
            public void onResponse(Call<MediaModel> call, Response<MediaModel> response) {
                Log.d("HttpRequestForLogin", response.toString());
                // Compares the HTTP status code: the reason phrase is empty over HTTP/2 and may
                // read otherwise elsewhere.
                if (response.code() == 200) {
                    // Only an HTTP 200 whose body status is exactly "1" counts as success; any
                    // other status forwards the server's Message.
                    if (response.body().getStatus().equals("1")) {

                        videoscreenwebcallInterface.OnRequestFormediaListSuccess(response.body());
                    } else  {
                        videoscreenwebcallInterface.OnRequestFormediaListFailed(response.body().getMessage());
                    }
                } else {
                    // Non-200 replies and transport failures produce the same fixed text.
                    videoscreenwebcallInterface.OnRequestFormediaListFailed("Something went wrong, Please try again later !");
                }
            }

            @Override
            public void onFailure(Call<MediaModel> call, Throwable t) {
                videoscreenwebcallInterface.OnRequestFormediaListFailed("Something went wrong, Please try again later !");
            }
        });

    }
}
