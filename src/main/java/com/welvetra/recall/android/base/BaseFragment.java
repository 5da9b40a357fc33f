/*
 * Base fragment whose lifecycle overrides each call the superclass method first and then pass a
 * message naming the callback and the instance to c_2.x. It also owns a main-looper Handler whose
 * callbacks and messages are removed in onDestroy. Every override is final, so subclasses cannot
 * hook these callbacks and must work through others such as onCreateView.
 */
package com.welvetra.recall.android.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.c_2;

public class BaseFragment extends Fragment {
    /**
     * Created in the constructor on the main looper; nothing posted through it is delivered after
     * onDestroy has run.
     */
    public final Handler handler;

    public BaseFragment() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        c_2.x("onAttach this=" + this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c_2.x("onCreate this=" + this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        c_2.x("onStart this=" + this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        c_2.x("onStop this=" + this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        c_2.x("onDestroy this=" + this);
        // Cleared after super.onDestroy and the c_2.x call, so queued work never runs against a
        // destroyed fragment.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        c_2.x("onResume this=" + this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        c_2.x("onPause this=" + this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        c_2.x("onViewCreated this=" + this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        c_2.x("onDestroyView this=" + this);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        c_2.x("onDetach this=" + this);
    }
}
