// Stand-in for the AMap search SDK: hands the input tips to their listener.
package com.amap.api.services.help;

import java.util.List;

class TipsAnswerRunnable implements Runnable {
    final Inputtips.InputtipsListener listener;
    final List<Tip> tips;

    TipsAnswerRunnable(Inputtips.InputtipsListener listener, List<Tip> tips) {
        this.listener = listener;
        this.tips = tips;
    }

    @Override
    public void run() {
        listener.onGetInputtips(tips, 0);
    }
}
