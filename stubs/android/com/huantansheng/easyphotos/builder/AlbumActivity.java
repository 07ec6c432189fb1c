// Stand-in for the album screen of com.huantansheng.easyphotos (EasyPhotos, not served): a window-less host that asks the system's content picker and answers SelectCallback.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Each picked item is copied into the cache folder "easyphotos", so Photo.path is a file the app
 * can upload. The answer is the items passed in plus those picked, the oldest dropped beyond the
 * count. Nothing picked answers onCancel.
 */
public class AlbumActivity extends Activity {
    static final class Request {
        final String type;
        final int count;
        final ArrayList<Photo> selected;
        final SelectCallback callback;

        Request(String type, int count, ArrayList<Photo> selected, SelectCallback callback) {
            this.type = type;
            this.count = count;
            this.selected = selected;
            this.callback = callback;
        }
    }

    /** The request of the picker being shown; one at a time. */
    static Request pending;
    private static final int PICK = 1;
    private Request request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = pending;
        pending = null;
        if (request == null) {
            finish();
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(request.type);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, request.count > 1);
        startActivityForResult(Intent.createChooser(pick, null), PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<Photo> result = new ArrayList<>(request.selected);
        for (Uri uri : uris) {
            String path = copy(uri);
            if (path != null) {
                result.add(new Photo(path, uri));
            }
        }
        finish();
        if (result.size() == request.selected.size()) {
            request.callback.onCancel();
            return;
        }
        while (result.size() > request.count) {
            result.remove(0);
        }
        request.callback.onResult(result, false);
    }

    /** The item's bytes in a new cache file; null when it can't be read. */
    private String copy(Uri uri) {
        File dir = new File(getCacheDir(), "easyphotos");
        dir.mkdirs();
        String name = uri.getLastPathSegment();
        File file = new File(dir, System.nanoTime() + "_" + (name == null ? "item" : name.replaceAll("[^A-Za-z0-9._-]", "_")));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
