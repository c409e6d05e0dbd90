/*
 * Decodes the "USB_DATA" extra with Gson into a UsbData and fills the model, price and details
 * text views from it. It then hands the image URL to Coil, which loads the picture into the image
 * view in the background, so the text appears before the picture.
 */
package com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R;
import com.google.gson.Gson;

import app.beltera.model.usb.UsbData;

import coil.Coil;
import coil.request.ImageRequest;

/**
 * Shows one device, passed as Gson JSON in the "USB_DATA" extra.
 */
public final class UsbDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usb_details);
        // The extra is expected to be the JSON of a UsbData; its field names must match UsbData's
        // for Gson to fill them.
        UsbData data = new Gson().fromJson(getIntent().getStringExtra("USB_DATA"), UsbData.class);
        ((TextView) findViewById(R.id.usb_details_model_tv)).setText(data.getModel());
        ((TextView) findViewById(R.id.usb_details_price_tv)).setText(data.getPrice());
        ((TextView) findViewById(R.id.usb_details_details_tv)).setText(data.getDetails());
        ImageView image = findViewById(R.id.usb_details_image);
        // enqueue returns at once; the request loads the image and sets it on the target view
        // later.
        Coil.enqueue(new ImageRequest.Builder(this).data(data.getImageUrl()).target(image).build());
    }
}
