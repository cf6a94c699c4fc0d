// Stand-in for the launcher app's API, which no registry serves: a live wallpaper view in a theme's layout.
package com.ss.aris.open.wallpaper;

public interface ILiveWallpaper {
    void start();

    void stop();

    interface IText {
        void setTextColor(int color);

        void setTextSize(float size);
    }
}
