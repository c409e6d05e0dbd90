// Stands in for Fetch2 (com.tonyodev.fetch2.Error).
package com.tonyodev.fetch2;

public enum Error { NONE, REQUEST_NOT_SUCCESSFUL, UNKNOWN_IO_ERROR }
