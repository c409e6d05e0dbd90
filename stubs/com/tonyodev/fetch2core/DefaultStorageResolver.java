// Stands in for Fetch2 (com.tonyodev.fetch2core.DefaultStorageResolver).
package com.tonyodev.fetch2core;

import android.content.Context;

public class DefaultStorageResolver {
    /**
     * Keeps neither argument, unlike Fetch2's resolver.
     */
    public DefaultStorageResolver(Context context, String defaultTempDir) {
    }
}
