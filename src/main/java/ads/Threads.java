/*
 * Shared executors: two separate single-thread executors, and a main-thread executor that posts to
 * a Handler on the main looper.
 */
package ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class Threads
{
	public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
	public static final Executor serialExecutor = Executors.newSingleThreadExecutor();
	public static final Executor mainExecutor = new MainExecutor();
	public static final Handler mainHandler = new Handler(Looper.getMainLooper());


	public static void runOnMainThread(Runnable runnable)
	{
		// Always posts, even when called on the main thread, so the runnable runs later rather
		// than inline.
		mainExecutor.execute(runnable);
	}


	public static boolean isMainThread()
	{
		return Looper.myLooper() == Looper.getMainLooper();
	}


	private static class MainExecutor implements Executor
	{
		@Override
		public void execute(Runnable command)
		{
			mainHandler.post(command);
		}
	}
}
