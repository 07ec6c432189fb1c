// Stand-in for com.huantansheng.easyphotos.callback.SelectCallback (EasyPhotos, not served): hears the album's answer.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import java.util.ArrayList;

public abstract class SelectCallback {
    /** The whole selection: the items passed in plus those just picked. */
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
