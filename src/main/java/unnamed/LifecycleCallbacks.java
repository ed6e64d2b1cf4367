/*
 * Mirrors the fragment callbacks in their usual order: attach, view creation, start and resume,
 * then pause, stop, view destruction, destroy and detach.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The lifecycle callbacks that LifecycleFragment forwards to its delegate.
 */
public interface LifecycleCallbacks {
    void onAttach(Context context);

    /** Returns the fragment's view, or null for a fragment without UI. */
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onViewCreated(View rootView, Bundle savedInstanceState);

    void onStart();

    void onResume();

    /**
     * Receives the value given to setUserVisibleHint.
     */
    void onUserVisibleHintChanged(boolean isVisibleToUser);

    void onHiddenChanged(boolean hidden);

    void onPause();

    void onStop();

    void onDestroyView();

    void onDestroy();

    void onDetach();
}
