// Stand-in for org.song.videoplayer.PlayListener (QSVideoPlayer, not served): status, mode and event callbacks of the player.
package org.song.videoplayer;

public interface PlayListener {
    void onStatus(int status);

    void onMode(int mode);

    void onEvent(int what, Integer... extra);
}
