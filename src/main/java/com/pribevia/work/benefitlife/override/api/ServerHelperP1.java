/*
 * Builds request URLs from a second set of hosts, chosen by the current ServerTypeManager type.
 */
package com.pribevia.work.benefitlife.override.api;

import com.pribevia.work.benefitlife.override.handler.StringHandler;

public final class ServerHelperP1 {
    
    private ServerHelperP1() { }
    
    /**
     * sub is appended directly after the host, with no separator added.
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
                url = "https://test.p1api.service.example"; break;
            case 1:
                url = "https://mid.sp1api.service.example"; break;
            // Values other than 0 and 1 fall through to the type-2 host.
            default:
            case 2:
                url = "https://sp1api.service.example"; break;
        }
        return url;
    }

}
