package apiserver;

/** Tests only: what the server stand-in was sent. */
public final class Received {

    private Received() {
    }

    /** The last value of the parameter sent since the app's start, or null. */
    public static String last(String name) {
        return ApiServer.received(name);
    }
}
