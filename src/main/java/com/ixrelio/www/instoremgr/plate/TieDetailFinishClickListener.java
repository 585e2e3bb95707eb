/*
 * Closes the tie detail screen by calling its finish method whenever the attached view is clicked.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class TieDetailFinishClickListener implements View.OnClickListener {
  final PlateMaterielDetailByTieActivity activity;

  TieDetailFinishClickListener(
      PlateMaterielDetailByTieActivity activity){
    this.activity=activity;
  }

  @Override
  public void onClick(final View v) {
    activity.finish();
  }
}
