// Replacement for groupie's Group (com.github.lisawray.groupie, served by JitPack only, not by Maven
// Central): a node of a GroupAdapter's list that stands for zero or more rows.
package com.xwray.groupie;

public interface Group {
    int getItemCount();

    Item getItem(int position);
}
