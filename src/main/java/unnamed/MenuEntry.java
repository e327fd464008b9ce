package unnamed;

/** One item of a menu: its group, its title and whether it is shown. */
public final class MenuEntry {
    public final int groupId;
    public final CharSequence title;
    public boolean visible = true;

    public MenuEntry(int groupId, CharSequence title) {
        this.groupId = groupId;
        this.title = title;
    }
}
