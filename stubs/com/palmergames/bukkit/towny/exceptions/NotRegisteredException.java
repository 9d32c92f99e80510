/* Stand-in for the Towny plugin, used to build and test this library; not its code. */
package com.palmergames.bukkit.towny.exceptions;

public class NotRegisteredException extends Exception {
    public NotRegisteredException(String message) {
        super(message);
    }
}
