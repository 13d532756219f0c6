package app.input;

/** A text field's end icon that redraws itself when clicked (ViewActionListener kind 4). */
public interface Refreshable {
    void refresh();
}
