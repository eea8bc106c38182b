// Stand-in for the video player library (not served here): the player manager,
// which remembers the one player playing now and releases it on request.
package com.xiao.nicevideoplayer;

public class f_2 {

    private static f_2 instance;
    private NiceVideoPlayer current;

    private f_2() {
    }

    /** The singleton manager. */
    public static synchronized f_2 a() {
        if (instance == null) {
            instance = new f_2();
        }
        return instance;
    }

    /** Releases the current player, if any, and forgets it. */
    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    /** Makes the player the current one, releasing a different previous one. */
    void setCurrent(NiceVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }
}
