package galvarix.example.com.mdenauser;

public final class Manifest {
    /**
     * Permission names as string constants, scoped by this app's package.
     */
    public static final class permission {
        /**
         * Permission that grants receiving push messages
         */
        public static final String C2D_MESSAGE="galvarix.example.com.mdenauser.permission.C2D_MESSAGE";
    }
}
