/*
 * Static concurrency helpers sharing one cached thread pool whose threads print uncaught
 * exceptions. The static initializer fixes buffer sizes and derives a parallelism level from the
 * processor count. submit hands work to the pool, and awaitAll blocks on a batch of futures in
 * order.
 */
package threads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class ConcurrencyUtils {

    /**
     * Public mutable statics; none of the methods in this class read the buffer sizes.
     */
    public static int bufferSize;

    public static int largeBufferSize;
    public static int parallelism;
    public static final ExecutorService executor;

    static {
        bufferSize = 8192;
        largeBufferSize = 65536;
        // For example, 6 cores give log2 of 6, about 2.58, floored to 2, so parallelism is 4; 12
        // cores give 8.
        final int cores = Runtime.getRuntime().availableProcessors();
        // Failing here aborts class initialization, which surfaces as ExceptionInInitializerError
        // on first use of the class.
        if (cores < 1) {
            throw new IllegalArgumentException("x must be greater or equal 1");
        }
        // Largest power of two not exceeding the core count
        parallelism = (int) Math.pow(2.0, Math.floor(Math.log((double) cores) / Math.log(2.0)));
        // The cached pool creates threads on demand and reuses idle ones; each thread comes from
        // the factory below, so uncaught exceptions are printed.
        executor = Executors.newCachedThreadPool(new UncaughtHandlerThreadFactory(new PrintingExceptionHandler()));
    }

    /**
     * Waits on each future in array order. The first ExecutionException or interrupt ends the wait
     * and leaves later futures unchecked. Nothing is rethrown to the caller.
     */
    public static void awaitAll(Future<?>[] futures) {
        for (Future<?> future : futures) {
            try {
                future.get();
            }
            catch (ExecutionException e) {
                e.printStackTrace();
                return;
            }
            catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag cleared when InterruptedException was thrown, so
                // code up the stack can still see the interrupt.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public static Future<?> submit(final Runnable runnable) {
        // An exception from the runnable is captured in the returned Future and appears only when
        // get is called, so the uncaught handler never sees it.
        return executor.submit(runnable);
    }

    public static class UncaughtHandlerThreadFactory implements ThreadFactory {
        public static final ThreadFactory defaultFactory;
        public final Thread.UncaughtExceptionHandler handler;

        static {
            defaultFactory = Executors.defaultThreadFactory();
        }

        public UncaughtHandlerThreadFactory(Thread.UncaughtExceptionHandler handler) {
            this.handler = handler;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // The default factory supplies naming and priority, and then the handler is attached
            // to each new thread.
            Thread newThread = defaultFactory.newThread(runnable);
            newThread.setUncaughtExceptionHandler(handler);
            return newThread;
        }
    }

    public static class PrintingExceptionHandler implements Thread.UncaughtExceptionHandler {
        private PrintingExceptionHandler() {
        }

        @Override
        public void uncaughtException(Thread thread, Throwable th) {
            // Only prints the stack trace; the thread still terminates afterwards.
            th.printStackTrace();
        }
    }
}
