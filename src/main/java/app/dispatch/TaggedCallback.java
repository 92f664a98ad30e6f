/*
 * Serves many unrelated callback interfaces from one class: each constructor stores a target
 * object together with a tag number, and each interface method casts that target back to the type
 * it needs. Several methods switch on the tag to choose between branches, and any tag without its
 * own case falls to that method's default branch. The tag and target never change after
 * construction, so a caller must invoke the method that matches the constructor it used, or the
 * cast fails with ClassCastException. For example, new TaggedCallback(jobRunner) sets tag 4, and
 * execute() then runs the event store clean-up. Checked exceptions raised inside apply leave it
 * unwrapped through rethrowUnchecked.
 */
package app.dispatch;

import android.content.ClipData;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.my.target.MraidWebView;
import com.my.target.common.MyTargetActivity;
import com.my.target.d0_2;
import com.my.target.g2_2;
import com.my.target.p0_2;
import com.my.target.StandardAdMasterEngine;
import com.my.target.BannerWebView;

import ads.CardItem;
import ads.MyTargetLog;
import ads.SingleCardItem;

import cct.CctBackend;

import cctdata.UploadResponse;
import cctdata.UploadResponseValue;

import crashcore.CrashLogger;
import crashcore.NativeComponent;
import crashcore.NativeComponentProxy;

import crashdata.ReportRecord;

import crashreports.CrashUtils;
import crashreports.ReportCoordinator;
import crashreports.SessionReport;

import cues.CueHandler;

import encoders.EncodingFailure;

import extractor.FrameIndex;

import formats.PayloadEncoding;

import jsonencoders.JsonRequestEncoder;

import logging.TransportLog;

import persistence.SqlEventStore;
import persistence.StoreQuery;
import persistence.StoreTask;

import player.PlayerEngine;

import reports.ReportFiles;

import runtime.TransportTarget;

import scheduling.JobRunner;
import scheduling.WorkStarter;

import sdkconfig.SdkSettings;

import sync.LockGuard;

import video.FrameReleaseTimer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Shared callback implementation; {@link #tag} selects the target type and the behaviour applied to it.
 */
public final class TaggedCallback
        implements InputConnectionCompat.OnCommitContentListener, FeatureManager.Callback, LockGuard.Section, SqlEventStore.Transform,
        ListenerSet.Event, Consumer,
        FrameReleaseTimer.DisplayWatcher.Listener,
        Deferred.DeferredHandler, Continuation, SuccessContinuation,
        d0_2.a_2,
        BannerWebView.ViewGestureDetector.a_2, com.my.target.f_2.b_2,
        g2_2.d_2, MraidWebView.ViewGestureDetector.a_2 {
    /**
     * The chosen constructor sets this. apply, execute, g, invoke and then(Task) switch on it, and
     * any value they do not list goes to their default branch.
     */
    public final int tag;
    /**
     * Each method casts this back to the type it expects. Pairing a constructor with the wrong
     * method shows up only at run time, as a ClassCastException.
     */
    public final Object target;

    @Override
    final public void handle(Provider provider) {
        // Stores the component that the provider yields into the proxy's reference, so anything
        // reading componentRef later sees it once the deferred dependency becomes available.
        NativeComponentProxy proxy = (NativeComponentProxy) this.target;
        Objects.requireNonNull(proxy);
        // Level 3 is Log.DEBUG, so this message is written only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3))
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        proxy.componentRef.set((NativeComponent) provider.get());
    }
    
    @Override
    public void accept(Object obj) {
        // The target holds the exception, and every dispatcher passed in is told of it as a DRM
        // session manager error.
        Exception exception = (Exception) this.target;
        ((DrmSessionEventListener.EventDispatcher) obj).drmSessionManagerError(exception);
    }

    @Override
    public Object apply(Object obj) {
        try {
            // Tag 2 performs an HTTP upload through the CCT backend. Every other tag groups cursor
            // rows into the target map.
            switch (this.tag) {
            case 2:
                final CctBackend backend = (CctBackend) this.target;
                final CctBackend.Request request = (CctBackend.Request) obj;
                Objects.requireNonNull(backend);
                TransportLog.debug("CctTransportBackend", "Making request to: %s", request.url);
                HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(backend.readTimeout);
                connection.setDoOutput(true);
                // Redirects are not followed automatically. A 301, 302 or 307 is instead handed
                // back to the caller along with its Location URL.
                connection.setInstanceFollowRedirects(false);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.2"));
                // The body is gzip-compressed JSON, as these headers announce. Accept-Encoding
                // also lets the server reply in gzip.
                connection.setRequestProperty("Content-Encoding", "gzip");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept-Encoding", "gzip");
                String key = request.apiKey;
                // The API key header is sent only when the request carries a key.
                if (key != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", key);
                }
                // The try-with-resources closes the gzip stream and then the connection's output
                // stream, which ends the body before getResponseCode below is called.
                try (OutputStream outputStream = connection.getOutputStream();
                     GZIPOutputStream gzip = new GZIPOutputStream(outputStream)) {
                    ((JsonRequestEncoder) backend.encoder).encode(request.body,
                            new BufferedWriter(new OutputStreamWriter(gzip)));
                } catch (ConnectException | UnknownHostException e) {
                    // ConnectException and UnknownHostException are themselves IOExceptions, so
                    // this catch must come before the IOException one. Connection failures become
                    // a 500 response and encoding or other I/O failures a 400, so the caller gets
                    // a status rather than an exception.
                    TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                    return new CctBackend.Response(500, null, 0);
                } catch (EncodingFailure | IOException e) {
                    TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                    return new CctBackend.Response(400, null, 0);
                }
                // getResponseCode blocks until the status line arrives, sending the request first
                // if it has not yet been sent.
                int responseCode = connection.getResponseCode();
                TransportLog.info("CctTransportBackend", "Status Code: " + responseCode);
                TransportLog.info("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
                TransportLog.info("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                // For example, a 307 with Location pointing elsewhere yields Response(307,
                // thatUrl, 0), leaving the retry to the caller.
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    return new CctBackend.Response(responseCode, new URL(connection.getHeaderField("Location")), 0);
                }
                // Any other non-200 status, such as 503, is returned with no redirect URL and a
                // wait time of 0.
                if (responseCode != 200) {
                    return new CctBackend.Response(responseCode, null, 0);
                }
                try (InputStream inputStream = connection.getInputStream()) {
                    CctBackend.Response response = null;
                    InputStream bodyStream;
                    // The body is decompressed only when the server labels it gzip. Otherwise the
                    // raw stream is parsed as it is.
                    if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                        bodyStream = new GZIPInputStream(inputStream);
                    } else {
                        bodyStream = inputStream;
                    }
                    try {
                        // Of the parsed JSON, only nextRequestWaitMillis is kept in the response.
                        response = new CctBackend.Response(responseCode, null,
                                ((UploadResponseValue) UploadResponse.fromJson(new BufferedReader(new InputStreamReader(bodyStream)))).nextRequestWaitMillis);
                    } catch (Throwable th) {
                        // On a parse failure the body stream is closed before rethrowing. Any
                        // error from close is attached as suppressed, so the original failure is
                        // the one reported.
                        if (bodyStream != null) {
                            try {
                                bodyStream.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                        }
                        throw th;
                    }
                    if (bodyStream != null) {
                        bodyStream.close();
                    }
                    return response;
                }

            default:
                // Groups rows by event id, taking column 0 as the id and columns 1 and 2 as an
                // EventMetadata entry. For example, rows (7,a,x) and (7,b,y) leave map[7] holding
                // both entries.
                final Map map = (Map) this.target;
                final Cursor cursor = (Cursor) obj;
                final PayloadEncoding defaultEncoding = SqlEventStore.DEFAULT_ENCODING;
                while (cursor.moveToNext()) {
                    final long eventId = cursor.getLong(0);
                    Set<SqlEventStore.EventMetadata> set = (Set<SqlEventStore.EventMetadata>) map.get(eventId);
                    // A set is created the first time an id appears and is reused for later rows
                    // with the same id.
                    if (set == null) {
                        set = new HashSet<>();
                        map.put(eventId, set);
                    }
                    String name = cursor.getString(1);
                    set.add(new SqlEventStore.EventMetadata(name, cursor.getString(2), null));
                }
                // The results land in the target map, and this branch always returns null.
                return null;
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as an IOException from the connection, pass out of apply as
            // they are, without being wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void c(CardItem cardItem, String s) {
        // A non-null card item is handed to engine.b. A null one logs that no new ad arrived and
        // calls engine.f.
        StandardAdMasterEngine engine = (StandardAdMasterEngine) target;
        SingleCardItem singleCardItem = (SingleCardItem) cardItem;
        Objects.requireNonNull(engine);
        if (singleCardItem != null) {
            engine.b(singleCardItem);
            return;
        } else {
            MyTargetLog.debug("StandardAdMasterEngine: No new ad");
            engine.f();
            return;
        }
    }

    @Override
    public void d() {
        { 
            // Returns at once unless both presenter.q and presenter.j are set.
            com.my.target.h_2.f_2 listener = (com.my.target.h_2.f_2) target;
            if (listener.presenter.q == null || listener.presenter.j == null) {
                return;
            }
            
            // When q is still attached to a parent, it is removed from that ViewGroup and emptied,
            // b(j) and f("default") run, and its close listener is cleared.
            if (listener.presenter.q.getParent() != null) {
                ((ViewGroup) listener.presenter.q.getParent()).removeView(listener.presenter.q);
                listener.presenter.q.removeAllViews();
                listener.presenter.b(listener.presenter.j);
                listener.presenter.f("default");
                listener.presenter.q.setOnCloseListener(null);
                // Clearing q means a second call finds it null and returns at the first check.
                listener.presenter.q = null;
            }
            // The state listener m is notified only when it is present, whether or not q had a
            // parent.
            com.my.target.h_2.d_2 stateListener = listener.presenter.m;
            if (stateListener != null) {
                ((p0_2.d_2) stateListener).a();
                return;
            }
        }
    }
    
    @Override
    public Object execute() {
        // Tag 3 returns the store task's result and tag 5 the query's load result. Tag 4 cleans up
        // the event store and returns null. Any other tag, including 6, passes every active
        // transport target to the scheduler with the value 1.
        switch (this.tag) {
        case 3:
            return ((StoreTask)target).perform();
        case 4:
            ((JobRunner)target).eventStore.cleanUp();
            return null;
        case 5:
            return ((StoreQuery)target).load();
        default:
            WorkStarter starter = (WorkStarter) this.target;
            for (final TransportTarget transportTarget : starter.store.loadActiveTargets())
                starter.scheduler.schedule(transportTarget, 1);
            return null;
        }
    }

    /**
     * Returns 1 when the format is supported and 0 when it is not. A failed decoder query returns
     * -1, which callers can tell apart from a plain no.
     */
    public final int matches(Object obj) {
        Format format = (Format)target;
        MediaCodecInfo codecInfo = (MediaCodecInfo)obj;
        try {
            boolean e = codecInfo.isFormatSupported(format);
            return e ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException exception) {
            return -1;
        }
    }

    /**
     * Tag 28 finishes the activity and tag 26 marks the banner web view as clicked. Every other
     * tag, including 29 from the MraidWebView constructor, marks the MRAID web view as clicked.
     */
    public void g() {
        switch (this.tag) {
        default:
            ((MraidWebView)this.target).clicked = true;
            return;
        case 28:
            MyTargetActivity activity = (MyTargetActivity) this.target;
            activity.finish();
            return;
        case 26:
            ((BannerWebView)this.target).clicked = true;
            return;
        }
    }

    /**
     * Turns content committed by an input method into a ContentInfoCompat for the target view.
     * Returns true only when performReceiveContent returns null, which means the view consumed all
     * of the content.
     */
    public boolean onCommitContent(InputContentInfoCompat content, int i, Bundle bundle) {
        View view = (View) this.target;
        boolean flag = false;
        // Flag 1 asks for read permission on the content URI.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                // If the permission request throws, the content is refused and false is returned
                // before anything reaches the view.
                content.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return flag;
            }
            InputContentInfo inputContentInfo =
                    (InputContentInfo) content.unwrap();
            // The caller's bundle is copied rather than changed, and the platform InputContentInfo
            // is added to the copy under the extra key. Below API 25, or when flag 1 is clear, the
            // original bundle passes through untouched.
            Bundle bundle2 = bundle == null ? new Bundle()
                    : new Bundle(bundle);
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
            bundle = bundle2;
        }
        ClipData clipData = new ClipData(content.getDescription(),
                new ClipData.Item(content.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(bundle);
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            flag = true;
        }
        return flag;
    }
    
    @Override
    public void onCompleted(boolean isSessionStarted) {
        // The target here is the session id set by the String constructor.
        String sessionId = (String) this.target;
        int level = SdkSettings.level;
        // Nothing happens unless the session started. A record is written to its file only when
        // both its type and its timestamp are non-null.
        if (isSessionStarted) {
            try {
                final ReportRecord record = new ReportRecord(sessionId);
                if (record.type != null) {
                    if (record.timestamp != null) {
                        ReportFiles.write(record.fileName, record.toString());
                    }
                }
            } catch (Exception ex) {
                // A report that cannot be read is skipped.
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        Metadata metadata;
        VideoSize dimensions;
        DeviceInfo deviceDetails;
        MediaMetadata mediaDetails;
        PlayerEngine.Callbacks callbacks;
        switch (this.tag) {
        default:
            dimensions = (VideoSize) this.target;
            ((Player.Listener) obj).onVideoSizeChanged(dimensions);
            return;
        case 13:
            metadata = (Metadata) this.target;
            ((Player.Listener) obj).onMetadata(metadata);
            return;
        case 12:
            callbacks = (PlayerEngine.Callbacks) this.target;
            ((Player.Listener) obj).onMediaMetadataChanged(callbacks.engine.mediaMetadata);
            return;
        case 11:
            deviceDetails = (DeviceInfo) this.target;
            ((Player.Listener) obj).onDeviceInfoChanged(deviceDetails);
            return;
        case 10:
            mediaDetails = (MediaMetadata) this.target;
            Player.Listener listener = (Player.Listener) obj;
            int counter = PlayerEngine.stateCounter;
            listener.onMediaMetadataChanged(mediaDetails);
            return;
        }
    }

    public void updateRefreshRate(Display display) {
        // Fills in the timer's vsync duration and offset from the display's refresh rate.
        FrameReleaseTimer timer = (FrameReleaseTimer) this.target;
        Objects.requireNonNull(timer);
        if (display != null) {
            double refreshRate = display.getRefreshRate();
            // For example, a 60 Hz display gives vsyncDurationNs = (long)(1e9 / 60) = 16,666,666
            // and vsyncOffsetNs = 16,666,666 * 80 / 100 = 13,333,332.
            timer.vsyncDurationNs = (long) (1.0E9 / refreshRate);
            // The vsync offset is 80% of the frame duration.
            timer.vsyncOffsetNs = (timer.vsyncDurationNs * 80L) / 100L;
        } else {
            // With no display the rate cannot be read, so both fields get the same fixed value
            // instead of a computed one.
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            timer.vsyncDurationNs = -9223372036854775807L;
            timer.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    @Override
    public Object then(Task task) {
        // Tag 23 only counts the latch down, releasing any thread waiting on it, and returns null.
        // Any other tag returns whether the task succeeded.
        switch (this.tag) {
        default:
            boolean successful;
            ReportCoordinator coordinator = (ReportCoordinator) this.target;
            Objects.requireNonNull(coordinator);
            if (task.isSuccessful()) {
                SessionReport report = (SessionReport) task.getResult();
                CrashLogger logger = CrashLogger.INSTANCE;
                logger.debug(new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ")
                        .append(report.sessionId()).toString());
                File file = report.reportFile();
                // A failed delete is only logged as a warning. The enqueue still counts as a
                // success and true is returned.
                if (file.delete()) {
                    logger.debug(new StringBuilder("Deleted report file: ").append(file.getPath()).toString());
                    successful = true;
                } else {
                    logger.warn(new StringBuilder("Crashlytics could not delete report file: ")
                            .append(file.getPath()).toString());
                    successful = true;
                }
            } else {
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                successful = false;
            }
            return successful;
        case 23:
            CountDownLatch countDownLatch = (CountDownLatch)target;
            ExecutorService executorService = CrashUtils.EXECUTOR;
            countDownLatch.countDown();
            return null;
        }
    }

    @Override
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.c_2.a_2 fetchResponse =
                (com.google.firebase.remoteconfig.internal.c_2.a_2) target;
        com.google.firebase.remoteconfig.internal.b_2 container = (com.google.firebase.remoteconfig.internal.b_2) obj;
        int[] statusCodes = com.google.firebase.remoteconfig.internal.c_2.k;
        return Tasks.forResult(fetchResponse);
    }
    
    /**
     * The View constructor pairs with onCommitContent, which casts the target to View.
     */
    public TaggedCallback(final View target) {
        this.tag = 0;
        this.target = target;
    }

    public TaggedCallback(Metadata target) {
        tag = 13;
        this.target = target;
    }

    public TaggedCallback(com.google.firebase.remoteconfig.internal.c_2.a_2 target) {
        tag = 24;
        this.target = target;
    }
    
    /**
     * Tag 29 has no case of its own, so g handles it in its default branch.
     */
    public TaggedCallback(MraidWebView target) {
        tag = 29;
        this.target = target;
    }

    public TaggedCallback(MyTargetActivity target) {
        tag = 28;
        this.target = target;
    }
    
    public TaggedCallback(com.my.target.h_2.f_2 target) {
        tag = 25;
        this.target = target;
    }

    public TaggedCallback(StandardAdMasterEngine target) {
        tag = 27;
        this.target = target;
    }

    public TaggedCallback(BannerWebView target) {
        tag = 26;
        this.target = target;
    }

    public TaggedCallback(CctBackend target) {
        tag = 2;
        this.target = target;
    }

    public TaggedCallback(FrameReleaseTimer target) {
        tag = 20;
        this.target = target;
    }

    /**
     * Tag 14 reaches invoke's default branch, which forwards the video size.
     */
    public TaggedCallback(VideoSize target) {
        tag = 14;
        this.target = target;
    }

    /**
     * The string is stored as the session id that onCompleted reads.
     */
    public TaggedCallback(String s) {
        tag = 1;
        this.target = s;
    }

    /**
     * Tag 9 is not 2, so apply takes its cursor-grouping branch into this map.
     */
    public TaggedCallback(Map target) {
        tag = 9;
        this.target = target;
    }

    /**
     * Tag 23 selects the branch of then(Task) that only counts the latch down.
     */
    public TaggedCallback(CountDownLatch countDownLatch) {
        tag = 23;
        this.target = countDownLatch;
    }

    public TaggedCallback(JobRunner target) {
        tag = 4;
        this.target = target;
    }

    /**
     * Tag 6 reaches execute's default branch, which schedules every active transport target.
     */
    public TaggedCallback(WorkStarter target) {
        tag = 6;
        this.target = target;
    }

    public TaggedCallback(StoreQuery target) {
        tag = 5;
        this.target = target;
    }

    public TaggedCallback(StoreTask target) {
        tag = 3;
        this.target = target;
    }

    public TaggedCallback(PlayerEngine.Callbacks target) {
        tag = 12;
        this.target = target;
    }

    public TaggedCallback(Format target) {
        tag = 17;
        this.target = target;
    }

    public TaggedCallback(DeviceInfo target) {
        tag = 11;
        this.target = target;
    }

    public TaggedCallback(MediaMetadata target) {
        tag = 10;
        this.target = target;
    }

    public TaggedCallback(CueHandler target) {
        tag = 19;
        this.target = target;
    }

    public TaggedCallback(NativeComponentProxy target) {
        tag = 21;
        this.target = target;
    }

    public TaggedCallback(FrameIndex target) {
        tag = 18;
        this.target = target;
    }

    public TaggedCallback(FlacStreamMetadata target) {
        tag = 16;
        this.target = target;
    }

    /**
     * Tag 22 reaches the default branch of then(Task), which handles the result of enqueuing a
     * report.
     */
    public TaggedCallback(ReportCoordinator target) {
        tag = 22;
        this.target = target;
    }

    public long mapTime(long timeUs) {
        // Converts a time in microseconds into a sample number using the stored FLAC stream
        // metadata.
        return ((FlacStreamMetadata) this.target).getSampleNumber(timeUs);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw rethrowUnchecked(...).
        throw (T) thrown;
    }
}
