// Stand-in for Pangle SDK internal store.StoreMarker (not served): only the members used.
package store;

public class StoreMarker {
}
