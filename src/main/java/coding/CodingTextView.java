package coding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Types a text one character at a time on the main thread, as if someone were coding it. A run
 * lasts from startTyping until its last character is typed; stop pauses it and resume goes on.
 */
public class CodingTextView extends TextView {

    public interface ScrollEndCallback {
        void onScrollToEnd();
    }

    public interface RestartCallback {
        void onRestart();
    }

    // Delay in ms between two typed characters
    private static final long TYPE_DELAY = 50;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String text;
    private int index;
    private boolean running;
    private boolean paused;
    private ScrollEndCallback scrollEndCallback;
    private RestartCallback restartCallback;

    private final Runnable typeNext = new Runnable() {
        @Override
        public void run() {
            append(String.valueOf(text.charAt(index++)));
            scrollEndCallback.onScrollToEnd();
            if (index < text.length()) {
                handler.postDelayed(this, TYPE_DELAY);
            } else {
                running = false;
                restartCallback.onRestart();
            }
        }
    };

    public CodingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts typing text from an empty view. Returns false, and leaves the run alone, while a run
     * is under way, paused or not.
     */
    public boolean startTyping(String text, ScrollEndCallback scrollEndCallback, RestartCallback restartCallback) {
        if (running) {
            return false;
        }
        this.text = text;
        this.scrollEndCallback = scrollEndCallback;
        this.restartCallback = restartCallback;
        index = 0;
        paused = false;
        setText("");
        running = true;
        handler.postDelayed(typeNext, TYPE_DELAY);
        return true;
    }

    public void stop() {
        if (running) {
            paused = true;
            handler.removeCallbacks(typeNext);
        }
    }

    public void resume() {
        if (paused) {
            paused = false;
            handler.postDelayed(typeNext, TYPE_DELAY);
        }
    }
}
