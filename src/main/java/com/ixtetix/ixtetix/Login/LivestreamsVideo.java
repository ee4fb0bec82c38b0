/*
 * Screen that fetches a list of stream video clips once when it is created and shows them in a
 * grid. onCreate starts the nested task, which shows a loader that can't be cancelled, calls the
 * web service off the main thread and keeps the raw reply in the shared respons field. Back on the
 * main thread the task parses that reply into models and binds them through Videostreamadapter.
 * The task itself is handed to the adapter as its listener, and its OnVideoEnalred, unlike the
 * activity's, passes a clip URL to an external viewer.
 */
package com.ixtetix.ixtetix.Login;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetix.ixtetix.Adapter.Videostreamadapter;
import com.ixtetix.ixtetix.Mediadetailsscreens.VideoiScreenWebcall.MediaModel;
import com.ixtetix.ixtetix.Mediadetailsscreens.VideoiScreenWebcall.VideoscreenwebcallInterface;
import com.ixtetix.ixtetix.Model.streamvideomodel;
import com.ixtetix.ixtetix.R;
import com.ixtetix.ixtetix.Webconnect.Webservice;
import com.leo.simplearcloader.SimpleArcDialog;

import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LivestreamsVideo extends AppCompatActivity implements VideoscreenwebcallInterface {
    TextView backv;
    GridView gv;
    /**
     * Filled only by the task's onPostExecute and never cleared, so each clip in a reply appends
     * one entry; this same list is given to the adapter.
     */
    ArrayList<streamvideomodel> models = new ArrayList<streamvideomodel>();
    Videostreamadapter adapter;
    GridLayoutManager Layout;
    /**
     * Holds the grid's item count after binding; it stays 0 when the reply is missing, can't be
     * parsed or has a status other than 1.
     */
    int count = 0;
    String api_token = "YOUR_API_TOKEN";
    /**
     * Written on the background thread by doInBackground and read on the main thread in
     * onPostExecute; while it is null no grid and no message appear.
     */
    public String respons = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.livestreams_video);
        backv = findViewById(R.id.backv);
        gv = findViewById(R.id.gv);
        // Runs once per activity instance; its loader can't be cancelled, so the screen stays
        // covered until the reply has been handled.
        new livevideo().execute();
        backv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }



    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void OnRequestFormediaListSuccess(MediaModel body) {

    }

    @Override
    public void OnRequestFormediaListFailed(String message) {

    }

    @Override
    public void OnVideoEnalred(String VideoURL) {

    }

    /**
     * Non-static inner class, so it reads and writes the activity's fields (respons, models, gv,
     * count) directly and uses the activity as the Context for the loader, adapter and Intent.
     */
    class livevideo extends AsyncTask<URL, Integer, Long> implements VideoscreenwebcallInterface {

        SimpleArcDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new SimpleArcDialog(LivestreamsVideo.this);
            dialog.setCancelable(false);
            dialog.show();
        }


        @Override
        protected Long doInBackground(URL... params) {
            try {

                // Any exception here is only printed, which leaves respons null, so onPostExecute
                // skips parsing.
                respons = Webservice.livestream(api_token);
                System.out.println("speakerresponse" + respons);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The Long result carries nothing; onPostExecute reads respons instead.
            return null;
        }


        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        @Override
        protected void onPostExecute(Long result) {
            // The loader is dismissed first, so it goes away on every path, including a null reply
            // or a JSON error.
            dialog.dismiss();
            if (respons != null) {
                try {
                    JSONObject jsonObject = new JSONObject(respons);
                    String status = jsonObject.optString("status");
                    String Message = jsonObject.optString("Message");
                    // optString gives an empty string for a missing status, so a reply without one
                    // falls to the message branch.
                    if (status.equals("1")) {

                        // getJSONArray throws when video_clippings is absent or not an array; the
                        // JSONException is caught below and the grid stays unbound.
                        JSONArray data = jsonObject.getJSONArray("video_clippings");

                        // With an empty array the loop is skipped but an adapter is still set,
                        // giving an empty grid.
                        if (data.length() != 0) {

                            for (int i = 0; i < data.length(); i++) {

                                JSONObject obj1 = data.getJSONObject(i);
                                String url = obj1.optString("url");
                                String img = obj1.optString("img");
                                String title = obj1.optString("title");
                                // Missing text fields come back as empty strings and a missing id
                                // as 0, so every entry still builds a model.
                                int id = obj1.optInt("id");

                                models.add(new streamvideomodel(img, url, title, id));
                            }

                        }

                        Layout = new GridLayoutManager(LivestreamsVideo.this, 1);

                        // The third argument is this task, not the activity, so listener calls
                        // from the adapter reach the task's methods below.
                        adapter = new Videostreamadapter(LivestreamsVideo.this, models,this);
                        gv.setAdapter(adapter);
                        count = gv.getCount();

                    } else {
                        // Same value as Message above; an absent Message gives an empty toast.
                        String msg = jsonObject.optString("Message");

                        Toast.makeText(LivestreamsVideo.this, msg, Toast.LENGTH_SHORT).show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void OnRequestFormediaListSuccess(MediaModel body) {

        }

        @Override
        public void OnRequestFormediaListFailed(String message) {

        }

        @Override
        public void OnVideoEnalred(String VideoURL) {
            // Hands the clip URL to whichever app handles ACTION_VIEW for it; startActivity here
            // is the enclosing activity's.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(VideoURL));
            startActivity(i);
        }


    }


}
