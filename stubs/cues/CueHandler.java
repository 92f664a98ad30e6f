// Stand-in for an unidentified ExoPlayer text internal under the name the code uses (only a constructor argument).
package cues;

public final class CueHandler {
}
