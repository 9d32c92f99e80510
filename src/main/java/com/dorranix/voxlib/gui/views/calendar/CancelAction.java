/*
 * Single-method callback, onCancel, taking no arguments and returning nothing.
 */
package com.dorranix.voxlib.gui.views.calendar;

public interface CancelAction {
    void onCancel();
}
