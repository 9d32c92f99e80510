/* Stand-in for the Essentials plugin, used to build and test this library; not its code. */
package com.earth2me.essentials;

/** Who runs a command; the library passes none. */
public class CommandSource {
}
