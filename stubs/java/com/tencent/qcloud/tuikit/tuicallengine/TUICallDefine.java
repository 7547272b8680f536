// Stand-in for the call engine's media types and call states.
package com.tencent.qcloud.tuikit.tuicallengine;

public class TUICallDefine {
    public enum MediaType {
        Unknown, Audio, Video
    }

    public enum Status {
        None, Waiting, Accept
    }
}
