/*
 * Stand-in for the third-party library activity com.schibstedspain.leku.LocationPickerActivity
 * (a map-based location picker), which no registry here serves. Written from this app's caller
 * only (UpdateProfileActivity.address(): new LocationPickerActivity.Builder()
 * .withLocation(lat, lng).withUnnamedRoadHidden().withLegacyLayout().build(context), started for
 * result; onResult reads getDoubleExtra("latitude"), getDoubleExtra("longitude") and
 * getStringExtra("location_address")), not from the library's source.
 *
 * There is no map here (maps need a renderer). The screen, built in code without resources, has
 * a latitude field and a longitude field (prefilled from withLocation when it was called), an
 * address field and a Done button. Done checks the numbers (latitude -90..90, longitude
 * -180..180; a comma is accepted as decimal sign) and finishes with RESULT_OK and the extras
 * "latitude" (double), "longitude" (double) and "location_address" (String, may be empty).
 * Back finishes with RESULT_CANCELED (the Activity default result). withUnnamedRoadHidden() and withLegacyLayout() are accepted
 * and recorded in the intent; they change nothing here, because this screen does no address
 * lookup and has a single layout.
 */
package com.schibstedspain.leku;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class LocationPickerActivity extends Activity {

    /** Result extras, as UpdateProfileActivity reads them. */
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String LOCATION_ADDRESS = "location_address";

    private static final String EXTRA_INITIAL_LATITUDE = "com.schibstedspain.leku.stub.INITIAL_LATITUDE";
    private static final String EXTRA_INITIAL_LONGITUDE = "com.schibstedspain.leku.stub.INITIAL_LONGITUDE";
    private static final String EXTRA_UNNAMED_ROAD_HIDDEN = "com.schibstedspain.leku.stub.UNNAMED_ROAD_HIDDEN";
    private static final String EXTRA_LEGACY_LAYOUT = "com.schibstedspain.leku.stub.LEGACY_LAYOUT";

    /** Builds the intent that starts this activity. */
    public static class Builder {
        private Double latitude;
        private Double longitude;
        private boolean unnamedRoadHidden;
        private boolean legacyLayout;

        public Builder() {
        }

        /** Initial location shown in the fields. */
        public Builder withLocation(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
            return this;
        }

        public Builder withUnnamedRoadHidden() {
            this.unnamedRoadHidden = true;
            return this;
        }

        public Builder withLegacyLayout() {
            this.legacyLayout = true;
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, LocationPickerActivity.class);
            if (latitude != null && longitude != null) {
                intent.putExtra(EXTRA_INITIAL_LATITUDE, latitude.doubleValue());
                intent.putExtra(EXTRA_INITIAL_LONGITUDE, longitude.doubleValue());
            }
            intent.putExtra(EXTRA_UNNAMED_ROAD_HIDDEN, unnamedRoadHidden);
            intent.putExtra(EXTRA_LEGACY_LAYOUT, legacyLayout);
            return intent;
        }
    }

    private EditText latitudeField;
    private EditText longitudeField;
    private EditText addressField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Pick a location");
        setContentView(buildContent());
        // Field text is restored by the framework after recreation; prefill only the first time.
        if (savedInstanceState == null) {
            Intent in = getIntent();
            if (in.hasExtra(EXTRA_INITIAL_LATITUDE) && in.hasExtra(EXTRA_INITIAL_LONGITUDE)) {
                latitudeField.setText(Double.toString(in.getDoubleExtra(EXTRA_INITIAL_LATITUDE, 0d)));
                longitudeField.setText(Double.toString(in.getDoubleExtra(EXTRA_INITIAL_LONGITUDE, 0d)));
            }
        }
    }

    private View buildContent() {
        int pad = dp(16);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText("Location");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        column.addView(title, matchWrap());

        int decimal = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED;
        latitudeField = field("Latitude (-90 to 90)", decimal, LATITUDE, 1);
        longitudeField = field("Longitude (-180 to 180)", decimal, LONGITUDE, 2);
        addressField = field("Address", InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE, LOCATION_ADDRESS, 3);
        column.addView(label("Latitude"), matchWrap());
        column.addView(latitudeField, matchWrap());
        column.addView(label("Longitude"), matchWrap());
        column.addView(longitudeField, matchWrap());
        column.addView(label("Address"), matchWrap());
        column.addView(addressField, matchWrap());

        Button done = new Button(this);
        done.setText("Done");
        done.setTag("done");
        done.setId(4);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDone();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(16);
        lp.gravity = Gravity.END;
        column.addView(done, lp);

        ScrollView scroll = new ScrollView(this);
        scroll.addView(column, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scroll;
    }

    private EditText field(String hint, int inputType, String tag, int id) {
        EditText e = new EditText(this);
        e.setHint(hint);
        e.setInputType(inputType);
        e.setTag(tag);
        // A fixed id lets the framework save and restore the typed text.
        e.setId(id);
        return e;
    }

    private TextView label(String text) {
        TextView t = new TextView(this);
        t.setText(text);
        t.setPadding(0, dp(8), 0, 0);
        return t;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Validates the fields; on success finishes with RESULT_OK and the three extras. */
    void onDone() {
        Double lat = parse(latitudeField, -90d, 90d, "Enter a latitude between -90 and 90");
        Double lng = parse(longitudeField, -180d, 180d, "Enter a longitude between -180 and 180");
        if (lat == null || lng == null) {
            return;
        }
        String address = addressField.getText().toString().trim();
        Intent result = new Intent();
        result.putExtra(LATITUDE, lat.doubleValue());
        result.putExtra(LONGITUDE, lng.doubleValue());
        result.putExtra(LOCATION_ADDRESS, address);
        setResult(RESULT_OK, result);
        finish();
    }

    private static Double parse(EditText field, double min, double max, String error) {
        String text = field.getText().toString().trim().replace(',', '.');
        if (TextUtils.isEmpty(text)) {
            field.setError(error);
            return null;
        }
        double value;
        try {
            value = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            field.setError(error);
            return null;
        }
        if (Double.isNaN(value) || value < min || value > max) {
            field.setError(error);
            return null;
        }
        field.setError(null);
        return value;
    }

    private int dp(float v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
