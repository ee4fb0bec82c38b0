/*
 * Runs the program chart screen. onCreate shows a loader and asks ProgramWEbcall for filter data.
 * OnRequestForFilterSuccess then fills the category, session, speaker and venue spinners and the
 * horizontal date list, and requests programs for the first date. A date callback or a spinner
 * choice requests the list again for the current date. Each spinner choice clears the other
 * filters and resets their spinners, so at most one filter is sent at a time. Program results
 * replace the list's adapter, and taps reported back through the interface open session or speaker
 * detail screens.
 */
package com.ixtetix.ixtetix.Programchart;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetix.ixtetix.Additional.Speakerdetails;
import com.ixtetix.ixtetix.Home.AppBaseActivity;
import com.ixtetix.ixtetix.Home.Homenew;
import com.ixtetix.ixtetix.Programchart.ProgramsWebcall.FILTERMODEL.FilterModel;
import com.ixtetix.ixtetix.Programchart.ProgramsWebcall.ProgramChartListAdapter;
import com.ixtetix.ixtetix.Programchart.ProgramsWebcall.ProgramDateAdapter;
import com.ixtetix.ixtetix.Programchart.ProgramsWebcall.ProgramModel;
import com.ixtetix.ixtetix.Programchart.ProgramsWebcall.ProgramWEbcall;
import com.ixtetix.ixtetix.Programchart.ProgramsWebcall.ProgramchartWebcallInterface;
import com.ixtetix.ixtetix.R;
import com.ixtetix.ixtetix.SesionDetail.SessionDetailActivity;
import com.leo.simplearcloader.SimpleArcDialog;

import java.util.ArrayList;
import java.util.List;

public class ProgramChartActivity extends AppBaseActivity implements ProgramchartWebcallInterface, AdapterView.OnItemSelectedListener, View.OnClickListener {
    private RecyclerView programListRecycler, programdateRecycler;
    private ProgramWEbcall programWEbcall;
    ImageView nav;
    private Spinner sessionTypeSpinner;
    private Spinner categorySpinner, venueSpineer;
    private Spinner SpeakerSpinner;
    private ProgramChartListAdapter programChartListAdapter;
    /**
     * Current filter values, where an empty string means no filter; selecteddate is the date every
     * program request uses.
     */
    private String selecteddate = "", SelsctedCategory = "";
    private String selctedsession = "";
    private String selectedvenue = "";
    private String selectedspeker = "";
    private List<ProgramModel.Datum> programlist = new ArrayList<>();
    private List<FilterModel.Category> Catlist = new ArrayList<>();
    private List<FilterModel.ProgramDate> ProgramDatelist = new ArrayList<>();
    private List<FilterModel.Session> Sessionlist = new ArrayList<>();
    private List<FilterModel.Speaker> Speakerlist = new ArrayList<>();
    private List<FilterModel.Venue> Venuelist = new ArrayList<>();
    /**
     * Parallel name and id lists behind the spinners, with a placeholder at index 0 (id "0"), so a
     * spinner position indexes both lists directly; venues keep names only.
     */
    private List<String> sessionname = new ArrayList<>();
    private List<String> sessioId = new ArrayList<>();
    private List<String> speakername = new ArrayList<>();
    private List<String> speakerid = new ArrayList<>();
    private List<String> Categoryname = new ArrayList<>();
    private List<String> Categoryid = new ArrayList<>();
    private List<String> venuename = new ArrayList<>();
    /**
     * Loader shown during requests; each program request from callprogramchartlist replaces this
     * reference with a new dialog.
     */
    private SimpleArcDialog mDialog;
    private Button resetButton;
    TextView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before setContentView so the layout inflates with it.
        setTheme(R.style.AppTheme_NoActionBar);
        setContentView(R.layout.activity_main);
        // Widgets must be found before listeners are attached, and initEventListners creates
        // programWEbcall before initcallWeb sends the first request.
        initWidgets();
        initEventListners();
        initcallWeb();
        nav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onDraweropen();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns to Homenew and finishes this screen.
                Intent i=new Intent(ProgramChartActivity.this,Homenew.class);
                startActivity(i);
                finish();
            }
        });
        // The reset button is handled by this activity's onClick.
        resetButton.setOnClickListener(this);

    }

    /**
     * Shows a non-cancelable loader, then requests filter data; the loader is dismissed by the
     * filter callbacks when no dates arrive, and otherwise by the result of the program request
     * that the first date triggers.
     */
    private void initcallWeb() {
        mDialog = new SimpleArcDialog(this);
        mDialog.setCancelable(false);
        mDialog.show();

        programWEbcall.filterlist("YOUR_API_KEY");
    }

    private void initWidgets() {
        nav = findViewById(R.id.nav);
        back = findViewById(R.id.bckspkr);
        programListRecycler = findViewById(R.id.program_list);
        programdateRecycler = findViewById(R.id.programdtaelist);
        sessionTypeSpinner = findViewById(R.id.session_spinner);
        categorySpinner = findViewById(R.id.category_spinner);
        venueSpineer = findViewById(R.id.venuespinner_spinner);
        SpeakerSpinner = findViewById(R.id.Speaker_spinner);
        resetButton = findViewById(R.id.resetButton);
    }

    private void initEventListners() {
        programWEbcall = new ProgramWEbcall(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        programListRecycler.setLayoutManager(mLayoutManager);
        programListRecycler.setHasFixedSize(true);
        programdateRecycler.setHasFixedSize(true);
        programdateRecycler.setNestedScrollingEnabled(false);
        // Dates scroll horizontally, while programs use a vertical list.
        programdateRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        SpeakerSpinner.setOnItemSelectedListener(this);
        sessionTypeSpinner.setOnItemSelectedListener(this);
        venueSpineer.setOnItemSelectedListener(this);
        categorySpinner.setOnItemSelectedListener(this);

    }

    @Override
    public void CallProgramList(String date) {
        selecteddate = date;
        callprogramchartlist(selecteddate, selctedsession, selectedspeker, selectedvenue, SelsctedCategory);
    }

    @Override
    public void sessinnavigation(String sessionId) {
        // Passes the session id as the "sessionid" string extra to the session detail screen.
        Bundle b = new Bundle();
        b.putString("sessionid", sessionId); //Your id
        Intent i = new Intent(this, SessionDetailActivity.class);
        i.putExtras(b); //Put your id to your next Intent
        startActivity(i);
    }

    @Override
    public void speakernavigation(int speakerId) {
        // Passes the speaker id as the "speakerid" int extra to the speaker detail screen.
        Bundle bundle = new Bundle();
        bundle.putInt("speakerid", speakerId);
        Intent i = new Intent(this, Speakerdetails.class);
        i.putExtras(bundle);
        startActivity(i);
    }

    private void callprogramchartlist(String Date, String Session, String speaker, String venue, String category) {
        // A fresh non-cancelable loader is shown for each request; the program success or failure
        // callback dismisses it.
        mDialog = new SimpleArcDialog(this);
        mDialog.setCancelable(false);
        mDialog.show();
        // The argument order differs from this method's parameters (venue before session).
        programWEbcall.programlist("YOUR_API_KEY", Date, venue, Session, category, speaker);
    }

    @Override
    public void OnRequestForProgramListSuccess(ProgramModel body) {
        // Rebuilds programlist from the response, so a null body leaves the list empty; a new
        // adapter is set each time, so the list shows only the latest result.
        programlist.clear();
        if (body != null) {
            for (int i = 0; i < body.getData().size(); i++) {
                programlist.add(body.getData().get(i));
            }
        }
        programChartListAdapter = new ProgramChartListAdapter(this, programlist,this);
        programListRecycler.setAdapter(programChartListAdapter);
        mDialog.dismiss();
    }

    @Override
    public void OnRequestForProgramListFailed(String message) {
        System.out.println("<<<<<<<messagemessagemessagemessage>>>"+message);
        // Clears the list and refreshes the last adapter before the "No Data" toast.
        programlist.clear();
        try {
            // Before any successful load the adapter is still null; the catch absorbs that
            // exception so the loader is still dismissed below.
            programChartListAdapter.notifyDataSetChanged();
        }catch (Exception e){

        }

        mDialog.dismiss();
        Toast.makeText(this, "No Data", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnRequestForFilterSuccess(FilterModel body) {
        // Appends each non-empty section to its list and builds that spinner or the date list;
        // these lists only grow, and the filter request is sent once, from onCreate.
        if (body != null) {
            // An empty section fills no spinner.
            if (!body.getCategories().isEmpty()) {
                Catlist.addAll(body.getCategories());
                SplittingvaluesofCategory(Catlist);
            }
            if (!body.getSessions().isEmpty()) {
                Sessionlist.addAll(body.getSessions());
                SplittingvaluesofSession(Sessionlist);
            }
            if (!body.getProgramDates().isEmpty()) {
                ProgramDatelist.addAll(body.getProgramDates());
                SetDateList(ProgramDatelist);
            }
            if (!body.getSpeakers().isEmpty()) {
                Speakerlist.addAll(body.getSpeakers());
                SplittingvaluesofSpeakerlist(Speakerlist);
            }
            if (!body.getVenues().isEmpty()) {
                Venuelist.addAll(body.getVenues());
                SplittingvaluesofVenues(Venuelist);
            }

        }
        // Without a date no program request follows to dismiss the loader.
        if (ProgramDatelist.isEmpty()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void OnRequestForFiltertFailed(String message) {
        mDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A request still running would leave its loader's window behind the screen.
        mDialog.dismiss();
    }

    /**
     * Builds the venue spinner from names, with "Select Venue" at index 0; the chosen name itself
     * is later sent as the venue filter.
     */
    private void SplittingvaluesofVenues(List<FilterModel.Venue> venuelist) {
        venuename.add("Select Venue");
        for (int i = 0; i < venuelist.size(); i++) {

            venuename.add(venuelist.get(i).getVenue());
        }
        SetSpinners(venuename, venueSpineer);
    }

    private void SplittingvaluesofCategory(List<FilterModel.Category> catlist) {


        // Ids and names are appended in step, so spinner position p maps to category p-1; for
        // example, position 1 yields the first category's id.
        Categoryid.add("0");
        Categoryname.add("Select Category");
        for (int i = 0; i < catlist.size(); i++) {
            Categoryid.add(String.valueOf(catlist.get(i).getCategoryId()));
            Categoryname.add(catlist.get(i).getCategory());
        }
        SetSpinners(Categoryname, categorySpinner);
    }

    private void SplittingvaluesofSpeakerlist(List<FilterModel.Speaker> speakerlist) {
        // Same layout as the category lists: placeholder id "0" first, then one id per speaker, in
        // response order.
        speakerid.add("0");
        speakername.add("Select Speaker");
        for (int i = 0; i < speakerlist.size(); i++) {
            speakerid.add(String.valueOf(speakerlist.get(i).getSpeakerId()));

            speakername.add(speakerlist.get(i).getSpeakerName());
        }
        SetSpinners(speakername, SpeakerSpinner);
    }

    private void SplittingvaluesofSession(List<FilterModel.Session> sessionlist) {
        // Session ids and names follow the same placeholder-first layout, so spinner positions
        // index both lists.
        sessioId.add("0");
        sessionname.add("Select Session");
        for (int i = 0; i < sessionlist.size(); i++) {
            sessioId.add(String.valueOf(sessionlist.get(i).getSessionId()));
            sessionname.add(sessionlist.get(i).getSessionName());
        }
        SetSpinners(sessionname, sessionTypeSpinner);


    }

    /**
     * Sets the date adapter and makes the first date current; for example, dates [d0, d1] make d0
     * selected. The caller only calls this with a non-empty list.
     */
    private void SetDateList(List<FilterModel.ProgramDate> programDatelist) {
        ProgramDateAdapter programDateAdapter = new ProgramDateAdapter(this, programDatelist, this);
        programdateRecycler.setAdapter(programDateAdapter);
        selecteddate = programDatelist.get(0).getSessionDates();
        // Requests with no filters and without a new loader, so the filter request's loader stays
        // up until this program result dismisses it.
        programWEbcall.programlist("YOUR_API_KEY", programDatelist.get(0).getSessionDates(), "", "", "", "");

    }

    /**
     * Binds names to a spinner with position 0 as a disabled, grey placeholder, so the dropdown
     * never lets the user pick it.
     */
    private void SetSpinners(List<String> names, Spinner spinner) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, names) {

            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    return false;
                } else {
                    // Enable all other item
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the first item hint text color to grey
                    tv.setTextColor(Color.GRAY);
                } else {
                    // Set other item text color to Black
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the placeholder; ignoring it means that the initial selection and the
        // setSelection(0) resets below start no request of their own.
        Spinner spinner = (Spinner) parent;
        if (spinner.getId() == R.id.Speaker_spinner) {
            if (position != 0) {
                // Example: position 2 gives speakerid.get(2), the id of the second speaker in the
                // filter response, because index 0 holds the placeholder.
                selectedspeker = speakerid.get(position);
                selctedsession="";
                SelsctedCategory = "";
                selectedvenue="";
                sessionTypeSpinner.setSelection(0);
                categorySpinner.setSelection(0);
                venueSpineer.setSelection(0);
                // Only the speaker filter is sent, since the others were just cleared.
                callprogramchartlist(selecteddate, "", selectedspeker, "", "");
            }


        } else if (spinner.getId() == R.id.session_spinner) {
            if (position != 0) {
                selctedsession = sessioId.get(position);
                selectedspeker="";
                SelsctedCategory = "";
                selectedvenue="";
                categorySpinner.setSelection(0);
                venueSpineer.setSelection(0);
                SpeakerSpinner.setSelection(0);
                callprogramchartlist(selecteddate, selctedsession, "", "", "");
            }


        } else if (spinner.getId() == R.id.venuespinner_spinner) {
            if (position != 0) {
                // Venues are filtered by name, not by an id.
                selectedvenue=venuename.get(position);
                selectedspeker="";
                SelsctedCategory = "";
                selctedsession="";
                sessionTypeSpinner.setSelection(0);
                categorySpinner.setSelection(0);
                SpeakerSpinner.setSelection(0);
                callprogramchartlist(selecteddate, "", "", selectedvenue, "");
            }


        }

        else if (spinner.getId() == R.id.category_spinner) {
            if (position != 0) {
                // Category id from the parallel list, offset by the placeholder as with speakers.
                SelsctedCategory = Categoryid.get(position);
                selectedspeker="";
                selectedvenue="";
                selctedsession="";
                sessionTypeSpinner.setSelection(0);
                venueSpineer.setSelection(0);
                SpeakerSpinner.setSelection(0);
                SpeakerSpinner.setSelection(0);
                callprogramchartlist(selecteddate, "", "", "", SelsctedCategory);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View v) {
        // Reset clears every filter but keeps the selected date, then reloads that date's
        // unfiltered list.
        if (v.getId() == resetButton.getId()) {
            selctedsession = "";
            selectedspeker = "";
            selectedvenue = "";
            SelsctedCategory = "";
            sessionTypeSpinner.setSelection(0);
            venueSpineer.setSelection(0);
            SpeakerSpinner.setSelection(0);
            categorySpinner.setSelection(0);
            callprogramchartlist(selecteddate,"", "", "","");
        }
    }
}
