// Stand-in for the Google Mobile Ads SDK's internal copy of Volley's disk cache (not served): the
// directory it keeps its files in, its in-memory entries and their total size, which
// app.util.AppUtils.clearCache empties.
package nettools;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class DiskCache {
    public interface RootSupplier {
        File getRootDirectory();
    }

    public final RootSupplier rootSupplier;
    public final Map<String, Object> entries = new LinkedHashMap<>();
    public long totalSize;

    public DiskCache(RootSupplier rootSupplier) {
        this.rootSupplier = rootSupplier;
    }
}
