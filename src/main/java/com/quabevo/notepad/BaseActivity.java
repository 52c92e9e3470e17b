/*
 * Base of the app's screens that find their views in `initViews` and wire their listeners in
 * `initEvents`, both called from the screen's own `onCreate`.
 */
package com.quabevo.notepad;

import android.app.Activity;

public abstract class BaseActivity extends Activity {

    public abstract void initViews();

    public abstract void initEvents();
}
