/*
 * Closes the notes screen when the attached view is clicked; nothing is saved first.
 */
package com.ixrelio.www.supply;

import android.view.View;

/**
 * 关闭页面
 *
 */
class FinishClickListener implements View.OnClickListener {

  final SupplyNotesActivity activity;

  FinishClickListener( SupplyNotesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }

}
