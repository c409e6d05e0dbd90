// Stands in for Fetch2 (com.tonyodev.fetch2.FetchNotificationManager).
package com.tonyodev.fetch2;

/**
 * Declares no methods, unlike Fetch2's interface.
 */
public interface FetchNotificationManager {
}
