/*
 * Checks the code the user types against the otp that Forgotpassword put in the intent extras,
 * comparing both as decimal strings. A match opens Newpassword and finishes this screen. Empty
 * input or a mismatch only shows a toast.
 */
package com.ixtetix.ixtetix.Forgotpassword;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetix.ixtetix.R;

public class OtpScreen extends AppCompatActivity {

    EditText enetrotp;
    Button send;
    TextView back;
    String strotp;
    String otp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otp_screen);

        // The int becomes text so it can be compared with equals: an otp of 4821 matches "4821"
        // but not "04821". A missing key gives 0, which only matches "0".
        otp=String.valueOf(getIntent().getExtras().getInt("otp"));

        back=findViewById(R.id.back);
        enetrotp=findViewById(R.id.otp);
        send=findViewById(R.id.send);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                strotp=enetrotp.getText().toString().trim();

                // The entry is trimmed first, so input made only of spaces counts as missing.
                if (strotp.equals("")) {

                    Toast.makeText(OtpScreen.this, "Otp Missing", Toast.LENGTH_SHORT).show();
                }

                else if (!strotp.equals(otp))
                {
                    Toast.makeText(OtpScreen.this, "Otp Mismatching", Toast.LENGTH_SHORT).show();
                }
                else {

                    Intent i=new Intent(OtpScreen.this,Newpassword.class);
                    startActivity(i);
                    // Finishing removes this screen, so back from Newpassword does not return to
                    // the code entry.
                    finish();

                }

            }
        });

    }



}
