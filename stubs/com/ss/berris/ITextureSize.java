// Stand-in for the launcher app's API, which no registry serves: the theme's default text size.
package com.ss.berris;

public interface ITextureSize {
    int getDefaultTextSize();
}
