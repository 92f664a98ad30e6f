// Stand-in for Pangle SDK internal feedback.DislikeManager (not served): only the members called.
package feedback;

public interface DislikeManager {
}
