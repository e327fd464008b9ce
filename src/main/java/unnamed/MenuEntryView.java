package unnamed;

/** A view that shows one menu item. */
public interface MenuEntryView {
    void bindItem(MenuEntry item);
}
