// Stand-in for Pangle SDK internal response.NativeResponse (not served): only the members used.
package response;

public class NativeResponse {
}
