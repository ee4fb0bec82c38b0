/*
 * Runs the two Retrofit requests behind the program chart screen and reports every outcome through
 * the ProgramchartWebcallInterface given at construction. programlist sends the authorisation
 * value plus five filter values and reports a ProgramModel, while filterlist sends only the
 * authorisation value and reports a FilterModel. Both use enqueue, so the methods return at once
 * and the result arrives later in a callback. A success callback needs HTTP 200 and a body status
 * of "1"; any other outcome goes to the matching failed callback, carrying either the server's
 * message or a fixed text.
 */
package com.ixtetix.ixtetix.Programchart.ProgramsWebcall;

import android.util.Log;

import com.ixtetix.ixtetix.Programchart.ProgramsWebcall.FILTERMODEL.FilterModel;
import com.ixtetix.ixtetix.Retrofit.ApiClient;
import com.ixtetix.ixtetix.Retrofit.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProgramWEbcall {
    ProgramchartWebcallInterface programchartWebcallInterface;
    public ProgramWEbcall(ProgramchartWebcallInterface programchartWebcallInterface) {
        this.programchartWebcallInterface = programchartWebcallInterface;
    }
    public void programlist(String autherisation,String date,String venue,String sessionname,String category,String speaker){
        // A new ApiInterface proxy is created from ApiClient on every call to this method.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Arguments go in the order getPrograms declares them: authorisation, date, venue, session
        // name, category, speaker.
        Call<ProgramModel> call = apiService.getPrograms(autherisation,date,venue,sessionname,category,speaker);
        call.enqueue(new Callback<ProgramModel>() {
            @Override
            public void onResponse(Call<ProgramModel> call, Response<ProgramModel> response) {
                Log.d("HttpRequestForLogin", response.toString());

                // Success means the HTTP status code is 200, whatever the reason phrase.
                if(response.code() == 200){
                    // Only the exact string "1" counts as success; "0" or any other value passes
                    // the server's message text to the failed callback.
                    if(response.body().getStatus().equals("1")){
                        programchartWebcallInterface.OnRequestForProgramListSuccess(response.body());
                    }else{
                        programchartWebcallInterface.OnRequestForProgramListFailed(response.body().getMessage());
                    }
                }else{
                    // Any other code, such as 401 or 500, gets the fixed message, and the body is
                    // not read.
                    programchartWebcallInterface.OnRequestForProgramListFailed("Something went wrong, Please try again later !");
                }
            }
            @Override
            public void onFailure(Call<ProgramModel> call, Throwable t) {
                // Retrofit calls this when no HTTP response arrives or the body cannot be
                // converted; the Throwable itself is not passed on.
                programchartWebcallInterface.OnRequestForProgramListFailed("Something went wrong, Please try again later !");
            }
        });
    }

    public void filterlist(String autherisation){
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<FilterModel> call = apiService.getfilter(autherisation);
        call.enqueue(new Callback<FilterModel>() {
            @Override
            public void onResponse(Call<FilterModel> call, Response<FilterModel> response) {
                Log.d("HttpRequestForLogin", response.toString());

                // Same 200 and status "1" rules as the program list request.
                if(response.code() == 200){
                    if(response.body().getStatus().equals("1")){
                        programchartWebcallInterface.OnRequestForFilterSuccess(response.body());
                    }else{
                        // The text comes from the FilterModel field mapped to the capitalised
                        // "Message" key.
                        programchartWebcallInterface.OnRequestForFiltertFailed(response.body().getMessage());
                    }
                }else{
                    programchartWebcallInterface.OnRequestForFiltertFailed("Something went wrong, Please try again later !");
                }
            }
            @Override
            public void onFailure(Call<FilterModel> call, Throwable t) {
                programchartWebcallInterface.OnRequestForFiltertFailed("Something went wrong, Please try again later !");
            }
        });
    }
}
