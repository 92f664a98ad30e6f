/*
 * Packs many small callbacks into one class: each constructor records a tag and two captured
 * objects, target and arg, and the interface method the caller registers casts them back and runs
 * the matching body. Methods shared by several tags (a, e, invoke and create) switch on the tag;
 * the others ignore it, so a callback must go only to the hook that matches its constructor, or
 * the casts throw ClassCastException. Bodies cover video and text track-info lists, remote-config
 * fetch status, billing acknowledgement, splash-screen config, analytics listener dispatch and
 * forwarding to static helpers.
 */
package app.router;

import android.graphics.Point;
import android.util.Log;
import android.util.SparseArray;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.p_2;
import com.my.target.d0_2;
import com.my.target.j2_2;
import com.my.target.s_2;
import com.my.target.BannerWebView;
import com.my.target.u0_2;
import com.my.tracker.obfuscated.l0_2;
import com.yandex.mobile.ads.base.o_2;
import com.yandex.mobile.ads.impl.bc_2;
import com.yandex.mobile.ads.impl.dz;
import com.yandex.mobile.ads.impl.ii_2;
import com.yandex.mobile.ads.impl.in1;
import com.yandex.mobile.ads.impl.jm;
import com.yandex.mobile.ads.impl.ni_2;
import com.yandex.mobile.ads.impl.qc0;
import com.yandex.mobile.ads.impl.sc0;
import com.yandex.mobile.ads.impl.sc1;
import com.yandex.mobile.ads.impl.ug1;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import find.my.phone.by.clapping.view.SplashFragment;

import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.ads.BillingActivityBase;
import app.ads2.MainViewModel;
import app.ads2.SavePolicyTextCoroutine;
import app.analytics.AppVersionProvider;
import app.crash.CrashShield;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.video.VideoSize;

import sa.a1_2;
import sa.n_2;
import sa.q1_2;
import sa.y0_2;
import sa.z0_2;

import ta.w_2;

import app.media.f0_2;

import app.router.c_2;
import app.router.h_2;

import yd.x_2;

public final class MultiCallback implements
        h_2.a_2, c9.g_2.a_2, pa.b_2.a_2, ListenerSet.Event, ListenerSet.IterationFinishedEvent, ec.TrackInfos.TrackInfo.Factory, Deferred.DeferredHandler,
        Continuation, BannerWebView.OnLayoutListener, d0_2.a_2, OnSuccessListener, bc_2, sc0.a_2, sc1.b_2, in1, OnCompleteListener<Boolean>,
        AcknowledgePurchaseResponseListener {

    // Selects which captured callback body runs.
    public final int tag;
    /**
     * Main captured object; its type depends on the constructor used, and methods cast it without
     * checks, so pairing a constructor with the wrong method fails with ClassCastException.
     */
    public final Object target;
    /**
     * Second captured object, cast the same way; some bodies read only one of the two fields.
     */
    public final Object arg;

    @Override
    public void a() {
        // Tag 20 feeds the stored string into the banner's web view and then detaches its layout
        // listener; every other tag falls to dz.e, whose argument types match only the tag-25
        // constructor.
        switch (tag) {
            case 20: {
                s_2 banner = (s_2) target;
                String data = (String) arg;
                banner.webView.setData(data);
                banner.webView.setOnLayoutListener(null);
                return;
            }
            default:
                dz.e((dz) target, (jm) arg);
                return;
        }
    }

    @Override
    public void invoke(Object listener, FlagSet flags) {
        // Serves tag 12: for each flag, in set order, looks up the collector's stored event time
        // and appends it to a fresh sparse array sized to the flag count, then notifies the
        // listener.
        w_2 collector = (w_2) target;
        ta.b_2 analyticsListener = (ta.b_2) listener;
        SparseArray<ta.b_2.a_2> eventTimes = collector.f;
        SparseArray array = new SparseArray<>(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            int flag = flags.get(i);
            ta.b_2.a_2 eventTime = eventTimes.get(flag);
            // A flag with no stored event time stops the dispatch with NullPointerException before
            // the listener is called.
            Objects.requireNonNull(eventTime);
            array.append(flag, eventTime);
        }
        analyticsListener.N();
    }

    @Override
    public void c(File file) {
        d9.c_2.b_2 slave = (d9.c_2.b_2) target;
        d9.b_2 entry = (d9.b_2) arg;
        // Both fields are written before the runnable runs, so it sees the new entry and file;
        // with a null runnable the fields are just stored.
        slave.g = entry;
        slave.f = file;
        final Runnable runnable = slave.h;
        if (runnable != null) runnable.run();
    }

    @Override
    public void d() {
        j2_2 dialog = (j2_2) arg;
        // Dismisses only a showing dialog, so a repeat call or an already closed dialog does
        // nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public Object e() {
        // Tag 2 passes the whole event iterable to c.s in one call; any other tag treats arg as a
        // model-to-integer map. Both branches return null.
        switch (tag) {
            case 2:
                ((na.h_2) target).c.s((Iterable) arg);
                return null;
            default:
                na.h_2 uploader = (na.h_2) target;
                Map<String, Integer> modelToErrorMap = (Map<String, Integer>) arg;
                // One report per entry, passing the entry's integer value, the fixed
                // INVALID_PAYLOD reason and the model key; an empty map reports nothing.
                for (Map.Entry<String, Integer> entry : (Set<Map.Entry<String, Integer>>) modelToErrorMap.entrySet()) {
                    uploader.i.e(
                            entry.getValue(),
                            la.c_2.a_2.INVALID_PAYLOD,
                            entry.getKey()
                    );
                }
                return null;
        }
    }

    public void f(Exception exception) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) target;
        x_2 result = (x_2) arg;
        // Completes the captured source with the exception when one is given, else with the
        // captured result; the trySet methods return false rather than throwing when the task is
        // already complete, so a second completion is ignored.
        if (exception != null) {
            taskCompletionSource.trySetException(exception);
        } else {
            taskCompletionSource.trySetResult(result);
        }
    }

    public void g() {
        com.facebook.internal.g_2 settings = (com.facebook.internal.g_2) target;
        String appId = (String) arg;
        // Skipped entirely while c_2 is shielded; any throwable inside is reported against c_2
        // instead of propagating.
        if (!CrashShield.isShielded(c_2.class)) {
            try {
                boolean setupEnabled = false;
                // A null settings object counts as disabled: settings == null gives eventsEnabled
                // false, so nothing is sent whatever setupEnabled becomes.
                boolean eventsEnabled = settings != null && settings.g;
                f0_2 sdkConfig = f0_2.a;
                // setupEnabled stays false when f0_2 is shielded or its calls throw, so a failure
                // here also blocks the send.
                if (!CrashShield.isShielded(f0_2.class)) {
                    try {
                        sdkConfig.d();
                        setupEnabled = f0_2.g.a();
                    } catch (Throwable error) {
                        CrashShield.reportException(error, f0_2.class);
                    }
                }
                // Sends for appId only when both checks pass.
                if (eventsEnabled && setupEnabled) {
                    c_2.a.a(appId);
                }
            } catch (Throwable error) {
                CrashShield.reportException(error, c_2.class);
            }
        }
    }

    @Override
    public void invoke(Object listener) {
        // Tag 4 hands playbackInfo.h and the captured selections to onTracksChanged; the other
        // tags each call one no-argument method on the analytics listener, except tag 7, which
        // calls x0 and then p. Any tag not listed falls to h0.
        switch (tag) {
            case 4: {
                y0_2 playbackInfo = (y0_2) target;
                final TrackSelectionArray selections = (TrackSelectionArray) arg;
                ((a1_2.d_2) listener).onTracksChanged(playbackInfo.h, selections);
                return;
            }
            case 5:
                ((ta.b_2) listener).j0();
                return;
            case 6:
                ((ta.b_2) listener).g();
                return;
            case 7: {
                ta.b_2 analyticsListener = (ta.b_2) listener;
                analyticsListener.x0();
                analyticsListener.p();
                return;
            }
            case 8:
                ((ta.b_2) listener).V();
                return;
            case 9:
                ((ta.b_2) listener).L();
                return;
            case 10:
                ((ta.b_2) listener).o0();
                return;
            case 11:
                ((ta.b_2) listener).U();
                return;
            case 13:
                ((ta.b_2) listener).T();
                return;
            default:
                ((ta.b_2) listener).h0();
                return;
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        BillingActivityBase billing = (BillingActivityBase) target;
        Purchase purchase = (Purchase) arg;
        // Response code 0 is the Play Billing OK code; only then is the purchase passed on,
        // otherwise just the debug message is logged.
        if (result.getResponseCode() == 0) {
            billing.onPurchaseAcknowledged(purchase);
        } else {
            Log.d("Billing", "acknowledgeNonConsumablePurchasesAsync response is " + result.getDebugMessage());
        }
    }

    @Override
    public void onComplete(Task task) {
        SplashFragment fragment = (SplashFragment) target;
        FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) arg;
        // On success the privacy-policy string is saved by a coroutine and the remote state is
        // read from the key the version provider picks; on failure the state falls back to the
        // literal "default".
        if (task.isSuccessful()) {
            MainViewModel viewModel = fragment.getStateViewModel();
            String policy = remoteConfig.getString("privacy_policy");
            // launch returns without waiting, so setRemoteState below may run before the policy
            // text is saved.
            BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SavePolicyTextCoroutine(viewModel, policy));
            AppVersionProvider version = fragment.version;
            fragment.setRemoteState(remoteConfig.getString(version.getConfigKey()));
        } else {
            fragment.setRemoteState("default");
        }
    }

    @Override
    public Object then(Task task) {
        com.google.firebase.remoteconfig.internal.c_2 fetchHandler = (com.google.firebase.remoteconfig.internal.c_2) target;
        Date fetchTime = (Date) arg;
        // Records the fetch outcome: success writes status -1 with the fetch time in milliseconds,
        // a we.d_2 failure writes 2, any other exception writes 1, and a failed task with no
        // exception writes nothing.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.d_2 metadata = fetchHandler.h;
            // Each write holds metadata.b, so it cannot interleave with other code locking the
            // same object.
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof we.d_2) {
                    com.google.firebase.remoteconfig.internal.d_2 metadata = fetchHandler.h;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.d_2 metadata = fetchHandler.h;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // Returns the same task, so the next step in the chain sees the original result or
        // failure.
        return task;
    }

    @Override
    public List create(int groupIndex, TrackGroup group, int[] supportedTypes) {
        // Builds one track info per format in the group, in index order: tag 15 makes text entries
        // carrying the captured string, any other tag makes video entries with a per-track flag
        // for fitting the viewport pixel cap.
        switch (tag) {
            // One entry is made per track in index order, so supportedTypes needs at least group.length
            // entries. Storage starts at 4 slots and grows through copyOf as entries are added.
            case 15: {
                DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) target;
                String value = (String) arg;
                com.google.common.collect.h_2.b(4, "initialCapacity");
                Object[] items = new Object[4];
                int trackIndex = 0;
                int size = 0;
                while (trackIndex < group.length) {
                    ec.TrackInfos.TextTrackInfo trackInfo = new ec.TrackInfos.TextTrackInfo(groupIndex, group, trackIndex, parameters, supportedTypes[trackIndex], value);
                    int newSize = size + 1;
                    if (items.length < newSize) {
                        items = Arrays.copyOf(items, com.google.common.collect.n_2.b_2.a(items.length, newSize));
                    }
                    items[size] = trackInfo;
                    trackIndex++;
                    size = newSize;
                }
                // The array can hold empty slots past size, so the filled count goes with it.
                return p_2.r(items, size);
            }
            default: {
                DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) target;
                int[] mixedSupports = (int[]) arg;
                // mixedSupports is indexed by group, so it needs an entry at groupIndex.
                int mixedSupport = mixedSupports[groupIndex];
                int viewportWidth = parameters.viewportWidth;
                int viewportHeight = parameters.viewportHeight;
                boolean orientationMayChange = parameters.viewportOrientationMayChange;
                int maxPixels;
                // maxPixels becomes the smallest pixel count among formats large enough to cover
                // about 98% of the viewport-fitted size; an unbounded viewport side leaves it at
                // Integer.MAX_VALUE, which marks every track as within.
                if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    for (int index = 0; index < group.length; index++) {
                        Format format = group.getFormat(index);
                        int width = format.width;
                        if (width > 0) {
                            int height = format.height;
                            if (height > 0) {
                                int targetHeight;
                                int targetWidth;
                                // Swap the viewport sides when the format's orientation differs from it.
                                if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                    // Example: a portrait 1080x1920 viewport with a 1920x1080
                                    // format gives targetWidth 1920 and targetHeight 1080.
                                    targetHeight = viewportWidth;
                                    targetWidth = viewportHeight;
                                } else {
                                    targetWidth = viewportWidth;
                                    targetHeight = viewportHeight;
                                }
                                // Fits the format's aspect ratio into the target box by
                                // cross-multiplying: for a 1920x1080 viewport and a 1280x720
                                // format both products are 1382400, so the point is (1920,
                                // ceil(1382400 / 1280)) = (1920, 1080).
                                int scaledWidth = width * targetHeight;
                                int scaledHeight = height * targetWidth;
                                Point point;
                                if (scaledWidth >= scaledHeight) {
                                    point = new Point(targetWidth, Util.ceilDivide(scaledHeight, width));
                                } else {
                                    point = new Point(Util.ceilDivide(scaledWidth, height), targetHeight);
                                }
                                int formatWidth = format.width;
                                int formatHeight = format.height;
                                int pixels = formatWidth * formatHeight;
                                // The 0.98 factor allows slightly smaller formats; 1280x720 fails
                                // since 1280 < (int)(1920 * 0.98) = 1881, while 1920x1080 passes
                                // (1080 >= 1058) and sets maxPixels to 2073600. If no format
                                // passes, the cap stays Integer.MAX_VALUE.
                                if (formatWidth >= (int) (point.x * 0.98F) && formatHeight >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                                    maxPixels = pixels;
                                }
                            }
                        }
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }
                com.google.common.collect.h_2.b(4, "initialCapacity");
                Object[] items = new Object[4];
                int trackIndex = 0;
                int size = 0;
                while (trackIndex < group.length) {
                    Format format = group.getFormat(trackIndex);
                    int width = format.width;
                    int height;
                    int pixelCount;
                    // A width or height of -1 means unknown size; such a track counts as within
                    // only when no cap was found.
                    if (width != -1 && (height = format.height) != -1) {
                        pixelCount = width * height;
                    } else {
                        pixelCount = -1;
                    }
                    // With the 2073600 cap from the example, 1280x720 (921600 pixels) is within
                    // and 3840x2160 is not.
                    boolean withinMaxPixels = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                    ec.TrackInfos.VideoTrackInfo trackInfo = new ec.TrackInfos.VideoTrackInfo(groupIndex, group, trackIndex, parameters, supportedTypes[trackIndex], mixedSupport, withinMaxPixels);
                    int newSize = size + 1;
                    if (items.length < newSize) {
                        items = Arrays.copyOf(items, com.google.common.collect.n_2.b_2.a(items.length, newSize));
                    }
                    items[size] = trackInfo;
                    trackIndex++;
                    size = newSize;
                }
                return p_2.r(items, size);
            }
        }
    }

    @Override
    public void handle(Provider provider) {
        Deferred.DeferredHandler first = (Deferred.DeferredHandler) target;
        // The same provider goes to first and then to second; if first throws, second is not
        // called.
        first.handle(provider);
        ((Deferred.DeferredHandler) arg).handle(provider);
    }

    /**
     * Each constructor fixes the tag that picks its body; tag 0 serves g(), which reads settings
     * and appId.
     */
    public MultiCallback(com.facebook.internal.g_2 settings, String appId) {
        this.tag = 0;
        this.target = settings;
        this.arg = appId;
    }

    /**
     * Tag 18 serves f(Exception).
     */
    public MultiCallback(TaskCompletionSource source, x_2 result) {
        this.tag = 18;
        this.target = source;
        this.arg = result;
    }

    /**
     * Tag 19 serves then(Task).
     */
    public MultiCallback(com.google.firebase.remoteconfig.internal.c_2 fetchHandler, Date fetchTime) {
        this.tag = 19;
        this.target = fetchHandler;
        this.arg = fetchTime;
    }

    /**
     * Tag 20 serves a(); tag 25 below shares that method through its default branch.
     */
    public MultiCallback(s_2 banner, String data) {
        this.tag = 20;
        this.target = banner;
        this.arg = data;
    }

    /**
     * Tag 21 serves d(), which reads only the dialog.
     */
    public MultiCallback(u0_2 presenter, j2_2 dialog) {
        this.tag = 21;
        this.target = presenter;
        this.arg = dialog;
    }

    /**
     * Tag 22 serves onSuccess.
     */
    public MultiCallback(com.my.tracker.obfuscated.b_2 tracker, l0_2 data) {
        this.tag = 22;
        this.target = tracker;
        this.arg = data;
    }

    /**
     * Tag 23 serves a(String).
     */
    public MultiCallback(o_2 loader, ug1 response) {
        this.tag = 23;
        this.target = loader;
        this.arg = response;
    }

    /**
     * Tag 24 serves a(qc0).
     */
    public MultiCallback(com.yandex.mobile.ads.core.initializer.e_2 initializer, com.yandex.mobile.ads.core.initializer.e_2.b_2 listener) {
        this.tag = 24;
        this.target = initializer;
        this.arg = listener;
    }

    public MultiCallback(dz owner, jm value) {
        this.tag = 25;
        this.target = owner;
        this.arg = value;
    }

    /**
     * Tag 26 serves a_6.
     */
    public MultiCallback(ni_2 mediator, ii_2 step) {
        this.tag = 26;
        this.target = mediator;
        this.arg = step;
    }

    /**
     * Tag 1 serves c(File).
     */
    public MultiCallback(d9.c_2.b_2 slave, d9.b_2 entry) {
        this.tag = 1;
        this.target = slave;
        this.arg = entry;
    }

    /**
     * Tags 15 and 16 both serve create and are told apart only by the tag, since both constructors
     * take Parameters first.
     */
    public MultiCallback(DefaultTrackSelector.Parameters parameters, String value) {
        this.tag = 15;
        this.target = parameters;
        this.arg = value;
    }

    public MultiCallback(DefaultTrackSelector.Parameters parameters, int[] mixedSupports) {
        this.tag = 16;
        this.target = parameters;
        this.arg = mixedSupports;
    }

    /**
     * Tag 27 serves onComplete.
     */
    public MultiCallback(SplashFragment fragment, FirebaseRemoteConfig remoteConfig) {
        this.tag = 27;
        this.target = fragment;
        this.arg = remoteConfig;
    }

    /**
     * Tag 28 serves onAcknowledgePurchaseResponse.
     */
    public MultiCallback(BillingActivityBase billing, Purchase purchase) {
        this.tag = 28;
        this.target = billing;
        this.arg = purchase;
    }

    /**
     * Tags 2 and 3 both serve e(); the overloads differ only in arg's type, so the tag decides the
     * branch.
     */
    public MultiCallback(na.h_2 uploader, Iterable events) {
        this.tag = 2;
        this.target = uploader;
        this.arg = events;
    }

    public MultiCallback(na.h_2 uploader, Map modelToErrorMap) {
        this.tag = 3;
        this.target = uploader;
        this.arg = modelToErrorMap;
    }

    /**
     * Tag 17 serves handle.
     */
    public MultiCallback(Deferred.DeferredHandler first, Deferred.DeferredHandler second) {
        this.tag = 17;
        this.target = first;
        this.arg = second;
    }

    /**
     * Tag 4 serves invoke(Object); the event-time constructors below use tags 6 to 11 and 13 for
     * the same method.
     */
    public MultiCallback(y0_2 playbackInfo, TrackSelectionArray selections) {
        this.tag = 4;
        this.target = playbackInfo;
        this.arg = selections;
    }

    public MultiCallback(ta.b_2.a_2 eventTime, Metadata metadata) {
        this.tag = 10;
        this.target = eventTime;
        this.arg = metadata;
    }

    public MultiCallback(ta.b_2.a_2 eventTime, VideoSize videoSize) {
        this.tag = 7;
        this.target = eventTime;
        this.arg = videoSize;
    }

    public MultiCallback(ta.b_2.a_2 eventTime, List list) {
        this.tag = 11;
        this.target = eventTime;
        this.arg = list;
    }

    public MultiCallback(ta.b_2.a_2 eventTime, Player.Commands commands) {
        this.tag = 13;
        this.target = eventTime;
        this.arg = commands;
    }

    public MultiCallback(ta.b_2.a_2 eventTime, n_2 error) {
        this.tag = 8;
        this.target = eventTime;
        this.arg = error;
    }

    public MultiCallback(ta.b_2.a_2 eventTime, q1_2 value) {
        this.tag = 6;
        this.target = eventTime;
        this.arg = value;
    }

    public MultiCallback(ta.b_2.a_2 eventTime, z0_2 value) {
        this.tag = 9;
        this.target = eventTime;
        this.arg = value;
    }

    /**
     * Tag 12 serves invoke(Object, FlagSet).
     */
    public MultiCallback(w_2 collector, Player player) {
        this.tag = 12;
        this.target = collector;
        this.arg = player;
    }

    @Override
    public Map a_6() {
        // Delegates to ni_2.b with the captured mediator and step and returns its map as is.
        return ni_2.b((ni_2) target, (ii_2) arg);
    }

    @Override
    public void a(qc0 handler) {
        // Forwards the incoming handler together with the captured initializer and listener to the
        // static e_2.a.
        com.yandex.mobile.ads.core.initializer.e_2.a((com.yandex.mobile.ads.core.initializer.e_2) target, (com.yandex.mobile.ads.core.initializer.e_2.b_2) arg, handler);
    }

    @Override
    public void a(String message) {
        // Forwards the message with the captured loader and response to o_2.b.
        o_2.b((o_2) target, (ug1) arg, message);
    }

    @Override
    public void onSuccess(Object info) {
        // The success value is cast to AppSetIdInfo, so this callback must be registered on a task
        // yielding that type.
        com.my.tracker.obfuscated.b_2.a((com.my.tracker.obfuscated.b_2) target, (l0_2) arg, (AppSetIdInfo) info);
    }
}
