/*
 * Drives the event, media and live-stream screens against the local backend that ScreenTestBase
 * starts for each test. Each test opens one activity with start, then polls with waitFor until the
 * asynchronous answer reaches the views. It checks rendered views (text, grid children, image
 * drawables, WebView load data) and, for taps, the intent the activity started, read with next.
 * Any edit to backend.data or any call to relayWithoutReasonPhrase has to come before start, so
 * that the screen's first request sees it.
 */
package com.ixtetix.ixtetix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.ixtetix.ixtetix.Eventitems.Eventdetails;
import com.ixtetix.ixtetix.Login.LivestreamsVideo;
import com.ixtetix.ixtetix.Mediadetailsscreens.Photogallery;
import com.ixtetix.ixtetix.Mediadetailsscreens.Pressclippings;
import com.ixtetix.ixtetix.Mediadetailsscreens.VideoiScreenWebcall.Videoscreens;
import com.ixtetix.ixtetix.Youtube.YoutubePlayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Event details, photo gallery, press clippings, videos, the YouTube player and live
 * streams.
 */
public class MediaTest extends ScreenTestBase {

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView, so every
     * id passed here must resolve to a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eventDetailsShowTheNameAndDescription() throws Exception {
        Eventdetails event = start(Eventdetails.class, new Intent().putExtra("eventid", 1));
        // Polls because the name is filled in from an asynchronous request; asserting straight
        // after start would read an empty view.
        waitFor(() -> text(event, R.id.eventename).equals("Ixtetix Tech Summit"));
        WebView description = event.findViewById(R.id.webevent);
        // Robolectric renders no HTML, so the description is compared as the exact markup of the
        // WebView's last loadData call.
        assertEquals("<p>Two days of talks and workshops on mobile and cloud.</p>", shadowOf(description).getLastLoadData().data);
    }

    @Test
    public void anUnknownEventToastsTheServersMessage() throws Exception {
        // No view is checked here; the test passes only once the latest toast equals the server's
        // message for event 7.
        start(Eventdetails.class, new Intent().putExtra("eventid", 7));
        waitFor(() -> "Event not found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void photoGalleryShowsItsHeadingDescriptionAndImages() throws Exception {
        Photogallery gallery = start(Photogallery.class, new Intent());
        waitFor(() -> text(gallery, R.id.heading).equals("Photo Gallery"));
        assertEquals("Moments from the summit", text(gallery, R.id.des));
        GridView grid = gallery.findViewById(R.id.gv);
        // getCount reads the adapter's item count, which is already 3 once the data is bound; the
        // wait below covers layout and image loading separately.
        assertEquals(3, grid.getCount());
        // A child count of 3 means every cell was laid out. The drawable of the last cell shows
        // that the image loads reached the views.
        waitFor(() -> grid.getChildCount() == 3 && ((ImageView) grid.getChildAt(2)).getDrawable() != null);
    }

    @Test
    public void pressClippingsShowTheirHeadingDescriptionAndImages() throws Exception {
        Pressclippings press = start(Pressclippings.class, new Intent());
        waitFor(() -> text(press, R.id.heading).equals("Press Clippings"));
        assertEquals("The summit in the news", text(press, R.id.des));
        GridView grid = press.findViewById(R.id.gv);
        assertEquals(2, grid.getCount());
        waitFor(() -> grid.getChildCount() == 2 && ((ImageView) grid.getChildAt(1)).getDrawable() != null);
    }

    @Test
    public void videosLoadFromAReplyWithoutReasonPhrase() throws Exception {
        // Must run before start: it switches ApiClient.BASE_URL to the relay, which answers
        // "HTTP/1.1 200 " with no reason phrase.
        relayWithoutReasonPhrase();
        GridView grid = start(Videoscreens.class, new Intent()).findViewById(R.id.gv);
        waitFor(() -> grid.getChildCount() == 2);
    }

    @Test
    public void videosShowThumbnailsWithTitlesAndOpenThePlayer() throws Exception {
        Videoscreens videos = start(Videoscreens.class, new Intent());
        GridView grid = videos.findViewById(R.id.gv);
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals("Keynote recap", ((TextView) grid.getChildAt(1).findViewById(R.id.videotitle)).getText().toString());
        waitFor(() -> ((ImageView) grid.getChildAt(1).findViewById(R.id.videoimage)).getDrawable() != null);
        grid.getChildAt(1).performClick();
        // next returns null if the click started nothing, and then getExtras below throws.
        Intent player = next(videos);
        assertOpened(YoutubePlayActivity.class, player);
        assertEquals("https://www.youtube.com/watch?v=vIdEo000002", player.getExtras().getString("videourl"));
    }

    @Test
    public void noVideosToastsNoVideosAvailable() throws Exception {
        // Empties media.video_clippings.videos before the first request, so the screen sees no
        // videos, shows the toast and never sets a grid adapter.
        backend.data.getAsJsonObject("media").getAsJsonObject("video_clippings").add("videos", new JsonArray());
        Videoscreens videos = start(Videoscreens.class, new Intent());
        waitFor(() -> "No videos Available".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(((GridView) videos.findViewById(R.id.gv)).getAdapter());
    }

    @Test
    public void youtubePlayerLoadsTheVideoThatTheUrlNames() {
        // Covers two URL forms, watch?v= and youtu.be/. In each case the view shows only the id
        // that follows the marker.
        YoutubePlayActivity player = start(YoutubePlayActivity.class, new Intent().putExtra("videourl", "https://www.youtube.com/watch?v=vIdEo000001"));
        assertEquals("vIdEo000001", text(player, R.id.youtube_view));
        player = start(YoutubePlayActivity.class, new Intent().putExtra("videourl", "https://youtu.be/mObIlE00002"));
        assertEquals("mObIlE00002", text(player, R.id.youtube_view));
    }

    @Test
    public void liveStreamsShowTheClipsAndOpenTheTappedOne() throws Exception {
        LivestreamsVideo live = start(LivestreamsVideo.class, new Intent());
        GridView grid = live.findViewById(R.id.gv);
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals("Hall A live", ((TextView) grid.getChildAt(0).findViewById(R.id.videotitle)).getText().toString());
        waitFor(() -> ((ImageView) grid.getChildAt(0).findViewById(R.id.videoimage)).getDrawable() != null);
        // Row 0's title was checked, but row 1 is tapped, so the opened URL must follow the tapped
        // cell and not the first one.
        grid.getChildAt(1).performClick();
        Intent view = next(live);
        // Live streams leave the app with an ACTION_VIEW intent carrying the URL as data, unlike
        // recorded videos, which open YoutubePlayActivity with a "videourl" extra.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=lIvE0000002"), view.getData());
    }
}
