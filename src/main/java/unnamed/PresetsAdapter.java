package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.R;

/** The preset list of the current band mode. */
public final class PresetsAdapter extends RecyclerView.Adapter<PresetsAdapter.Holder> {
    /** Follows the presets button: while checked, the list is folded away. */
    public boolean checked;
    /** The highlighted position. */
    public int selected = AppUtils.selectedPreset;

    /** The selected preset, the value the main screen's observers get. */
    public static Object presetsChanged() {
        // selectedPreset must be a valid index into presets.
        return AppUtils.presets.get(AppUtils.selectedPreset);
    }

    public void select(int position) {
        int previous = selected;
        selected = position;
        // Both rows rebind; when position equals previous, the same row is notified twice.
        notifyItemChanged(previous);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // Zero hides the list without clearing presets; a change to checked shows only after a
        // notify.
        return checked ? 0 : AppUtils.presets.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preset, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The item layout's root must be a TextView.
        TextView name = (TextView) holder.itemView;
        name.setText(AppUtils.presets.get(position).name);
        name.setSelected(position == selected);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
