// Stand-in for Pangle SDK internal storage.StoragePaths (not served): only the members called.
package storage;

public class StoragePaths {
    public static String rootDir;
}
