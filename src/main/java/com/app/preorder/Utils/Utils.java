/*
 * Static helpers the screens share: form-field checks that show their reason on the field, number
 * and relative-time formatting, digit conversion, ready-made dial, map, share and crop intents,
 * pop-up dialogs, and keyboard and connectivity calls. The class keeps no fields except a
 * constant, so each call works only from its arguments, apart from Ago, which reads the
 * application context. handleCropImage only starts the crop, and its result reaches the calling
 * activity later.
 */
package com.app.preorder.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.preorder.R;
import com.app.preorder.app.MainApplication;
import com.app.preorder.helper.TextMoreHelper;
import com.app.preorder.modules.base.BasePopUp;
import com.google.android.material.textfield.TextInputLayout;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Date;
import java.util.Locale;

/**
 * Shared static helpers: field checks, number formats, intents, pop-ups and image cropping.
 */
public class Utils {
    /**
     * Passwords shorter than this after trimming fail with invalid_password, so five characters
     * fail and six pass.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    /**
     * Chooses the extra check isValidField runs after the required check. GENERAL adds none, so it
     * only demands a non-empty trimmed value.
     */
    public enum Type {
        GENERAL, email, pass, number
    }

    /**
     * Checks a form field by its type and shows the reason on the layout, or on the field when
     * there is no layout. Returns true when the field is valid.
     */
    public static boolean isValidField(Context context, EditText field, TextInputLayout layout, Type type) {
        // The value is trimmed first, so a field of only spaces counts as empty and the password
        // length counts only the inner text.
        String text = field.getText().toString().trim();
        String error = null;
        // Only the first failing rule is reported, so an empty field gets "required" whatever its
        // type. For number the pattern accepts "12", "12.", "12.5" and ".5" but not "-3" or "1e5",
        // and Java's \d matches only ASCII 0-9 here.
        if (TextUtils.isEmpty(text))
            error = context.getString(R.string.field_required);
        else if (type == Type.email && !Patterns.EMAIL_ADDRESS.matcher(text).matches())
            error = context.getString(R.string.invalid_email);
        else if (type == Type.pass && text.length() < MIN_PASSWORD_LENGTH)
            error = context.getString(R.string.invalid_password);
        else if (type == Type.number && !text.matches("\\d+\\.?\\d*|\\.\\d+"))
            error = context.getString(R.string.invalid_number);

        // A null error clears any earlier message, so checking again after the user fixes the
        // field removes the old error.
        if (layout != null)
            layout.setError(error);
        else
            field.setError(error);
        return error == null;
    }

    /**
     * Shows the pop-up in a dialog and hands the dialog to the pop-up. onDismiss runs when the
     * dialog closes.
     */
    public static AlertDialog showPopup(BasePopUp popUp, boolean transparentBackground, boolean cancelable, final Runnable onDismiss) {
        // The dialog is built on the pop-up's own context, so the pop-up must already be inflated
        // from a screen.
        AlertDialog dialog = new AlertDialog.Builder(popUp.getContext())
                .setView(popUp)
                .setCancelable(cancelable)
                .create();
        // The listener fires on every dismissal, whether by cancel, back press or code, and a null
        // onDismiss is allowed.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (onDismiss != null)
                    onDismiss.run();
            }
        });
        // The pop-up receives its dialog before it is shown.
        popUp.AfterView(dialog);
        dialog.show();
        // The window is only changed after show(). The null check covers a dialog without a
        // window.
        if (transparentBackground && dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Two decimals, for prices.
     */
    public static String doublefmt2(double value) {
        // Locale.ENGLISH keeps a dot and ASCII digits whatever the default locale, which
        // LocaleHelper may set to Arabic. For example, 3.456 gives "3.46" and 5 gives "5.00".
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    /**
     * Whole numbers without decimals, others as they are.
     */
    public static String doublefmt(double value) {
        // Casting to long drops the fraction, so equality means a whole value: 12.0 gives "12" and
        // 12.5 gives "12.5". NaN and values too large for a long fail this test and fall through.
        if (value == (long) value)
            return String.format(Locale.ENGLISH, "%d", (long) value);
        // Double.toString may use exponent form, for example 0.0001 gives "1.0E-4".
        return String.valueOf(value);
    }

    /**
     * Always the relative text ("5 minutes ago"), however old the date.
     */
    public static String Ago(Date date) {
        // The application context in MainApplication.sContext is used, not a screen's.
        return new TimeAgo(MainApplication.sContext).timeAgo(date, 0, null);
    }

    /**
     * Arabic-Indic and Persian digits to ASCII digits.
     */
    public static String convertNumberToEN(String number) {
        // Each input char maps to exactly one output char, so the builder is sized to the input
        // length.
        StringBuilder builder = new StringBuilder(number.length());
        // Each digit is shifted by its offset from its range's zero: U+0663 gives '0' + 3 = '3',
        // and U+06F5 gives '5'. Every other character is copied unchanged.
        for (char c : number.toCharArray()) {
            if (c >= '\u0660' && c <= '\u0669')
                c = (char) ('0' + c - '\u0660');
            else if (c >= '\u06F0' && c <= '\u06F9')
                c = (char) ('0' + c - '\u06F0');
            builder.append(c);
        }
        return builder.toString();
    }

    public static Intent newPhoneIntent(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
    }

    public static Intent newDirectionIntent(double lat, double lng) {
        // Doubles are concatenated with Java's own format, so the decimal separator is always a
        // dot whatever the locale.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + lat + "," + lng));
    }

    public static Intent openShareIntent(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser is titled with the app's name.
        return Intent.createChooser(intent, context.getString(R.string.app_name));
    }

    /**
     * Crops the image at ratioX:ratioY; the result comes back to the activity with
     * UCrop.REQUEST_CROP.
     */
    public static void handleCropImage(Activity activity, String imagePath, int ratioX, int ratioY) {
        // Each crop writes its own file in the cache directory, named by the current time in
        // milliseconds.
        Uri destination = Uri.fromFile(new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
        // The source must be a plain file path, not a content uri.
        UCrop.of(Uri.fromFile(new File(imagePath)), destination)
                .withAspectRatio(ratioX, ratioY)
                .start(activity);
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Hiding needs the focused view's window token. With nothing focused the method returns
        // without hiding anything.
        View view = activity.getCurrentFocus();
        if (view == null)
            return;
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isNetworkAvailableAndConnected(Context context) {
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void makeTextViewResizable(TextView tv, boolean isHtmlText, int maxLine, String expandText, boolean viewMore) {
        // Delegates unchanged to TextMoreHelper.
        TextMoreHelper.makeTextViewResizable(tv, isHtmlText, maxLine, expandText, viewMore);
    }
}
