// Stand-in for Firebase components internal pe.b_2 (provider) (not served or not public): only the members app.router.MultiCallback calls.
package pe;

public interface b_2 {
}
