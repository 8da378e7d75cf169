/*
 * Implements both Parcelable.Creator methods for the alert builder.
 */
package com.meldelix.words2.common.olddialogs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an alert's builder from a parcel.
 */
final class NewAlertDialogFragment$Builder$1 implements Parcelable.Creator<NewAlertDialogFragment$Builder> {

    @Override
    public NewAlertDialogFragment$Builder createFromParcel(Parcel parcel) {
        // The (byte) 0 selects the Builder constructor that takes a Parcel and a byte.
        return new NewAlertDialogFragment$Builder(parcel, (byte) 0);
    }

    @Override
    public NewAlertDialogFragment$Builder[] newArray(int size) {
        // Returns an array of the given size filled with nulls, as Parcelable.Creator requires.
        return new NewAlertDialogFragment$Builder[size];
    }
}
