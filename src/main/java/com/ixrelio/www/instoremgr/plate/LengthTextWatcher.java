/*
 * Reacts to edits of the third length deduction field. A leading zero is stripped by rewriting the
 * text. Otherwise the deduction is parsed into areaValue, checked against the total length, and
 * the area recomputed.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class LengthTextWatcher extends SimpleTextWatcher {
  final AddPlateMaterielByPieceActivity activity;

  LengthTextWatcher(
      AddPlateMaterielByPieceActivity activity){
    this.activity=activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    //去掉开头的"0"
    String current=activity.deductionLength3Input.getText().toString();
    // Only one leading zero is dropped per pass and no area is computed on that pass; a lone "0"
    // becomes empty.
    if(current.startsWith("0")){
      activity.deductionLength3Input.setText(current.substring(1));
    }else{
      //内容变化时候计算面
      double totalLength=activity.parseScaledValue(activity.lengthInput,1);
      activity.areaValue=activity.parseScaledValue(activity.deductionLength3Input,1);
      // The three deductions must not exceed the parsed length: with a length of 10 and deductions
      // 4, 3 and 5, the sum 12 clears this field and shows the warning.
      if(activity.areaValue+activity.weightValue+activity.volumeValue>totalLength){
        activity.toast("扣尺长不能大于长度");
        activity.deductionLength3Input.setText("");
      }
      activity.updateAreaInput();
    }
  }
}
