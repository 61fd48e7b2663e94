// Stand-in for Bukkit's BlockState: a block's type taken at one moment, which update() puts back.
package org.bukkit.block;

import org.bukkit.Material;

public class BlockState {
    private final Block block;
    private final Material type;

    BlockState(Block block) {
        this.block = block;
        this.type = block.getType();
    }

    public boolean update(boolean force) {
        block.setType(type);
        return true;
    }
}
