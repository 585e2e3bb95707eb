// Stand-in for the kankan wheel picker (kankan.wheel.widget.OnWheelScrollListener): told when the
// user starts and stops turning the wheel.
package kankan.wheel.widget;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
