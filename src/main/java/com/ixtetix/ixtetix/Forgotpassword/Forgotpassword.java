/*
 * Starts a password reset. The typed email is checked and sent with the token by Webservice.forgot
 * on a background task. On status "1" the task stores the returned user id through Aputils and
 * opens OtpScreen with the returned otp. The activity and the task share the dialog field:
 * onPreExecute creates it, onDestroy dismisses it and sets it to null, and onPostExecute reads
 * that null as a sign the screen is gone. The click handler sets mail before calling execute, and
 * doInBackground reads it.
 */
package com.ixtetix.ixtetix.Forgotpassword;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetix.ixtetix.Apputilis.Aputils;
import com.ixtetix.ixtetix.R;
import com.ixtetix.ixtetix.Webconnect.Webservice;
import com.leo.simplearcloader.SimpleArcDialog;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class Forgotpassword extends AppCompatActivity {
    public String response = null;
    EditText email;
    Button send;
    TextView backfor;
    String api_token = "YOUR_API_TOKEN";
    String mail;
    /**
     * Shared with the task; null means either no request has started yet or onDestroy has already
     * cleaned up.
     */
    SimpleArcDialog dialog;
    Aputils appUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgotpassword);

        appUtils=new Aputils(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        email = findViewById(R.id.Emailcontact);
        send = findViewById(R.id.send);

        backfor=findViewById(R.id.backfor);

        backfor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming means input made only of spaces counts as empty and hits the first
                // check.
                mail = email.getText().toString().trim();
                if (mail.equals(""))
                {
                    Toast.makeText(Forgotpassword.this, "Please enter your email", Toast.LENGTH_SHORT).show();
                }

                else if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
                    // Reached when the text fails Android's EMAIL_ADDRESS pattern, for example
                    // "user@" with no domain.
                    Toast.makeText(getApplicationContext(), "Invalid mail id", Toast.LENGTH_SHORT).show();

                } else {

                    // Each valid click starts a new task that reads the mail value just stored
                    // above.
                    new forgotpassword().execute();


                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }


    public class forgotpassword extends AsyncTask<URL, Integer, Long> {

        @Override
        protected Long doInBackground(URL... urls) {
            // Exceptions are not caught here; a null response makes onPostExecute return after
            // dismissing the loader.
            response = Webservice.forgot(mail, api_token);
            return null;
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            dialog = new SimpleArcDialog(Forgotpassword.this);
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {

        }

        @Override
        protected void onPostExecute(Long result) {

            // onDestroy has dismissed the loader and dropped it when the screen went first.
            if (dialog == null) {
                return;
            }
            dialog.dismiss();
            if (response != null) {

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A parse failure leaves jsonObject null, so nothing more happens after the loader
                // is gone.
                if (jsonObject == null) {
                    return;
                }
                String status = jsonObject.optString("status");
                if (status.equals("1")) {

                    // optInt yields 0 when "otp" or "user_id" is missing or not numeric, and that
                    // 0 is passed on as is.
                    int otp= jsonObject.optInt("otp");
                    int user_id=jsonObject.optInt("user_id");

                    // Stored as text so Newpassword can read it back with getuserforgot when it
                    // submits the new password.
                    appUtils.setuserforgot(String.valueOf(user_id));
                    Toast.makeText(Forgotpassword.this, "An Otp has been sent to your mail id", Toast.LENGTH_SHORT).show();

                    Bundle bundle=new Bundle();
                    // OtpScreen reads this same "otp" key with getInt and compares the user's
                    // entry against it.
                    bundle.putInt("otp",otp);

                    Intent i = new Intent(Forgotpassword.this, OtpScreen.class);
                    i.putExtras(bundle);
                    startActivity(i);


                } else {

                    // Only reached for a parsed reply whose status is not "1"; a missing Message
                    // makes the toast empty.
                    String Message=jsonObject.optString("Message");
                    Toast.makeText(getApplicationContext(), Message, Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

}
