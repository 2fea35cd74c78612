package com.chad.library.adapter.base.entity;

/**
 * Subclasses decide only isHeader(); the item type follows from it.
 */
public abstract class HeaderAwareItem implements ItemTyped {

    public abstract boolean isHeader();

    @Override
    public int getItemType() {
        // -99 is the header item type, -100 the normal item type
        return isHeader() ? -99 : -100;
    }

}
