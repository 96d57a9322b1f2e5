// Plain stand-in for the posprinter Bluetooth printer SDK: lets the app's calls run; the bytes sent are kept in memory, no device is opened.
package net.posprinter.posprinterface;

public interface TaskCallback {
    void OnSucceed();

    void OnFailed();
}
