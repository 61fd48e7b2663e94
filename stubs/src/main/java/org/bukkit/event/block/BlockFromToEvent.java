// Stand-in for Bukkit's BlockFromToEvent: a liquid flows from a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public class BlockFromToEvent extends Event {
    private final Block block;

    public BlockFromToEvent(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }
}
