/*
 * Implements MenuItem with plain public fields and no owning menu. Text, intent, icon and shortcut
 * setters store their argument and return this for chaining, and the four boolean states share the
 * flags int through setFlag. Resource-id setters resolve through context, so context must be
 * assigned first. Action views, action providers and sub-menus are not supported: setters for
 * views and providers throw, and their getters return null or false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * A menu item that stands alone, outside any menu, e.g. to report a click on a bar's button as a
 * menu selection. flags: 1 checkable, 2 checked, 4 exclusive, 8 hidden, 16 enabled. It has no
 * action view, sub-menu or provider.
 */
public final class MenuItemImpl implements MenuItem {
    public int itemId;
    public int groupId;
    public int order;
    public CharSequence title;
    public CharSequence titleCondensed;
    public Intent intent;
    public char shortcutNumericChar;
    public int numericModifiers;
    public char shortcutAlphabeticChar;
    public int alphabeticModifiers;
    public Drawable icon;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public boolean hasIconTint;
    public boolean hasIconTintMode;
    public Context context;
    public MenuItem.OnMenuItemClickListener clickListener;
    /**
     * Bits are 1 checkable, 2 checked, 8 hidden and 16 enabled. A new item has 0, so it starts
     * visible, unchecked and disabled. For example, setCheckable(true), setChecked(true) and
     * setVisible(false) leave 1|2|8 = 11.
     */
    public int flags;

    @Override public int getItemId() { return itemId; }
    @Override public int getGroupId() { return groupId; }
    @Override public int getOrder() { return order; }
    @Override public MenuItem setTitle(CharSequence title) { this.title = title; return this; }
    /**
     * Throws NullPointerException if context has not been assigned, because no constructor sets
     * it. The same holds for setIcon with a resource id.
     */
    @Override public MenuItem setTitle(int title) { this.title = context.getResources().getString(title); return this; }
    @Override public CharSequence getTitle() { return title; }
    @Override public MenuItem setTitleCondensed(CharSequence title) { this.titleCondensed = title; return this; }
    /**
     * Falls back to the full title when no condensed title was set, so both may be null.
     */
    @Override public CharSequence getTitleCondensed() { return titleCondensed != null ? titleCondensed : title; }
    @Override public MenuItem setIcon(Drawable icon) { this.icon = icon; return this; }
    @Override public MenuItem setIcon(int iconRes) { this.icon = context.getDrawable(iconRes); return this; }
    @Override public Drawable getIcon() { return icon; }
    @Override public ColorStateList getIconTintList() { return iconTintList; }
    @Override public PorterDuff.Mode getIconTintMode() { return iconTintMode; }
    @Override public MenuItem setIntent(Intent intent) { this.intent = intent; return this; }
    @Override public Intent getIntent() { return intent; }
    /**
     * The alphabetic character is lower-cased here and in setAlphabeticShortcut, so 'A' and 'a'
     * are stored the same. The numeric character is kept as given. No setter changes the modifier
     * fields.
     */
    @Override public MenuItem setShortcut(char numericChar, char alphaChar) { shortcutNumericChar = numericChar; shortcutAlphabeticChar = Character.toLowerCase(alphaChar); return this; }
    @Override public MenuItem setNumericShortcut(char numericChar) { shortcutNumericChar = numericChar; return this; }
    @Override public char getNumericShortcut() { return shortcutNumericChar; }
    @Override public int getNumericModifiers() { return numericModifiers; }
    @Override public MenuItem setAlphabeticShortcut(char alphaChar) { shortcutAlphabeticChar = Character.toLowerCase(alphaChar); return this; }
    @Override public char getAlphabeticShortcut() { return shortcutAlphabeticChar; }
    @Override public int getAlphabeticModifiers() { return alphabeticModifiers; }
    @Override public MenuItem setCheckable(boolean checkable) { return setFlag(1, checkable); }
    @Override public boolean isCheckable() { return (flags & 1) != 0; }
    @Override public MenuItem setChecked(boolean checked) { return setFlag(2, checked); }
    @Override public boolean isChecked() { return (flags & 2) != 0; }
    /**
     * Visibility is stored inverted in bit 8, so setVisible(false) sets the bit and isVisible
     * reads it as clear.
     */
    @Override public MenuItem setVisible(boolean visible) { return setFlag(8, !visible); }
    @Override public boolean isVisible() { return (flags & 8) == 0; }
    @Override public MenuItem setEnabled(boolean enabled) { return setFlag(16, enabled); }
    @Override public boolean isEnabled() { return (flags & 16) != 0; }
    @Override public boolean hasSubMenu() { return false; }
    @Override public SubMenu getSubMenu() { return null; }
    @Override public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) { clickListener = listener; return this; }
    @Override public ContextMenu.ContextMenuInfo getMenuInfo() { return null; }
    /**
     * Show-as-action settings are accepted and ignored.
     */
    @Override public void setShowAsAction(int actionEnum) { }
    @Override public MenuItem setShowAsActionFlags(int actionEnum) { return this; }
    @Override public MenuItem setActionView(View view) { throw new UnsupportedOperationException(); }
    @Override public MenuItem setActionView(int resId) { throw new UnsupportedOperationException(); }
    @Override public View getActionView() { return null; }
    @Override public MenuItem setActionProvider(ActionProvider actionProvider) { throw new UnsupportedOperationException(); }
    @Override public ActionProvider getActionProvider() { return null; }
    @Override public boolean expandActionView() { return false; }
    @Override public boolean collapseActionView() { return false; }
    @Override public boolean isActionViewExpanded() { return false; }
    /**
     * The expand listener is not stored, since expandActionView always returns false.
     */
    @Override public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) { return this; }

    /**
     * Sets the bit when on is true and clears it otherwise, leaving other bits untouched. With
     * flags 3, setFlag(2, false) gives 3 & ~2 = 1, so the item stays checkable but becomes
     * unchecked.
     */
    private MenuItem setFlag(int flag, boolean on) {
        flags = on ? flags | flag : flags & ~flag;
        return this;
    }
}
