/*
 * Builds request URLs by prefixing a path with the host chosen by the current ServerTypeManager
 * type.
 */
package com.pribevia.work.benefitlife.override.api;

import com.pribevia.work.benefitlife.override.handler.StringHandler;

public final class ServerHelper {
    
    private ServerHelper() { }
    
    /**
     * sub is appended verbatim, so it supplies its own leading slash.
     */
    public static String buildServer(String sub) {
        return StringHandler.format("%s%s", matchServer(), sub);
    }
    
    public static String matchServer() {
        return matchServer(ServerTypeManager.getType());
    }
    
    public static String matchServer(final int type) {
        String url = null;
        switch (type) {
            case 0:
                url = "https://test.server.example"; break;
            case 1:
                url = "https://mid.sapi.server.example"; break;
            // Any other type value falls through to the type-2 host.
            default:
            case 2:
                url = "https://sapi.server.example"; break;
        }
        return url;
    }

}
