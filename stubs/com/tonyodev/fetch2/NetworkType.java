// Stands in for Fetch2 (com.tonyodev.fetch2.NetworkType).
package com.tonyodev.fetch2;

/**
 * Fetch2 also has WIFI_ONLY and UNMETERED.
 */
public enum NetworkType { GLOBAL_OFF, ALL }
