// Stands in for Fetch2 (com.tonyodev.fetch2.PrioritySort).
package com.tonyodev.fetch2;

/**
 * Fetch2 also has DESC.
 */
public enum PrioritySort { ASC }
