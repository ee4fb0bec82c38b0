/*
 * Exercises ProgramChartActivity, where the date list, four filter spinners and the reset button
 * each lead to a new program list, and also Speakerdetails. The chart field holds the activity
 * under test so that shownPrograms, expectPrograms and choose can read and drive it; each test
 * sets it with start before using them. expectPrograms polls until the visible session names match
 * exactly and in order, which handles both slow and empty answers. The tall screen qualifier
 * matters because RecyclerView.getChildCount counts only rows that were laid out.
 */
package com.ixtetix.ixtetix;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.ixtetix.ixtetix.Additional.Speakerdetails;
import com.ixtetix.ixtetix.Home.Homenew;
import com.ixtetix.ixtetix.Programchart.ProgramChartActivity;
import com.ixtetix.ixtetix.SesionDetail.SessionDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program chart with its dates and filters, and speaker details.
 */
@Config(qualifiers = "w400dp-h1600dp")
public class ProgramChartTest extends ScreenTestBase {

    /**
     * Null until a test assigns it; the helpers below dereference it and would throw
     * NullPointerException before that.
     */
    private ProgramChartActivity chart;

    /**
     * Collects names from laid-out rows only. With no adapter the loop body never runs and the
     * list is empty, which is what expectPrograms() with no arguments waits for.
     */
    private List<String> shownPrograms() {
        RecyclerView programs = chart.findViewById(R.id.program_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; programs.getAdapter() != null && i < programs.getChildCount(); i++) {
            names.add(((TextView) programs.getChildAt(i).findViewById(R.id.sessionname)).getText().toString());
        }
        return names;
    }

    /**
     * Any list order or count other than the one given keeps it polling until waitFor gives up and
     * the assertion fails.
     */
    private void expectPrograms(String... names) throws Exception {
        waitFor(() -> shownPrograms().equals(Arrays.asList(names)));
    }

    /**
     * Only sets the selection; the reload that follows is asynchronous, so each caller follows it
     * with expectPrograms.
     */
    private void choose(int spinner, int position) {
        ((Spinner) chart.findViewById(spinner)).setSelection(position);
    }

    @Test
    public void programChartFiltersByDateAndOneFilterAtATime() throws Exception {
        chart = start(ProgramChartActivity.class, new Intent());
        expectPrograms("Opening Keynote", "Mobile Workshop");
        Spinner speakers = chart.findViewById(R.id.Speaker_spinner);
        // Position 0 holds the prompt, so the real speakers start at 1 and position 3 means the
        // third speaker.
        assertEquals(Arrays.asList("Select Speaker", "Anita Rao", "Ben Okafor", "Carla Mendes"),
                Arrays.asList(speakers.getItemAtPosition(0), speakers.getItemAtPosition(1), speakers.getItemAtPosition(2), speakers.getItemAtPosition(3)));

        RecyclerView dates = chart.findViewById(R.id.programdtaelist);
        // Tapping the second date card reloads the list with that date's programs.
        dates.getChildAt(1).performClick();
        expectPrograms("Cloud Keynote", "Design Workshop");
        // The selected card turns white and the others stay black, which shows the highlight moved
        // from card 0 to card 1.
        assertEquals(Color.WHITE, ((CardView) dates.getChildAt(1)).getCardBackgroundColor().getDefaultColor());
        assertEquals(Color.BLACK, ((CardView) dates.getChildAt(0)).getCardBackgroundColor().getDefaultColor());

        choose(R.id.Speaker_spinner, 3);
        expectPrograms("Cloud Keynote");
        choose(R.id.venuespinner_spinner, 2);
        expectPrograms("Design Workshop");
        // Choosing a venue put the speaker spinner back on its prompt. Filters therefore replace
        // one another rather than narrowing the list together.
        assertEquals(0, speakers.getSelectedItemPosition());
        choose(R.id.category_spinner, 1);
        expectPrograms("Cloud Keynote");
        choose(R.id.session_spinner, 4);
        expectPrograms("Design Workshop");
        // Reset brings back the full list for the date still selected (the second one), not for
        // the first date.
        chart.findViewById(R.id.resetButton).performClick();
        expectPrograms("Cloud Keynote", "Design Workshop");

        RecyclerView programs = chart.findViewById(R.id.program_list);
        // The click goes on the session name inside row 1. The detail screen gets the id as a
        // String extra "sessionid", while the speaker screen below gets an int "speakerid".
        programs.getChildAt(1).findViewById(R.id.sessionname).performClick();
        Intent detail = next(chart);
        assertOpened(SessionDetailActivity.class, detail);
        assertEquals("4", detail.getExtras().getString("sessionid"));
        ViewGroup speakerlist = programs.getChildAt(1).findViewById(R.id.speakerlist);
        // One child per speaker of that session; tapping child 1 opens the speaker with id 2.
        assertEquals(2, speakerlist.getChildCount());
        speakerlist.getChildAt(1).performClick();
        Intent speaker = next(chart);
        assertOpened(Speakerdetails.class, speaker);
        assertEquals(2, speaker.getExtras().getInt("speakerid"));

        // The back control starts Homenew; the test checks that started intent.
        chart.findViewById(R.id.bckspkr).performClick();
        assertOpened(Homenew.class, next(chart));
    }

    @Test
    public void anEmptyOrFailedAnswerShowsNoData() throws Exception {
        chart = start(ProgramChartActivity.class, new Intent());
        expectPrograms("Opening Keynote", "Mobile Workshop");
        // Session filter position 3 gives an empty answer: a "No Data" toast and an empty list.
        choose(R.id.session_spinner, 3);
        waitFor(() -> "No Data".equals(ShadowToast.getTextOfLatestToast()));
        expectPrograms();

        // Clears the earlier toast so the next wait can only pass on a new "No Data" toast.
        ShadowToast.reset();
        // With the backend stopped, the request made by reset fails; the failure path must give
        // the same toast and empty list as an empty answer.
        backend.stop();
        chart.findViewById(R.id.resetButton).performClick();
        waitFor(() -> "No Data".equals(ShadowToast.getTextOfLatestToast()));
        expectPrograms();
    }

    @Test
    public void filtersAndProgramsLoadFromAReplyWithoutReasonPhrase() throws Exception {
        relayWithoutReasonPhrase();
        chart = start(ProgramChartActivity.class, new Intent());
        expectPrograms("Opening Keynote", "Mobile Workshop");
    }

    @Test
    public void anEmptyFilterListLeavesItsSpinnerEmptyAndNoDateDismissesTheLoader() throws Exception {
        // An empty category list leaves that spinner without an adapter while the programs still
        // load.
        backend.data.add("categories", new JsonArray());
        chart = start(ProgramChartActivity.class, new Intent());
        expectPrograms("Opening Keynote", "Mobile Workshop");
        assertNull(((Spinner) chart.findViewById(R.id.category_spinner)).getAdapter());

        // Sessions are emptied as well. The second screen reads the changed data and must still
        // dismiss its loading dialog, which the wait checks on the latest dialog shown.
        backend.data.add("sessions", new JsonArray());
        chart = start(ProgramChartActivity.class, new Intent());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void speakerDetailsShowTheSpeakerAndTheOthers() throws Exception {
        Speakerdetails screen = start(Speakerdetails.class, new Intent().putExtra("speakerid", 1));
        TextView name = screen.findViewById(R.id.speakername);
        // The name and the title appear in one view, joined by a comma and a space.
        waitFor(() -> name.getText().toString().equals("Anita Rao, CTO"));
        WebView description = screen.findViewById(R.id.sepakerdata);
        assertEquals("<p>Builds mobile platforms.</p>", shadowOf(description).getLastLoadData().data);
        ImageView picture = screen.findViewById(R.id.detsilspic);
        waitFor(() -> picture.getDrawable() != null);

        RecyclerView others = screen.findViewById(R.id.recyclerspeaker);
        waitFor(() -> others.getChildCount() == 2);
        assertEquals("Ben Okafor", ((TextView) others.getChildAt(0).findViewById(R.id.speakername)).getText().toString());
        ImageView otherPicture = others.getChildAt(1).findViewById(R.id.speakerpic);
        waitFor(() -> otherPicture.getDrawable() != null);
    }

    @Test
    public void anUnknownSpeakerToastsTheServersMessage() throws Exception {
        Speakerdetails screen = start(Speakerdetails.class, new Intent().putExtra("speakerid", 99));
        waitFor(() -> "Speaker not found".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast the name view keeps its empty initial text.
        assertTrue(((TextView) screen.findViewById(R.id.speakername)).getText().toString().isEmpty());
    }
}
