// Stand-in for Minecraft's World: blocks by position, their tile entities, game time and rules.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class World {
    /** isRemote: every world here is the server's */
    public final boolean field_72995_K = false;
    public long gameTime;
    private final GameRules gameRules = new GameRules();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();

    /** getBlockState */
    public BlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    /** setBlockState: a new block gets a new tile entity when it keeps one */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        tileEntities.remove(pos);
        if (state.func_177230_c().hasTileEntity(state)) {
            tileEntities.put(pos, new TileEntity());
        }
        return true;
    }

    /** getTileEntity */
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    /** notifyBlockUpdate: there is no client to tell */
    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /** getGameTime */
    public long func_82737_E() {
        return gameTime;
    }

    /** getGameRules */
    public GameRules func_82736_K() {
        return gameRules;
    }

    /** isRemote */
    public boolean func_201670_d() {
        return field_72995_K;
    }
}
