// Stand-in for the kankan wheel picker (kankan.wheel.widget.adapters.WheelViewAdapter): the items
// that a wheel shows.
package kankan.wheel.widget.adapters;

public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);
}
