/*
 * Lists three plain-text file URLs on one host, read by index from a public array.
 */
package app.beltera.config;

public final class DeviceUrls {
    public static final String[] URLS = {
            "http://app-data.example/files/apps.txt",
            "http://app-data.example/files/usbdevices.txt",
            "http://app-data.example/files/tutorials.txt"
    };
}
