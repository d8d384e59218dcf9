// Stand-in for Minecraft's TileEntity, with Forge's persistent data.
package net.minecraft.tileentity;

import net.minecraft.nbt.CompoundNBT;

public class TileEntity {
    private final CompoundNBT data = new CompoundNBT();

    public CompoundNBT getTileData() {
        return data;
    }
}
