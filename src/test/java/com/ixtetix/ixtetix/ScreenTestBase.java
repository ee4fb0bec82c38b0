package com.ixtetix.ixtetix;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ixtetix.ixtetix.Retrofit.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh backend stand-in with the shipped data, on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    protected BackendServer backend;
    private ServerSocket relay;

    @Before
    public void startBackend() throws Exception {
        // Port 0 takes a free port. A new server per test keeps edits to backend.data from leaking
        // into other tests.
        backend = new BackendServer(0, "stubs/backend/data.json");
        // BASE_URL is static, so each test sets it again before any screen starts.
        ApiClient.BASE_URL = backend.baseUrl();
    }

    @After
    public void stopBackend() throws IOException {
        // Closing the relay makes accept throw, which ends the relay thread.
        backend.stop();
        if (relay != null) {
            relay.close();
        }
    }

    /**
     * Points the app at a relay that passes each GET on to the backend and answers 200 with an
     * empty reason phrase, as every HTTP/2 server does.
     */
    protected void relayWithoutReasonPhrase() throws IOException {
        String target = backend.baseUrl();
        relay = silentServer();
        // Connections are served one at a time, and each closes after its reply.
        new Thread(() -> {
            while (true) {
                try (Socket client = relay.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                    // The request line looks like "GET /path HTTP/1.1". The headers are skipped up
                    // to the blank line, and a GET carries no body.
                    String path = request.readLine().split(" ")[1];
                    while (!request.readLine().isEmpty()) {
                    }
                    // The path starts with "/" and baseUrl ends with "/", so the first character
                    // is dropped to avoid "//".
                    byte[] body = new URL(target + path.substring(1)).openStream().readAllBytes();
                    OutputStream answer = client.getOutputStream();
                    // "200 " followed by nothing is a status line with an empty reason phrase.
                    // Content-Length marks where the body ends.
                    answer.write(("HTTP/1.1 200 \r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    answer.write(body);
                } catch (IOException closed) {
                    return;
                }
            }
        }).start();
    }

    /**
     * Points the app at a server that takes each request and answers none until it is closed.
     */
    protected static ServerSocket silentServer() throws IOException {
        // The socket listens on loopback with a backlog of 50. Connections queue but are never
        // accepted, so requests hang until it closes.
        ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        ApiClient.BASE_URL = "http://localhost:" + silent.getLocalPort() + "/";
        return silent;
    }

    /**
     * Lets the main looper's clock run until the condition holds: AsyncTasks, Retrofit and Picasso
     * answer from other threads.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // There are at most 300 rounds, each running 50 ms of looper time and sleeping 20 ms of
        // real time so that background threads can answer. That is about 15 s of looper time in
        // all.
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Checking once more turns a timeout into a failing assertion.
        assertTrue(condition.call());
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // This runs the work posted during setup before the test looks at the screen.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks the view and waits for the toast that it brings.
     */
    protected static void clickAndExpectToast(Activity activity, int id, String toast) throws Exception {
        // Clearing first stops an earlier toast from satisfying the wait.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    protected static Intent next(Activity activity) {
        // Each call takes the intent off the queue, and gives null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void assertOpened(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
