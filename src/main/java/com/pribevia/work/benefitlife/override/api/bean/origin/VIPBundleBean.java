/*
 * Extends VIPCardBean with gain and del strings; build fills gain with the JSON of the given data
 * after dropping VIPReleaseBeanN entries whose type is in delTypes.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.google.gson.Gson;
import com.pribevia.work.benefitlife.override.helper.Log;

import java.util.ArrayList;
import java.util.Collection;

public class VIPBundleBean extends VIPCardBean {

    public String gain;
    public String del;

    /**
     * A Collection entry is copied first, so the caller's collection is unchanged; other entries
     * are serialized as is, and null gives "[]". Example: [A type 1, B type 2, "x"] with delTypes
     * {2} sets gain to the JSON of [A, "x"].
     */
    public <T> VIPBundleBean build(T entry, Collection<Integer> delTypes) {
        try {
            if (entry instanceof Collection) {
                Collection<Object> temp = new ArrayList<>();
                Collection<Object> data = new ArrayList<>((Collection<Object>) entry);
                for (Object item : data) {
                    try {
                        if (item instanceof VIPReleaseBeanN) {
                            VIPReleaseBeanN release = (VIPReleaseBeanN) item;
                            // A null delTypes throws here for each VIPReleaseBeanN; the exception
                            // is logged per item, so nothing is removed.
                            if (!delTypes.contains(release.type)) {
                                continue;
                            }
                            temp.add(item);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
                if (!temp.isEmpty()) {
                    data.removeAll(temp);
                }
                entry = (T) data;
            }
            gain = entry == null ? "[]" : new Gson().toJson(entry);
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }
}
