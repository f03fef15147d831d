/*
 * Stand-in for the third-party library activity droidninja.filepicker.FilePickerActivity (the
 * manifest registers this name), which no registry here serves. Written from this app's callers
 * only (ProfileFragment reads the picked file paths with
 * data.getStringArrayListExtra("SELECTED_PHOTOS") and turns the first one into a File), not from
 * the library's source.
 *
 * Started by FilePickerBuilder.pickPhoto. It applies the theme given to setActivityTheme, opens
 * the system picker (Intent.ACTION_GET_CONTENT, type image/*), copies each chosen image into a
 * new file in the app's cache dir and finishes with RESULT_OK and those paths (an
 * ArrayList<String>) under "SELECTED_PHOTOS". When nothing is chosen, no picker app exists or no
 * image could be copied, it finishes with RESULT_CANCELED.
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FilePickerActivity extends Activity {

    /** Result extra read by the callers: ArrayList<String> of absolute file paths. */
    private static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    static final String EXTRA_MAX_COUNT = "droidninja.filepicker.stub.MAX_COUNT";
    static final String EXTRA_THEME = "droidninja.filepicker.stub.THEME";

    private static final String TAG = "FilePickerActivity";
    private static final String STATE_PICKER_OPEN = "pickerOpen";
    private static final int REQUEST_SYSTEM_PICKER = 1;

    private boolean pickerOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        pickerOpen = savedInstanceState != null && savedInstanceState.getBoolean(STATE_PICKER_OPEN);
        if (!pickerOpen) {
            openSystemPicker();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_PICKER_OPEN, pickerOpen);
    }

    private int maxCount() {
        return Math.max(1, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1));
    }

    private void openSystemPicker() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (maxCount() > 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            startActivityForResult(pick, REQUEST_SYSTEM_PICKER);
            pickerOpen = true;
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app can pick an image", e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM_PICKER) {
            return;
        }
        pickerOpen = false;
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            for (Uri uri : chosenUris(data)) {
                if (paths.size() >= maxCount()) {
                    break;
                }
                String path = copyToCache(uri);
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putStringArrayListExtra(KEY_SELECTED_PHOTOS, paths);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private static List<Uri> chosenUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri u = clip.getItemAt(i).getUri();
                if (u != null && !uris.contains(u)) {
                    uris.add(u);
                }
            }
        }
        Uri single = data.getData();
        if (single != null && !uris.contains(single)) {
            uris.add(0, single);
        }
        return uris;
    }

    /** Copies the content behind uri into a new cache file; returns its path, or null on failure. */
    private String copyToCache(Uri uri) {
        ContentResolver resolver = getContentResolver();
        File out = null;
        InputStream in = null;
        OutputStream os = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = File.createTempFile("picked_", extensionFor(uri), getCacheDir());
            os = new FileOutputStream(out);
            byte[] buf = new byte[16 * 1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            os.flush();
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "could not copy " + uri, e);
            if (out != null) {
                //noinspection ResultOfMethodCallIgnored
                out.delete();
            }
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(os);
        }
    }

    /** ".jpg", ".png"... from the MIME type, else from the file name, else ".jpg". */
    private String extensionFor(Uri uri) {
        String ext = null;
        String type = null;
        try {
            type = getContentResolver().getType(uri);
        } catch (RuntimeException ignored) {
            // fall back to the name
        }
        if (type != null) {
            ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        }
        if (ext == null) {
            String name = displayName(uri);
            if (name != null) {
                int dot = name.lastIndexOf('.');
                if (dot >= 0 && dot < name.length() - 1) {
                    ext = name.substring(dot + 1);
                }
            }
        }
        if (ext == null || !ext.matches("[A-Za-z0-9]{1,8}")) {
            ext = "jpg";
        }
        return "." + ext.toLowerCase(java.util.Locale.ROOT);
    }

    private String displayName(Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor c = null;
            try {
                c = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                        null, null, null);
                if (c != null && c.moveToFirst() && !c.isNull(0)) {
                    return c.getString(0);
                }
            } catch (RuntimeException ignored) {
                // no name available
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            return null;
        }
        return uri.getLastPathSegment();
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
