// Stand-in for the launcher app's API, which no registry serves: the theme's keyboard defaults.
package com.ss.berris;

public interface IKeyboard {
    int getDefaultKeyboardStyle();

    int getDefaultKeyboardBackground();

    int getDefaultKeyboardTextColor();
}
