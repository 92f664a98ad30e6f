/*
 * Turns a raw ad-server response body into a ConditionalItem, taking one of two paths depending on
 * whether the body is XML. XML is walked as VAST with an XmlPullParser. Each Ad's Impression,
 * Creatives, Extensions and AdVerifications children go to VastParser, which accumulates them. A
 * Wrapper is recorded as a child StatGroup pointing at the next VAST document. InLine ads are
 * completed, and the first one becomes a Banner with an optional companion. Other bodies are read
 * as JSON: the section named by configState.text gives an additionalData redirect (also a child
 * StatGroup) or a banner parsed by AdItemParser. If that section is missing, mediation is tried.
 * The mraidJs field set on the JSON path is shared with later parseJsonAd calls.
 */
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
 * Passes itself as the listener to each MediationParser it creates on the JSON path.
 */
public class AdResponseParser extends BaseResponseParser implements MediationParser.Listener {

    /**
     * Holds the "mraid.js" text of the most recent JSON response. It is written only on the JSON
     * path, and the XML path leaves it unchanged. It is handed to AdItemParser.parseAd both below
     * and in parseJsonAd, so parseJsonAd sees whatever the last JSON parse stored, or null if none
     * has run.
     */
    public String mraidJs;

    /**
     * Парсер vast и myTarget ответов
     */
    @Nullable
    @Override
    public CardItem parseResponse(String body, @NonNull StatGroup statGroup, @Nullable CardItem cardItem, @NonNull ConfigState configState, SectionSettings.Listener listener, SectionSettings sectionSettings, List urls, @NonNull Context context) {
        // May be null. The XML path creates a ConditionalItem only when at least one VAST ad was
        // collected. The JSON path creates one whenever extractJson yields an object, even if
        // nothing is then put into it. Otherwise the caller's item, possibly null, is returned
        // unchanged.
        ConditionalItem conditionalItem = (ConditionalItem) cardItem;
        // isXml chooses the format; any body it rejects is treated as JSON.
        if (isXml(body)) {
            // The VastParser carries all per-response state that the tag walk fills: stats,
            // tracking events, items, progress stats, wrapperAds, layout and isWrapper. The
            // wrapper and inline branches then read this state back to build child groups or
            // finish ads.
            VastParser vastParser = new VastParser(configState, statGroup);
            XmlPullParser xmlParser = Xml.newPullParser();

            // A labelled block, so that a parser setup failure jumps straight to the wrapperAds
            // check below and skips the whole tag walk.
            parse:
            {
                // Настраиваем парсер
                try {
                    // Namespace processing is off, so getName returns the tag name as written,
                    // which the literal name comparisons below depend on.
                    xmlParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                    xmlParser.setInput(new StringReader(body));
                } catch (Throwable th) {
                    MyTargetLog.debug("VastParser: Unable to parse VAST - " + th.getMessage());
                    break parse;
                }

                // Stats inherited from the parent group are copied into the parser first, so a
                // wrapper chain accumulates them. A wrapper hands them to its next group, and an
                // inline response attaches them to its first ad only.
                ArrayList stats = (vastParser.group.stats != null) ? new ArrayList(vastParser.group.stats) : null;
                if (stats != null) {
                    vastParser.stats.addAll(stats);
                }

                // Tracking events inherited from the parent group are carried forward the same
                // way: into a wrapper's next group, or onto every inline ad.
                ArrayList events = vastParser.group.events;
                if (events != null) {
                    vastParser.trackingEvents.addAll(events);
                }

                // Tag codes follow XmlPullParser: 2 is START_TAG and 1 is END_DOCUMENT.
                // Integer.MIN_VALUE is the marker the outer loop treats as a read error and stops
                // on.
                int eventType = VastParser.firstTag(xmlParser);
                while (eventType != 1 && eventType != Integer.MIN_VALUE) { // фильтр на END_DOCUMENT или ошибку
                    if (eventType == 2) { // строго на тэг
                        // Only a VAST root element is descended into. Under it, only Ad children
                        // are examined, and under each Ad only Wrapper and InLine are parsed; any
                        // other element inside an Ad is skipped whole.
                        if ("VAST".equalsIgnoreCase(xmlParser.getName())) {
                            // peekTag returning 2 means another child start tag follows. Each
                            // nested loop therefore ends when the current element's children run
                            // out.
                            while (VastParser.peekTag(xmlParser) == 2) {
                                eventType = VastParser.firstTag(xmlParser);
                                if (eventType == 2) {
                                    if ("Ad".equals(xmlParser.getName())) {
                                        while (VastParser.peekTag(xmlParser) == 2) {
                                            eventType = VastParser.firstTag(xmlParser);
                                            if (eventType == 2) {
                                                String name = xmlParser.getName();
                                                if ("Wrapper".equals(name)) {
                                                    vastParser.isWrapper = true;
                                                    MyTargetLog.debug("VastParser: VAST file contains wrapped ad information");

                                                    // position counts wrapper hops from the first
                                                    // request. At 5 or more the wrapper is skipped
                                                    // entirely. For example, a wrapper seen at position
                                                    // 4 is still followed and yields a child at position
                                                    // 5, and that child's own wrapper would then be
                                                    // refused.
                                                    int position = vastParser.group.position;
                                                    if (position >= 5) {
                                                        MyTargetLog.debug("VastParser: Got VAST wrapper, but max redirects limit exceeded");
                                                        VastParser.skip(xmlParser);
                                                    } else {
                                                        // Receives the VASTAdTagURI text, the address of the
                                                        // next VAST document. If it stays null, the
                                                        // wrapper's other data is still parsed into the
                                                        // parser, but no child group is created.
                                                        String attribute = null;
                                                        while (VastParser.peekTag(xmlParser) == 2) {
                                                            eventType = VastParser.firstTag(xmlParser);
                                                            if (eventType == 2) {
                                                                name = xmlParser.getName();
                                                                if ("Impression".equals(name)) {
                                                                    // Impressions, creatives, extensions and
                                                                    // verifications inside a wrapper are parsed into the
                                                                    // same parser state as inline ones, so they can be
                                                                    // carried into the next group below.
                                                                    vastParser.parseImpression(xmlParser);
                                                                } else if ("Creatives".equals(name)) {
                                                                    vastParser.parseCreatives(xmlParser);
                                                                } else if ("Extensions".equals(name)) {
                                                                    vastParser.parseExtensions(xmlParser);
                                                                } else if ("VASTAdTagURI".equals(name)) {
                                                                    attribute = VastParser.readText(xmlParser);
                                                                } else if ("AdVerifications".equals(name)) {
                                                                    vastParser.parseVerifications(xmlParser);
                                                                } else {
                                                                    VastParser.skip(xmlParser);
                                                                }
                                                            }
                                                        }

                                                        if (attribute == null) {
                                                            MyTargetLog.debug("VastParser: Got VAST wrapper, but no vastAdTagUri");
                                                        } else {
                                                            // составляем обертку
                                                            String gUrl = vastParser.group.sourceUrl;
                                                            // The child group is created from the redirect
                                                            // address and one hop deeper. It inherits this
                                                            // parser's stats, layout, tracking events and the
                                                            // parent group's flags, so the final inline ad still
                                                            // reports everything gathered along the chain.
                                                            StatGroup wrapperGroup = StatGroup.withId(attribute);
                                                            vastParser.nextGroup = wrapperGroup;
                                                            int nextPosition = position + 1;
                                                            wrapperGroup.position = nextPosition;
                                                            wrapperGroup.stats = vastParser.stats;
                                                            wrapperGroup.layout = vastParser.layout;
                                                            // The child keeps the parent's source address when
                                                            // it is non-empty, and otherwise uses the parser's
                                                            // fallbackUrl.
                                                            wrapperGroup.sourceUrl = TextUtils.isEmpty(gUrl) ? vastParser.fallbackUrl : gUrl;
                                                            vastParser.nextGroup.events = vastParser.trackingEvents;

                                                            // Передаем параметры следующей группе
                                                            vastParser.nextGroup.skippable = vastParser.group.skippable;
                                                            vastParser.nextGroup.muted = vastParser.group.muted;
                                                            vastParser.nextGroup.autoPlay = vastParser.group.autoPlay;
                                                            vastParser.nextGroup.closable = vastParser.group.closable;
                                                            vastParser.nextGroup.replayable = vastParser.group.replayable;
                                                            vastParser.nextGroup.fullscreen = vastParser.group.fullscreen;
                                                            vastParser.nextGroup.paused = vastParser.group.paused;
                                                            vastParser.nextGroup.threshold = vastParser.group.threshold;
                                                            vastParser.nextGroup.visible = vastParser.group.visible;

                                                            // The child's rules are layered: first the items
                                                            // collected from this wrapper, then its progress
                                                            // stats as primary items, then the parent group's
                                                            // rules merged with scale -1.
                                                            vastParser.nextGroup.rules.addItems(vastParser.items);
                                                            vastParser.nextGroup.rules.primaryItems.addAll(vastParser.progressStats);
                                                            vastParser.nextGroup.rules.mergeWithScale(vastParser.group.rules, -1.0F);
                                                            // The child is only recorded in the parent group's
                                                            // children; this method does no fetching of the
                                                            // redirect.
                                                            vastParser.group.children.add(vastParser.nextGroup);
                                                        }
                                                    }
                                                } else {
                                                    // isWrapper is reset here so the parser's state
                                                    // reflects the most recent Ad kind seen.
                                                    if ("InLine".equals(name)) {
                                                        vastParser.isWrapper = false;
                                                        MyTargetLog.debug("VastParser: VAST file contains inline ad information.");
                                                        while (VastParser.peekTag(xmlParser) == 2) {
                                                            eventType = VastParser.firstTag(xmlParser);
                                                            if (eventType == 2) {
                                                                name = xmlParser.getName();
                                                                if ("Impression".equals(name)) {
                                                                    vastParser.parseImpression(xmlParser);
                                                                } else if ("Creatives".equals(name)) {
                                                                    vastParser.parseCreatives(xmlParser);
                                                                } else if ("Extensions".equals(name)) {
                                                                    vastParser.parseExtensions(xmlParser);
                                                                } else if ("AdVerifications".equals(name)) {
                                                                    vastParser.parseVerifications(xmlParser);
                                                                } else {
                                                                    VastParser.skip(xmlParser);
                                                                }
                                                            }
                                                        }

                                                        // Every ad collected into wrapperAds is completed
                                                        // here. The steps are: merge the parent rules at the
                                                        // ad's own scale, set the source address, add the
                                                        // progress stats through addProgress, add the items
                                                        // and the tracking events, and set the layout.
                                                        for (int i = 0; i < vastParser.wrapperAds.size(); ++i) {
                                                            VastAd vastAd = (VastAd) vastParser.wrapperAds.get(i);
                                                            vastAd.container.mergeWithScale(vastParser.group.rules, vastAd.scale);
                                                            String url = vastParser.group.sourceUrl;
                                                            // Same address rule as for wrappers: the parent's
                                                            // source address when non-empty, else fallbackUrl.
                                                            vastAd.url = TextUtils.isEmpty(url) ? vastParser.fallbackUrl : url;

                                                            Iterator iterator = vastParser.progressStats.iterator();
                                                            while (iterator.hasNext()) {
                                                                ProgressStat progressStat = (ProgressStat) iterator.next();
                                                                vastParser.addProgress(progressStat.percentValue, progressStat.duration, vastAd);
                                                            }

                                                            vastAd.container.addItems(vastParser.items);

                                                            Iterator iterator1 = vastParser.trackingEvents.iterator();
                                                            while (iterator1.hasNext()) {
                                                                TrackingEvent trackingEvent = (TrackingEvent) iterator1.next();
                                                                vastAd.trackingEvents.add(trackingEvent);
                                                            }

                                                            // Inherited stats go onto the first ad only, so they
                                                            // are added once per inline response rather than
                                                            // once for each ad it holds.
                                                            if (i == 0) {
                                                                vastAd.container.addItems(vastParser.stats);
                                                            }

                                                            vastAd.layout = vastParser.layout;
                                                        }
                                                    } else {
                                                        VastParser.skip(xmlParser);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // nextTag moves past whatever the inner loops stopped on. The outer loop then
                    // finds the next start tag, or ends at END_DOCUMENT or on an error.
                    eventType = VastParser.nextTag(xmlParser);
                }
            }

            // Only the first collected ad becomes the banner; any further entries in wrapperAds
            // are not used here. With no ads, conditionalItem is returned exactly as passed in.
            if (!vastParser.wrapperAds.isEmpty()) {
                if (conditionalItem == null) {
                    conditionalItem = new ConditionalItem();
                }
                Banner item = new Banner();

                VastAd vastAd = (VastAd) vastParser.wrapperAds.get(0);
                item.ctaText = vastAd.getTitle();
                item.vastAd = vastAd;
                item.timeout = 1;
                item.domain = vastAd.domain;
                // Values set on the incoming group override those parsed from the VAST. A null
                // flag or a negative threshold counts as unset and leaves the ad's own value. For
                // example, a group threshold of -1 keeps the ad's threshold, while 2 replaces it.
                // The group's fullscreen and paused flags go to the banner's autoPlay and hasVideo
                // fields.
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
                    item.autoPlay = statGroup.fullscreen;
                }
                if (statGroup.paused != null) {
                    item.hasVideo = statGroup.paused;
                }
                if (statGroup.threshold >= 0.0F) {
                    vastAd.threshold = statGroup.threshold;
                }

                // Click trackers found in the ad's container are copied into the banner's slots.
                for (TitledItem click : vastAd.container.findByType("click")) {
                    item.adSlots.addItem(click);
                }

                conditionalItem.item = item;
                // The ad's layout is applied only when the new banner has none.
                if (item.layout == null) {
                    item.layout = vastAd.layout;
                }

                // A copy of the ad's tracking events is scanned in order for the first usable
                // companion. An event with linkText becomes an AdBanner. Otherwise, an event with
                // imageUrl becomes a DualListHolder holding one ImageHolder. Events with neither
                // are passed over. If no event qualifies, the loop returns conditionalItem with no
                // companion set.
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
                        // Both companion kinds copy slotId and domain from the event and merge the
                        // event's container into their slots with scale 0.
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

                // Reached only when the loop stopped on a non-null companion, which is therefore
                // built from the first qualifying event.
                item.companionBanner = iAdBase;
            }
        } else {
            // Получаем JSON из ответа
            JSONObject extractJson = extractJson(body, listener, sectionSettings, urls);
            // A null result from extractJson leaves conditionalItem exactly as passed in.
            if (extractJson != null) {
                JSONObject types;
                if (conditionalItem == null) {
                    conditionalItem = new ConditionalItem();
                }
                // Stored on the instance before any banner is parsed, so the parseAd call below
                // and later parseJsonAd calls both receive it.
                mraidJs = extractJson.optString("mraid.js");

                String fromCache;
                fromCache = configState.text;
                // configState.text names the section to read, and "fullscreen" and "rewarded" are
                // interchangeable: the fullscreen object is tried first, then the rewarded one.
                // For example, text "rewarded" with only a "fullscreen" object present still reads
                // that object.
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
                    // Only the first element of banners is used. An empty or missing array leaves
                    // the item unset, and mediation is not tried then, because that branch runs
                    // only when the section itself is absent.
                    if (array != null && array.length() > 0) {
                        JSONObject bannerJson = array.optJSONObject(0);
                        if (bannerJson != null) {
                            String string = bannerJson.optString("type", "");
                            StatGroup childGroup = null;
                            // An additionalData entry describes a further request rather than an
                            // ad. It is recorded as a child StatGroup, and conditionalItem.item is
                            // left unset.
                            if ("additionalData".equals(string)) {
                                // тип - дополнительные данные
                                AdItemParser create = AdItemParser.create(statGroup, configState, context);
                                // Same depth limit as VAST wrappers: at position 5 or more no
                                // child is made, and below that the child gets position + 1.
                                int page = statGroup.position;
                                if (page >= 5) {
                                    MyTargetLog.debug("AdditionalDataParser: Got additional data, but max redirects limit exceeded");
                                } else {
                                    // The child's index comes from the JSON id, defaulting to the
                                    // parent group's index.
                                    int id = bannerJson.optInt("id", statGroup.index);
                                    String url = bannerJson.optString("url");
                                    if (!TextUtils.isEmpty(url)) {
                                        childGroup = StatGroup.withId(url);

                                        childGroup.position = (page + 1);
                                        childGroup.index = id;

                                        // doAfter, doOnEmptyResponseFromId and isMidrollPoint come
                                        // straight from the JSON, with the new child's own values
                                        // as defaults and no parent override.
                                        childGroup.loaded = bannerJson.optBoolean("doAfter", childGroup.loaded);

                                        childGroup.slot = bannerJson.optInt("doOnEmptyResponseFromId", childGroup.slot);
                                        childGroup.finished = bannerJson.optBoolean("isMidrollPoint", childGroup.finished);

                                        // Each setting from here on prefers the parent group's
                                        // value and falls back to the JSON only when the parent's
                                        // is unset. Unset means a null Boolean or a negative
                                        // number. For example, parent threshold -1 with
                                        // allowCloseDelay 2.5 gives 2.5, while a parent threshold
                                        // of 3 ignores the JSON and gives 3.
                                        float duration = statGroup.threshold;
                                        if (duration < 0.0F) {
                                            duration = (float) bannerJson.optDouble("allowCloseDelay", childGroup.threshold);
                                        }
                                        childGroup.threshold = duration;


                                        // has() is checked before optBoolean because optBoolean
                                        // returns false for a missing key. The check makes an
                                        // absent key leave the child's flag null (unset) rather
                                        // than false.
                                        Boolean allowClose = statGroup.skippable;
                                        if (allowClose == null) {
                                            if (bannerJson.has("allowClose")) {
                                                allowClose = Boolean.valueOf(bannerJson.optBoolean("allowClose"));
                                            } else {
                                                allowClose = null;
                                            }
                                        }
                                        childGroup.skippable = allowClose;

                                        Boolean hasPause = statGroup.muted;
                                        if (hasPause == null) {
                                            if (bannerJson.has("hasPause")) {
                                                hasPause = Boolean.valueOf(bannerJson.optBoolean("hasPause"));
                                            } else {
                                                hasPause = null;
                                            }
                                        }
                                        childGroup.muted = hasPause;

                                        Boolean allowSeek = statGroup.autoPlay;
                                        if (allowSeek == null) {
                                            if (bannerJson.has("allowSeek")) {
                                                allowSeek = Boolean.valueOf(bannerJson.optBoolean("allowSeek"));
                                            } else {
                                                allowSeek = null;
                                            }
                                        }
                                        childGroup.autoPlay = allowSeek;

                                        Boolean allowSkip = statGroup.closable;
                                        if (allowSkip == null) {
                                            if (bannerJson.has("allowSkip")) {
                                                allowSkip = Boolean.valueOf(bannerJson.optBoolean("allowSkip"));
                                            } else {
                                                allowSkip = null;
                                            }
                                        }
                                        childGroup.closable = allowSkip;

                                        Boolean allowTrackChange = statGroup.replayable;
                                        if (allowTrackChange == null) {
                                            if (bannerJson.has("allowTrackChange")) {
                                                allowTrackChange = Boolean.valueOf(bannerJson.optBoolean("allowTrackChange"));
                                            } else {
                                                allowTrackChange = null;
                                            }
                                        }
                                        childGroup.replayable = allowTrackChange;

                                        Boolean openInBrowser = statGroup.paused;
                                        if (openInBrowser == null) {
                                            if (bannerJson.has("openInBrowser")) {
                                                openInBrowser = Boolean.valueOf(bannerJson.optBoolean("openInBrowser"));
                                            } else {
                                                openInBrowser = null;
                                            }
                                        }
                                        childGroup.paused = openInBrowser;

                                        Boolean directLink = statGroup.fullscreen;
                                        if (directLink == null) {
                                            if (bannerJson.has("directLink")) {
                                                directLink = Boolean.valueOf(bannerJson.optBoolean("directLink"));
                                            } else {
                                                directLink = null;
                                            }
                                        }
                                        childGroup.fullscreen = directLink;

                                        Boolean allowReplay = statGroup.visible;
                                        if (allowReplay == null) {
                                            if (bannerJson.has("allowReplay")) {
                                                allowReplay = Boolean.valueOf(bannerJson.optBoolean("allowReplay"));
                                            } else {
                                                allowReplay = null;
                                            }
                                        }
                                        childGroup.visible = allowReplay;

                                        Boolean allowBackButton = statGroup.soundOn;
                                        if (allowBackButton == null) {
                                            if (bannerJson.has("allowBackButton")) {
                                                allowBackButton = Boolean.valueOf(bannerJson.optBoolean("allowBackButton"));
                                            } else {
                                                allowBackButton = null;
                                            }
                                        }
                                        childGroup.soundOn = allowBackButton;

                                        Boolean automute = statGroup.mraidReady;
                                        if (automute == null) {
                                            if (bannerJson.has("automute")) {
                                                automute = Boolean.valueOf(bannerJson.optBoolean("automute"));
                                            } else {
                                                automute = null;
                                            }
                                        }
                                        childGroup.mraidReady = automute;

                                        Boolean autoplay = statGroup.trackingEnabled;
                                        if (autoplay == null) {
                                            if (bannerJson.has("autoplay")) {
                                                autoplay = Boolean.valueOf(bannerJson.optBoolean("autoplay"));
                                            } else {
                                                autoplay = null;
                                            }
                                        }
                                        childGroup.trackingEnabled = autoplay;

                                        // Integer settings use a negative value as unset. For
                                        // example, a parent width of -1 with "style": 2 gives 2,
                                        // and a missing key keeps the child's current width.
                                        int style = statGroup.width;
                                        if (style < 0) {
                                            style = bannerJson.optInt("style", childGroup.width);
                                        }
                                        childGroup.width = style;

                                        int clickArea = statGroup.height;
                                        if (clickArea < 0) {
                                            clickArea = bannerJson.optInt("clickArea", childGroup.height);
                                        }
                                        childGroup.height = clickArea;

                                        Boolean logErrors = statGroup.clickable;
                                        if (logErrors == null) {
                                            if (bannerJson.has("logErrors")) {
                                                logErrors = Boolean.valueOf(bannerJson.optBoolean("logErrors"));
                                            } else {
                                                logErrors = null;
                                            }
                                        }
                                        childGroup.clickable = logErrors;


                                        // point is read only when the parent has none and the key
                                        // exists. A negative value is reported through a "Bad
                                        // value" failure request and stored as -1.
                                        float percentage = statGroup.progressPercent;
                                        if (percentage < 0.0F && bannerJson.has("point")) {
                                            percentage = (float) bannerJson.optDouble("point");
                                            if (percentage < 0.0F) {
                                                String adRequestId = statGroup.kind;
                                                TrackingRequest trackingRequest = TrackingRequest.failure("Bad value");
                                                trackingRequest.response = "Wrong value -1.0 for point in additionalData object";
                                                trackingRequest.code = configState.code;
                                                // The report names the parent's kind, or its id when
                                                // kind is null.
                                                trackingRequest.errorMessage = adRequestId == null ? statGroup.id : adRequestId;
                                                trackingRequest.send(context);
                                                percentage = -1.0F;
                                            }
                                        }
                                        childGroup.progressPercent = percentage;

                                        float pointPercent = statGroup.durationSeconds;
                                        // pointP must lie in 0..100. For example, 150 or -5 is
                                        // reported and stored as -1, while 40 is kept.
                                        if (pointPercent < 0.0F && bannerJson.has("pointP")) {
                                            pointPercent = (float) bannerJson.optDouble("pointP");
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
                                        childGroup.durationSeconds = pointPercent;


                                        // The parent's stats are copied into a new list, which is
                                        // either installed as the child's stats or appended to the
                                        // list the child already has.
                                        if (statGroup.stats != null) {
                                            // копируем статистику и передаем ее обертке
                                            ArrayList stats = new ArrayList(statGroup.stats);
                                            ArrayList childStats = childGroup.stats;
                                            if (childStats == null) {
                                                childGroup.stats = stats;
                                            } else {
                                                childStats.addAll(stats);
                                            }
                                        }

                                        // The child's layout defaults to the parent's. An omdata
                                        // object replaces it with whatever OmDataParser.parse
                                        // returns for the parent's layout.
                                        AppTaskHolder layout = statGroup.layout;
                                        JSONObject omData = bannerJson.optJSONObject("omdata");
                                        if (omData != null) {
                                            layout = new OmDataParser(configState, statGroup.id, true, context).parse(layout, omData);
                                        }

                                        childGroup.layout = layout;
                                        // Each serviceStatistics object is parsed with scale -1.
                                        // Non-object entries, and objects that parseStat returns
                                        // null for, are dropped.
                                        JSONArray arr = bannerJson.optJSONArray("serviceStatistics");
                                        if (arr != null) {
                                            for (int i = 0; i < arr.length(); ++i) {
                                                JSONObject obj = arr.optJSONObject(i);
                                                if (obj != null) {
                                                    TitledItem stat = create.parseStat(obj, -1.0F);
                                                    if (stat != null) {
                                                        childGroup.trackedStats.add(stat);
                                                    }
                                                }
                                            }
                                        }

                                        // Rules for the child are parsed from the same banner JSON
                                        // into its rules, tagged with its index as a string.
                                        create.parseRules(childGroup.rules, bannerJson, String.valueOf(childGroup.index), -1.0F);
                                    } else {
                                        // A missing or empty url creates no child and sends a
                                        // "Required field" failure naming the id.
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

                                // childGroup stays null when the depth limit was reached or the
                                // url was empty, so nothing is added in those cases.
                                if (childGroup != null) {
                                    // Добавляем обертку в группу
                                    statGroup.children.add(childGroup);
                                }
                            } else {
                                // Any other banner type is parsed as an ad using the shared
                                // mraidJs. A null result leaves the item unset.
                                AdItemParser adParser = new AdItemParser(statGroup, configState, context, 2);
                                InterstitialAd2 iAdBase = adParser.parseAd(bannerJson, mraidJs);
                                if (iAdBase != null) {
                                    conditionalItem.item = iAdBase;
                                }
                            }
                        }
                    }
                } else if (configState.enabled) {
                    // Пытаемся получить медиацию в случае если нет полноразмерной верстки
                    JSONObject mediationObject = extractJson.optJSONObject("mediation");
                    // Mediation is consulted only when the configured section is absent and
                    // configState.enabled is set.
                    if (mediationObject != null) {
                        MediationAd md = new MediationParser(this, statGroup, configState, context).parse(mediationObject);
                        if (md != null) {
                            conditionalItem.mediation = md;
                        }
                    }
                }
            }
        }

        // Returns the possibly updated item. It is null only when none was passed in and neither
        // path created one.
        return conditionalItem;
    }

    /**
     * Парсит стандартный баннер с форматом banners
     */
    @Nullable
    @Override
    public CardItem parseJsonAd(@NonNull JSONObject jsonObject, @NonNull StatGroup statGroup, @NonNull ConfigState config, @NonNull Context context) {
        // Parses one banner object directly with the current mraidJs. A non-null ad is wrapped in
        // a fresh ConditionalItem; otherwise null is returned.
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
