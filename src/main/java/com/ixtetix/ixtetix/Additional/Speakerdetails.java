/*
 * Shows one speaker's details and a horizontal list of other speakers. onCreate binds the views,
 * reads the speaker id from the launching intent and starts the speakerdetails task. The task
 * shows a blocking loader, fetches the JSON in the background into the shared respons field, then
 * parses it on the UI thread. A status of "1" fills the photo, title, HTML description and the
 * other-speakers RecyclerView; any other status shows the server message in a toast.
 */
package com.ixtetix.ixtetix.Additional;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetix.ixtetix.Adapter.Speakerdetails_adapter;
import com.ixtetix.ixtetix.Model.List_speakerdetails;
import com.ixtetix.ixtetix.R;
import com.ixtetix.ixtetix.Webconnect.Webservice;
import com.leo.simplearcloader.SimpleArcDialog;
import com.squareup.picasso.Picasso;

import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Speakerdetails extends AppCompatActivity {
    TextView back,name, company;
    RecyclerView recyclerView;
    WebView description;
    ImageView profile;
    Speakerdetails_adapter detailadapter;
    LinearLayoutManager layoutManager;
    /**
     * Rows for the other-speakers list, appended from the "otherdata" array in onPostExecute and
     * then passed to Speakerdetails_adapter.
     */
    ArrayList<List_speakerdetails> models = new ArrayList<>();
    private int count = 0;
    String api_token = "YOUR_API_TOKEN";
    /**
     * Written by doInBackground and read by onPostExecute; it stays null if the web call throws,
     * so parsing is skipped.
     */
    public String respons=null;
    /**
     * Read by doInBackground, so it must be set before the task is executed.
     */
    int speakerid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speakerdetails);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initwidgets();

        // Bundle.getInt returns 0 when the "speakerid" extra is absent, and that 0 would then be
        // sent to the web service.
        speakerid = getIntent().getExtras().getInt("speakerid");
        // No URL arguments are passed; the task takes its inputs from the activity fields.
        new speakerdetails().execute();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void initwidgets() {
        back = findViewById(R.id.backcome);
        recyclerView = findViewById( R.id.recyclerspeaker);
        profile = findViewById(R.id.detsilspic);
        name = findViewById(R.id.speakername);
        company = findViewById(R.id.description);
        description = findViewById(R.id.sepakerdata);
    }

    /**
     * Runs one speaker-details request: onPreExecute, then doInBackground off the UI thread, then
     * onPostExecute back on it.
     */
    class speakerdetails extends AsyncTask<URL, Integer, Long> {
        SimpleArcDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new SimpleArcDialog (Speakerdetails.this);
            // Not cancelable, so the loader blocks the screen until onPostExecute dismisses it.
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected Long doInBackground(URL... params) {
            try {
                // Any exception is caught below and leaves respons unchanged, which is null on the
                // first run.
                respons = Webservice.volspeakerdetails(speakerid,api_token);
                System.out.println("speakerdetails" + respons);
            } catch (Exception e) {
                e.printStackTrace();

            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        @Override
        protected void onPostExecute(Long result) {
            // Dismissed before parsing, so the loader closes even if the response is null or
            // malformed.
            dialog.dismiss();
            if (respons != null) {
                JSONObject object = null;
                try {
                    object = new JSONObject(respons);
                    String status = object.optString("status");
                    String msg = object.optString("Message");
                    // optString turns a numeric 1 into "1", so both "status":1 and "status":"1"
                    // take this branch; a missing status yields "" and goes to the toast branch.
                    if(status.equals("1")){
                        // Throws JSONException when "speaker_data" is absent, which jumps to the
                        // catch and leaves the views empty.
                        JSONObject jsonObject = object.getJSONObject("speaker_data");
                        int id = jsonObject.optInt("speaker_id");
                        String spekername = jsonObject.optString("speaker_name");
                        String desc = jsonObject.optString("desc");
                        String speakerimage = jsonObject.optString("speaker_image");
                        String speakertitle = jsonObject.optString("speaker_title");
                        // optString gives "" for a missing key, so Picasso is only asked to load a
                        // non-empty URL.
                        if(!speakerimage.equals("")){
                            Picasso.with(Speakerdetails.this).load(speakerimage).into(profile);
                        }
                        name.setText(speakertitle);
                        // The description is rendered as HTML, not as plain text.
                        description.loadData(desc, "text/html", "utf-8");
                        // Throws if "otherdata" is missing; in that case the photo, title and
                        // description are already set but the list is not.
                        JSONArray jsonArray = object.getJSONArray("otherdata");
                        if(jsonArray.length()!=0) {
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jj = jsonArray.getJSONObject(j);
                                int ids = jj.optInt("speaker_id");
                                String pic = jj.optString("speaker_image");
                                String names = jj.optString("speaker_name");
                                String discript = jj.optString("speaker_desc");
                                models.add(new List_speakerdetails(pic,names, discript,ids));
                            }
                        }

                        layoutManager = new LinearLayoutManager(Speakerdetails.this);
                        // Horizontal, not reversed; the layoutManager field created just above is
                        // not the one attached.
                        recyclerView.setLayoutManager(new LinearLayoutManager(Speakerdetails.this,LinearLayoutManager.HORIZONTAL,false));
                        detailadapter = new Speakerdetails_adapter(Speakerdetails.this, models);
                        recyclerView.setAdapter(detailadapter);
                        count = recyclerView.getAdapter().getItemCount();
                    } else{
                        String message = object.optString("message");
                        Toast.makeText(Speakerdetails.this, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // Parsing stops at the first failing step, so any views updated before it keep
                    // their new values.
                    e.printStackTrace();
                }
            }

        }
    }
}
