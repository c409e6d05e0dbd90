// Stands in for Fetch2 (com.tonyodev.fetch2.exception.FetchException).
package com.tonyodev.fetch2.exception;

public class FetchException extends RuntimeException {
    public FetchException(String message) {
        super(message);
    }
}
