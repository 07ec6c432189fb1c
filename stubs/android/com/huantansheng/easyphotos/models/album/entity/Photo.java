// Stand-in for com.huantansheng.easyphotos.models.album.entity.Photo (EasyPhotos, not served): a picked item, its local file path and its uri.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public String path;
    public Uri uri;

    public Photo(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }
}
