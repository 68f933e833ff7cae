/*
 * Supplies the third help page's view by inflating its layout.
 */
package com.briletia.mirror;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class Helpscreen3 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false: the fragment host adds the returned view to the container itself, so attaching it
        // here as well would fail.
        return inflater.inflate(R.layout.helpscreen3, container, false);
    }
}
