package com.pribevia.work.benefitlife.override.callback;

//:status callback
public interface StatusCallback {

    //operation when negative status
    void cancel();

    //operation when positive status
    void confirm();

}
