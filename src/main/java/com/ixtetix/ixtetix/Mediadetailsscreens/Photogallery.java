/*
 * Screen that fetches the media feed on a background thread and shows its photo gallery. onCreate
 * binds the views and starts the media task. doInBackground stores the raw reply in respons.
 * onPostExecute then runs on the main thread: it parses that text, fills the heading and
 * description, and builds a grid adapter over the image URLs. A loader that cannot be cancelled
 * covers the screen from the start of the task until the reply is handled, whether or not one
 * arrived.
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

import com.ixtetix.ixtetix.Adapter.Gallery_adapter;
import com.ixtetix.ixtetix.Model.gallerymodel;
import com.ixtetix.ixtetix.R;
import com.ixtetix.ixtetix.Webconnect.Webservice;
import com.leo.simplearcloader.SimpleArcDialog;

import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Photogallery extends AppCompatActivity{
    GridView gv;
    GridLayoutManager Layout;
    Gallery_adapter adapter;
    TextView heading,back,des;
    ArrayList<gallerymodel> models=new ArrayList<>();
    /**
     * Number of grid items, read back from the grid once its adapter is set.
     */
    int count=0;
    /**
     * Raw reply text, written by doInBackground and read in onPostExecute; it stays null when the
     * request throws.
     */
    public String respons = null;
    String api_token="YOUR_API_TOKEN";
    /**
     * Image URLs in reply order; this is the list handed to Gallery_adapter.
     */
    ArrayList<String> piacrray=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photogallery);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must run before the task starts and before the listener below is set, since back,
        // heading, des and gv are null until then.
        initwidgets();
        new media().execute();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    private void initwidgets()
    {
        heading=findViewById(R.id.heading);
        back=findViewById(R.id.backp);
        gv = findViewById(R.id.gv);
        des=findViewById(R.id.des);

    }

    class media extends AsyncTask<URL, Integer, Long> {
        SimpleArcDialog dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new SimpleArcDialog(Photogallery.this);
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
            // Dismissed first, so the loader goes away even when the reply is missing or fails to
            // parse.
            dialog.dismiss();
            // A null reply means the request threw; the screen is then left empty and no message
            // is shown.
            if(respons != null) {
                try {

                    JSONObject jsonObject = new JSONObject(respons);
                    String status = jsonObject.optString("status");
                    String message = jsonObject.optString("Message");
                    // getJSONObject throws when photo_gallery is absent, which lands in the catch
                    // below and skips all display, whereas optString yields an empty string for
                    // missing keys.
                    JSONObject pic = jsonObject.getJSONObject("photo_gallery");
                    String name=pic.optString("name");
                    String description=pic.optString("description");
                    // Heading and description are set before the status check, so they show even
                    // when status is not "1".
                    heading.setText(name);
                    des.setText(description);
                    if (status.equals("1")) {
                        // Cleared so the grid holds only this reply's URLs.
                        piacrray.clear();
                        JSONArray data = pic.getJSONArray("images");
                        if(data.length()!=0) {
                            // Example: an images array with two objects gives two URLs in the same
                            // order, and an entry without image_url adds an empty string. An empty
                            // array leaves the list empty and the grid blank.
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject para = data.getJSONObject(i);
                                String image = para.optString("image_url");
                                piacrray.add(image);
                                models.add(new gallerymodel(image));

                            }
                        }
                        Layout=new GridLayoutManager(Photogallery.this,1);
                        adapter=new Gallery_adapter(Photogallery.this,piacrray);
                            gv.setAdapter(adapter);
                            count = gv.getCount();
                    }else {
                        message=jsonObject.optString("Message");
                        // Any status other than "1" shows the server's Message text as a short
                        // toast instead of the grid.
                        Toast.makeText(Photogallery.this,message,Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }
    }
}
