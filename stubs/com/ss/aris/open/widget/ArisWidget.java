// Stand-in for the launcher app's API, which no registry serves: a widget that the launcher creates, shows and destroys.
package com.ss.aris.open.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ss.aris.open.console.Console;

public abstract class ArisWidget {

    protected Context context;
    protected Console console;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void onCreate(Context context, Console console) {
        this.context = context;
        this.console = console;
    }

    public void onResume() {
    }

    /** Ends every interval task of this widget. */
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public abstract View getView(ViewGroup parent, String showReason);

    /** Runs task on the main thread at once, then every intervalMs until onDestroy. */
    protected void registerIntervalTask(final Runnable task, final long intervalMs) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                task.run();
                handler.postDelayed(this, intervalMs);
            }
        });
    }
}
