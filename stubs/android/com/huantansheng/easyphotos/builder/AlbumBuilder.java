// Stand-in for com.huantansheng.easyphotos.builder.AlbumBuilder (EasyPhotos, not served): starts the system's content picker and answers SelectCallback.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import java.util.ArrayList;

/**
 * Video length limits and the file provider are kept but not used: the system picker does not
 * filter by length, and picked items are copied into the app's cache instead.
 */
public class AlbumBuilder {
    private final Activity activity;
    private String fileProviderAuthority;
    private int count = 1;
    private ArrayList<Photo> selected = new ArrayList<>();
    private boolean video;
    private boolean onlyVideo;
    private int videoMinSecond;
    private int videoMaxSecond;

    public AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        fileProviderAuthority = authority;
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> photos) {
        selected = photos != null ? new ArrayList<>(photos) : new ArrayList<>();
        return this;
    }

    public AlbumBuilder setVideo(boolean video) {
        this.video = video;
        return this;
    }

    public AlbumBuilder onlyVideo() {
        onlyVideo = true;
        return this;
    }

    public AlbumBuilder setVideoMinSecond(int seconds) {
        videoMinSecond = seconds;
        return this;
    }

    public AlbumBuilder setVideoMaxSecond(int seconds) {
        videoMaxSecond = seconds;
        return this;
    }

    /** Opens the picker; the callback hears its answer. */
    public void start(SelectCallback callback) {
        String type = onlyVideo ? "video/*" : video ? "*/*" : "image/*";
        AlbumActivity.pending = new AlbumActivity.Request(type, count, selected, callback);
        activity.startActivity(new Intent(activity, AlbumActivity.class));
    }
}
