// Stand-in for myTarget SDK internal ads.VastParser (not served): only the members called.
package ads;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import app.core.AppTaskHolder;

public class VastParser {
    public final ConfigState config;
    public final StatGroup group;
    public final ArrayList<TitledItem> stats = new ArrayList<>();
    public final ArrayList<StatEvent> trackingEvents = new ArrayList<>();
    public final ArrayList<TitledItem> items = new ArrayList<>();
    public final ArrayList<ProgressStat> progressStats = new ArrayList<>();
    public final ArrayList<VastAd> wrapperAds = new ArrayList<>();
    public boolean isWrapper;
    public StatGroup nextGroup;
    public AppTaskHolder layout;
    public String fallbackUrl;

    public VastParser(ConfigState config, StatGroup group) {
        this.config = config;
        this.group = group;
    }

    public static int firstTag(XmlPullParser parser) {
        try {
            return parser.next();
        } catch (Throwable t) {
            return Integer.MIN_VALUE;
        }
    }

    public static int nextTag(XmlPullParser parser) {
        return firstTag(parser);
    }

    public static int peekTag(XmlPullParser parser) {
        try {
            return parser.getEventType();
        } catch (Throwable t) {
            return Integer.MIN_VALUE;
        }
    }

    public static void skip(XmlPullParser parser) {
        int depth = 1;
        while (depth > 0) {
            int tag = firstTag(parser);
            if (tag == XmlPullParser.END_DOCUMENT || tag == Integer.MIN_VALUE) {
                return;
            }
            depth += tag == XmlPullParser.START_TAG ? 1 : tag == XmlPullParser.END_TAG ? -1 : 0;
        }
    }

    public static String readText(XmlPullParser parser) {
        try {
            return parser.nextText().trim();
        } catch (Throwable t) {
            return null;
        }
    }

    public void parseImpression(XmlPullParser parser) {
        skip(parser);
    }

    public void parseCreatives(XmlPullParser parser) {
        skip(parser);
    }

    public void parseExtensions(XmlPullParser parser) {
        skip(parser);
    }

    public void parseVerifications(XmlPullParser parser) {
        skip(parser);
    }

    public void addProgress(float percent, float duration, VastAd ad) {
    }
}
