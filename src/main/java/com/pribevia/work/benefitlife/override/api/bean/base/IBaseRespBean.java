/*
 * Base for response beans that carry a numeric code and a message, leaving subclasses to decide
 * what success means. Every setter returns this, so calls chain, as in setCode(404).setMsg("x").
 */
package com.pribevia.work.benefitlife.override.api.bean.base;

public abstract class IBaseRespBean extends BaseBean {

    private static final long serialVersionUID = 8881866797794888888L;

    public int code;
    public String msg;

    public abstract boolean isSuccessful();

    public IBaseRespBean setCode(int code) {
        this.code = code;
        return this;
    }

    public IBaseRespBean setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    /**
     * Has the same effect as setCode.
     */
    public IBaseRespBean buildCode(int code) {
        this.code = code;
        return this;
    }

    @SafeVarargs
    public final <T> IBaseRespBean buildMessage(T... message) {
        try {
            // Only the first argument is kept, turned to text by String.valueOf, so
            // buildMessage(7, 8) sets msg to "7". A null or empty array leaves msg unchanged.
            if (message != null && message.length > 0) {
                msg = String.valueOf(message[0]);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return this;
    }
}
