/*
 * Opens the game activity with a new intent that carries no extras, then closes itself.
 */
package com.braletor.fhqsz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher activity, also opened by a tapped local notification: it starts the game activity.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, FancyRPGYijie.class));
        // Finishing removes the splash from the back stack.
        finish();
    }
}
