package com.ixtetix.ixtetix.Retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the backend; BASE_URL is the one setting that both this client
 * and Webservice read.
 */
public class ApiClient {

    public static String BASE_URL = "http://localhost:8080/";

    /**
     * A new client on each call; BASE_URL is read then, so a change to it applies to clients built
     * later.
     */
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
