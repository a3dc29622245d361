/*
 * Holds the six text fields of one command and lets it travel in a Parcel. writeToParcel and the
 * Parcel constructor use the same field order, and that order must stay matched or values shift
 * into the wrong fields.
 */
package jp.co.zalsatro.module.xmlParser;

import android.os.Parcel;
import android.os.Parcelable;

public final class Order implements Parcelable {
	public String object1;
	public String object2;
	public String from;
	public String to;
	public String span;
	public String freq;

	public Order() {
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(final Parcel parcel, final int flags) {
		parcel.writeString(this.object1);
		parcel.writeString(this.object2);
		parcel.writeString(this.from);
		parcel.writeString(this.to);
		parcel.writeString(this.span);
		parcel.writeString(this.freq);
	}

	/**
	 * Android looks up this static field to rebuild Orders from a Parcel.
	 */
	public final static Parcelable.Creator<Order> CREATOR = new Parcelable.Creator() {
		@Override
		public final Object createFromParcel(final Parcel source) {
			return new Order(source);
		}

		@Override
		public final Object[] newArray(final int size) {
			return new Order[size];
		}
	};

	public Order(final Parcel source) {
		object1 = source.readString();
		object2 = source.readString();
		from = source.readString();
		to = source.readString();
		span = source.readString();
		freq = source.readString();
	}
}
