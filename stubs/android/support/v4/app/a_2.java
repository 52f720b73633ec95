package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Stand-in for the support library's ActivityCompat (shortened name a_2). */
public class a_2 {

    /** Starts the activity for a result. */
    public static void a(Activity activity, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }
}
