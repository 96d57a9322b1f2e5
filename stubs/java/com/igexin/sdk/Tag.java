// Plain stand-in for the Getui push SDK: lets the app's calls run; no push service.
package com.igexin.sdk;

public class Tag {
    String name;

    public void setName(String name) {
        this.name = name;
    }
}
