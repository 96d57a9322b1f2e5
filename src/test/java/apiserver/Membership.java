package apiserver;

/** Tests only: sets the server stand-in's merchant membership to paid, or back to unpaid. */
public final class Membership {

    private Membership() {
    }

    public static void setPaid(boolean paid) throws Exception {
        ApiServer.start().paid = paid;
    }
}
