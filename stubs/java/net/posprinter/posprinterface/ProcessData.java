// Plain stand-in for the posprinter Bluetooth printer SDK: lets the app's calls run; the bytes sent are kept in memory, no device is opened.
package net.posprinter.posprinterface;

import java.util.List;

/** A print job: the byte blocks to send to the printer, in order. */
public interface ProcessData {
    List<byte[]> processDataBeforeSend();
}
