package userinfo;

/**
 * The extra user info the app hands the SDK to send along with its uploads; null until set.
 */
public final class UserInfoStore {

    public static final UserInfoStore instance = new UserInfoStore();

    public String userExtraInfo;

    public String getUserExtraInfo() {
        return userExtraInfo;
    }
}
