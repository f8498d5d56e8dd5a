package org.brilerio.gamee;

/** Permission information for the Android manifest. */
public final class Manifest {

    /**
     * Custom permission string used for C2D messaging.
     */
    public final static class permission {

        public static final String C2D_MESSAGE
                = "org.brilerio.gamee.permission.C2D_MESSAGE";

    }

}
