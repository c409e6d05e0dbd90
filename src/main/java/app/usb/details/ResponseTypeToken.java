/*
 * Gives Gson the response type it needs to parse a finished download.
 */
package app.usb.details;

import com.google.gson.reflect.TypeToken;

import app.beltera.model.usb.UsbDeviceResponse;

public final class ResponseTypeToken extends TypeToken<UsbDeviceResponse> {
}
