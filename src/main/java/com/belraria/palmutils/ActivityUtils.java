package com.belraria.palmutils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.Preconditions;

public class ActivityUtils {


    /**
     * The {@code fragment} is added to the container view with
     * id {@code frameId}. The operation is performed by the
     * {@code fragmentManager}.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager,
                                             Fragment fragment, int frameId) {
        Preconditions.checkNotNull(fragmentManager);
        Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        // Commit runs asynchronously, so the fragment is not attached when this returns; it throws
        // if called after the activity's state has been saved.
        transaction.commit();
    }
}
