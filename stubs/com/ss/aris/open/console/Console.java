// Stand-in for the launcher app's API, which no registry serves: the launcher's console, handed to widgets.
package com.ss.aris.open.console;

public interface Console {
}
