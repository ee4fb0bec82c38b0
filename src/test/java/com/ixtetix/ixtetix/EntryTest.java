/*
 * Robolectric tests that drive the entry screens through their widgets. Each test checks which
 * activity a screen starts next, which toasts it shows and what it stores through Aputils.
 * Background requests are awaited with waitFor before anything is checked, and the change-password
 * test reads the stored password straight from backend.data. Validation tests click once per fixed
 * field, so the expected toasts follow the order in which each screen checks its fields.
 */
package com.ixtetix.ixtetix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.provider.Settings;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;

import com.ixtetix.ixtetix.Apputilis.Aputils;
import com.ixtetix.ixtetix.Changepassword.Changepassword;
import com.ixtetix.ixtetix.Eventitems.Eventdetails;
import com.ixtetix.ixtetix.Forgotpassword.Forgotpassword;
import com.ixtetix.ixtetix.Forgotpassword.Newpassword;
import com.ixtetix.ixtetix.Forgotpassword.OtpScreen;
import com.ixtetix.ixtetix.Home.Homenew;
import com.ixtetix.ixtetix.HomeIntents.taborganiser;
import com.ixtetix.ixtetix.Login.LivestreamsVideo;
import com.ixtetix.ixtetix.Login.LoginKrithi;
import com.ixtetix.ixtetix.Mediadetailsscreens.Photogallery;
import com.ixtetix.ixtetix.Mediadetailsscreens.Pressclippings;
import com.ixtetix.ixtetix.Mediadetailsscreens.VideoiScreenWebcall.Videoscreens;
import com.ixtetix.ixtetix.Programchart.ProgramChartActivity;
import com.ixtetix.ixtetix.SessionList.SessionActivity;
import com.ixtetix.ixtetix.SplashScreen.Splash;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.FutureTask;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Splash, login, password recovery, change password, home and drawer.
 */
public class EntryTest extends ScreenTestBase {

    /**
     * Sets and reads the values the screens keep through Aputils, such as the login status and the
     * user ids.
     */
    private final Aputils settings = new Aputils(RuntimeEnvironment.getApplication());

    /**
     * Starts a new login screen and fills both fields without clicking, leaving the press of login
     * to the caller.
     */
    private LoginKrithi loginWith(String email, String password) {
        LoginKrithi login = start(LoginKrithi.class, new Intent());
        type(login, R.id.username, email);
        type(login, R.id.paswd, password);
        return login;
    }

    @Test
    public void splashOpensLoginOrHomeAfterThreeSeconds() {
        Splash splash = start(Splash.class, new Intent());
        // At 2.9 seconds nothing has started; the next 100 ms crosses three seconds, and login
        // opens.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(next(splash));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertOpened(LoginKrithi.class, next(splash));
        assertTrue(splash.isFinishing());

        // With the login status that a successful login stores, the same three seconds lead to
        // home instead.
        settings.setloginstatus("2");
        splash = start(Splash.class, new Intent());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertOpened(Homenew.class, next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginStoresTheUserAndOpensHome() throws Exception {
        LoginKrithi login = loginWith("delegate@ixtetix.com", "delegate123");
        login.findViewById(R.id.login).performClick();
        // The login request runs in the background, so the test waits until the screen finishes
        // before reading what it opened.
        waitFor(login::isFinishing);
        assertOpened(Homenew.class, next(login));
        // Login stores this account's user id, 1, and sets the status to 2, the value the splash
        // test uses to reach home.
        assertEquals("1", settings.getuserid());
        assertEquals("2", settings.getloginstatus());
    }

    @Test
    public void loginChecksItsFieldsThenShowsTheRefusal() throws Exception {
        // Each click fixes one more field: an empty email, a malformed email and an empty password
        // are each refused, and then a wrong password draws the refusal toast.
        LoginKrithi login = loginWith("", "");
        clickAndExpectToast(login, R.id.login, "Please enter the email id");
        type(login, R.id.username, "delegate");
        clickAndExpectToast(login, R.id.login, "Invalid mail id");
        type(login, R.id.username, "delegate@ixtetix.com");
        clickAndExpectToast(login, R.id.login, "Please enter the password");
        type(login, R.id.paswd, "wrong");
        clickAndExpectToast(login, R.id.login, "Invalid email id or password");
        assertFalse(login.isFinishing());
        // After a refusal the screen stays open and the status stays empty.
        assertEquals("", settings.getloginstatus());
    }

    @Test
    public void loginWithoutNetworkShowsTheDialogAndSendsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network is what NetworkInformation reads as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LoginKrithi login = loginWith("delegate@ixtetix.com", "delegate123");
        login.findViewById(R.id.login).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Bad Connectivity", shadowOf(alert).getTitle());
        // No loader was shown beside the alert, so no request started.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // OK on a device without the data usage screen opens the wireless settings.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Registering a ResolveInfo makes the wireless settings intent resolvable; with
        // checkActivities(true), starting an unresolvable intent would throw instead.
        ResolveInfo wireless = new ResolveInfo();
        wireless.activityInfo = new ActivityInfo();
        shadowOf(login.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_WIRELESS_SETTINGS), wireless);
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted before the started intent is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, next(login).getAction());
        // The login screen also finishes once it has sent the user to settings.
        assertTrue(login.isFinishing());
    }

    @Test
    public void leavingLoginOrForgotPasswordWhileTheRequestRunsIsQuiet() throws Exception {
        // Each screen is destroyed right after its click, while its request is still open on this
        // socket.
        ServerSocket silent = silentServer();
        ActivityController<LoginKrithi> login = Robolectric.buildActivity(LoginKrithi.class).setup();
        type(login.get(), R.id.username, "delegate@ixtetix.com");
        type(login.get(), R.id.paswd, "delegate123");
        login.get().findViewById(R.id.login).performClick();
        login.destroy();
        ActivityController<Forgotpassword> forgot = Robolectric.buildActivity(Forgotpassword.class).setup();
        type(forgot.get(), R.id.Emailcontact, "speaker@ixtetix.com");
        forgot.get().findViewById(R.id.send).performClick();
        forgot.destroy();
        // Closing the socket ends both pending requests, so their tasks can finish.
        silent.close();
        // The tasks run one after another: once this one has run, both have posted their results.
        FutureTask<Void> afterBoth = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(afterBoth);
        waitFor(afterBoth::isDone);
        // There is no assertion: the test passes if posting the results to the destroyed screens
        // throws nothing.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void homeShowsTheOrganiserTab() {
        Homenew home = start(Homenew.class, new Intent());
        taborganiser organiser = (taborganiser) home.getSupportFragmentManager().findFragmentById(R.id.organiser);
        // isShown also needs every ancestor to be visible, so the tab really appears on the home
        // layout.
        assertTrue(organiser.getView().isShown());
    }

    @Test
    public void homeOpensEveryScreen() {
        Homenew home = start(Homenew.class, new Intent());
        ListView entries = home.findViewById(R.id.homelist);
        // Written out rather than read from SCREENS, so the test pins the order the entries must
        // keep.
        Class<?>[] screens = {ProgramChartActivity.class, SessionActivity.class, Eventdetails.class, Photogallery.class,
                Pressclippings.class, Videoscreens.class, LivestreamsVideo.class, Changepassword.class};
        assertEquals(screens.length, entries.getCount());
        for (int i = 0; i < screens.length; i++) {
            // A null view still reaches the list's item click listener with position i.
            entries.performItemClick(null, i, i);
            Intent opened = next(home);
            assertOpened(screens[i], opened);
            if (screens[i] == Eventdetails.class) {
                // Only Eventdetails gets the extra, and it must be 1, the value R.integer.eventid
                // supplies.
                assertEquals(1, opened.getIntExtra("eventid", 0));
            }
        }
    }

    @Test
    public void drawerOpensFromTheProgramChartWithTheSameEntries() {
        ProgramChartActivity chart = start(ProgramChartActivity.class, new Intent());
        chart.findViewById(R.id.nav).performClick();
        // Idling for a second lets any work the nav tap posted run before the drawer is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView entries = chart.findViewById(R.id.drawerlist);
        // The drawer list's direct parent is the DrawerLayout that app_base provides.
        assertTrue(((DrawerLayout) entries.getParent()).isDrawerOpen(GravityCompat.START));
        // Eight entries, one per class in SCREENS.
        assertEquals(8, entries.getCount());
        // Position 5 is Videoscreens in SCREENS.
        entries.performItemClick(null, 5, 5);
        assertOpened(Videoscreens.class, next(chart));
    }

    @Test
    public void forgotPasswordSendsAnOtpForAKnownEmail() throws Exception {
        Forgotpassword forgot = start(Forgotpassword.class, new Intent());
        type(forgot, R.id.Emailcontact, "speaker@ixtetix.com");
        forgot.findViewById(R.id.send).performClick();
        // The reply comes back in the background, so the test polls until an activity has been
        // started.
        waitFor(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        Intent otp = next(forgot);
        assertOpened(OtpScreen.class, otp);
        // Only a lower bound on the code, 1000, is checked.
        assertTrue(otp.getExtras().getInt("otp") >= 1000);
        // 2 is this account's id, the same id that login stores for the account in the
        // new-password test.
        assertEquals("2", settings.getuserforgot());
    }

    @Test
    public void forgotPasswordChecksTheEmail() throws Exception {
        Forgotpassword forgot = start(Forgotpassword.class, new Intent());
        clickAndExpectToast(forgot, R.id.send, "Please enter your email");
        type(forgot, R.id.Emailcontact, "speaker");
        clickAndExpectToast(forgot, R.id.send, "Invalid mail id");
        // A well-formed but unknown address passes the format check and gets the third toast.
        type(forgot, R.id.Emailcontact, "nobody@ixtetix.com");
        clickAndExpectToast(forgot, R.id.send, "This email id is not registered");
        // None of the three refused clicks started a screen.
        assertNull(next(forgot));
    }

    @Test
    public void otpOpensNewPasswordOnlyForTheRightCode() throws Exception {
        // The expected code comes in the otp extra, and the screen compares the typed text with
        // it.
        OtpScreen otp = start(OtpScreen.class, new Intent().putExtra("otp", 4321));
        clickAndExpectToast(otp, R.id.send, "Otp Missing");
        type(otp, R.id.otp, "1234");
        clickAndExpectToast(otp, R.id.send, "Otp Mismatching");
        assertNull(next(otp));
        // After a mismatch, the right code opens Newpassword without any toast check.
        type(otp, R.id.otp, "4321");
        otp.findViewById(R.id.send).performClick();
        assertOpened(Newpassword.class, next(otp));
    }

    @Test
    public void newPasswordIsSetForTheForgotUserAndLogsIn() throws Exception {
        // Newpassword changes the password of the account stored as the forgot user, here id 2.
        settings.setuserforgot("2");
        Newpassword screen = start(Newpassword.class, new Intent());
        type(screen, R.id.newpassword, "fresh456");
        type(screen, R.id.confirm, "fresh456");
        clickAndExpectToast(screen, R.id.send, "Succesfully Changed");
        assertOpened(LoginKrithi.class, next(screen));

        LoginKrithi login = loginWith("speaker@ixtetix.com", "speaker123");
        // The old password is now refused, which shows the change reached the backend.
        clickAndExpectToast(login, R.id.login, "Invalid email id or password");
        type(login, R.id.paswd, "fresh456");
        login.findViewById(R.id.login).performClick();
        waitFor(login::isFinishing);
        // Logging in with the new password stores id 2, the account set as forgot above.
        assertEquals("2", settings.getuserid());
    }

    @Test
    public void newPasswordChecksItsFields() throws Exception {
        Newpassword screen = start(Newpassword.class, new Intent());
        clickAndExpectToast(screen, R.id.send, "Please enter the new password");
        type(screen, R.id.newpassword, "fresh456");
        clickAndExpectToast(screen, R.id.send, "Please Confirm the password");
        type(screen, R.id.confirm, "fresh457");
        // fresh456 and fresh457 differ by one character, which is enough to trigger the mismatch
        // toast.
        clickAndExpectToast(screen, R.id.send, "password Mismatching");
    }

    @Test
    public void changePasswordSetsTheLoggedInUsersPassword() throws Exception {
        // Changepassword changes the account of the stored user id; id 3 is read back below as the
        // entry at index 2 of users.
        settings.setuserid("3");
        Changepassword screen = start(Changepassword.class, new Intent());
        type(screen, R.id.newpassword, "changed789");
        type(screen, R.id.repass, "changed789");
        clickAndExpectToast(screen, R.id.updateedit, "Succesfully Changed");
        assertOpened(LoginKrithi.class, next(screen));
        // The backend's data is read directly, so this check doesn't depend on logging in again.
        assertEquals("changed789", backend.data.getAsJsonArray("users").get(2).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void changePasswordChecksItsFields() throws Exception {
        Changepassword screen = start(Changepassword.class, new Intent());
        clickAndExpectToast(screen, R.id.updateedit, "Please enter the New password");
        type(screen, R.id.newpassword, "changed789");
        clickAndExpectToast(screen, R.id.updateedit, "Please confirm the password");
        type(screen, R.id.repass, "changed780");
        // The mismatch here is changed789 against changed780.
        clickAndExpectToast(screen, R.id.updateedit, "Password mismatching");
    }
}
