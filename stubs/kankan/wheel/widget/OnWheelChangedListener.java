// Stand-in for the kankan wheel picker (kankan.wheel.widget.OnWheelChangedListener): told when the
// wheel's current item changes.
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
