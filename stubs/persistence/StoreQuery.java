// Stand-in for a Firebase datatransport event store query (not served): only the members called.
package persistence;

public interface StoreQuery {
    Object load();
}
