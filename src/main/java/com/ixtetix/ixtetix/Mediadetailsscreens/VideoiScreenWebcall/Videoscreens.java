/*
 * Screen that lists video clippings in a grid and opens a chosen one in YoutubePlayActivity.
 * onCreate binds the views and creates MediaWebcall with this activity as its listener. It then
 * attaches the back handler, shows a loader and starts the request. When the reply arrives,
 * OnRequestFormediaListSuccess or OnRequestFormediaListFailed dismisses the loader; the success
 * path first fills the grid.
 */
package com.ixtetix.ixtetix.Mediadetailsscreens.VideoiScreenWebcall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetix.ixtetix.Adapter.Video_adapter;
import com.ixtetix.ixtetix.Model.videomodel;
import com.ixtetix.ixtetix.R;
import com.ixtetix.ixtetix.Youtube.YoutubePlayActivity;
import com.leo.simplearcloader.SimpleArcDialog;

import java.util.ArrayList;
import java.util.List;

public class Videoscreens extends AppCompatActivity implements VideoscreenwebcallInterface,View.OnClickListener {
    GridView gv;
    TextView back;
    GridLayoutManager Layout;
    MediaWebcall mediaWebcall;
    SimpleArcDialog mdialog;
    ArrayList<videomodel> models=new ArrayList<>();
    int count=0;
    public String respons = null;
    String api_token="YOUR_API_TOKEN";
    ArrayList<String> titlearray=new ArrayList<>();
    /**
     * Videos and titles from the reply are appended here and handed to Video_adapter.
     */
    private List<MediaModel.Video> videoclippings = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoscreens);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must precede initWebcall, because mediaWebcall is created inside initwidgets.
        initwidgets();
        initEventListners();
        initWebcall();

    }

    private void initWebcall() {
        mdialog = new SimpleArcDialog(this);
        mdialog.setCancelable(false);
        mdialog.show();
        mediaWebcall.Medialist(api_token);

    }

    private void initEventListners() {
        back.setOnClickListener(this);
    }


    private void initwidgets() {
        back=findViewById(R.id.backv);
        gv=findViewById(R.id.gv);
        mediaWebcall=new MediaWebcall(this);
    }

    @Override
    public void OnRequestFormediaListSuccess(MediaModel body) {
        if(body!=null){
            // An empty list or a null first entry counts as no videos; only a toast is shown and
            // the grid stays empty.
            if(body.getVideoClippings().getVideos().isEmpty() || body.getVideoClippings().getVideos().get(0)==null) {
                Toast.makeText(this, "No videos Available", Toast.LENGTH_SHORT).show();

            }else {
                for(int i=0;i<body.getVideoClippings().getVideos().size();i++){
                    videoclippings.add(body.getVideoClippings().getVideos().get(i));
                }
                titles.addAll(body.getTitles());
                // This activity is passed as the listener, so OnVideoEnalred can be reached with a
                // video URL.
                Video_adapter video_adapter = new Video_adapter(this, videoclippings, titles,this);
                gv.setAdapter(video_adapter);
                }

        }
        // Dismissed after the body is handled, including when body is null.
        mdialog.dismiss();
    }

    @Override
    public void OnRequestFormediaListFailed(String message) {
        mdialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A request still running would leave its loader's window behind the screen.
        mdialog.dismiss();
    }

    @Override
    public void OnVideoEnalred(String VideoURL) {
        Bundle bundle = new Bundle();
        bundle.putString("videourl", VideoURL);
        // The URL travels under the extra key videourl. CLEAR_TOP brings back an existing
        // YoutubePlayActivity in the task by closing the activities above it, rather than stacking
        // another copy.
        Intent a = new Intent(this, YoutubePlayActivity.class);
        a.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        a.putExtras(bundle);
        startActivity(a);
    }

    @Override
    public void onClick(View v) {
        // Only the back view is registered with this listener, so the id check just confirms it.
        if(v.getId() == back.getId()){
            finish();
        }
    }
}
