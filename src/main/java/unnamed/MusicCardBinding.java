/*
 * Holds direct references to the music card's views so callers can reach them without repeated
 * lookups; the constructor only stores the views it is given.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import p.d.q.widget.view.MarqueeTextView;

/**
 * Views of layout_music_card_view.
 */
public final class MusicCardBinding {
    /**
     * The card's outer layout; the other five fields are views inside it.
     */
    public final LinearLayout rootView;
    public final ImageView ivNext;
    public final ImageView ivPlayAndPause;
    public final ImageView ivPrev;
    public final TextView tvArtist;
    /**
     * The title uses the app's MarqueeTextView type rather than a plain TextView.
     */
    public final MarqueeTextView tvSongName;

    public MusicCardBinding(LinearLayout rootView, ImageView ivNext, ImageView ivPlayAndPause,
                            ImageView ivPrev, TextView tvArtist, MarqueeTextView tvSongName) {
        this.rootView = rootView;
        this.ivNext = ivNext;
        this.ivPlayAndPause = ivPlayAndPause;
        this.ivPrev = ivPrev;
        this.tvArtist = tvArtist;
        this.tvSongName = tvSongName;
    }
}
