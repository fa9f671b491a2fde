/*
 * Checks whether an activity holds a set of runtime permissions, counting only those flagged as
 * required.
 */
package com.drademex.app.presentation.util;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

public class PermissionUtil {

    /**
     * 验证权限
     * @return  true具备所需权限，false，非所需权限,需要申请权限（注意：只检查isForces设置为true的权限）
     */
     public static boolean VerifyPermissions(AppCompatActivity activity,String[] permissions,boolean[] isForces){
        // Stays true for an empty array. isForces is read at the same index as permissions, so it
        // must be at least as long. A denied permission whose flag is false does not change the
        // result.
        boolean granted=true;
        for (int i=0;i<permissions.length;i++){
            int permission= ActivityCompat.checkSelfPermission(activity,permissions[i]);
            if (permission!= PackageManager.PERMISSION_GRANTED&&isForces[i]==true){
                granted=false;
            }
        }
        return granted;
     }
}
