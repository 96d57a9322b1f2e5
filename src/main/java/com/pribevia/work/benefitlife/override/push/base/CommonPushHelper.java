/*
 * Fetches the server's push aliases and labels for a matched activity and registers them through
 * CollectionsHelper.verifyRegister, with this helper as the RCallback. verifyRegister calls back
 * register or unregister with a type code, and those dispatch to the four subclass methods:
 * aliases go to bindAlias/unbindAlias and labels go to subscribe/unsubscribe. The same activity
 * travels from matcherActivity through verifyRegister and comes back as a Context that is cast to
 * T again. Failures at every stage are logged rather than rethrown.
 */
package com.pribevia.work.benefitlife.override.push.base;

import android.app.Activity;
import android.content.Context;

import com.lzy.okgo.OkGo;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.resp.PushTagRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.PushTagDataBean;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.push.callback.RCallback;
import com.pribevia.work.benefitlife.override.push.helper.CollectionsHelper;
import com.pribevia.work.benefitlife.override.push.helper.PushLocalHelper;

import java.util.Collections;
import java.util.List;

public abstract class CommonPushHelper<T extends Activity> extends SimplePushHelper implements Constant, RCallback {
    /**
     * Holds this helper as the RCallback, because inside the anonymous request Callback a plain
     * `this` would refer to the callback object instead.
     */
    private final RCallback mRCallback = this;

    @Override
    @SuppressWarnings("unchecked")
    public void matcherActivity(Activity activity) {
        // The superclass step runs first: it clears stored credentials for the login page and
        // sends the push report for the index page, and only then is the tag query started.
        super.matcherActivity(activity);
        // Under erasure this cast is unchecked, so an activity that is not really a T only fails
        // where a subclass method uses it as T.
        queryPushTag((T) activity);
    }

    public void queryPushTag(final T t) {
        try {
            // The top activity serves as the OkGo request tag and as the context for status-code
            // handling.
            final Activity context = IntrepidApplication.getTopActivity();
            final IntrepidApplication instance = IntrepidApplication.getInstance();
            RequestHelper.execute(OkGo.<PushTagRespBean>post(ServerHelperP1.buildServer("/HuiLife_Api/ClientSide/PushTag.php")).tag(context)
                    .params("id", instance.getId())
                    .params("pid", instance.getPid())
                    .params("token", instance.getToken()), new Callback<PushTagRespBean, Throwable>() {
                @Override
                public void onSuccessful(PushTagRespBean o) {
                    try {
                        // The alias and label data are read only when statusCodeHandler returns
                        // false, meaning it did not take over the response itself.
                        if (!StatusHandler.statusCodeHandler(context, o)) {
                            final PushTagDataBean data = o.data;
                            if (data != null) {
                                final List<String> aliases = data.aliases;
                                // verify removes blank entries from the list in place and turns
                                // null into an empty list, so a null list or one with only blanks
                                // skips registration.
                                if (!verify(aliases).isEmpty()) {
                                    try {
                                        // Here aliases is the same list that verify cleaned, so
                                        // the array holds only non-blank values, for example
                                        // ["a","","b"] becomes {"a","b"}.
                                        CollectionsHelper.verifyRegister(mRCallback, TYPE_ALIAS, UNIQUE_ALIAS, t, aliases.toArray(new String[aliases.size()]));
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    }
                                }

                                final List<String> labels = data.labels;
                                if (!verify(labels).isEmpty()) {
                                    try {
                                        CollectionsHelper.verifyRegister(mRCallback, TYPE_LABEL, UNIQUE_LABEL, t, labels.toArray(new String[labels.size()]));
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    } finally {
                                        // The hash of the cleaned label list is stored in the
                                        // finally block, so it is updated even when registration
                                        // throws, but only when at least one non-blank label
                                        // exists.
                                        PushLocalHelper.updateLabel(StringHandler.md5To16(StringHandler.string(labels)));
                                    }
                                }
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    Log.e(e);
                }

                // The index moves forward only when an entry is kept, so blanks next to each other
                // are all removed. For ["","","x"]: i=0 removes, i=0 removes again, i=0 keeps "x",
                // and the loop ends at size 1.
                private List<String> verify(List<String> list) {
                    if (list == null) {
                        return Collections.emptyList();
                    } else {
                        for (int i = 0; i < list.size(); ) {
                            if (StringHandler.isEmpty(list.get(i))) {
                                list.remove(i);
                            } else {
                                ++i;
                            }
                        }
                    }
                    return list;
                }
            });
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /********************************子类实现类********************************/

    public abstract void bindAlias(T t, String... strings);

    public abstract void unbindAlias(T t, String... strings);

    public abstract void subscribe(T t, String... strings);

    public abstract void unsubscribe(T t, String... strings);

    /********************************回调********************************/
    @Override
    @SuppressWarnings("unchecked")
    public void unregister(int type, Context context, String... strings) {
        // The type code picks unbind or unsubscribe, and a type other than alias or label is only
        // logged.
        Log.e("Unregister", context.getClass().getSimpleName(), type, strings);
        switch (type) {
            case TYPE_ALIAS: {
                // 别名
                unbindAlias((T) context, strings);
            }
            break;
            case TYPE_LABEL: {
                // 标签
                unsubscribe((T) context, strings);
            }
            break;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void register(int type, Context context, String... strings) {
        // Mirrors unregister: the alias type binds, the label type subscribes, and other types do
        // nothing beyond the log line.
        Log.e("Register", context.getClass().getSimpleName(), type, strings);
        switch (type) {
            case TYPE_ALIAS: {
                // 别名
                bindAlias((T) context, strings);
            }
            break;
            case TYPE_LABEL: {
                // 标签
                subscribe((T) context, strings);
            }
            break;
        }
    }
}
