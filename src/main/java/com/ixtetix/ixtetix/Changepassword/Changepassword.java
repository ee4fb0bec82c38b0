/*
 * Lets the user set a new password, which is typed twice. The update button reads both fields and
 * checks them in order, then starts the changepassword task. That task sends the stored user id
 * and the new password to Webservice.changepassword. On status "1" it opens LoginKrithi and closes
 * this screen; otherwise it shows the server's "Message" in a toast.
 */
package com.ixtetix.ixtetix.Changepassword;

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

public class Changepassword extends AppCompatActivity {
    EditText old, newpas,re;
    Button update;
    TextView backback;
    String strnew,strre,strold;
    /**
     * Set by doInBackground and read by onPostExecute; stays null if the service returns null.
     */
    public String response = null;
    String api_token = "YOUR_API_TOKEN";

    /**
     * Supplies the user id, which is saved under the "Loginstatus" preference key.
     */
    Aputils apptils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepassword);
        initwidgets();

        apptils = new Aputils(this);
        backback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strget();
                // Checks run in this order: empty new password, empty confirmation, then mismatch;
                // the request starts only when all three pass.
                if(strnew.equals("")){
                    Toast.makeText(Changepassword.this, "Please enter the New password", Toast.LENGTH_SHORT).show();
                }else if(strre.equals("")){
                    Toast.makeText(Changepassword.this, "Please confirm the password", Toast.LENGTH_SHORT).show();
                }else if(!strnew.equals(strre)){
                    Toast.makeText(Changepassword.this, "Password mismatching", Toast.LENGTH_SHORT).show();
                }else{
                    new changepassword().execute();
                }
            }
        });
    }

    private void strget() {
        // Both values are trimmed, so " abc " and "abc" count as matching and "   " counts as
        // empty.
        strnew = newpas.getText().toString().trim();
        strre = re.getText().toString().trim();
    }


    private void initwidgets() {
        backback = findViewById(R.id.bck);
        newpas = findViewById(R.id.newpassword);
        re = findViewById(R.id.repass);
        update = findViewById(R.id.updateedit);
    }

    /**
     * Sends one change-password request with a blocking loader, then handles the JSON reply on the
     * UI thread.
     */
    public class changepassword extends AsyncTask<URL, Integer, Long> {
        SimpleArcDialog dialog;

        @Override
        protected Long doInBackground(URL... params) {
            // strre is used here, which after validation always equals strnew.
            response = Webservice.changepassword(apptils.getuserid(), strre, api_token);
            System.out.println("editresponse" + response);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new SimpleArcDialog (Changepassword.this);
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        @Override
        protected void onPostExecute(Long result) {
            // Dismissed first so the loader closes whatever the outcome.
            dialog.dismiss();
            if (response != null) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Returning here means a reply that is not valid JSON gives the user no
                    // message.
                    return;
                }
                // optString yields "" for a missing status, so only a status of "1" (string or
                // number) counts as success.
                if (jsonObject.optString("status").equals("1")) {
                    Toast.makeText(Changepassword.this, "Succesfully Changed", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(Changepassword.this, LoginKrithi.class);
                    startActivity(i);
                    // Finishing removes this screen, so pressing back from the login screen does
                    // not return here.
                    finish();

                } else {
                    String message = jsonObject.optString("Message");
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

                }
            }

        }
    }
}
