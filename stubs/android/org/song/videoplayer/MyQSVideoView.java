// Stand-in for org.song.videoplayer.MyQSVideoView (QSVideoPlayer, not served): the player with a cover image over it.
package org.song.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyQSVideoView extends QSVideoView {
    private final ImageView coverImageView;

    public MyQSVideoView(Context context) {
        this(context, null);
    }

    public MyQSVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverImageView = new ImageView(context);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getCoverImageView() {
        return coverImageView;
    }
}
