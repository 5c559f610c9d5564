// Stand-in for the Tencent IM SDK (com.tencent.imsdk; served as com.tencent.imsdk:imsdk, but it is a
// native library reaching Tencent's IM service, which cannot run in Robolectric): a plain stand-in that
// lets the app's code run.
// It keeps the profile fields set through it, which the chat layout shows for one's own messages.
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMFriendshipManager {
    /** Profile key of the nickname. */
    public static final String TAG_NICK = "Tag_Profile_IM_Nick";

    private static final TIMFriendshipManager instance = new TIMFriendshipManager();
    private final Map<String, Object> selfProfile = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
        // The fields are stored locally and the callback answers at once, while the SDK saves them
        // on the server and answers later.
        selfProfile.putAll(profile);
        callBack.onSuccess();
    }

    public Object getSelfProfile(String key) {
        return selfProfile.get(key);
    }
}
