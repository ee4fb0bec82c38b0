/*
 * Screen that fetches the media feed and shows its press clippings section, following the same
 * steps as the photo gallery screen but reading press_clipings. onCreate binds the views and
 * starts the media task. doInBackground stores the raw reply in respons off the main thread.
 * onPostExecute parses it, sets the heading and description, and hands the image URLs to
 * Press_adapter for the grid. The loader cannot be cancelled, so the screen stays covered until
 * the reply is handled.
 */
package com.ixtetix.ixtetix.Mediadetailsscreens;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetix.ixtetix.Adapter.Press_adapter;
import com.ixtetix.ixtetix.Model.Pressmodel;
import com.ixtetix.ixtetix.R;
import com.ixtetix.ixtetix.Webconnect.Webservice;
import com.leo.simplearcloader.SimpleArcDialog;

import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pressclippings extends AppCompatActivity{
    GridView gv;
    GridLayoutManager Layout;
    Press_adapter adapter;
    TextView heading,back,descriptipon;
    ArrayList<Pressmodel> models=new ArrayList<>();
    int count=0;
    /**
     * Carries the reply text from doInBackground to onPostExecute; it is null when the web call
     * threw.
     */
    public String respons = null;
    String api_token="YOUR_API_TOKEN";
    /**
     * Image URLs appended in reply order and shown by Press_adapter.
     */
    ArrayList<String> pressarray=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pressclippings);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The views must be bound first, because the task's result handler and the back listener
        // both use them.
        initwidgets();
        new media().execute();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initwidgets() {
        heading=findViewById(R.id.heading);
        descriptipon=findViewById(R.id.des);
        back=findViewById(R.id.backpr);
        gv = findViewById(R.id.gv);

    }

    class media extends AsyncTask<URL, Integer, Long> {
        SimpleArcDialog dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new SimpleArcDialog(Pressclippings.this);
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected Long doInBackground(URL... params) {

            try {
                respons = Webservice.media(api_token);
                System.out.println ("speakerresponse" + respons);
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
            // Dismissed before parsing, so a bad or missing reply still frees the screen.
            dialog.dismiss();
            // With no reply, nothing further happens and the views keep their layout defaults.
            if (respons != null) {
                try {

                    JSONObject jsonObject = new JSONObject(respons);
                    String status = jsonObject.optString("status");
                    String message = jsonObject.optString("Message");
                    // A missing press_clipings object throws JSONException and skips everything
                    // below, including the heading.
                    JSONObject pic = jsonObject.getJSONObject("press_clipings");
                    String name = pic.optString("name");
                    String descriptions = pic.optString("description");
                    // Set before checking status, so name and description appear even on a failed
                    // status.
                    heading.setText(name);
                    descriptipon.setText(descriptions);
                    if (status.equals("1")) {

                        JSONArray data = pic.getJSONArray("images");
                        if (data.length() != 0) {
                            // Example: three image objects add three URLs, in order; a missing
                            // image_url adds an empty string, and an empty array leaves the grid
                            // blank.
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject para = data.getJSONObject(i);
                                String image = para.optString("image_url");
                                pressarray.add(image);
                                models.add(new Pressmodel(image));
                            }
                        }
                        Layout = new GridLayoutManager(Pressclippings.this, 1);
                        adapter = new Press_adapter(Pressclippings.this, pressarray);
                        gv.setAdapter(adapter);
                        count = gv.getCount();

                    } else {
                        message = jsonObject.optString("Message");
                        // For any status but "1", the server's Message is shown as a toast and no
                        // adapter is set.
                        Toast.makeText(Pressclippings.this, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
