package androidx.activity;

public final class FourPartAppender {
    /**
     * Appends the four parts to the caller's builder and returns its whole text.
     */
    public static String append(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }
}
