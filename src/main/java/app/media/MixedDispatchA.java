/*
 * Packs several unrelated single-method callback roles into one class: reading stored transport
 * contexts from SQLite, choosing media extractors, classifying the device type, ranking codecs,
 * restoring player objects from Bundles, parsing report JSON and switching a monitor on after a
 * feature check. Each instance carries a fixed kind code. Methods that serve more than one role
 * switch on it, and their default branch takes every code not listed, while the other methods
 * behave the same for every instance. The class has no mutable state, so the shared VARIANT
 * instances can be handed to any number of callers and reused.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import app.crash.CrashShield;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.collect.ImmutableList;
import com.google.firebase.platforminfo.LibraryVersionComponent;


import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import monitor.EventMonitor;

import persistence.EventStore;

import priority.PriorityMapping;

import report.ReportJson;

import runtime.TransportContext;
import runtime.TransportContextImpl;

/**
 * The class carries no per-call state, so which behaviour a callback performs depends only on the
 * kind chosen at construction and on the argument passed in.
 */
public final class MixedDispatchA implements FeatureManager.Callback, EventStore.Transform, Bundleable.Creator, Consumer, ExtractorsFactory, LibraryVersionComponent.VersionExtractor, ReportJson.ObjectParser, SuccessContinuation, com.yandex.mobile.ads.exo.c_2.b_2 {
    /**
     * Each constant's suffix equals the kind it passes. Codes with a branch but no constant here,
     * such as 9 and 15, are reached only by constructing an instance with that code directly.
     */
    public static final MixedDispatchA VARIANT_0 = new MixedDispatchA(0);

    public static final MixedDispatchA VARIANT_1 = new MixedDispatchA(1);
    public static final MixedDispatchA VARIANT_2 = new MixedDispatchA(2);
    public static final MixedDispatchA VARIANT_3 = new MixedDispatchA(3);
    public static final MixedDispatchA VARIANT_4 = new MixedDispatchA(4);
    public static final MixedDispatchA VARIANT_5 = new MixedDispatchA(5);
    public static final MixedDispatchA VARIANT_6 = new MixedDispatchA(6);
    public static final MixedDispatchA VARIANT_7 = new MixedDispatchA(7);

    public static final MixedDispatchA VARIANT_10 = new MixedDispatchA(10);
    public static final MixedDispatchA VARIANT_11 = new MixedDispatchA(11);
    public static final MixedDispatchA VARIANT_12 = new MixedDispatchA(12);
    public static final MixedDispatchA VARIANT_13 = new MixedDispatchA(13);
    public static final MixedDispatchA VARIANT_14 = new MixedDispatchA(14);

    public static final MixedDispatchA VARIANT_17 = new MixedDispatchA(17);
    public static final MixedDispatchA VARIANT_18 = new MixedDispatchA(18);

    // Selects which of the implemented behaviours this instance performs.
    public final int kind;

    /**
     * Any int is accepted; a code that no switch lists simply selects each method's default
     * branch.
     */
    public MixedDispatchA(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(com.yandex.mobile.ads.exo.m_2.a_2 listener) {
        // Forwards the seek-processed notification to the given listener, whatever the kind.
        listener.onSeekProcessed();
    }

    /**
     * The item must be a DRM event dispatcher, otherwise the cast throws ClassCastException; the
     * same call is made for every kind.
     */
    @Override
    public void accept(Object item) {
        ((DrmSessionEventListener.EventDispatcher) item).drmKeysLoaded();
    }

    @Override
    public Object apply(Object db) {
        // Kind 2 loads transport contexts from a database; any other kind treats the argument as a
        // Cursor and only tests whether it has rows.
        switch (kind) {
            case 2:
                SQLiteDatabase database = (SQLiteDatabase) db;
                // Joining with events keeps only contexts that have at least one stored event, and
                // DISTINCT stops a context with many events from appearing once per event. Column
                // 0 is selected but never read.
                Cursor cursor = database
                        .rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList contexts = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        TransportContext.Builder builder = TransportContext.builder();
                        builder.setBackendName(cursor.getString(1));
                        // The priority column holds an int that PriorityMapping turns back into a
                        // priority value.
                        builder.setPriority(PriorityMapping.fromValue(cursor.getInt(2)));
                        String value = cursor.getString(3);

                        // The cast works only if builder() returns the implementation builder,
                        // otherwise it throws ClassCastException; extras are then set on its field
                        // directly.
                        TransportContextImpl.Builder implBuilder = (TransportContextImpl.Builder) builder;
                        // Extras are stored as Base64 text, decoded with flag 0 (Base64.DEFAULT).
                        // A null column leaves extras null rather than an empty array, and
                        // malformed text makes decode throw.
                        implBuilder.extras = (value == null ? null : Base64.decode(value, 0));
                        contexts.add(implBuilder.build());
                    }
                    return contexts;
                } finally {
                    // Runs even when decoding throws, so the cursor is never left open.
                    cursor.close();
                }

            default:
                Cursor cursor1 = (Cursor) db;
                // A cursor with 3 rows yields true and an empty one yields false; the cursor is
                // neither moved nor closed.
                return cursor1.getCount() > 0;
        }
    }

    @Override
    public Extractor[] createExtractors() {
        // Kind 9 yields a Matroska extractor; every other kind yields a single MPEG-TS extractor.
        switch (kind) {
            case 9:
                // Flags 0 keep the extractor's default behaviour.
                return new Extractor[]{new MatroskaExtractor(0)};

            default:
                return new Extractor[]{new TsExtractor()};
        }
    }

    @Override
    public String extract(Object context) {
        android.content.pm.PackageManager packageManager = ((Context) context).getPackageManager();
        int sdkInt = Build.VERSION.SDK_INT;
        // The checks run in order and the first match wins, so a device reporting both television
        // and watch features yields "tv". Watch, automotive and embedded are only tested from API
        // 20, 23 and 26. For example, an automotive device on API 22 falls through to the empty
        // string.
        return packageManager.hasSystemFeature("android.hardware.type.television") ? "tv" : (sdkInt >= 20 && packageManager.hasSystemFeature("android.hardware.type.watch")) ? "watch" : (sdkInt >= 23 && packageManager.hasSystemFeature("android.hardware.type.automotive")) ? "auto" : (sdkInt >= 26 && packageManager.hasSystemFeature("android.hardware.type.embedded")) ? "embedded" : "";
    }

    /**
     * Software decoders, whose names start with OMX.google or c2.android, score 1 and other
     * decoders score 0. The raw audio decoder named here scores -1, but only below API 26. For
     * example, it scores -1 on API 25 and 0 on API 26.
     */
    public int getScore(Object info) {
        MediaCodecInfo mc = (MediaCodecInfo) info;
        String name = mc.name;
        return (!name.startsWith("OMX.google") && !name.startsWith("c2.android"))
                ? (Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0) : 1;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Bundle keys are field numbers written in base 36. intToStringMaxRadix and
        // Integer.toString(n, 36) give the same keys, for example 10 becomes "a" and 13 becomes
        // "d".
        switch (kind) {
            case 4:
                // Key 0 holds the rating type, and only 0, the heart type, is accepted; a missing
                // key reads as -1 and fails with IllegalArgumentException.
                Assertions.checkArgument(bundle.getInt(Util.intToStringMaxRadix(0), -1) == 0);
                // Key 2 is read only when key 1 marks the rating as set; otherwise an unrated
                // heart rating is returned.
                if (bundle.getBoolean(Util.intToStringMaxRadix(1), false)) {
                    return new HeartRating(bundle.getBoolean(Util.intToStringMaxRadix(2), false));
                }
                return new HeartRating();

            case 5:
                // Type 1 marks a percentage rating.
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                float f = bundle.getFloat(Integer.toString(1, 36), -1.0F);
                // -1 is both the missing-key default and the unrated marker, so a stored -1 also
                // restores as unrated.
                return (f == -1.0F) ? new PercentageRating() : new PercentageRating(f);

            case 6:
                // Dispatches on the stored type: 0 heart, 1 percentage, 2 star, 3 thumb. Each
                // delegate re-reads the same bundle and checks the type again; a missing key gives
                // -1 and throws.
                int i = bundle.getInt(Integer.toString(0, 36), -1);
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i == 3) {
                                return ThumbRating.CREATOR.fromBundle(bundle);
                            }
                            throw new IllegalArgumentException("Unknown RatingType: " + i);
                        }
                        return StarRating.CREATOR.fromBundle(bundle);
                    }
                    return PercentageRating.CREATOR.fromBundle(bundle);
                }
                return HeartRating.CREATOR.fromBundle(bundle);

            case 7:
                // Restores a timeline window from keys 1 to 13; key 0 is not read. Missing nested
                // bundles leave the media item or live configuration null.
                Bundle mediaItemBundle = bundle.getBundle(Util.intToStringMaxRadix(1));
                MediaItem mediaItem = (mediaItemBundle != null) ? MediaItem.CREATOR.fromBundle(mediaItemBundle) : null;
                // The default is the player library's unset-time value (Long.MIN_VALUE + 1), so
                // missing times restore as unset.
                long presentationStartTimeMs = bundle.getLong(Util.intToStringMaxRadix(2), -9223372036854775807L);
                long windowStartTimeMs = bundle.getLong(Util.intToStringMaxRadix(3), -9223372036854775807L);
                long elapsedRealtimeEpochOffsetMs = bundle.getLong(Util.intToStringMaxRadix(4), -9223372036854775807L);
                boolean isSeekable = bundle.getBoolean(Util.intToStringMaxRadix(5), false);
                boolean isDynamic = bundle.getBoolean(Util.intToStringMaxRadix(6), false);
                Bundle liveConfigurationBundle = bundle.getBundle(Util.intToStringMaxRadix(7));
                MediaItem.LiveConfiguration liveConfiguration = (liveConfigurationBundle != null) ? MediaItem.LiveConfiguration.CREATOR
                        .fromBundle(liveConfigurationBundle) : null;
                boolean isPlaceholder = bundle.getBoolean(Util.intToStringMaxRadix(8), false);
                long defaultPositionUs = bundle.getLong(Util.intToStringMaxRadix(9), 0L);
                long durationUs = bundle.getLong(Util.intToStringMaxRadix(10), -9223372036854775807L);
                int firstPeriodIndex = bundle.getInt(Util.intToStringMaxRadix(11), 0);
                int lastPeriodIndex = bundle.getInt(Util.intToStringMaxRadix(12), 0);
                long positionInFirstPeriodUs = bundle.getLong(Util.intToStringMaxRadix(13), 0L);
                Timeline.Window window = new Timeline.Window();
                // The UID is always SINGLE_WINDOW_UID and the manifest is null, because neither is
                // read from the bundle.
                window.set(Timeline.Window.SINGLE_WINDOW_UID, mediaItem, null, presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, liveConfiguration, defaultPositionUs, durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
                // Assigned separately because set() takes no placeholder argument.
                window.isPlaceholder = isPlaceholder;
                return window;

            case 12:
                Bundleable.Creator formatCreator = Format.CREATOR;
                // Key 0 holds one bundle per track format; a missing list gives a group with no
                // formats.
                ArrayList<Bundle> arrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List trackList = arrayList == null ? ImmutableList.of() : BundleableUtil.fromBundleList(formatCreator, arrayList);
                // A missing title restores as the empty string.
                String title = bundle.getString(Integer.toString(1, 36), "");
                // Passing a zero-length array makes toArray allocate one of the right size.
                return new TrackGroup(title, (Format[]) trackList.toArray(new Format[0]));

            default:
                // Default branch: builds a selection override. A missing renderer index or type
                // reads as -1 and fails the argument check, and a missing track array throws
                // NullPointerException.
                int rendererIndex = bundle.getInt(Util.intToStringMaxRadix(0), -1);
                int[] tracks = bundle.getIntArray(Util.intToStringMaxRadix(1));
                int type = bundle.getInt(Util.intToStringMaxRadix(2), -1);
                Assertions.checkArgument((rendererIndex >= 0) && (type >= 0));
                Objects.requireNonNull(tracks);
                return new DefaultTrackSelector.SelectionOverride(rendererIndex, tracks, type);
        }
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        // Kind 15 parses an entry; every other kind parses a record.
        switch (kind) {
            case 15:
                return ReportJson.parseEntry(reader);
            default:
                return ReportJson.parseRecord(reader);
        }
    }

    /**
     * The URI and response headers are ignored, so the result is the same as the no-argument
     * overload.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return createExtractors();
    }

    @Override
    public void onCompleted(boolean enabled) {
        // Except for kind 0, an enabled feature turns the monitor on unless CrashShield has
        // shielded that class. Errors are reported to CrashShield rather than thrown, and a
        // disabled feature does nothing.
        switch (kind) {
            case 0:
                FacebookSdk sdkState = FacebookSdk.INSTANCE;
                return;
            default:
                if (enabled) {
                    EventMonitor monitor = EventMonitor.INSTANCE;
                    if (CrashShield.isShielded(EventMonitor.class)) {
                        return;
                    }
                    try {
                        // The static flag is set before enable(), so it stays true even if
                        // enable() throws.
                        EventMonitor.enabled = true;
                        monitor.enable();
                        return;
                    } catch (Throwable error) {
                        CrashShield.reportException(error, EventMonitor.class);
                        return;
                    }
                }
        }
    }

    @Override
    public Task then(Object result) {
        // The result is not inspected; an already-completed task holding null lets a continuation
        // chain proceed at once.
        com.google.firebase.remoteconfig.internal.b_2 configFetchHandler = (com.google.firebase.remoteconfig.internal.b_2) result;
        return Tasks.forResult(null);
    }
}
