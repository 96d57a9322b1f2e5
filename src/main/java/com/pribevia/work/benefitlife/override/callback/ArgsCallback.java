package com.pribevia.work.benefitlife.override.callback;

/**
 * Supplies an argument array on demand; the implementer decides its element type and length.
 */
public interface ArgsCallback<I> {

    /**
     * ：supplies arguments
     *
     * @return argument array
     */
    I[] callback();

}
