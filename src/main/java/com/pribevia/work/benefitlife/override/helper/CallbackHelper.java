/*
 * Passes connected/unconnected notices and state values to the fragments held by a
 * FragmentManager. The manager-level methods walk getFragments and hand each fragment to the
 * matching Impl method. Those methods act only on fragments that implement CCallback or
 * StateCallback and whose own inspect check returns true. Each method returns its input value
 * unchanged and logs any exception instead of throwing it.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.pribevia.work.benefitlife.override.callback.CCallback;
import com.pribevia.work.benefitlife.override.callback.StateCallback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;

import java.util.List;

public final class CallbackHelper {

    private CallbackHelper() {
    }

    //接受网络变化
    public static int invokeConnected(FragmentManager manager, int policy) {
        if (manager != null) {
            try {
                // Only this manager's own fragments are visited. Fragments nested in child
                // managers are not reached.
                List<Fragment> fragments = manager.getFragments();
                for (Fragment fragment : fragments) {
                    invokeConnectedImpl(fragment, policy);
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
        return policy;
    }

    public static <T> int invokeConnectedImpl(T t, int policy) {
        try {
            if (t instanceof CCallback) {
                CCallback c = (CCallback) t;
                if (c.inspect()) {
                    // Any positive policy counts as connected and is passed through, so 2 calls
                    // onConnected(2). Zero or a negative value calls onUnconnected.
                    if (policy > 0) {
                        c.onConnected(policy);
                    } else {
                        c.onUnconnected();
                    }
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return policy;
    }

    public static <T> T invokeState(FragmentManager manager, T t) {
        if (manager != null) {
            try {
                final List<Fragment> fragments = manager.getFragments();
                for (final Fragment fragment : fragments) {
                    invokeStateImpl(fragment, t);
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
        return t;
    }

    public static <A, B> B invokeStateImpl(A a, B b) {
        try {
            if (a instanceof StateCallback) {
                StateCallback c = (StateCallback) a;
                if (c.inspectState()) {
                    // A value that StringHandler.equals matches against Integer -1 is treated as
                    // the invalid marker. Any other value is delivered to onValidState.
                    boolean equals = StringHandler.equals(Integer.valueOf(-1), b);
                    if (!equals) {
                        c.onValidState(b);
                    } else {
                        c.onInvalidState();
                    }
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return b;
    }
}
