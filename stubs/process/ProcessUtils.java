// Stand-in for Pangle SDK internal process.ProcessUtils (not served): only the members called.
package process;

public class ProcessUtils {
    public static boolean isMultiProcess() {
        return false;
    }
}
