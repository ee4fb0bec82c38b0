/*
 * Each public method names an endpoint and its form fields and hands them to post. post sends an
 * url-encoded POST with the token as the Authorization header and reads the whole reply body as
 * UTF-8 text.
 */
package com.ixtetix.ixtetix.Webconnect;

import com.ixtetix.ixtetix.Retrofit.ApiClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Blocking calls made from the screens' AsyncTasks; each returns the response body, or null when
 * the call fails.
 */
public class Webservice {

    public static String getuserprofile(String email, String password, String token) {
        return post("login", token, "email", email, "password", password);
    }

    public static String forgot(String email, String token) {
        return post("forgot", token, "email", email);
    }

    public static String changepassword(String userid, String newpassword, String token) {
        return post("changepassword", token, "user_id", userid, "password", newpassword);
    }

    public static String livestream(String token) {
        return post("livestream", token);
    }

    public static String volspeakerdetails(int speakerid, String token) {
        return post("speakerdetails", token, "speaker_id", String.valueOf(speakerid));
    }

    public static String voleventdetails(int eventid, String token) {
        return post("eventdetails", token, "event_id", String.valueOf(eventid));
    }

    public static String media(String token) {
        return post("media", token);
    }

    /**
     * Posts the name/value pairs as a form to BASE_URL + path.
     */
    private static String post(String path, String token, String... params) {
        try {
            StringBuilder form = new StringBuilder();
            // params alternate name and value; an odd count indexes past the end, and the catch
            // turns that exception into null.
            for (int i = 0; i < params.length; i += 2) {
                // Only values are URL-encoded and names are written as given, so the value p&w d
                // for password becomes password=p%26w+d.
                form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            // BASE_URL is read on every call, so changing it redirects the next request.
            HttpURLConnection connection = (HttpURLConnection) new URL(ApiClient.BASE_URL + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Authorization", token);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200 gives null without reading the error body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies 4096-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
