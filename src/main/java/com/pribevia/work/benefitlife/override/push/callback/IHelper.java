/*
 * Contract for rule objects tied to Activity types, where H is the implementing helper type so
 * that checkRule can hand back a helper of the same kind.
 */
package com.pribevia.work.benefitlife.override.push.callback;

import android.app.Activity;

import java.util.Collection;

public interface IHelper <H extends IHelper, T extends Activity> {

    Collection<Class<T>> initRules();

    H checkRule(T currentActivity);

    void matchRule(T currentActivity);
    void unmatchRule(T lastActivity);
}
