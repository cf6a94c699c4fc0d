// Stand-in for the launcher app's API, which no registry serves: a theme's base, holding the launcher's Activity.
package com.ss.arison;

import android.app.Activity;
import android.view.View;

public abstract class BaseConsoleTheme {

    /** The launcher's Activity that shows the theme. */
    protected Activity that;

    /** The launcher hands its Activity in; the theme then sets its content on it. */
    public void attach(Activity activity) {
        that = activity;
        setContentView();
    }

    public abstract void setContentView();

    public void setContentView(int layoutResId) {
        that.setContentView(layoutResId);
    }

    public View findViewById(int id) {
        return that.findViewById(id);
    }
}
