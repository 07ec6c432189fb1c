// Stand-in for com.huantansheng.easyphotos.EasyPhotos (EasyPhotos, not served): the album is the system's content picker.
package com.huantansheng.easyphotos;

import android.app.Activity;
import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {
    private EasyPhotos() {
    }

    /** The camera and GIF switches and the engine are not used: the system picker shows what it has. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean isShowGif, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }
}
