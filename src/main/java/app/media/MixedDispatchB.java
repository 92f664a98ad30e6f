/*
 * Packs more unrelated callback roles into one kind-coded class: parsing binary-image JSON
 * records, choosing media extractors, reporting the target SDK, restoring player objects from
 * Bundles, reacting to feature checks and reading a long from a cursor. As in the companion class,
 * methods with several roles switch on the kind and the default branch takes every code not
 * listed, while single-role methods ignore it. Bundle restoration wraps every branch so that any
 * throwable, checked or not, propagates unchanged through the sneaky rethrow helper. The feature
 * callbacks guard each step with CrashShield and report failures instead of throwing, and the
 * default one also starts a sampler once under a class lock.
 */
package app.media;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.util.SparseBooleanArray;

import app.crash.CrashShield;
import app.router.RouteState;

import binding.BindingManager;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.BundleListRetriever;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.common.collect.ContiguousSet;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Ints;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.yandex.mobile.ads.impl.w50;
import com.yandex.mobile.ads.impl.z50;

import filter.DataFilter;


import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import json.JsonEncoder;

import model.BinaryImage;
import model.ModelConstants;

import persistence.EventStore;

import report.ReportJson;

import sync.SynchronizationException;

import watch.Sampler;
import watch.Watcher;

/**
 * As with the companion class, behaviour depends only on the fixed kind and the argument, so
 * instances can be shared.
 */
public final class MixedDispatchB implements FeatureManager.Callback, EventStore.Transform, Bundleable.Creator, ListenerSet.Event, ListenerSet.IterationFinishedEvent, ExtractorsFactory, LibraryVersionComponent.VersionExtractor, ReportJson.ObjectParser, z50 {
    /**
     * The suffix of each constant equals its kind. Codes 4, 9, 10 and 13 have branches but no
     * constant, so those branches run only for instances built directly with that code.
     */
    public static final MixedDispatchB VARIANT_0 = new MixedDispatchB(0);
    public static final MixedDispatchB VARIANT_1 = new MixedDispatchB(1);
    public static final MixedDispatchB VARIANT_2 = new MixedDispatchB(2);
    public static final MixedDispatchB VARIANT_3 = new MixedDispatchB(3);

    public static final MixedDispatchB VARIANT_5 = new MixedDispatchB(5);
    public static final MixedDispatchB VARIANT_6 = new MixedDispatchB(6);
    public static final MixedDispatchB VARIANT_7 = new MixedDispatchB(7);
    public static final MixedDispatchB VARIANT_8 = new MixedDispatchB(8);

    public static final MixedDispatchB VARIANT_11 = new MixedDispatchB(11);
    public static final MixedDispatchB VARIANT_12 = new MixedDispatchB(12);

    public static final MixedDispatchB VARIANT_14 = new MixedDispatchB(14);
    public static final MixedDispatchB VARIANT_15 = new MixedDispatchB(15);
    public static final MixedDispatchB VARIANT_16 = new MixedDispatchB(16);
    public static final MixedDispatchB VARIANT_17 = new MixedDispatchB(17);
    public static final MixedDispatchB VARIANT_18 = new MixedDispatchB(18);
    public static final MixedDispatchB VARIANT_19 = new MixedDispatchB(19);
    public static final MixedDispatchB VARIANT_20 = new MixedDispatchB(20);
    public static final MixedDispatchB VARIANT_21 = new MixedDispatchB(21);

    // Selects which of the implemented behaviours this instance performs.
    public final int kind;

    public MixedDispatchB(int kind) {
        this.kind = kind;
    }

    @Override
    public w50[] a() {
        return com.yandex.mobile.ads.exo.extractor.mp4.d_2.d();
    }

    @Override
    public void invoke(Object invocation, FlagSet extras) {
        AnalyticsListener listener = (AnalyticsListener) invocation;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        // Kind 20 delegates to ReportJson; every other kind parses a binary-image object field by
        // field.
        switch (kind) {
            case 20:
                return ReportJson.parseElement(reader);
            default:
                JsonEncoder encoder = ReportJson.ENCODER;
                reader.beginObject();
                String name = null;
                String uuid = null;
                Long baseAddress = null;
                Long size = null;

                // Unknown fields are skipped, so extra properties are tolerated, and a field that
                // appears twice keeps its last value.
                while (reader.hasNext()) {
                    String fieldName = reader.nextName();
                    switch (Objects.requireNonNull(fieldName)) {
                        case "baseAddress":
                            baseAddress = reader.nextLong();
                            break;
                        case "size":
                            size = reader.nextLong();
                            break;
                        case "name":
                            name = reader.nextString();
                            Objects.requireNonNull(name, "Null name");
                            break;
                        case "uuid":
                            // The uuid is Base64 text decoded with flag 2 (Base64.NO_WRAP) and
                            // read as a string in ModelConstants.CHARSET. It is optional, unlike
                            // the other three fields.
                            byte[] uuidBytes = Base64.decode(reader.nextString(), 2);
                            uuid = new String(uuidBytes, ModelConstants.CHARSET);
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }

                reader.endObject();

                // Gathers the names of missing required fields. For an object holding only "name"
                // the message becomes "Missing required properties: baseAddress size".
                String msg = "";
                if (baseAddress == null) {
                    msg = msg + " baseAddress";
                }
                if (size == null) {
                    msg = msg + " size";
                }
                if (name == null) {
                    msg = msg + " name";
                }
                if (!msg.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:" + msg);
                }

                // Reached only when baseAddress, size and name are all set, so the unboxing of the
                // Longs cannot hit null.
                return new BinaryImage(baseAddress, size, name, uuid, null);
        }
    }

    @Override
    public Extractor[] createExtractors() {
        // Kind 12 gives MP3, 13 fragmented MP4 (no flags, timestamp adjuster or side track, and no
        // extra caption formats), 14 MPEG-PS, and every other kind WAV.
        switch (kind) {
            case 12:
                return new Extractor[]{new Mp3Extractor(0)};
            case 13:
                return new Extractor[]{new FragmentedMp4Extractor(0, null, null, Collections.emptyList())};
            case 14:
                return new Extractor[]{new PsExtractor()};
            default:
                return new Extractor[]{new WavExtractor()};
        }
    }

    @Override
    public String extract(Object context) {
        ApplicationInfo appInfo = ((Context) context).getApplicationInfo();
        // Returns the target SDK as a decimal string, for example 33 becomes "33", or the empty
        // string when the context has no ApplicationInfo.
        return appInfo != null ? String.valueOf(appInfo.targetSdkVersion) : "";
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Every branch runs inside this try, so any throwable, including checked ones from the
        // creators, leaves through rethrow as the same object rather than being wrapped.
        try {
            switch (kind) {
                case 6:
                    return PlaybackException.CREATOR.fromBundle(bundle);
                case 8:
                    Object unsetTiming = MediaItem.LiveConfiguration.UNSET;
                    // Restores a live configuration from keys 0 to 4 in constructor order. Missing
                    // longs default to the unset time (Long.MIN_VALUE + 1) and missing floats to
                    // -Float.MAX_VALUE, the library's unset rate.
                    long start = bundle.getLong(Util.intToStringMaxRadix(0), -9223372036854775807L);
                    long end = bundle.getLong(Util.intToStringMaxRadix(1), -9223372036854775807L);
                    long fadeIn = bundle.getLong(Util.intToStringMaxRadix(2), -9223372036854775807L);
                    float fadeOut = bundle.getFloat(Util.intToStringMaxRadix(3), -3.4028235E38F);
                    float fadeRate = bundle.getFloat(Util.intToStringMaxRadix(4), -3.4028235E38F);
                    return new MediaItem.LiveConfiguration(start, end, fadeIn, fadeOut, fadeRate);
                case 9:
                    Player.Commands setting = Player.Commands.EMPTY;
                    // Key "0" lists command ints; a missing list gives the empty command set, and
                    // each listed command is added to the builder in turn.
                    ArrayList<Integer> indices = bundle.getIntegerArrayList(Integer.toString(0, 36));
                    Player.Commands result;
                    if (indices == null) {
                        result = Player.Commands.EMPTY;
                    } else {
                        Player.Commands.Builder table = new Player.Commands.Builder();
                        for (int i = 0; i < indices.size(); i++) {
                            table.add(indices.get(i));
                        }
                        result = table.build();
                    }
                    return result;
                case 10:
                    // Windows and periods arrive as binders read through BundleListRetriever
                    // rather than as inline bundle lists.
                    ImmutableList<Timeline.Window> states = BundleableUtil.fromBundleList(Timeline.Window.CREATOR, BundleListRetriever.getList(bundle.getBinder(Util.intToStringMaxRadix(0))));
                    ImmutableList<Timeline.Period> queue = BundleableUtil.fromBundleList(Timeline.Period.CREATOR, BundleListRetriever.getList(bundle.getBinder(Util.intToStringMaxRadix(1))));
                    int[] order = bundle.getIntArray(Util.intToStringMaxRadix(2));

                    // A missing shuffle order becomes the identity order, for example {0, 1, 2}
                    // for three windows.
                    if (order == null) {
                        int size = states.size();
                        order = new int[size];
                        for (int i = 0; i < size; i++) {
                            order[i] = i;
                        }
                    }
                    return new Timeline.RemotableTimeline(states, queue, order);
                case 16:
                    long timestamp = bundle.getLong(Util.intToStringMaxRadix(0));
                    int chunkStartedFlag = bundle.getInt(Util.intToStringMaxRadix(1), -1);
                    ArrayList<Uri> imagePaths = bundle.getParcelableArrayList(Util.intToStringMaxRadix(2));
                    int[] imageAttempts = bundle.getIntArray(Util.intToStringMaxRadix(3));
                    long[] offsets = bundle.getLongArray(Util.intToStringMaxRadix(4));
                    long serverTime = bundle.getLong(Util.intToStringMaxRadix(5));
                    boolean complete = bundle.getBoolean(Util.intToStringMaxRadix(6));
                    if (imageAttempts == null) imageAttempts = new int[0];
                    Uri[] uris;
                    if (imagePaths == null) {
                        uris = new Uri[0];
                    } else {
                        uris = (Uri[]) imagePaths.toArray(new Uri[0]);
                    }
                    if (offsets == null) offsets = new long[0];
                    return AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
                case 17:
                    // The track group bundle at key 0 is required; if it is absent, requireNonNull
                    // throws NullPointerException, which then leaves through rethrow.
                    Bundle poolBundle = bundle.getBundle(Integer.toString(0, 36));
                    Objects.requireNonNull(poolBundle);
                    TrackGroup params = TrackGroup.CREATOR.fromBundle(poolBundle);
                    int[] weights = bundle.getIntArray(Integer.toString(1, 36));
                    TrackSelectionOverride request;
                    // Without an index array every track is selected, for example [0, 1, 2] for a
                    // group of three. An empty array selects no tracks.
                    if (weights == null) {
                        request = new TrackSelectionOverride(params, ImmutableList.copyOf(ContiguousSet.closedOpen(0, params.length)));
                    } else {
                        List<Integer> list = (weights.length == 0) ? Collections.emptyList() : Ints.asList(weights);
                        request = new TrackSelectionOverride(params, list);
                    }
                    return request;
                default:
                    // Default branch: restores color info from three ints at keys 0 to 2, each -1
                    // when missing, plus an optional byte array at key 3, passed to the
                    // constructor in that order.
                    int width = bundle.getInt(Util.intToStringMaxRadix(0), -1);
                    int height = bundle.getInt(Util.intToStringMaxRadix(1), -1);
                    int bitrate = bundle.getInt(Util.intToStringMaxRadix(2), -1);
                    byte[] data = bundle.getByteArray(Util.intToStringMaxRadix(3));
                    return new ColorInfo(width, height, bitrate, data);
            }
        } catch (Throwable invocation) {
            throw rethrow(invocation);
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return createExtractors();
    }

    @Override
    public void onCompleted(boolean enabled) {
        // Each case reacts to a feature check result. Failures inside are reported to CrashShield
        // and never propagate to the caller.
        switch (kind) {
            case 0:
                FacebookSdk sdkState = FacebookSdk.INSTANCE;
                // Kind 0 acts only when enabled and m_2 is not shielded. It adds a new l_2 to the
                // static list h_2.e and then calls h_2.c(), reporting any error against m_2.
                if (!enabled || CrashShield.isShielded(com.facebook.appevents.m_2.class)) {
                    return;
                }
                try {
                    com.facebook.internal.h_2 timerFactory = com.facebook.internal.h_2.a;
                    com.facebook.appevents.l_2 eventsListener = new com.facebook.appevents.l_2();
                    com.facebook.internal.h_2.e.add(eventsListener);
                    com.facebook.internal.h_2.c();
                } catch (Throwable error) {
                    CrashShield.reportException(error, com.facebook.appevents.m_2.class);
                }
                return;
            case 1:
                if (enabled) {
                    DataFilter filter = DataFilter.INSTANCE;
                    if (!CrashShield.isShielded(DataFilter.class)) {
                        try {
                            // The flag is set before enable(), so it stays true even if enable()
                            // throws.
                            DataFilter.enabled = true;
                            filter.enable();
                        } catch (Throwable error) {
                            CrashShield.reportException(error, DataFilter.class);
                        }
                    }
                }
                return;
            case 2:
                // Kind 2 mirrors the result into RouteState.ACTIVE: true when enabled, false
                // otherwise. Each direction checks the shield separately and does nothing when
                // RouteState is shielded.
                BindingManager bindingManager = BindingManager.INSTANCE;
                if (enabled) {
                    RouteState routeState = RouteState.INSTANCE;
                    if (CrashShield.isShielded(RouteState.class)) {
                        return;
                    }
                    try {
                        RouteState.ACTIVE.set(true);
                    } catch (Throwable error) {
                        CrashShield.reportException(error, RouteState.class);
                    }
                } else {
                    RouteState routeState = RouteState.INSTANCE;
                    if (CrashShield.isShielded(RouteState.class)) {
                        return;
                    }
                    try {
                        RouteState.ACTIVE.set(false);
                    } catch (Throwable error) {
                        CrashShield.reportException(error, RouteState.class);
                    }
                }
                return;
            default:
                if (enabled) {
                    Watcher watcher = Watcher.INSTANCE;
                    Class<Watcher> clazz = Watcher.class;
                    // Locking on the Watcher class together with getAndSet on STARTED means
                    // concurrent callers cannot both run the start-up. Because STARTED is set
                    // before any work, a failure partway through is not retried.
                    synchronized (clazz) {
                        if (!CrashShield.isShielded(clazz)) {
                            try {
                                // Runs the start-up only once.
                                if (!Watcher.STARTED.getAndSet(true)) {
                                    FacebookSdk readyState = FacebookSdk.INSTANCE;
                                    // begin() depends on the automatic app-event logging setting,
                                    // but the sampler below is scheduled either way.
                                    if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                                        Watcher.begin();
                                    }
                                    Sampler sampler = Sampler.INSTANCE;
                                    if (!CrashShield.isShielded(Sampler.class)) {
                                        try {
                                            // Runs the sampler task every 500 ms, starting
                                            // immediately. An error here is reported against
                                            // Sampler, not Watcher, and the start-up continues.
                                            Sampler.EXECUTOR.scheduleAtFixedRate(Sampler.TASK, 0L, 500, TimeUnit.MILLISECONDS);
                                        } catch (Throwable error) {
                                            CrashShield.reportException(error, Sampler.class);
                                        }
                                    }
                                }
                            } catch (Throwable error) {
                                CrashShield.reportException(error, clazz);
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void invoke(Object invocation) {
        ((Player.Listener) invocation).onRenderedFirstFrame();
    }

    @Override
    public Object apply(Object cursor) {
        // Kind 4 never returns: it wraps the given throwable in a SynchronizationException and
        // throws it. Any other kind advances the cursor once and returns column 0 of that row as a
        // Long, or null when no row is left. The cursor is not closed here.
        switch (kind) {
            case 4:
                Throwable exception = (Throwable) cursor;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", exception);
            default:
                Cursor dbCursor = (Cursor) cursor;
                return !dbCursor.moveToNext() ? null : Long.valueOf(dbCursor.getLong(0));
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable is thrown
        // as-is. The RuntimeException return type lets callers write throw rethrow(x), yet the
        // method never returns normally.
        throw (T) throwable;
    }
}
