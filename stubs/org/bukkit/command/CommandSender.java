/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    String getName();
}
