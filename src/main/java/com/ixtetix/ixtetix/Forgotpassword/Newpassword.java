/*
 * Final step of the reset. The user enters the new password twice, and both entries must be
 * non-empty and equal. The task then sends the confirmed value, the user id that Forgotpassword
 * stored (read with Aputils.getuserforgot) and the token to Webservice.changepassword. On status
 * "1" it opens LoginKrithi and finishes this screen; otherwise it toasts the server's Message.
 * strget refreshes newstr and confirmstr on each click, and the task reads confirmstr, so strget
 * must run before execute.
 */
package com.ixtetix.ixtetix.Forgotpassword;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetix.ixtetix.Apputilis.Aputils;
import com.ixtetix.ixtetix.Login.LoginKrithi;
import com.ixtetix.ixtetix.R;
import com.ixtetix.ixtetix.Webconnect.Webservice;
import com.leo.simplearcloader.SimpleArcDialog;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class Newpassword extends AppCompatActivity {

    EditText nepass,confirm;
    Button submit;
    TextView back;
    String newstr, confirmstr;
    Aputils apptils;

    public String response = null;
    String api_token = "YOUR_API_TOKEN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newpassword);

        initwidgets();

        apptils=new Aputils(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fills newstr and confirmstr from the fields; the checks below and the task both
                // read them.
                strget();
                if (newstr.equals("")) {
                    Toast.makeText(Newpassword.this, "Please enter the new password", Toast.LENGTH_SHORT).show();
                } else if (confirmstr.equals("")) {
                    Toast.makeText(Newpassword.this, "Please Confirm the password", Toast.LENGTH_SHORT).show();
                } else if (!newstr.equals(confirmstr)) {
                    // Both values were trimmed, so entries that differ only by outer spaces, like
                    // "abc " and "abc", count as equal.
                    Toast.makeText(Newpassword.this, "password Mismatching", Toast.LENGTH_SHORT).show();
                } else {

                    new changepassword().execute();
                }
            }
        });
    }

    private void strget() {

        newstr = nepass.getText().toString().trim();
        confirmstr = confirm.getText().toString().trim();

    }

    private void initwidgets() {
        back = findViewById(R.id.bcknew);
        nepass=findViewById(R.id.newpassword);
        confirm=findViewById(R.id.confirm);

        submit=findViewById(R.id.send);
    }


    public class changepassword extends AsyncTask<URL, Integer, Long> {
        /**
         * Unlike Forgotpassword, the loader here belongs to the task instance and is not cleared
         * when the activity is destroyed.
         */
        SimpleArcDialog dialog;

        @Override
        protected Long doInBackground(URL... urls) {

            // confirmstr equals newstr at this point, so either value would send the same
            // password.
            response = Webservice.changepassword( apptils.getuserforgot(), confirmstr, api_token);
            System.out.println("editresponse" + response);

            return null;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new SimpleArcDialog(Newpassword.this);
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {

        }

        @Override
        protected void onPostExecute(Long result) {
            // Dismissed first, so the loader goes away even when the response is null or cannot be
            // parsed.
            dialog.dismiss();

            if (response != null) {
                JSONObject jsonObject = null;

                try {
                    jsonObject = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Unparseable text is only logged, and the user stays on this screen with no
                // message.
                if (jsonObject == null) {
                    return;
                }

                String status = jsonObject.optString("status");
                if (status.equals("1")) {

                    Toast.makeText(Newpassword.this, "Succesfully Changed", Toast.LENGTH_SHORT).show();
                    // Success moves to the login screen and finish removes this one, so back does
                    // not return to the password form.
                    Intent i=new Intent(Newpassword.this,LoginKrithi.class);
                    startActivity(i);
                    finish();
                }

                else {
                    // optString gives "" when Message is absent, which shows an empty toast.
                    String Message = jsonObject.optString("Message");
                    Toast.makeText(getApplicationContext(), Message, Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

}
