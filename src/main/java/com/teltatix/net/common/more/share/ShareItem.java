/*
 * Holds one share target: the resolved activity with its package and class names, the label and
 * icon shown in the grid, a selection flag, a type byte and extra text. No setter checks its
 * input, so any field stays null or at its default until a setter assigns it.
 */
package com.teltatix.net.common.more.share;

import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

public class ShareItem {
    private ResolveInfo resolveInfo;
    private String className;
    private String packageName;
    private String label;
    private Drawable icon;
    /**
     * Defaults to false, and only setSelected changes it.
     */
    private boolean selected;
    /**
     * Stored and returned exactly as given; nothing here gives its values a meaning.
     */
    private byte type;
    private String extraText;
    public void setResolveInfo(ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }
    public ResolveInfo getResolveInfo() {
        return resolveInfo;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte getType() {
        return type;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }
}
