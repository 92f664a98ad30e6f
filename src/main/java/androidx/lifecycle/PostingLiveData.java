package androidx.lifecycle;

/**
 * A LiveData class that can be posted to from non-main threads.
 *
 * @param <T> The type of data held by this instance
 */
public class PostingLiveData<T> extends LiveData<T> {

    /**
     * Sets the value and dispatches it. This method must be called from the main thread.
     * If you need set a value from a background thread, you can use
     * {@link #postLatestValue(Object)}
     *
     * @param value The new value
     */
    @Override
    public void setValue(T value) {
        LiveData.assertMainThread("setValue");
        // The version is bumped before dispatch so observers see this value as newer than the last
        // one they received.
        super.setValue(value);
    }

    /**
     * Posts a task to the main thread to set the given value. A task is only posted when no
     * value is pending yet; otherwise the pending value is replaced.
     *
     * @param value The new value
     */
    public void postLatestValue(T value) {

        final boolean postTask;
        synchronized (mDataLock) {
            // Only the first post since the last run schedules a task; later posts overwrite
            // mPendingData, so the main thread applies only the latest value.
            postTask = (LiveData.NOT_SET == this.mPendingData);
            this.mPendingData = value;
        }
        if (postTask) {
            androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(() -> {
                Object newValue;
                synchronized (mDataLock) {
                    newValue = mPendingData;
                    mPendingData = LiveData.NOT_SET;
                }
                setValue((T) newValue);
            });
        }
    }
}
