/*
 * Base push contract; because it extends Serializable, implementations must keep their fields
 * serializable.
 */
package com.pribevia.work.benefitlife.override.push.callback;

import android.content.Context;

import java.io.Serializable;

public interface Push extends Serializable {

    void initialize(Context context);
}
