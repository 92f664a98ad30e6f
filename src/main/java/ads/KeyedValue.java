package ads;

/**
 * Container for key based value
 **/
public abstract class KeyedValue<T> {

    public int length;
    public int position;
    public T payload;
    /**
     * The key is fixed at construction. Other fields stay 0 or null until set.
     */
    public final String key;

    public KeyedValue(String key) {
        this.key = key;
    }
}
