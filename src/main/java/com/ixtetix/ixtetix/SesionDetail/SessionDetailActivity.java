/*
 * onCreate wires the back button and both grids, shows a loader that can't be cancelled, and asks
 * SessionDetailWebcall for the session named by the sessionid extra; this activity is also that
 * call's callback. On success the text views, the image and video grids and the other-sessions
 * list are filled and the loader is dismissed. On failure the loader is dismissed and the message
 * is toasted. Image taps open Imagezoom, video taps open YoutubePlayActivity, and other-session
 * taps open a new instance of this screen.
 */
package com.ixtetix.ixtetix.SesionDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetix.ixtetix.Adapter.Gallery_adapter;
import com.ixtetix.ixtetix.R;
import com.ixtetix.ixtetix.SesionDetail.OtherSessions.OtherSessionAdapter;
import com.ixtetix.ixtetix.SesionDetail.SessioDetailWebcall.SessionDetailModel;
import com.ixtetix.ixtetix.SesionDetail.SessioDetailWebcall.SessionDetailWebcall;
import com.ixtetix.ixtetix.SesionDetail.SessioDetailWebcall.SessionDetailWebcallInterface;
import com.ixtetix.ixtetix.SesionDetail.SessionImage.Imagezoom;
import com.ixtetix.ixtetix.Youtube.YoutubePlayActivity;
import com.leo.simplearcloader.SimpleArcDialog;

import java.util.ArrayList;

/**
 * One session ("sessionid"): its details, speakers, images, videos and the other sessions.
 */
public class SessionDetailActivity extends AppCompatActivity implements SessionDetailWebcallInterface {

    TextView back, name, date, time, location, description, speakers;
    GridView images, videos;
    RecyclerView othersessions;
    SimpleArcDialog mdialog;
    /**
     * The images grid shows this list, and a tap sends the whole list to Imagezoom with the tapped
     * index.
     */
    private ArrayList<String> imagearray = new ArrayList<>();
    /**
     * Holds the links at the same indexes as the thumbnails in the videos grid.
     */
    private ArrayList<String> videourls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sessiondetail);
        initWidgets();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OnImageEnalred(position);
            }
        });
        videos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid's position indexes videourls, since both were filled from the same list
                // of videos.
                OnVideoEnalred(videourls.get(position));
            }
        });

        // Shown before the request, and dismissed by both callbacks and by onDestroy.
        mdialog = new SimpleArcDialog(this);
        mdialog.setCancelable(false);
        mdialog.show();
        // Needs an Intent carrying a sessionid string extra, as OnOtherSessionClick supplies.
        new SessionDetailWebcall(this).sessiondetail("YOUR_API_AUTHORIZATION", getIntent().getExtras().getString("sessionid"));
    }

    private void initWidgets() {
        back = findViewById(R.id.backdetail);
        name = findViewById(R.id.session_name);
        date = findViewById(R.id.session_date);
        time = findViewById(R.id.session_time);
        location = findViewById(R.id.session_location);
        description = findViewById(R.id.session_detail);
        speakers = findViewById(R.id.session_speakers);
        images = findViewById(R.id.session_images);
        videos = findViewById(R.id.session_videos);
        othersessions = findViewById(R.id.othersessions);
    }

    @Override
    public void OnRequestForSessionDetailSuccess(SessionDetailModel body) {
        SessionDetailModel.Session session = body.getSession();
        name.setText(session.getSessionName());
        date.setText(session.getSessionDate());
        // Start and end are joined by a hyphen, so 10:00 and 11:30 become 10:00-11:30.
        time.setText(session.getStartTime() + "-" + session.getEndTime());
        location.setText(session.getSessionLocation());
        // The description arrives as HTML and is shown as styled text instead of raw tags.
        description.setText(Html.fromHtml(session.getSessionDesc()));

        StringBuilder speakernames = new StringBuilder();
        for (SessionDetailModel.Speaker speaker : body.getSpeakers()) {
            // The separator goes in only once a name is there: speakers A, B and C give "A, B, C",
            // and no speakers give empty text.
            speakernames.append(speakernames.length() == 0 ? "" : ", ").append(speaker.getSpeakerName());
        }
        speakers.setText(speakernames);

        // Kept in the field so that later taps can hand the same list to Imagezoom.
        imagearray.addAll(body.getSessionImages());
        images.setAdapter(new Gallery_adapter(this, imagearray));

        // The videos' grid shows their thumbnails; videourls keeps the link at the same index.
        ArrayList<String> thumbnails = new ArrayList<>();
        for (SessionDetailModel.SessionVideo video : body.getSessionVideos()) {
            thumbnails.add(video.getThumbnail());
            videourls.add(video.getVideoUrl());
        }
        // The thumbnails reuse the image grid adapter; the link to play comes from videourls, not
        // from the cell.
        videos.setAdapter(new Gallery_adapter(this, thumbnails));

        othersessions.setLayoutManager(new LinearLayoutManager(this));
        // This activity is passed as the callback for the other sessions' rows.
        othersessions.setAdapter(new OtherSessionAdapter(this, body.getOthersession(), this));
        // Dismissed only after every view has been filled.
        mdialog.dismiss();
    }

    @Override
    public void OnRequestForSessionDetailFailed(String message) {
        mdialog.dismiss();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A request still running would leave its loader's window behind the screen.
        mdialog.dismiss();
    }

    @Override
    public void OnImageEnalred(int position) {
        Intent i = new Intent(this, Imagezoom.class);
        i.putExtra("imgposition", position);
        // The zoom screen receives every URL along with the starting index, not just the tapped
        // image.
        i.putStringArrayListExtra("imagearray", imagearray);
        startActivity(i);
    }

    @Override
    public void OnVideoEnalred(String url) {
        Intent i = new Intent(this, YoutubePlayActivity.class);
        i.putExtra("videourl", url);
        startActivity(i);
    }

    @Override
    public void OnOtherSessionClick(String sesionid) {
        // Opens this screen again for the tapped session, which loads its own data in onCreate.
        Intent i = new Intent(this, SessionDetailActivity.class);
        i.putExtra("sessionid", sesionid);
        startActivity(i);
    }
}
