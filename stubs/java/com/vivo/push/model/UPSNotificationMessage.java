// Plain stand-in for the vivo push SDK: lets the app's calls run; no push service.
package com.vivo.push.model;

public class UPSNotificationMessage {
}
