package com.pribevia.work.benefitlife.override.callback;

//share listener interface
public interface ShareCallback<T> {
    //called on successful share
    void successful(T callback);

    //called on failed share
    void failure();
}
