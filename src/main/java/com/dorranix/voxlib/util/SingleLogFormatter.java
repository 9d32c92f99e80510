/*
 * Formats each log record as one colored line: the current time rather than the record's own, the
 * level, the message, then CRLF.
 */
package com.dorranix.voxlib.util;

import java.util.Date;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

import org.bukkit.ChatColor;

public class SingleLogFormatter extends SimpleFormatter {
	@Override
	public String format(LogRecord record) {
		return ChatColor.DARK_AQUA + "" + new Date() + " " + ChatColor.AQUA + record.getLevel() + " " + ChatColor.GREEN + record.getMessage() + "\r\n";
	}
}
