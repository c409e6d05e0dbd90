// Stands in for Fetch2 (com.tonyodev.fetch2.Download).
package com.tonyodev.fetch2;

public interface Download {
    int getId();

    String getFile();
}
