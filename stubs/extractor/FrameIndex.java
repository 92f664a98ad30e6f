// Stand-in for an unidentified ExoPlayer extractor internal under the name the code uses (only a constructor argument).
package extractor;

public final class FrameIndex {
}
