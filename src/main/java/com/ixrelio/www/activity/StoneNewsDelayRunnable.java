package com.ixrelio.www.activity;

/**
 * Sends the loaded row count to the news handler after the delay.
 */
class StoneNewsDelayRunnable
        implements Runnable {

    final StoneNewsParseThread parseThread;

    final int count;

    StoneNewsDelayRunnable(StoneNewsParseThread parseThread, int count) {

        this.parseThread = parseThread;

        this.count = count;
    }

    @Override
    public void run() {

        parseThread.activity.newsLoader.sendEmptyMessage(count);
    }
}
