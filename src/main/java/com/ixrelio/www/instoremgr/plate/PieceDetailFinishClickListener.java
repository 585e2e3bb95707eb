/*
 * Closes the piece detail screen by calling its finish method whenever the attached view is
 * clicked.
 */
package com.ixrelio.www.instoremgr.plate;

import android.view.View;

class PieceDetailFinishClickListener implements View.OnClickListener {
  final PlateMaterielDetailByPieceActivity activity;

  PieceDetailFinishClickListener(
      PlateMaterielDetailByPieceActivity activity){
    this.activity=activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
