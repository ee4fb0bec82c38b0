/*
 * Shows the sessions returned by the server in a two-column grid and opens a detail screen when
 * one is tapped. onCreate binds the views first, then creates the web call and sets up the grid,
 * then starts the request, because the request step uses the web call object made during setup.
 * The activity is the SessionCallInterface for both the web call and the adapter: the request
 * reports back through the success or failure method, either of which dismisses the loading
 * dialog, and a tapped card comes back through sessiondetailIntent.
 */
package com.ixtetix.ixtetix.SessionList;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.ixtetix.Home.AppBaseActivity;
import com.ixtetix.ixtetix.Home.Homenew;
import com.ixtetix.ixtetix.R;
import com.ixtetix.ixtetix.SesionDetail.SessionDetailActivity;
import com.ixtetix.ixtetix.SessionList.sessionWebcall.SessionCallInterface;
import com.ixtetix.ixtetix.SessionList.sessionWebcall.SessionListModel;
import com.ixtetix.ixtetix.SessionList.sessionWebcall.SessionWebcall;
import com.leo.simplearcloader.SimpleArcDialog;

import java.util.ArrayList;
import java.util.List;

public class SessionActivity extends AppBaseActivity implements SessionCallInterface {

    TextView back;
    private RecyclerView sessionrecyclerView;
    /**
     * Items are appended here on every successful response, and the adapter is given this same
     * list.
     */
    private List<SessionListModel.Datum> sessionList = new ArrayList<>();
    SessionWebcall sessionWebcall;
    SimpleArcDialog mdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme_NoActionBar);
        setContentView(R.layout.sessionlist_activity);

        initWidgets();
        initEventListners();
        iniwebcall();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(SessionActivity.this,Homenew.class);
                startActivity(i);
                // Finishing here means pressing back on the home screen does not return to this
                // list.
                finish();
            }
        });

    }

    private void iniwebcall() {

        // The dialog cannot be cancelled by the user, so it stays up until one of the request
        // callbacks dismisses it.
        mdialog = new SimpleArcDialog(this);
        mdialog.setCancelable(false);
        mdialog.show();

        // The request runs asynchronously; its result arrives later through
        // OnRequestForSessionListSuccess or OnRequestForSessionListFailed.
        sessionWebcall.sessionlist("YOUR_API_AUTHORIZATION");
    }

    private void initEventListners() {

        sessionWebcall = new SessionWebcall(this);

        sessionrecyclerView.setHasFixedSize(true);
        int numberOfColumns = 2;
        sessionrecyclerView.setLayoutManager(new GridLayoutManager(this, numberOfColumns));
        sessionrecyclerView.setNestedScrollingEnabled(false);
    }

    private void initWidgets() {

        back = findViewById(R.id.bckspkr);
        sessionrecyclerView = findViewById(R.id.sessionList);

    }

    @Override
    public void OnRequestForSessionListSuccess(SessionListModel body) {

        // A null body copies nothing, but the adapter is still attached and the dialog still
        // dismissed. For example, a body holding three sessions added to an empty list gives a
        // grid of three cards.
        if (body != null) {
            for (int i = 0; i < body.getData().size(); i++) {

                sessionList.add(body.getData().get(i));

            }
        }

        // Passing this activity as the callback routes card taps to sessiondetailIntent below.
        SessionListAdapter sessionListAdapter = new SessionListAdapter(getApplicationContext(), sessionList,this);
        sessionrecyclerView.setAdapter(sessionListAdapter);
        mdialog.dismiss();

    }

    @Override
    public void OnRequestForSessionListFailed(String message) {

        // The failure message is not shown; only the loader is closed, leaving the grid empty on a
        // first load.
        mdialog.dismiss();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A request still running would leave its loader's window behind the screen.
        mdialog.dismiss();
    }

    @Override
    public void sessiondetailIntent(String sessionid) {

        // The id travels as a string extra under the key "sessionid". This activity is not
        // finished, so back returns to the list.
        Bundle b = new Bundle();
        b.putString("sessionid",sessionid);
        Intent i = new Intent(this,SessionDetailActivity.class);
        i.putExtras(b);
        startActivity(i);

    }
}
