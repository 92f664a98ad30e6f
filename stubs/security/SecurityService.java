// Stand-in for Pangle SDK internal security.SecurityService (not served): only the members called.
package security;

public interface SecurityService {
}
