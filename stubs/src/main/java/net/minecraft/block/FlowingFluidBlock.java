// Stand-in for Minecraft's FlowingFluidBlock, the block of a fluid such as water.
package net.minecraft.block;

public class FlowingFluidBlock extends Block {
    public FlowingFluidBlock() {
        super(false);
    }
}
