/*
 * Checks that LifecycleFragment hands each framework lifecycle callback to the LifecycleCallbacks
 * delegate given through setDelegate, and that it uses the view the delegate returns as its own.
 * One fragment gets a Recorder and goes into the activity's content container. A second fragment
 * has no delegate and is added without a container, so it must end up with no view. The test then
 * hides the delegated fragment, clears its visibility hint and drives the activity down to
 * destroy. Finally it compares the order Recorder logged with the expected sequence.
 */
package com.bytedance.sdk.dp.proguard.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.LifecycleCallbacks;

@RunWith(RobolectricTestRunner.class)
public class LifecycleFragmentTest {
    /**
     * Shared by the test and Recorder: each callback appends its label, so the list order is the
     * order in which the fragment forwarded the calls.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Set by Recorder.onCreateView so the test can check that the fragment's view is the very
     * instance the delegate built.
     */
    private View delegateView;

    @Test
    public void forwardsEachCallbackToTheDelegateAndTakesItsView() {
        // setup() takes the activity to resumed, so fragments committed afterwards run from attach
        // through resume inside commitNow.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        LifecycleFragment fragment = new LifecycleFragment();
        fragment.setDelegate(new Recorder());
        LifecycleFragment plain = new LifecycleFragment();
        // commitNow runs the transaction synchronously, so the view checks that follow already see
        // created views.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).add(plain, "plain").commitNow();

        assertSame(delegateView, fragment.getView());
        // With no delegate to supply one, the fragment produces no view.
        assertNull(plain.getView());

        activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        // Logged as "hint false" right after "hidden true", which fixes the order of these two
        // entries in the expected list.
        fragment.setUserVisibleHint(false);
        // Tearing down the activity drives the fragment from pause to detach, the tail of the
        // expected list; the plain fragment logs nothing because it has no Recorder.
        controller.pause().stop().destroy();

        assertEquals(Arrays.asList("attach", "createView", "viewCreated", "start", "resume", "hidden true",
                "hint false", "pause", "stop", "destroyView", "destroy", "detach"), calls);
    }

    /**
     * An inner class, so every callback can append to the enclosing test's list; callbacks with a
     * boolean argument add its value to the label.
     */
    private class Recorder implements LifecycleCallbacks {
        @Override
        public void onAttach(Context context) {
            calls.add("attach");
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            calls.add("createView");
            // Built from the inflater's context and stored before returning, so the test can
            // compare it by identity with fragment.getView().
            delegateView = new View(inflater.getContext());
            return delegateView;
        }

        @Override
        public void onViewCreated(View rootView, Bundle savedInstanceState) {
            calls.add("viewCreated");
        }

        @Override
        public void onStart() {
            calls.add("start");
        }

        @Override
        public void onResume() {
            calls.add("resume");
        }

        @Override
        public void onUserVisibleHintChanged(boolean isVisibleToUser) {
            calls.add("hint " + isVisibleToUser);
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            calls.add("hidden " + hidden);
        }

        @Override
        public void onPause() {
            calls.add("pause");
        }

        @Override
        public void onStop() {
            calls.add("stop");
        }

        @Override
        public void onDestroyView() {
            calls.add("destroyView");
        }

        @Override
        public void onDestroy() {
            calls.add("destroy");
        }

        @Override
        public void onDetach() {
            calls.add("detach");
        }
    }
}
