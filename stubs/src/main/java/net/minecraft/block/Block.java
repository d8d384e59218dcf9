// Stand-in for Minecraft's Block, registered by name; some blocks keep a tile entity.
package net.minecraft.block;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> {
    private final BlockState defaultState = new BlockState(this);
    private final boolean tileEntity;

    public Block(boolean tileEntity) {
        this.tileEntity = tileEntity;
    }

    /** getDefaultState */
    public BlockState func_176223_P() {
        return defaultState;
    }

    public boolean hasTileEntity(BlockState state) {
        return tileEntity;
    }
}
