/*
 * Fragment base whose onAttach only calls through to Fragment, adding no behavior.
 */
package com.app.preorder.modules.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Base fragment class
 */
public class BaseFragment extends Fragment {
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }
}
