/*
 * Stand-in for the third-party library class droidninja.filepicker.FilePickerBuilder (a photo
 * picker), which no registry here serves. Written from this app's callers only
 * (ProfileFragment.initFilePicker / initFilePickerCover:
 * getInstance().setMaxCount(1).setActivityTheme(style).pickPhoto(fragment, requestCode), and the
 * result read with data.getStringArrayListExtra("SELECTED_PHOTOS")), not from the library's source.
 *
 * pickPhoto starts droidninja.filepicker.FilePickerActivity for result, from the fragment (so the
 * result reaches the fragment's onActivityResult) or from an activity. That activity lets the user
 * choose images with the system picker, copies them into the app's cache dir and returns their
 * file paths under "SELECTED_PHOTOS".
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class FilePickerBuilder {

    private int maxCount = 1;
    private int themeResId = 0;

    /** A new builder for each call, so one pick's settings never leak into the next. */
    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    /** Maximum number of photos returned (at least 1). */
    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = Math.max(1, maxCount);
        return this;
    }

    /** Theme (style resource) that FilePickerActivity applies to itself; 0 keeps the manifest's. */
    public FilePickerBuilder setActivityTheme(int themeResId) {
        this.themeResId = themeResId;
        return this;
    }

    /** Starts the picker for result from the fragment; the result goes to its onActivityResult. */
    @SuppressWarnings("deprecation")
    public void pickPhoto(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(buildIntent(fragment.requireContext()), requestCode);
    }

    /** Starts the picker for result from the activity. */
    public void pickPhoto(Activity activity, int requestCode) {
        activity.startActivityForResult(buildIntent(activity), requestCode);
    }

    private Intent buildIntent(Context context) {
        Intent intent = new Intent(context, FilePickerActivity.class);
        intent.putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount);
        intent.putExtra(FilePickerActivity.EXTRA_THEME, themeResId);
        return intent;
    }
}
