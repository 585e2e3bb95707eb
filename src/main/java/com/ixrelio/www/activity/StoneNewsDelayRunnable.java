package com.ixrelio.www.activity;

/**
 * After the delay, puts the parsed page into the screen's list and sends the loaded row count to
 * the news handler, on the UI thread.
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

        if (parseThread.replace) {
            parseThread.activity.newsList.clear();
        }

        parseThread.activity.newsList.addAll(parseThread.newsList);

        parseThread.activity.newsLoader.sendEmptyMessage(count);
    }
}
