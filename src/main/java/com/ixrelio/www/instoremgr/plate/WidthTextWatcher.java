/*
 * Reacts to edits of the second width deduction field. A leading zero is stripped by rewriting the
 * text. Otherwise the deduction is parsed into widthValue, checked against the total width, and
 * the area recomputed.
 */
package com.ixrelio.www.instoremgr.plate;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class WidthTextWatcher extends SimpleTextWatcher {
  final AddPlateMaterielByPieceActivity activity;

  WidthTextWatcher(
      AddPlateMaterielByPieceActivity activity){
    this.activity=activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    //去掉开头的"0"
    String current=activity.deductionWidth2Input.getText().toString();
    // Only one leading zero is dropped per pass and no area is computed on that pass; a lone "0"
    // becomes empty.
    if(current.startsWith("0")){
      activity.deductionWidth2Input.setText(current.substring(1));
    }else{
      //内容变化时候计算面
      double totalWidth=activity.parseScaledValue(activity.widthInput,1);
      activity.widthValue=activity.parseScaledValue(activity.deductionWidth2Input,1);
      // The three deductions must not exceed the parsed width: with a width of 8 and deductions 5,
      // 2 and 3, the sum 10 clears this field and shows the warning.
      if(activity.widthValue+activity.lengthValue+activity.heightValue>totalWidth){
        activity.toast("扣尺宽不能大于宽度");
        activity.deductionWidth2Input.setText("");
      }
      activity.updateAreaInput();
    }
  }
}
