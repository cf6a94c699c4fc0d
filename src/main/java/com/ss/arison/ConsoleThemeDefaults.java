/*
 * Provides default keyboard and text appearance values for console themes built on
 * BaseConsoleTheme. Subclasses inherit these defaults and can override any of them.
 */
package com.ss.arison;

import android.graphics.Color;

import com.ss.aris.open.console.functionality.ITextureAris;
import com.ss.berris.IKeyboard;
import com.ss.berris.ITextureSize;

public abstract class ConsoleThemeDefaults extends BaseConsoleTheme implements ITextureAris, IKeyboard, ITextureSize {

    @Override
    public int getDefaultKeyboardStyle() {
        return 3;
    }

    @Override
    public int getDefaultKeyboardBackground() {
        return Color.parseColor("#222222");
    }

    @Override
    public int getDefaultKeyboardTextColor() {
        return Color.WHITE;
    }

    @Override
    public int getDefaultTextColor() {
        return Color.WHITE;
    }

    @Override
    public int getDefaultTextColor(ITextureAris.ColorType type) {
        // White is the starting value, so any ColorType the switch does not name (anything but
        // CONTACT, APP and PIPE) comes back white.
        int ret = Color.WHITE;
        switch (type) {
            case CONTACT:
                ret = Color.YELLOW;
                break;
            case APP:
                ret = Color.GREEN;
                break;
            case PIPE:
                ret = Color.RED;
                break;
        }
        return ret;
    }

    @Override
    public int getDefaultTextSize() {
        // The same default text size of 13 applies to every type of text.
        return 13;
    }



}
