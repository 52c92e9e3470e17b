/*
 * Stand-in for the support library's FragmentActivity, which is served only as an AAR: a plain
 * Activity, enough for StartPage.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
