package app.util;

import java.util.Locale;

/**
 * Formats a duration in milliseconds as "m:ss", or "h:mm:ss" from one hour on.
 */
public final class DurationFormatter {

    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static String format(long millis) {
        return formatDuration(millis);
    }
}
