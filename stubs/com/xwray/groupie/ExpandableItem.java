// Replacement for groupie's ExpandableItem (com.github.lisawray.groupie, served by JitPack only):
// the header of an ExpandableGroup, handed the group it toggles.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface ExpandableItem {
    void setExpandableGroup(@NonNull ExpandableGroup onToggleListener);
}
