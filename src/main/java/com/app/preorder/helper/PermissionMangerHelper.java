/*
 * Checks and requests groups of runtime permissions: storage, camera, microphone, phone call and
 * location. Callers either use the static havePermission overloads or chain the setters and call
 * create; each path first asks checkIfAlreadyhavePermission and, only when something is missing,
 * requests every permission of the selected groups with the given request code. The check and the
 * activity-less request use MainApplication's context and current base activity, which must both
 * be set.
 */
package com.app.preorder.helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.preorder.app.MainApplication;

import java.util.ArrayList;
import java.util.List;

public class PermissionMangerHelper {

    /**
     * Group flags set through the chained setters and read only by create; all default to false.
     */
    private boolean b_storage = false;
    private boolean b_camera = false;
    private boolean b_mic = false;
    private boolean b_phone = false;
    private boolean b_location = false;

    /**
     * Request code used by create when setI_permissionRequestCode is not called; the activity's
     * onRequestPermissionsResult receives it back.
     */
    private int i_permissionRequestCode = 20231;

    public PermissionMangerHelper setB_storage(boolean b_storage) {
        this.b_storage = b_storage;
        return this;
    }

    public PermissionMangerHelper setB_camera(boolean b_camera) {
        this.b_camera = b_camera;
        return this;
    }

    public PermissionMangerHelper setB_mic(boolean b_mic) {
        this.b_mic = b_mic;
        return this;
    }

    public PermissionMangerHelper setB_phone(boolean b_phone) {
        this.b_phone = b_phone;
        return this;
    }

    public PermissionMangerHelper setB_location(boolean b_location) {
        this.b_location = b_location;
        return this;
    }


    public PermissionMangerHelper setI_permissionRequestCode(int i_permissionRequestCode) {
        this.i_permissionRequestCode = i_permissionRequestCode;
        return this;
    }

    /**
     * Returns true at once when all selected groups are granted; otherwise starts the system
     * request and returns false, so the caller must act on the answer later in the base activity's
     * onRequestPermissionsResult.
     */
    public static boolean havePermission(int requestCode, boolean b_storage, boolean b_camera, boolean b_mic, boolean b_phone, boolean b_location) {
        if (checkIfAlreadyhavePermission(b_storage, b_camera, b_mic, b_phone, b_location)) {
            return true;
        } else {
            requestForSpecificPermission(requestCode, b_storage, b_camera, b_mic, b_phone, b_location);
            return false;
        }
    }

    /**
     * Same as above but requests through the given activity, so its onRequestPermissionsResult
     * gets the answer; the check still uses the application context.
     */
    public static boolean havePermission(Activity activity ,int requestCode, boolean b_storage, boolean b_camera, boolean b_mic, boolean b_phone, boolean b_location) {
        if (checkIfAlreadyhavePermission(b_storage, b_camera, b_mic, b_phone, b_location)) {
            return true;
        } else {
            requestForSpecificPermission(requestCode, b_storage, b_camera, b_mic, b_phone, b_location,activity);
            return false;
        }
    }

    /**
     * All seven permissions are queried whatever the flags, but only selected groups are judged.
     * Storage needs both read and write, location both fine and coarse, so a user who granted only
     * coarse location counts as not granted. With no group selected the list is empty and the
     * result is true, which also keeps the request methods from being called with an empty array.
     */
    public static boolean checkIfAlreadyhavePermission(boolean b_storage, boolean b_camera, boolean b_mic, boolean b_phone, boolean b_location) {
        int READ_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(MainApplication.sContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        int WRITE_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(MainApplication.sContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int CAMERA = ContextCompat.checkSelfPermission(MainApplication.sContext, Manifest.permission.CAMERA);
        int CALL_PHONE = ContextCompat.checkSelfPermission(MainApplication.sContext, Manifest.permission.CALL_PHONE);
        int RECORD_AUDIO = ContextCompat.checkSelfPermission(MainApplication.sContext, Manifest.permission.RECORD_AUDIO);
        int ACCESS_COARSE_LOCATION = ContextCompat.checkSelfPermission(MainApplication.sContext, Manifest.permission.ACCESS_COARSE_LOCATION);
        int ACCESS_FINE_LOCATION = ContextCompat.checkSelfPermission(MainApplication.sContext, Manifest.permission.ACCESS_FINE_LOCATION);

        List<Boolean> addPermission = new ArrayList<>();

        if (b_storage) {
            addPermission.add(READ_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED && WRITE_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED);
        }

        if (b_camera) {
            addPermission.add(CAMERA == PackageManager.PERMISSION_GRANTED);
        }

        if (b_mic) {
            addPermission.add(RECORD_AUDIO == PackageManager.PERMISSION_GRANTED);
        }
        if (b_phone) {
            addPermission.add(CALL_PHONE == PackageManager.PERMISSION_GRANTED);
        }
        if (b_location) {
            addPermission.add(ACCESS_COARSE_LOCATION == PackageManager.PERMISSION_GRANTED && ACCESS_FINE_LOCATION == PackageManager.PERMISSION_GRANTED);
        }

        for (Boolean Rpermission : addPermission) {
            if (!Rpermission) {
                return false;
            }
        }
        return true;


    }

    /**
     * Asks for every permission of each selected group, including ones already granted; the answer
     * goes to the current base activity.
     */
    private static void requestForSpecificPermission(int requestCode, boolean b_storage, boolean b_camera, boolean b_mic, boolean b_phone, boolean b_location) {
        List<String> addPermission = new ArrayList<>();
        if (b_storage) {
            addPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            addPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (b_camera) {
            addPermission.add(Manifest.permission.CAMERA);
        }

        if (b_mic) {
            addPermission.add(Manifest.permission.RECORD_AUDIO);
        }
        if (b_phone) {
            addPermission.add(Manifest.permission.CALL_PHONE);
        }
        if (b_location) {
            addPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
            addPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        ActivityCompat.requestPermissions(MainApplication.getBaseActivity(),
                addPermission.toArray(new String[addPermission.size()]),
                requestCode);

    }

    /**
     * Builds the same list as the overload above but sends the request through the given activity.
     */
    private static void requestForSpecificPermission(int requestCode, boolean b_storage, boolean b_camera, boolean b_mic, boolean b_phone, boolean b_location, Activity activity) {
        List<String> addPermission = new ArrayList<>();
        if (b_storage) {
            addPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            addPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (b_camera) {
            addPermission.add(Manifest.permission.CAMERA);
        }

        if (b_mic) {
            addPermission.add(Manifest.permission.RECORD_AUDIO);
        }
        if (b_phone) {
            addPermission.add(Manifest.permission.CALL_PHONE);
        }
        if (b_location) {
            addPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
            addPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        ActivityCompat.requestPermissions(activity,
                addPermission.toArray(new String[addPermission.size()]),
                requestCode);

    }


    /**
     * Runs the check-then-request path with the flags and code set on this instance, returning
     * true only when everything selected is already granted; any request goes through the base
     * activity.
     */
    public boolean create() {
        return havePermission(i_permissionRequestCode, b_storage,b_camera,b_mic,b_phone, b_location);

    }

}
