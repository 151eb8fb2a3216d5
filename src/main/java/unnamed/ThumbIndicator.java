package unnamed;

/** What EqualizerView.setThumbIndicator takes; the view keeps none and only rebuilds its bands. */
public interface ThumbIndicator {
}
