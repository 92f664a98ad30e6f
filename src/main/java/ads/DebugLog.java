/*
 * Sends message followed directly by tag to Logger.debug, with no separator.
 */
package ads;

public final class DebugLog
{
	public static void log(String message, String tag)
	{
		Logger.debug(message + tag);
	}
}
