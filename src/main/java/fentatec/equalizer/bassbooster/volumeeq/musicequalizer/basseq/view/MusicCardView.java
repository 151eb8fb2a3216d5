/*
 * A card that shows the current song title and artist, with previous, play/pause and next buttons
 * that send media commands through BaseComponent.sendMediaCommand or open a music player. The
 * openPlayerWhenInactive flag is true from construction until setStateChange is first called. That
 * flag and AudioManager.isMusicActive decide whether a click controls playback or starts a player
 * through startMusicPlayer. setSongInfo fills the texts from an intent's extras, and
 * setStateChange swaps the play/pause icon. Each button click goes first to the optional
 * musicControllerClickListener, and the player package saved in AppSettings chooses which app the
 * card opens and whether a skip gets a follow-up command.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.BaseBundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.R;

import p.d.q.widget.view.MarqueeTextView;

import unnamed.AppSettings;
import unnamed.BaseCardView;
import unnamed.BaseComponent;
import unnamed.CoroutineLauncher;
import unnamed.KotlinIntrinsics;
import unnamed.MusicCardBinding;
import unnamed.ViewFinder;

public final class MusicCardView extends BaseCardView implements View.OnClickListener {
    /**
     * Null when the context returns no AudioManager; every use below checks for null.
     */
    public final AudioManager audioManager;
    public final MusicCardBinding musicCardBinding;
    /**
     * While true and the AudioManager reports no active music, clicks open a player instead of
     * sending commands, and setSongInfo shows placeholder text. setStateChange clears the flag and
     * nothing here sets it back.
     */
    public boolean openPlayerWhenInactive;
    public View.OnClickListener musicControllerClickListener;

    public MusicCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object systemService = context.getSystemService(Context.AUDIO_SERVICE);
        if (!(systemService instanceof AudioManager)) {
            systemService = null;
        }
        this.audioManager = (AudioManager) systemService;
        this.openPlayerWhenInactive = true;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated against this view so it gets matching layout params, but not attached; addView
        // then adds it explicitly.
        View root = inflater.inflate(
                R.layout.layout_music_card_view,
                this,
                false
        );
        addView(root);
        // missingId is moved forward before each lookup, so the first view found absent is named
        // in the NullPointerException at the end. For example, a layout without ivPrev reports
        // R.id.ivPrev.
        int missingId = R.id.ivNext;
        ImageView ivNext = (ImageView) ViewFinder.findChildViewById(root, R.id.ivNext);
        if (ivNext != null) {
            missingId = R.id.ivPlayAndPause;
            ImageView ivPlayAndPause = (ImageView) ViewFinder.findChildViewById(root, R.id.ivPlayAndPause);
            if (ivPlayAndPause != null) {
                missingId = R.id.ivPrev;
                ImageView ivPrev = (ImageView) ViewFinder.findChildViewById(root, R.id.ivPrev);
                if (ivPrev != null) {
                    missingId = R.id.tvArtist;
                    TextView tvArtist = (TextView) ViewFinder.findChildViewById(root, R.id.tvArtist);
                    if (tvArtist != null) {
                        missingId = R.id.tvSongName;
                        MarqueeTextView tvSongName = (MarqueeTextView) ViewFinder.findChildViewById(root, R.id.tvSongName);
                        if (tvSongName != null) {
                            MusicCardBinding binding = new MusicCardBinding((LinearLayout) root, ivNext, ivPlayAndPause, ivPrev, tvArtist, tvSongName);
                            this.musicCardBinding = binding;
                            setOnClickListener(this);
                            binding.ivPrev.setOnClickListener(this);
                            binding.ivPlayAndPause.setOnClickListener(this);
                            binding.ivNext.setOnClickListener(this);
                            // When music is already playing at construction, both texts show the
                            // unknown string until setSongInfo supplies real values; otherwise the
                            // layout's own text stays.
                            if (audioManager != null && audioManager.isMusicActive()) {
                                Resources resources = context.getResources();
                                String string = resources != null ? resources.getString(R.string.unknown) : null;
                                binding.tvSongName.setText(string);
                                binding.tvArtist.setText(string);
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five required children is absent from the inflated layout.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Fires the generic MUSIC_PLAYER action with NEW_TASK so it can start from a non-activity
     * context. Any exception, such as no app handling the action, becomes a short toast instead.
     */
    public final void startMusicPlayer() {
        try {
            Context context = getContext();
            if (context != null) {
                Intent intent = new Intent("android.intent.action.MUSIC_PLAYER");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Context context2 = getContext();
            if (context2 != null) {
                Toast.makeText(context2, R.string.no_music_player, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // A null view gives a null id and falls through to the final branch, the same path as a
        // click on the card itself.
        Integer num = view != null ? view.getId() : null;
        if (num != null && num.intValue() == R.id.ivNext) {
            View.OnClickListener onClickListener = musicControllerClickListener;
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
            // Commands are sent when open-player mode is off, when there is no AudioManager, or
            // when music is playing; in every other case a player is started instead.
            if (!openPlayerWhenInactive || audioManager == null || audioManager.isMusicActive()) {
                Context context = getContext();
                // Command 1 is sent for next, 2 for play/pause and 3 for previous.
                BaseComponent.sendMediaCommand(context, 1);
                String playerPackage = AppSettings.get().packageName;
                String[] packages = CoroutineLauncher.musicPlayerPackages;
                // For the listed players, also send play when skipping left playback stopped
                for (int i = 0; i < 2; i++) {
                    // Only the first two entries of musicPlayerPackages are compared, and a match
                    // returns whether or not the extra command 2 is sent.
                    if (playerPackage.equals(packages[i])) {
                        AudioManager audioManager2 = (AudioManager) (context != null ? context.getSystemService(Context.AUDIO_SERVICE) : null);
                        if (audioManager2 != null && !audioManager2.isMusicActive()) {
                            BaseComponent.sendMediaCommand(context, 2);
                            return;
                        }
                        return;
                    }
                }
                return;
            }
            startMusicPlayer();
        } else if (num != null && num.intValue() == R.id.ivPlayAndPause) {
            View.OnClickListener onClickListener2 = musicControllerClickListener;
            if (onClickListener2 != null) {
                onClickListener2.onClick(view);
            }
            // Same rule as the skip buttons, but play/pause needs no per-player follow-up.
            if (!openPlayerWhenInactive || audioManager == null || audioManager.isMusicActive()) {
                BaseComponent.sendMediaCommand(getContext(), 2);
            } else {
                startMusicPlayer();
            }
        } else if (num != null && num.intValue() == R.id.ivPrev) {
            View.OnClickListener onClickListener3 = musicControllerClickListener;
            if (onClickListener3 != null) {
                onClickListener3.onClick(view);
            }
            // Mirrors the next branch with command 3, including the follow-up command 2 for the
            // listed players when music is no longer active.
            if (!openPlayerWhenInactive || audioManager == null || audioManager.isMusicActive()) {
                Context context = getContext();
                BaseComponent.sendMediaCommand(context, 3);
                String playerPackage = AppSettings.get().packageName;
                String[] packages = CoroutineLauncher.musicPlayerPackages;
                for (int i = 0; i < 2; i++) {
                    if (playerPackage.equals(packages[i])) {
                        AudioManager audioManager5 = (AudioManager) (context != null ? context.getSystemService(Context.AUDIO_SERVICE) : null);
                        if (audioManager5 != null && !audioManager5.isMusicActive()) {
                            BaseComponent.sendMediaCommand(context, 2);
                            return;
                        }
                        return;
                    }
                }
                return;
            }
            startMusicPlayer();
        } else {
            // Unlike the buttons, a missing AudioManager here opens the generic player while
            // open-player mode is on. With the mode off, or with music playing, the launch intent
            // of the saved player package is used.
            if (!openPlayerWhenInactive || (audioManager != null && audioManager.isMusicActive())) {
                String playerPackage = AppSettings.get().packageName;
                Context context3 = getContext();
                PackageManager packageManager = context3 != null ? context3.getPackageManager() : null;
                Intent launchIntentForPackage = packageManager != null ? packageManager.getLaunchIntentForPackage(playerPackage) : null;
                // With no launchable activity for the saved package, or no PackageManager, the
                // card falls back to the generic music player action.
                if (launchIntentForPackage == null) {
                    startMusicPlayer();
                    return;
                }
                // Launch failures here are only printed; unlike startMusicPlayer, no toast
                // appears.
                try {
                    launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Context context4 = getContext();
                    if (context4 != null) {
                        context4.startActivity(launchIntentForPackage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                startMusicPlayer();
            }
        }
    }

    public final void setMusicControllerClickListener(View.OnClickListener listener) {
        musicControllerClickListener = listener;
    }

    /**
     * Title and artist come from the name and artist extras. A missing value keeps the current
     * text, or writes unknown if that text is empty. A toast reports failure when the intent has
     * no extras or isMusicNull is true.
     */
    public final void setSongInfo(Intent intent) {
        // In open-player mode with no active music, invitations to open a player replace anything
        // in the intent, and no failure toast is shown.
        if (openPlayerWhenInactive) {
            if (audioManager == null || !audioManager.isMusicActive()) {
                musicCardBinding.tvSongName.setText(getResources().getString(R.string.music_player));
                musicCardBinding.tvArtist.setText(getResources().getString(R.string.open_music_player));
                return;
            }
        }
        MarqueeTextView songNameView = musicCardBinding.tvSongName;
        TextView artistView = musicCardBinding.tvArtist;
        // Slot 1 becomes "1" only after title and artist are handled, and only that slot decides
        // the toast below; slots 0 and 2 hold the package name and the isStatePlayer flag.
        String[] result = {"", "0", "0"};
        BaseBundle extras = intent.getExtras();
        if (extras != null) {
            result[0] = extras.getString("currentPackageName", "");
            if (!extras.getBoolean("isMusicNull")) {
                String name = extras.getString("name");
                String artist = extras.getString("artist");
                result[2] = extras.getBoolean("isStatePlayer", false) ? "1" : "0";
                if (name != null) {
                    songNameView.setText(name);
                } else if (songNameView.getText() != null) {
                    String currentName = songNameView.getText().toString();
                    if (currentName.length() == 0) {
                        songNameView.setText("unknown");
                    }
                } else {
                    songNameView.setText("unknown");
                }
                if (artist != null) {
                    artistView.setText(artist);
                } else if (artistView.getText() != null) {
                    String currentArtist = artistView.getText().toString();
                    if (currentArtist.length() == 0) {
                        artistView.setText("unknown");
                    }
                } else {
                    artistView.setText("unknown");
                }
                result[1] = "1";
            }
        }
        if (!KotlinIntrinsics.areEqual(result[1], "1")) {
            Toast.makeText(getContext(), getResources().getString(R.string.song_info_obtain_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * After the first call, open-player mode stays off for this card. Buttons then always send
     * commands, the card opens the saved player, and setSongInfo always reads the intent.
     */
    public final void setStateChange(boolean playing) {
        this.openPlayerWhenInactive = false;
        if (playing) {
            this.musicCardBinding.ivPlayAndPause.setImageResource(R.drawable.ic_baseline_pause_24);
        } else {
            this.musicCardBinding.ivPlayAndPause.setImageResource(R.drawable.ic_baseline_play_arrow_24);
        }
    }
}
