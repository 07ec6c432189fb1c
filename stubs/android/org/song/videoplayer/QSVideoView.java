// Stand-in for org.song.videoplayer.QSVideoView (QSVideoPlayer, not served): keeps url and playing state and fires the events; nothing is decoded or shown.
package org.song.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class QSVideoView extends FrameLayout {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 5;
    /** Events the app handles: playing, paused, and a tap on the player. */
    private static final int EVENT_PLAY = 12;
    private static final int EVENT_PAUSE = 13;
    private static final int EVENT_CLICK_VIEW = 1005;

    private final List<PlayListener> listeners = new ArrayList<>();
    private String url;
    private boolean playing;

    public QSVideoView(Context context) {
        this(context, null);
    }

    public QSVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, Object... extra) {
        release();
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Nothing is cached: there is no stream to cache. */
    public void openCache() {
    }

    public void play() {
        if (url == null || playing) {
            return;
        }
        playing = true;
        status(STATE_PLAYING);
        event(EVENT_PLAY);
    }

    public void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        status(STATE_PAUSE);
        event(EVENT_PAUSE);
    }

    public void release() {
        playing = false;
        status(STATE_NORMAL);
    }

    public void releaseInThread() {
        release();
    }

    public void setPlayListener(PlayListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePlayListener(PlayListener listener) {
        listeners.remove(listener);
    }

    /** A tap on the player is reported as an event before the click listener runs. */
    @Override
    public boolean performClick() {
        event(EVENT_CLICK_VIEW);
        return super.performClick();
    }

    private void status(int status) {
        for (PlayListener l : new ArrayList<>(listeners)) {
            l.onStatus(status);
        }
    }

    private void event(int what) {
        for (PlayListener l : new ArrayList<>(listeners)) {
            l.onEvent(what);
        }
    }
}
