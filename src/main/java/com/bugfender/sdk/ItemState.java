/*
 * Holds the display state of one list item: a mutable tag, size, and selected and expanded flags
 * set through plain setters, while the nested Tag and Size keep values fixed at construction. A
 * new ItemState starts with a null tag and size and both flags false, so callers must check for
 * null before reading through getTag or getSize.
 */
package com.bugfender.sdk;

public class ItemState {

    private Tag tag;
    private Size size;
    private boolean selected;
    private boolean expanded;

    public boolean isSelected() {
        return selected;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public Tag getTag() {
        return tag;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Size getSize() {
        return size;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    public static class Tag {

        private String name;
        private int id;

        public Tag(String name, int id) {
            this.name = name;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class Size {

        private int width;
        private int height;

        /**
         * Leaves width and height at zero, giving a 0 by 0 size.
         */
        public Size() {
        }

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
