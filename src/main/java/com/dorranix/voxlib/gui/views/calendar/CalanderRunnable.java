/*
 * Callback taking one long argument and returning nothing.
 */
package com.dorranix.voxlib.gui.views.calendar;

public interface CalanderRunnable {
    public void run(long in);
}
