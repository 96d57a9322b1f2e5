/*
 * Static helpers that keep a stored set of push aliases in shared preferences and reconcile a new
 * alias list against it through an RCallback. verifyRegister reads the stored set but does not
 * write it, and storePushFlag is the method that writes a set under a key.
 */
package com.pribevia.work.benefitlife.override.push.helper;

import android.content.Context;

import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.override.push.callback.RCallback;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CollectionsHelper {

    private CollectionsHelper() {}

    /**
     * Nothing happens unless the callback is present and the tag is non-empty. Example: stored {a,
     * b} and alias {b, c} gives unregister {a}, and because c is new, register is called with the
     * full set {b, c}. With alias {b}, only the unregister call happens.
     */
    public static void verifyRegister(RCallback rCallback, int sdk, String tag, Context context, String ... alias) {
        if ( rCallback != null && !StringHandler.isEmpty(tag) ) {
            try {
                Set<String> unregister = new HashSet<>();
                Set<String> aliasSet = new HashSet<>(Arrays.asList(alias));

                // The stored value may still be null, so it is replaced with an empty set, which
                // treats every alias as new.
                Set<String> oldSet = SharedPrefsHelper.getValue(tag, new HashSet<>());
                if ( oldSet == null ) {
                    oldSet = new HashSet<>();
                }

                for ( String string : oldSet ) {
                    if ( !aliasSet.contains(string) ) {
                        unregister.add(string);
                    }
                }

                // Unregister and register each have their own try, so a failure in one does not
                // stop the other.
                try {
                    if ( !unregister.isEmpty() ) {
                        rCallback.unregister(sdk, context, unregister.toArray(new String[0]));
                    }
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }

                try {
                    Set<String> register = new HashSet<>(aliasSet);

                    // Only used to decide whether any alias is new; the register call below passes
                    // aliasSet itself.
                    register.removeAll(oldSet);
                    Log.e(StringHandler.format("%s -> %s -> %s", register, oldSet, aliasSet));
                    if ( !register.isEmpty() ) {
                        rCallback.register(sdk, context, aliasSet.toArray(new String[0]));
                    }
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }

        }
    }

    /**
     * A null list stores an empty set; otherwise the list is copied into a HashSet, which drops
     * duplicates. Returns whatever SharedPrefsHelper.putValue reports.
     */
    public static <T> boolean storePushFlag(String key, Collection<T> list) {
        return SharedPrefsHelper.putValue(
                key, (list == null ? Collections.<T>emptySet() : new HashSet<>(list)));
    }

}
