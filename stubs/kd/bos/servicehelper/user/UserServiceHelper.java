// Stand-in for the platform's login: the host sets the current user.
package kd.bos.servicehelper.user;

public class UserServiceHelper {
    private static long currentUserId;

    public static long getCurrentUserId() {
        return currentUserId;
    }

    public static void setCurrentUserId(long userId) {
        currentUserId = userId;
    }
}
