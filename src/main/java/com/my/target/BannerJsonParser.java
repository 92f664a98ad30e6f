/*
 * Turns a JSON ad response into a NativeAdSection. parseSection hands the raw string to
 * JsonResponseParser.parseJson along with the listener, tracker and extras, then looks for an
 * object under the key adConfig.text. If that object is absent and adConfig.enabled is true, a
 * "mediation" object is passed to MediationParser, which receives this parser as its BannerParser.
 * Both parseBanner and the direct path run BannerConverter over a banner object and record the
 * resulting id in the shared NativeAdSection.idCache.
 */
package com.my.target;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.BannerConverter;
import ads.CardItem;
import ads.ConfigState;
import ads.NativeAdSection;
import ads.NativeBanner;
import ads.StatGroup;
import mediation.MediationSection;

public class BannerJsonParser extends JsonResponseParser implements MediationParser.BannerParser {

    /**
     * Wraps a single banner object in a new section. The converter fills a fresh NativeBanner from
     * data, and the banner's id is stored in idCache as both key and value before the section is
     * returned.
     */
    @Override
    public CardItem parseBanner(JSONObject data, StatGroup source, ConfigState adConfig, Context context) {
        NativeAdSection adSet = new NativeAdSection();
        BannerConverter convertor = new BannerConverter(source, adConfig, context);
        NativeBanner ad = new NativeBanner();
        convertor.convert(data, ad);
        adSet.banners.add(ad);
        String adId = ad.id;
        NativeAdSection.idCache.put(adId, adId);
        return adSet;
    }

    @Override
    public CardItem parseSection(String str, StatGroup source, CardItem section, ConfigState adConfig, RequestTracker.Listener adListener, RequestTracker tracker, List adExtras, Context context) {
        // The caller may pass an existing section so banners are appended to it; a new section is
        // created only after the response has parsed.
        NativeAdSection adSet = (NativeAdSection) section;
        JSONObject response = JsonResponseParser.parseJson(str, adListener, tracker, adExtras);
        if (response != null) {
            if (adSet == null) {
                adSet = new NativeAdSection();
            }
            JSONObject nativeJson = response.optJSONObject(adConfig.text);
            // When no object sits under the configured key, the response may carry mediation
            // instead; that path is tried only when adConfig.enabled is set.
            if (nativeJson == null) {
                if (adConfig.enabled) {
                    JSONObject data = response.optJSONObject("mediation");
                    if (data != null) {
                        MediationParser convertor = new MediationParser(this, source, adConfig, context);
                        MediationSection mediatedSet = convertor.parse(data);
                        if (mediatedSet != null) {
                            adSet.mediationSection = mediatedSet;
                            return adSet;
                        }
                    }
                }
            } else {
                JSONArray banners = nativeJson.optJSONArray("banners");
                if (banners != null && banners.length() > 0) {
                    BannerConverter convertor = new BannerConverter(source, adConfig, context);

                    // The loop bound is 1, so only the first element of banners is converted, even
                    // when the array holds more.
                    for (int i = 0; i < 1; i++) {
                        JSONObject data = banners.optJSONObject(i);
                        if (data != null) {
                            NativeBanner ad = new NativeBanner();
                            convertor.convert(data, ad);
                            adSet.banners.add(ad);
                            String adId = ad.id;
                            NativeAdSection.idCache.put(adId, adId);
                        }
                    }
                    // A passed-in section that already held banners is returned even when the
                    // first entry here was not a JSON object.
                    if (adSet.getBannerCount() > 0) {
                        return adSet;
                    }
                }
            }
        }
        // Null covers input that does not parse, an empty or missing banners array, and a
        // mediation block that yields no section.
        return null;
    }
}
