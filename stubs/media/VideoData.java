// Stand-in for myTarget SDK internal media.VideoData (not served): only the members called.
package media;

public class VideoData {
}
