/*
 * Lets a plain LifecycleCallbacks object act as this fragment. Each callback runs the Fragment
 * implementation first and only then calls the delegate, so the delegate sees state after the
 * framework has updated it. `onCreateView` is the exception: the delegate's result replaces the
 * default view instead of following it. The delegate only sees the callbacks that arrive after
 * `setDelegate`, so it must be set before attach to receive `onAttach`.
 */
package com.bytedance.sdk.dp.proguard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import unnamed.LifecycleCallbacks;

// Forwards every lifecycle callback to an optional delegate.
public class LifecycleFragment extends Fragment {
    /**
     * The delegate is null until `setDelegate` is called. Every callback checks it, so with no
     * delegate the fragment behaves as a plain Fragment.
     */
    public LifecycleCallbacks delegate;

    public void setDelegate(LifecycleCallbacks delegate) {
        // The delegate is kept only in this field and not in saved state, so a fragment the system
        // recreates starts with no delegate.
        this.delegate = delegate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (delegate != null) {
            delegate.onAttach(context);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            delegate.onDestroy();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (delegate != null) {
            delegate.onUserVisibleHintChanged(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (delegate != null) {
            delegate.onHiddenChanged(hidden);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (delegate != null) {
            // The delegate's return value becomes the fragment's view even if it is null. The
            // default view is used only when no delegate is set.
            return delegate.onCreateView(inflater, container, savedInstanceState);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (delegate != null) {
            delegate.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (delegate != null) {
            delegate.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (delegate != null) {
            delegate.onStop();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (delegate != null) {
            delegate.onDetach();
        }
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        if (delegate != null) {
            // Because `onCreateView` may come from the delegate, the view passed here is the one
            // that delegate returned.
            delegate.onViewCreated(rootView, savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (delegate != null) {
            delegate.onDestroyView();
        }
    }
}
