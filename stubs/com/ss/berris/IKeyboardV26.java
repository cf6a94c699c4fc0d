// Stand-in for the launcher app's API, which no registry serves: a marker the launcher reads off the theme.
package com.ss.berris;

public interface IKeyboardV26 {
}
