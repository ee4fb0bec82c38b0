/*
 * Shows one event's name and HTML description. onCreate reads the event id from the launching
 * intent, makes the back label close the screen, and starts the background task. The task shows a
 * loader that cannot be cancelled and fetches the raw response into the shared respons field on a
 * worker thread. Back on the UI thread it dismisses the loader and parses the JSON. A status of
 * "1" fills the name view and the WebView; any other status shows the server's Message in a toast.
 */
package com.ixtetix.ixtetix.Eventitems;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetix.ixtetix.R;
import com.ixtetix.ixtetix.Webconnect.Webservice;
import com.leo.simplearcloader.SimpleArcDialog;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class Eventdetails extends AppCompatActivity {

    TextView name,back;
    int eventid;
    WebView  description;
    public String respons = null;
    String api_token = "YOUR_API_TOKEN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eventdetails);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must run before the listener below, because back is only assigned inside initwidgets.
        initwidgets();

        // The launching intent must carry extras; if the "eventid" key is absent, getInt yields 0
        // and that id is requested.
        eventid=getIntent().getExtras().getInt("eventid");
        System.out.println("id"+eventid);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Started only after eventid is set, since doInBackground reads it.
        new eventdetails().execute();
    }


    private void initwidgets() {

        back=findViewById(R.id.kb);
        name=findViewById(R.id.eventename);
        description=findViewById(R.id.webevent);

    }

    /**
     * The generic parameters go unused: execute is called with no URLs and the Long result is
     * always null.
     */
    class eventdetails extends AsyncTask<URL, Integer, Long> {

        SimpleArcDialog dialog;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            dialog = new SimpleArcDialog(Eventdetails.this);
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected Long doInBackground(URL... urls) {

            try {

                // If this call throws, respons keeps its previous value (null on first run), so
                // onPostExecute only dismisses the loader.
                respons= Webservice.voleventdetails(eventid,api_token);
                System.out.println("eventdetails"+respons);

            }catch (Exception e)
            {

                e.printStackTrace();

            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {

        }

        @Override
        protected void onPostExecute(Long result) {

            dialog.dismiss();

            // A null response leaves the name and description views as they were.
            if (respons!=null)
            {
                try {
                    JSONObject jsonObject=new JSONObject(respons);

                    String status=jsonObject.optString("status");
                    String Message=jsonObject.optString("Message");
                    // optString returns "" for a missing key, so a reply without "status" takes
                    // the else branch and may toast an empty Message.
                    if (status.equals("1"))
                    {
                        String event_name=jsonObject.optString("event_name");
                        String event_desc=jsonObject.optString("event_desc");

                        name.setText(event_name);
                        // event_desc is rendered as HTML, not as plain text.
                        description.loadData(event_desc,  "text/html", "utf-8");

                    }
                    else
                        {
                        Toast.makeText(Eventdetails.this, Message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, so the views stay unchanged.
                    e.printStackTrace();
                }

            }
        }
    }


}
