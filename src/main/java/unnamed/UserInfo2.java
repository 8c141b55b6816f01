package unnamed;

/**
 * A user's profile: the fields sent when the profile is updated, and the entries of a third-party sign-in answer.
 */
public class UserInfo2 {
    public String nickname;
    public String avatarUrl;
    public String birthday;
    public String signature;
    public String city;
    public String region;
    public String location;

    public String firstEntry;
    public String secondEntry;
    public String thirdEntry;
    public String fourthEntry;
    public String fifthEntry;
    public String sixthEntry;
    public String seventhEntry;
    public String eighthEntry;
    public String ninthEntry;
    public String tenthEntry;
    public String eleventhEntry;

    public UserInfo2() {
    }
}
