/*
 * Declares one back() callback that implementing classes supply themselves.
 */
package com.dorranix.voxlib.gui;

public interface BackEnabled {

    void back();

}
