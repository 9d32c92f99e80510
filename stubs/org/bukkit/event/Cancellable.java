/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
