/*
 * Covers SessionActivity, SessionDetailActivity and Imagezoom, and checks that four loading
 * screens close their dialog when destroyed during a request. Screens open through start,
 * asynchronous data is awaited with waitFor, and taps are checked through the intent that next
 * returns. Sessions are identified by a String extra "sessionid". The zoom screen takes an int
 * "imgposition" and a string list "imagearray". The tall qualifier lets each RecyclerView lay out
 * every row, so child counts such as 4 and 3 can be asserted.
 */
package com.ixtetix.ixtetix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixtetix.ixtetix.Home.Homenew;
import com.ixtetix.ixtetix.Mediadetailsscreens.VideoiScreenWebcall.Videoscreens;
import com.ixtetix.ixtetix.Programchart.ProgramChartActivity;
import com.ixtetix.ixtetix.SesionDetail.SessionDetailActivity;
import com.ixtetix.ixtetix.SesionDetail.SessionImage.Imagezoom;
import com.ixtetix.ixtetix.SessionList.SessionActivity;
import com.ixtetix.ixtetix.Youtube.YoutubePlayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The sessions list, a session's detail and the image zoom.
 */
@Config(qualifiers = "w400dp-h1600dp")
public class SessionTest extends ScreenTestBase {

    /**
     * Takes any root View, so the detail screen can pass its decor view. The trim removes
     * whitespace around the bound text before it is compared.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void sessionListShowsTwoColumnsAndOpensADetail() throws Exception {
        SessionActivity sessions = start(SessionActivity.class, new Intent());
        RecyclerView list = sessions.findViewById(R.id.sessionList);
        // Four rows laid out; the GridLayoutManager's span count of 2 puts them in two columns.
        waitFor(() -> list.getChildCount() == 4);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("Mobile Workshop", text(list.getChildAt(1), R.id.session_name));
        assertEquals("Build an app in a morning.", text(list.getChildAt(1), R.id.session_detail));

        // The click goes on the row's clicker child, which starts the detail screen with
        // "sessionid" "2".
        list.getChildAt(1).findViewById(R.id.clicker).performClick();
        Intent detail = next(sessions);
        assertOpened(SessionDetailActivity.class, detail);
        assertEquals("2", detail.getExtras().getString("sessionid"));
        sessions.findViewById(R.id.bckspkr).performClick();
        assertOpened(Homenew.class, next(sessions));
    }

    @Test
    public void sessionsLoadFromAReplyWithoutReasonPhrase() throws Exception {
        // BASE_URL now points at the relay and stays there for both screens started below, so the
        // list and the detail both read a reply without a reason phrase.
        relayWithoutReasonPhrase();
        RecyclerView list = start(SessionActivity.class, new Intent()).findViewById(R.id.sessionList);
        waitFor(() -> list.getChildCount() == 4);
        SessionDetailActivity detail = start(SessionDetailActivity.class, new Intent().putExtra("sessionid", "2"));
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.session_name).equals("Mobile Workshop"));
    }

    @Test
    public void leavingAScreenWhileItLoadsTakesItsLoaderAlong() throws Exception {
        // silentServer never answers, so each screen stays in its loading state.
        // try-with-resources closes the socket once the loop ends.
        try (ServerSocket silent = silentServer()) {
            for (Class<? extends Activity> screen : Arrays.asList(ProgramChartActivity.class, SessionActivity.class,
                    SessionDetailActivity.class, Videoscreens.class)) {
                // setup runs create, start and resume, and the loader shows before any reply; the
                // same intent with sessionid "2" is used for all four screens.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, new Intent().putExtra("sessionid", "2")).setup();
                Dialog loader = ShadowDialog.getLatestDialog();
                assertTrue(loader.isShowing());
                controller.destroy();
                // Destroying the activity must also dismiss its loader. The screen's simple name
                // is the failure message, so a failure names the screen that left it showing.
                assertFalse(screen.getSimpleName(), loader.isShowing());
            }
        }
    }

    @Test
    public void sessionDetailShowsEachPartAndOpensItsLinks() throws Exception {
        SessionDetailActivity detail = start(SessionDetailActivity.class, new Intent().putExtra("sessionid", "2"));
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.session_name).equals("Mobile Workshop"));
        View screen = detail.getWindow().getDecorView();
        assertEquals("2018-01-05", text(screen, R.id.session_date));
        assertEquals("10:30-12:00", text(screen, R.id.session_time));
        assertEquals("Hall B", text(screen, R.id.session_location));
        assertEquals("Build an app in a morning.", text(screen, R.id.session_detail));
        assertEquals("Ben Okafor, Carla Mendes", text(screen, R.id.session_speakers));

        GridView images = detail.findViewById(R.id.session_images);
        assertEquals(1, images.getCount());
        // performItemClick with a null view, position 0 and id 0 calls the grid's item click
        // listener directly, without needing a laid-out cell.
        images.performItemClick(null, 0, 0);
        Intent zoom = next(detail);
        assertOpened(Imagezoom.class, zoom);
        assertEquals(0, zoom.getExtras().getInt("imgposition"));
        // The zoom screen gets absolute URLs: the backend base URL joined to the image path.
        assertEquals(Arrays.asList(backend.baseUrl() + "images/mobile1.png"), zoom.getExtras().getStringArrayList("imagearray"));

        GridView videos = detail.findViewById(R.id.session_videos);
        videos.performItemClick(null, 0, 0);
        Intent video = next(detail);
        assertOpened(YoutubePlayActivity.class, video);
        assertEquals("https://youtu.be/mObIlE00002", video.getExtras().getString("videourl"));

        RecyclerView others = detail.findViewById(R.id.othersessions);
        // Three other-session rows are laid out. Row 1 is "Cloud Keynote", and its clicker opens
        // the detail screen with "sessionid" "3".
        waitFor(() -> others.getChildCount() == 3);
        assertEquals("Cloud Keynote", text(others.getChildAt(1), R.id.session_name));
        others.getChildAt(1).findViewById(R.id.clicker).performClick();
        Intent other = next(detail);
        assertOpened(SessionDetailActivity.class, other);
        assertEquals("3", other.getExtras().getString("sessionid"));
    }

    @Test
    public void anUnknownSessionDismissesTheLoaderAndSaysTheMessage() throws Exception {
        // Session "99" is unknown: the screen must show the server's message as a toast and
        // dismiss its loader.
        start(SessionDetailActivity.class, new Intent().putExtra("sessionid", "99"));
        waitFor(() -> "Session not found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void imageZoomStartsAtTheTappedImageAndStepsWithTheArrows() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png"));
        // Three images with position 1, so the pager opens on the middle one.
        Imagezoom zoom = start(Imagezoom.class, new Intent().putExtra("imgposition", 1).putStringArrayListExtra("imagearray", images));
        ViewPager pager = zoom.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Right moves one step to 2. The two left taps below step from 2 back to 0, one page per
        // tap.
        zoom.findViewById(R.id.arrowright).performClick();
        assertEquals(2, pager.getCurrentItem());
        zoom.findViewById(R.id.arrowleft).performClick();
        zoom.findViewById(R.id.arrowleft).performClick();
        assertEquals(0, pager.getCurrentItem());
    }
}
