package ads;

/**
 * Simple exception logger
 **/

public final class ErrorLogger {

    /**
     * Appends the exception to the message and logs it as an error
     */
    public static void logException(Throwable exception, StringBuilder stringBuilder) {
        stringBuilder.append(exception.toString());
        MyTargetLog.error(stringBuilder.toString());
    }
}
