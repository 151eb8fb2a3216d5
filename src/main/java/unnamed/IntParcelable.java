package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntParcelable> CREATOR = new IntParcelableCreator(6);
    public final int value;

    public IntParcelable(int i) {
        this.value = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.F(parcel, 20293);
        SafeParcelWriter.S(parcel, 2, 4);
        parcel.writeInt(this.value);
        SafeParcelWriter.P(parcel, header);
    }
}
