/* Stand-in for the Essentials plugin, used to build and test this library; not its code. */
package net.ess3.api;

public interface IEssentials extends com.earth2me.essentials.IEssentials {
}
