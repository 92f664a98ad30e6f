package com.my.target;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import ads.AdBanner;
import ads.AdItemParser;
import ads.Banner;
import ads.CardItem;
import ads.ConditionalItem;
import ads.ConfigState;
import ads.DualListHolder;
import ads.InterstitialAd2;
import ads.MyTargetLog;
import ads.ProgressStat;
import ads.StatGroup;
import ads.TitledItem;
import ads.TrackingEvent;
import ads.TrackingRequest;
import ads.VastAd;
import ads.VastParser;
import app.core.AppTaskHolder;
import media.ImageHolder;
import mediation.MediationAd;
import omdata.OmDataParser;

/**
 * Turns one ad response into a ConditionalItem. Bodies that isXml accepts are read as VAST. Any
 * other body is read as JSON, which may hold a banner, an additionalData redirect or a mediation
 * block.
 */
public class AdResponseParser extends BaseResponseParser implements MediationParser.Listener {

    /**
     * Set by every JSON response that parseResponse reads, and reused by parseJsonAd. A later
     * response replaces it.
     */
    public String mraidJs;

    /**
     * Парсер vast и myTarget ответов
     */
    @Nullable
    @Override
    public CardItem parseResponse(String body, @NonNull StatGroup statGroup, @Nullable CardItem cardItem, @NonNull ConfigState configState, SectionSettings.Listener listener, SectionSettings sectionSettings, List urls, @NonNull Context context) {
        // The incoming item is returned unchanged when nothing usable is parsed, and it may be
        // null. A new ConditionalItem is created only when the caller passed none and there is a
        // result to hold.
        ConditionalItem conditionalItem = (ConditionalItem) cardItem;
        if (isXml(body)) {
            VastParser parser1 = new VastParser(configState, statGroup);
            XmlPullParser vastParser = Xml.newPullParser();

            // When parser setup fails, the labelled block is left early. wrapperAds then stays
            // empty and the incoming item is returned.
            parse:
            {
                // Настраиваем парсер
                try {
                    vastParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                    vastParser.setInput(new StringReader(body));
                } catch (Throwable th) {
                    MyTargetLog.debug("VastParser: Unable to parse VAST - " + th.getMessage());
                    break parse;
                }

                // Stats and tracking events from earlier wrapper hops are carried into this
                // parser. Each hop therefore adds to the same accumulated set.
                ArrayList stats = (parser1.group.stats != null) ? new ArrayList(parser1.group.stats) : null;
                if (stats != null) {
                    parser1.stats.addAll(stats);
                }

                ArrayList events = parser1.group.events;
                if (events != null) {
                    parser1.trackingEvents.addAll(events);
                }

                int tag1 = VastParser.firstTag(vastParser);
                // The loop walks the top-level tags. Only a VAST element is descended into, and
                // inside it only Ad children.
                while (tag1 != 1 && tag1 != Integer.MIN_VALUE) { // фильтр на END_DOCUMENT или ошибку
                    if (tag1 == 2) { // строго на тэг
                        if ("VAST".equalsIgnoreCase(vastParser.getName())) {
                            while (VastParser.peekTag(vastParser) == 2) {
                                tag1 = VastParser.firstTag(vastParser);
                                if (tag1 == 2) {
                                    if ("Ad".equals(vastParser.getName())) {
                                        while (VastParser.peekTag(vastParser) == 2) {
                                            tag1 = VastParser.firstTag(vastParser);
                                            if (tag1 == 2) {
                                                String name = vastParser.getName();
                                                if ("Wrapper".equals(name)) {
                                                    parser1.isWrapper = true;
                                                    MyTargetLog.debug("VastParser: VAST file contains wrapped ad information");

                                                    int position = parser1.group.position;
                                                    // position counts wrapper hops. A group at hop 5 or
                                                    // higher skips its Wrapper, so at most five
                                                    // redirects follow the first response.
                                                    if (position >= 5) {
                                                        MyTargetLog.debug("VastParser: Got VAST wrapper, but max redirects limit exceeded");
                                                        VastParser.skip(vastParser);
                                                    } else {
                                                        String attribute = null;
                                                        while (VastParser.peekTag(vastParser) == 2) {
                                                            tag1 = VastParser.firstTag(vastParser);
                                                            if (tag1 == 2) {
                                                                name = vastParser.getName();
                                                                if ("Impression".equals(name)) {
                                                                    parser1.parseImpression(vastParser);
                                                                } else if ("Creatives".equals(name)) {
                                                                    parser1.parseCreatives(vastParser);
                                                                } else if ("Extensions".equals(name)) {
                                                                    parser1.parseExtensions(vastParser);
                                                                } else if ("VASTAdTagURI".equals(name)) {
                                                                    // The text of this tag becomes the id of the next
                                                                    // group to load.
                                                                    attribute = VastParser.readText(vastParser);
                                                                } else if ("AdVerifications".equals(name)) {
                                                                    parser1.parseVerifications(vastParser);
                                                                } else {
                                                                    VastParser.skip(vastParser);
                                                                }
                                                            }
                                                        }

                                                        // Without an ad tag URI, the wrapper's impressions
                                                        // and creatives are still parsed, but no follow-up
                                                        // group is created.
                                                        if (attribute == null) {
                                                            MyTargetLog.debug("VastParser: Got VAST wrapper, but no vastAdTagUri");
                                                        } else {
                                                            // составляем обертку
                                                            String gUrl = parser1.group.sourceUrl;
                                                            // The child group is the next hop, one position
                                                            // deeper.
                                                            StatGroup group1 = StatGroup.withId(attribute);
                                                            parser1.nextGroup = group1;
                                                            int position1 = position + 1;
                                                            group1.position = position1;
                                                            // The child shares this parser's stats list rather
                                                            // than a copy. Anything added to either list later
                                                            // shows up in both.
                                                            group1.stats = parser1.stats;
                                                            group1.layout = parser1.layout;
                                                            // An empty source URL on the current group falls
                                                            // back to the parser's fallbackUrl. The same rule
                                                            // applies to inline ads.
                                                            group1.sourceUrl = TextUtils.isEmpty(gUrl) ? parser1.fallbackUrl : gUrl;
                                                            parser1.nextGroup.events = parser1.trackingEvents;

                                                            // Передаем параметры следующей группе
                                                            parser1.nextGroup.skippable = parser1.group.skippable;
                                                            parser1.nextGroup.muted = parser1.group.muted;
                                                            parser1.nextGroup.autoPlay = parser1.group.autoPlay;
                                                            parser1.nextGroup.closable = parser1.group.closable;
                                                            parser1.nextGroup.replayable = parser1.group.replayable;
                                                            parser1.nextGroup.fullscreen = parser1.group.fullscreen;
                                                            parser1.nextGroup.paused = parser1.group.paused;
                                                            parser1.nextGroup.threshold = parser1.group.threshold;
                                                            parser1.nextGroup.visible = parser1.group.visible;

                                                            parser1.nextGroup.rules.addItems(parser1.items);
                                                            parser1.nextGroup.rules.primaryItems.addAll(parser1.progressStats);
                                                            parser1.nextGroup.rules.mergeWithScale(parser1.group.rules, -1.0F);
                                                            // Adding the child to the group's children is what
                                                            // exposes the redirect to the caller.
                                                            parser1.group.children.add(parser1.nextGroup);
                                                        }
                                                    }
                                                } else {
                                                    if ("InLine".equals(name)) {
                                                        parser1.isWrapper = false;
                                                        MyTargetLog.debug("VastParser: VAST file contains inline ad information.");
                                                        while (VastParser.peekTag(vastParser) == 2) {
                                                            tag1 = VastParser.firstTag(vastParser);
                                                            if (tag1 == 2) {
                                                                name = vastParser.getName();
                                                                if ("Impression".equals(name)) {
                                                                    parser1.parseImpression(vastParser);
                                                                } else if ("Creatives".equals(name)) {
                                                                    parser1.parseCreatives(vastParser);
                                                                } else if ("Extensions".equals(name)) {
                                                                    parser1.parseExtensions(vastParser);
                                                                } else if ("AdVerifications".equals(name)) {
                                                                    parser1.parseVerifications(vastParser);
                                                                } else {
                                                                    VastParser.skip(vastParser);
                                                                }
                                                            }
                                                        }

                                                        // Every inline ad receives the group's rules, source
                                                        // URL, progress stats, items and accumulated
                                                        // tracking events.
                                                        for (int i = 0; i < parser1.wrapperAds.size(); ++i) {
                                                            VastAd vastAd = (VastAd) parser1.wrapperAds.get(i);
                                                            vastAd.container.mergeWithScale(parser1.group.rules, vastAd.scale);
                                                            String url = parser1.group.sourceUrl;
                                                            vastAd.url = TextUtils.isEmpty(url) ? parser1.fallbackUrl : url;

                                                            Iterator iterator = parser1.progressStats.iterator();
                                                            while (iterator.hasNext()) {
                                                                ProgressStat progressStat = (ProgressStat) iterator.next();
                                                                parser1.addProgress(progressStat.percentValue, progressStat.duration, vastAd);
                                                            }

                                                            vastAd.container.addItems(parser1.items);

                                                            Iterator iterator1 = parser1.trackingEvents.iterator();
                                                            while (iterator1.hasNext()) {
                                                                TrackingEvent trackingEvent = (TrackingEvent) iterator1.next();
                                                                vastAd.trackingEvents.add(trackingEvent);
                                                            }

                                                            // The accumulated stats go only to the first ad, so
                                                            // a response with several ads does not repeat them.
                                                            if (i == 0) {
                                                                vastAd.container.addItems(parser1.stats);
                                                            }

                                                            vastAd.layout = parser1.layout;
                                                        }
                                                    } else {
                                                        VastParser.skip(vastParser);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    tag1 = VastParser.nextTag(vastParser);
                }
            }

            // Only the first parsed ad becomes the banner. Any later ads are not used here.
            if (!parser1.wrapperAds.isEmpty()) {
                if (conditionalItem == null) {
                    conditionalItem = new ConditionalItem();
                }
                Banner item = new Banner();

                VastAd vastAd = (VastAd) parser1.wrapperAds.get(0);
                item.ctaText = vastAd.getTitle();
                item.vastAd = vastAd;
                item.timeout = 1;
                item.domain = vastAd.domain;
                // Values the caller set on statGroup override the ad's own values. A null flag or
                // a negative threshold means unset and leaves the ad as parsed.
                if (statGroup.skippable != null) {
                    vastAd.skippable = statGroup.skippable;
                }
                if (statGroup.muted != null) {
                    vastAd.muted = statGroup.muted;
                }
                if (statGroup.visible != null) {
                    vastAd.visible = statGroup.visible;
                }
                if (statGroup.fullscreen != null) {
                    // Note the pairings: statGroup.fullscreen is written to item.autoPlay, and
                    // statGroup.paused to item.hasVideo.
                    item.autoPlay = statGroup.fullscreen;
                }
                if (statGroup.paused != null) {
                    item.hasVideo = statGroup.paused;
                }
                if (statGroup.threshold >= 0.0F) {
                    vastAd.threshold = statGroup.threshold;
                }

                // Only stats of type "click" are copied into the banner's own container.
                for (TitledItem click : vastAd.container.findByType("click")) {
                    item.adSlots.addItem(click);
                }

                conditionalItem.item = item;
                if (item.layout == null) {
                    item.layout = vastAd.layout;
                }

                // The first tracking event that can form a companion wins. An event with linkText
                // gives an AdBanner; otherwise an event with imageUrl gives a DualListHolder
                // holding that image. Events with neither are passed over. When none qualifies,
                // the item is returned without a companion.
                ArrayList events = new ArrayList(vastAd.trackingEvents);
                Iterator iterator = events.iterator();
                InterstitialAd2 iAdBase;
                do {
                    if (!iterator.hasNext()) {
                        return conditionalItem;
                    }
                    TrackingEvent trackingEvent = (TrackingEvent) iterator.next();
                    String linkText = trackingEvent.linkText;
                    if (linkText != null) {
                        AdBanner adBanner = new AdBanner();
                        iAdBase = adBanner;
                        iAdBase.slotId = trackingEvent.slotId;
                        adBanner.linkText = linkText;
                        iAdBase.adSlots.mergeWithScale(trackingEvent.container, 0.0F);
                        iAdBase.domain = trackingEvent.domain;
                    } else if (trackingEvent.imageUrl != null) {
                        // create companion banner
                        DualListHolder dualListHolder = new DualListHolder();
                        iAdBase = dualListHolder;
                        iAdBase.slotId = trackingEvent.slotId;
                        String imageUrl = trackingEvent.imageUrl;
                        if (imageUrl != null) {
                            int width = trackingEvent.width;
                            int height = trackingEvent.height;
                            ImageHolder imageData = new ImageHolder(imageUrl, width, height);
                            dualListHolder.primaryItems.add(imageData);
                            iAdBase.adSlots.mergeWithScale(trackingEvent.container, 0.0F);
                            iAdBase.domain = trackingEvent.domain;
                        }
                    } else {
                        iAdBase = null;
                    }
                } while (iAdBase == null);

                item.companionBanner = iAdBase;
            }
        } else {
            // Получаем JSON из ответа
            JSONObject extractJson = extractJson(body, listener, sectionSettings, urls);
            if (extractJson != null) {
                JSONObject types;
                if (conditionalItem == null) {
                    conditionalItem = new ConditionalItem();
                }
                // The JSON path stores this script so that both this method and parseJsonAd pass
                // it to AdItemParser.
                mraidJs = extractJson.optString("mraid.js");

                String fromCache;
                fromCache = configState.text;
                // The fullscreen and rewarded formats read the "fullscreen" section first and fall
                // back to "rewarded". Every other format reads the section named by
                // configState.text.
                if ("fullscreen".equals(fromCache) || "rewarded".equals(fromCache)) {
                    types = extractJson.optJSONObject("fullscreen");
                    if (types == null) {
                        types = extractJson.optJSONObject("rewarded");
                    }
                } else {
                    String type = configState.text;
                    types = extractJson.optJSONObject(type);
                }


                if (types != null) {
                    JSONArray array = types.optJSONArray("banners");
                    // Only the first entry in "banners" is looked at.
                    if (array != null && array.length() > 0) {
                        JSONObject trackingEventObject = array.optJSONObject(0);
                        if (trackingEventObject != null) {
                            String string = trackingEventObject.optString("type", "");
                            StatGroup statGroup1 = null;
                            // additionalData does not hold an ad. It describes another request,
                            // which is added as a child StatGroup for the caller to load.
                            if ("additionalData".equals(string)) {
                                // тип - дополнительные данные
                                AdItemParser create = AdItemParser.create(statGroup, configState, context);
                                int page = statGroup.position;
                                // This uses the same five-hop limit as VAST wrappers. Past it,
                                // nothing is created and nothing is reported.
                                if (page >= 5) {
                                    MyTargetLog.debug("AdditionalDataParser: Got additional data, but max redirects limit exceeded");
                                } else {
                                    // An entry without an id inherits the parent group's index.
                                    int id = trackingEventObject.optInt("id", statGroup.index);
                                    String url = trackingEventObject.optString("url");
                                    if (!TextUtils.isEmpty(url)) {
                                        statGroup1 = StatGroup.withId(url);

                                        statGroup1.position = (page + 1);
                                        statGroup1.index = id;

                                        statGroup1.loaded = trackingEventObject.optBoolean("doAfter", statGroup1.loaded);

                                        statGroup1.slot = trackingEventObject.optInt("doOnEmptyResponseFromId", statGroup1.slot);
                                        statGroup1.finished = trackingEventObject.optBoolean("isMidrollPoint", statGroup1.finished);

                                        // For every setting below, a value already set on the
                                        // parent wins. Otherwise the JSON key is used when
                                        // present; if it is missing, a flag stays null and a
                                        // number keeps the child's own value.
                                        float duration = statGroup.threshold;
                                        if (duration < 0.0F) {
                                            duration = (float) trackingEventObject.optDouble("allowCloseDelay", statGroup1.threshold);
                                        }
                                        statGroup1.threshold = duration;


                                        Boolean allowClose = statGroup.skippable;
                                        if (allowClose == null) {
                                            // has() is checked first so that a missing key stays
                                            // null instead of becoming false.
                                            if (trackingEventObject.has("allowClose")) {
                                                allowClose = Boolean.valueOf(trackingEventObject.optBoolean("allowClose"));
                                            } else {
                                                allowClose = null;
                                            }
                                        }
                                        statGroup1.skippable = allowClose;

                                        Boolean hasPause = statGroup.muted;
                                        if (hasPause == null) {
                                            // JSON keys are stored under differently named fields;
                                            // for example, "hasPause" lands in muted and
                                            // "allowSeek" in autoPlay. Keep these pairings when
                                            // adding a key.
                                            if (trackingEventObject.has("hasPause")) {
                                                hasPause = Boolean.valueOf(trackingEventObject.optBoolean("hasPause"));
                                            } else {
                                                hasPause = null;
                                            }
                                        }
                                        statGroup1.muted = hasPause;

                                        Boolean allowSeek = statGroup.autoPlay;
                                        if (allowSeek == null) {
                                            if (trackingEventObject.has("allowSeek")) {
                                                allowSeek = Boolean.valueOf(trackingEventObject.optBoolean("allowSeek"));
                                            } else {
                                                allowSeek = null;
                                            }
                                        }
                                        statGroup1.autoPlay = allowSeek;

                                        Boolean allowSkip = statGroup.closable;
                                        if (allowSkip == null) {
                                            if (trackingEventObject.has("allowSkip")) {
                                                allowSkip = Boolean.valueOf(trackingEventObject.optBoolean("allowSkip"));
                                            } else {
                                                allowSkip = null;
                                            }
                                        }
                                        statGroup1.closable = allowSkip;

                                        Boolean allowTrackChange = statGroup.replayable;
                                        if (allowTrackChange == null) {
                                            if (trackingEventObject.has("allowTrackChange")) {
                                                allowTrackChange = Boolean.valueOf(trackingEventObject.optBoolean("allowTrackChange"));
                                            } else {
                                                allowTrackChange = null;
                                            }
                                        }
                                        statGroup1.replayable = allowTrackChange;

                                        Boolean openInBrowser = statGroup.paused;
                                        if (openInBrowser == null) {
                                            if (trackingEventObject.has("openInBrowser")) {
                                                openInBrowser = Boolean.valueOf(trackingEventObject.optBoolean("openInBrowser"));
                                            } else {
                                                openInBrowser = null;
                                            }
                                        }
                                        statGroup1.paused = openInBrowser;

                                        Boolean directLink = statGroup.fullscreen;
                                        if (directLink == null) {
                                            if (trackingEventObject.has("directLink")) {
                                                directLink = Boolean.valueOf(trackingEventObject.optBoolean("directLink"));
                                            } else {
                                                directLink = null;
                                            }
                                        }
                                        statGroup1.fullscreen = directLink;

                                        Boolean allowReplay = statGroup.visible;
                                        if (allowReplay == null) {
                                            if (trackingEventObject.has("allowReplay")) {
                                                allowReplay = Boolean.valueOf(trackingEventObject.optBoolean("allowReplay"));
                                            } else {
                                                allowReplay = null;
                                            }
                                        }
                                        statGroup1.visible = allowReplay;

                                        Boolean allowBackButton = statGroup.soundOn;
                                        if (allowBackButton == null) {
                                            if (trackingEventObject.has("allowBackButton")) {
                                                allowBackButton = Boolean.valueOf(trackingEventObject.optBoolean("allowBackButton"));
                                            } else {
                                                allowBackButton = null;
                                            }
                                        }
                                        statGroup1.soundOn = allowBackButton;

                                        Boolean automute = statGroup.mraidReady;
                                        if (automute == null) {
                                            if (trackingEventObject.has("automute")) {
                                                automute = Boolean.valueOf(trackingEventObject.optBoolean("automute"));
                                            } else {
                                                automute = null;
                                            }
                                        }
                                        statGroup1.mraidReady = automute;

                                        Boolean autoplay = statGroup.trackingEnabled;
                                        if (autoplay == null) {
                                            if (trackingEventObject.has("autoplay")) {
                                                autoplay = Boolean.valueOf(trackingEventObject.optBoolean("autoplay"));
                                            } else {
                                                autoplay = null;
                                            }
                                        }
                                        statGroup1.trackingEnabled = autoplay;

                                        // For these ints a negative parent value means unset, so a
                                        // parent style of -1 lets the JSON "style" through.
                                        int style = statGroup.width;
                                        if (style < 0) {
                                            style = trackingEventObject.optInt("style", statGroup1.width);
                                        }
                                        statGroup1.width = style;

                                        int clickArea = statGroup.height;
                                        if (clickArea < 0) {
                                            clickArea = trackingEventObject.optInt("clickArea", statGroup1.height);
                                        }
                                        statGroup1.height = clickArea;

                                        Boolean logErrors = statGroup.clickable;
                                        if (logErrors == null) {
                                            if (trackingEventObject.has("logErrors")) {
                                                logErrors = Boolean.valueOf(trackingEventObject.optBoolean("logErrors"));
                                            } else {
                                                logErrors = null;
                                            }
                                        }
                                        statGroup1.clickable = logErrors;


                                        float percentage = statGroup.progressPercent;
                                        // A negative "point" is reported as a "Bad value" failure
                                        // and stored as -1. For example, point -5 sends a report
                                        // and leaves -1.
                                        if (percentage < 0.0F && trackingEventObject.has("point")) {
                                            percentage = (float) trackingEventObject.optDouble("point");
                                            if (percentage < 0.0F) {
                                                String adRequestId = statGroup.kind;
                                                TrackingRequest trackingRequest = TrackingRequest.failure("Bad value");
                                                trackingRequest.response = "Wrong value -1.0 for point in additionalData object";
                                                trackingRequest.code = configState.code;
                                                // The report is tagged with the parent's kind, or
                                                // with its id when kind is null.
                                                trackingRequest.errorMessage = adRequestId == null ? statGroup.id : adRequestId;
                                                trackingRequest.send(context);
                                                percentage = -1.0F;
                                            }
                                        }
                                        statGroup1.progressPercent = percentage;

                                        float pointPercent = statGroup.durationSeconds;
                                        if (pointPercent < 0.0F && trackingEventObject.has("pointP")) {
                                            pointPercent = (float) trackingEventObject.optDouble("pointP");
                                            // "pointP" must lie between 0 and 100 inclusive. A
                                            // value of 150 or -3 is reported and stored as -1.
                                            if (pointPercent < 0.0F || pointPercent > 100.0F) {
                                                String adRequestId = statGroup.kind;
                                                TrackingRequest badValueRequest = TrackingRequest.failure("Bad value");
                                                badValueRequest.response = "Wrong value -1.0 for pointP in additionalData object";
                                                badValueRequest.code = configState.code;
                                                String cloneGroup;
                                                if (adRequestId == null) {
                                                    cloneGroup = statGroup.id;
                                                } else {
                                                    cloneGroup = adRequestId;
                                                }

                                                badValueRequest.errorMessage = cloneGroup;
                                                badValueRequest.send(context);
                                                pointPercent = -1.0F;
                                            }
                                        }
                                        statGroup1.durationSeconds = pointPercent;


                                        // The parent's stats are copied into a new list and then
                                        // appended to the child's stats. The child's list is
                                        // created if it has none, and the parent's list is left
                                        // untouched.
                                        if (statGroup.stats != null) {
                                            // копируем статистику и передаем ее обертке
                                            ArrayList stats = new ArrayList(statGroup.stats);
                                            StatGroup group1 = statGroup1;
                                            ArrayList stats1 = group1.stats;
                                            if (stats1 == null) {
                                                group1.stats = stats;
                                            } else {
                                                stats1.addAll(stats);
                                            }
                                        }

                                        // The child inherits the parent's layout unless the entry
                                        // has "omdata". In that case the layout is rebuilt from
                                        // that data, starting from the inherited one.
                                        AppTaskHolder layout = statGroup.layout;
                                        JSONObject omData = trackingEventObject.optJSONObject("omdata");
                                        if (omData != null) {
                                            layout = new OmDataParser(configState, statGroup.id, true, context).parse(layout, omData);
                                        }

                                        statGroup1.layout = layout;
                                        // Entries that are not objects, or that parseStat rejects,
                                        // are dropped.
                                        JSONArray arr = trackingEventObject.optJSONArray("serviceStatistics");
                                        if (arr != null) {
                                            for (int i = 0; i < arr.length(); ++i) {
                                                JSONObject obj = arr.optJSONObject(i);
                                                if (obj != null) {
                                                    TitledItem stat = create.parseStat(obj, -1.0F);
                                                    if (stat != null) {
                                                        statGroup1.trackedStats.add(stat);
                                                    }
                                                }
                                            }
                                        }

                                        // Rules are parsed under the child's index as a string.
                                        create.parseRules(statGroup1.rules, trackingEventObject, String.valueOf(statGroup1.index), -1.0F);
                                    } else {
                                        // A redirect without a url cannot be followed. It is
                                        // reported as a "Required field" failure, and no child is
                                        // added.
                                        String message = "No url in additionalData Id = " + id;
                                        String adRequestId = statGroup.kind;
                                        TrackingRequest trackingRequest = TrackingRequest.failure("Required field");
                                        trackingRequest.response = message;
                                        trackingRequest.code = configState.code;
                                        String localKind;
                                        if (adRequestId == null) {
                                            localKind = statGroup.id;
                                        } else {
                                            localKind = adRequestId;
                                        }

                                        trackingRequest.errorMessage = localKind;
                                        trackingRequest.send(context);
                                    }
                                }

                                // The child is added only when the url was present and the hop
                                // limit was not reached.
                                if (statGroup1 != null) {
                                    // Добавляем обертку в группу
                                    statGroup.children.add(statGroup1);
                                }
                            } else {
                                // Any other banner type is parsed as an ad. If parsing returns
                                // null, the item already in conditionalItem is kept.
                                AdItemParser adParser = new AdItemParser(statGroup, configState, context, 2);
                                InterstitialAd2 iAdBase = adParser.parseAd(trackingEventObject, mraidJs);
                                if (iAdBase != null) {
                                    conditionalItem.item = iAdBase;
                                }
                            }
                        }
                    }
                } else if (configState.enabled) {
                    // Пытаемся получить медиацию в случае если нет полноразмерной верстки
                    JSONObject mediationObject = extractJson.optJSONObject("mediation");
                    if (mediationObject != null) {
                        // This parser serves as the MediationParser listener.
                        MediationAd md = new MediationParser(this, statGroup, configState, context).parse(mediationObject);
                        if (md != null) {
                            conditionalItem.mediation = md;
                        }
                    }
                }
            }
        }

        // This may be the caller's item unchanged, a new item, or null.
        return conditionalItem;
    }

    /**
     * Парсит стандартный баннер с форматом banners
     */
    @Nullable
    @Override
    public CardItem parseJsonAd(@NonNull JSONObject jsonObject, @NonNull StatGroup statGroup, @NonNull ConfigState config, @NonNull Context context) {
        // Parses a single banner object with the mraidJs from the last JSON response, and returns
        // null when no ad could be built.
        AdItemParser adParser = new AdItemParser(statGroup, config, context, 2);
        InterstitialAd2 item = adParser.parseAd(jsonObject, mraidJs);
        if (item != null) {
            ConditionalItem cv = new ConditionalItem();
            cv.item = item;
            return cv;
        }
        return null;
    }
}
