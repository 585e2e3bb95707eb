/*
 * Handles the reply to a plate check request. On the matching errorCode it saves the returned
 * check locally, passes it to showResultDelayed and posts a LabelWrapper labelled plate_check on
 * the default EventBus. On any other code it hides the loading views, re-enables submit and
 * reports the error.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

import com.ixrelio.contentobj.StonePlateCheckList;
import com.ixrelio.www.event.LabelWrapper;
import com.ixrelio.www.utils.ApiResult;
import com.ixrelio.www.utils.ObjectResultHandler;

import de.greenrobot.event.EventBus;

class PlateCheckLoadCallback extends ObjectResultHandler<StonePlateCheckList>{
	final PlateCheckActivity activity;
	PlateCheckLoadCallback(PlateCheckActivity context){
		activity = context;
	}
	@Override
	public void onResult(ApiResult<StonePlateCheckList> data) {
		if (data.errorCode == 5596791) {
                StonePlateCheckList plateCheck = data.getData();
                plateCheck.save();
                this.activity.showResultDelayed(plateCheck);
                EventBus.getDefault().post(new LabelWrapper("plate_check"));
            }
            else{
                activity.loadingView.setVisibility(View.GONE);
                activity.loadingText.setVisibility(View.GONE);
                // The loading text is reset to its default wording while hidden, so it reads the
                // same the next time it is shown.
                activity.loadingText.setText("查找库存中，请稍等...");
                activity.submitButton.setEnabled(true);
                String message = data.errorMsg;
                if (message.equals("NO_INV")){//没找到相应的库存来进行盘点
                    message = "找不到相对应的库存，请重新选择盘点条件！";
                    this.activity.toast(message);
                }
                else{
                    // Messages other than NO_INV go to the activity's general error handling.
                    this.activity.onErrorResult(message);
                }
		}
	}
}
