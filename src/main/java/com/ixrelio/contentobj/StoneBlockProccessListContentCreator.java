/*
 * Rebuilds StoneBlockProccessListContent objects from a Parcel for Android's Parcelable mechanism.
 * The nested class's CREATOR field holds an instance of this class, and createFromParcel hands the
 * parcel to that class's protected reading constructor.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrelio.contentobj.StoneBlockProccessListContentResponseInfo.StoneBlockProccessListContent;

final class StoneBlockProccessListContentCreator
    implements Parcelable.Creator<StoneBlockProccessListContent> {

  @Override
  public StoneBlockProccessListContent createFromParcel(Parcel parcel) {
    return new StoneBlockProccessListContent(parcel);
  }

  /**
   * Returns an array of the requested size with every slot null, ready for the framework to fill.
   */
  @Override
  public StoneBlockProccessListContent[] newArray(int size) {
    return new StoneBlockProccessListContent[size];
  }

}
