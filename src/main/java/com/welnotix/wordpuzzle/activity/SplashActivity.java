/*
 * Shows the splash layout and, if no language is stored yet, picks one from the device locale.
 * After a 500 ms delay it opens MainActivity_ and finishes itself.
 */
package com.welnotix.wordpuzzle.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.welnotix.wordpuzzle.R;
import com.welnotix.wordpuzzle.util.Preferences;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        // 0 means no language has been chosen yet
        if(Preferences.getInstance().getLanguage(getApplicationContext())==0)
        {

            Configuration config = getResources().getConfiguration();
            Log.d("dil",""+config.locale.getLanguage());


            // Example: a device locale of "tr" stores 2 and any other language, such as "en",
            // stores 1. Later launches skip this because the stored value is no longer 0.
            if(config.locale.getLanguage().equals("tr"))
            {
                Preferences.getInstance().setLanguage(getApplicationContext(),2);
                Log.d("dil tr  seçildi",""+Preferences.getInstance().getLanguage(getApplicationContext()));

            }
            else
            {
                Preferences.getInstance().setLanguage(getApplicationContext(),1);
                Log.d("dil else  seçildi",""+Preferences.getInstance().getLanguage(getApplicationContext()));

            }


        }



        // The Handler is created on the main thread in onCreate, so run() executes there after 500
        // ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(getApplicationContext(),MainActivity_.class);
                startActivity(i);
                // Finishing removes the splash from the task, so Back from the main screen does
                // not return to it.
                finish();
            }
        },500);



    }
}
