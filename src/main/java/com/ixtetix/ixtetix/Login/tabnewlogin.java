/*
 * Login form fragment: it checks the typed email and password, sends them to the web service and,
 * on a status of 1, stores the user id and a login flag before opening the home screen. The click
 * handler validates in a fixed order and checks connectivity before it starts the loginwebservice
 * task. That task shares the email, pswd, response and dialog fields with the fragment. onDestroy
 * dismisses and clears the dialog, and onPostExecute takes a null dialog as a sign to do nothing.
 */
package com.ixtetix.ixtetix.Login;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetix.ixtetix.Apputilis.Aputils;
import com.ixtetix.ixtetix.Forgotpassword.Forgotpassword;
import com.ixtetix.ixtetix.Home.Homenew;
import com.ixtetix.ixtetix.R;
import com.ixtetix.ixtetix.Webconnect.NetworkInformation;
import com.ixtetix.ixtetix.Webconnect.Webservice;
import com.leo.simplearcloader.SimpleArcDialog;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class tabnewlogin extends Fragment {
    EditText username, password;
    String api_token = "YOUR_API_TOKEN";
    /**
     * Set by the background call and read in onPostExecute; it is shared through the fragment
     * rather than passed as the task's result.
     */
    public String response = null;
    /**
     * Created and dismissed by the task and cleared by onDestroy; it is null once onDestroy has
     * run.
     */
    SimpleArcDialog dialog;
    /**
     * Copied from the inputs on each click, so the background task reads the values that passed
     * validation.
     */
    String email, pswd;
    Aputils appUtils;
    Button login;
    TextView forgotpass;
    LinearLayout delegate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_tabnewlogin, container, false);
        appUtils = new Aputils(getActivity());
        forgotpass = rootView.findViewById(R.id.forgot);
        username = rootView.findViewById(R.id.username);
        password = rootView.findViewById(R.id.paswd);
        login = rootView.findViewById(R.id.login);
        forgotpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), Forgotpassword.class);
                startActivity(i);
            }
        });


        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Trimming first makes whitespace-only input count as empty, so "  " gets the
                // enter-email message, not the invalid-mail one.
                email = username.getText().toString().trim();
                pswd = password.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty email, then email
                // format, then empty password; only a form that passes all three reaches the
                // network check.
                if (email.equals(""))
                    Toast.makeText(getActivity(), "Please enter the email id", Toast.LENGTH_SHORT).show();

                else if (!(Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
                    Toast.makeText(getActivity(), "Invalid mail id", Toast.LENGTH_SHORT).show();
                } else if (pswd.equals("")) {

                    Toast.makeText(getActivity(), "Please enter the password", Toast.LENGTH_SHORT).show();
                } else {

                    // Without a network the task is never started; the dialog offers a settings
                    // screen instead.
                    if (!NetworkInformation.isNetworkAvailable(getActivity())) {
                        alertbox();
                        return;
                    }

                    // Each valid click starts a new task; the loader shown in onPreExecute can't
                    // be cancelled and covers the form while the call runs.
                    new loginwebservice().execute();

                }
            }
        });
        return rootView;
    }

    private void alertbox() {
        // Only the OK button leads to settings; dismissing the dialog any other way leaves the
        // form as it was.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle("Bad Connectivity");
        alertDialog.setMessage("Please Check your Internet Connection");
        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);

        // This two-argument setButton sets the dialog's positive button.
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Opens the system data usage settings and closes this screen
                Intent intent = new Intent();
                // Names a system settings screen by class; a device without that activity gets
                // the wireless settings instead.
                intent.setComponent(new
                        ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }
                // The host activity is finished whichever settings screen opened, so this form is
                // not resumed afterwards.
                getActivity().finish();

            }
        });

        alertDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps the loader from outliving the fragment, and the null is what
        // onPostExecute checks for.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }



    public class loginwebservice extends AsyncTask<URL, Integer, Long> {
        @Override
        protected Long doInBackground(URL... params) {


            // Runs off the main thread with the email and pswd captured at click time; this method
            // has no try, so nothing here catches an exception.
            response = Webservice.getuserprofile(email, pswd, api_token);
            System.out.println("editresponse" + response);
            return null;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Uses getActivity() as the context, read when the task starts from a click.
            dialog = new SimpleArcDialog(getActivity());
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        @Override
        protected void onPostExecute(Long result) {
            // Runs even when the fragment has gone, since the task is not cancelled in onDestroy;
            // onDestroy then has dismissed the loader and dropped it, and nothing is left to show.
            if (dialog == null) {
                return;
            }
            dialog.dismiss();

            // A null response ends the method once the loader is gone, with no message to the
            // user.
            if (response != null) {
                JSONObject loginstatus = null;
                try {

                    // A reply that isn't valid JSON leaves loginstatus null, and the method
                    // returns quietly after the stack trace.
                    loginstatus = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (loginstatus == null) {
                    return;
                }
                // Only the string "1" counts as success; a missing status reads as an empty string
                // and goes to the error toast.
                if (loginstatus.optString("status").equals("1")) {
                    String msg = loginstatus.optString("Message");
                    // A missing or non-numeric userid reads as 0 and is stored as "0"; a userid of
                    // 42 is stored as "42".
                    int userid = loginstatus.optInt("userid");

                    appUtils.setuserid(String.valueOf(userid));
                    // Stores "2" as the login status through Aputils, next to the user id, before
                    // leaving.
                    appUtils.setloginstatus("2");
                    Intent I = new Intent(getActivity(), Homenew.class);
                    startActivity(I);
                    // Finishing the host activity takes the login screen off the back stack, so
                    // going back from Homenew doesn't return to it.
                    getActivity().finish();


                } else {

                    String message = loginstatus.optString("Message");
                    // Shows the server's Message, which is empty when that field is absent.
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }


            }
        }
    }

}
