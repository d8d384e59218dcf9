// Stand-in for Minecraft's PlayerEntity: name, held item and sneaking.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    private final GameProfile profile;
    public ItemStack mainHand = ItemStack.EMPTY;
    public boolean sneaking;

    public PlayerEntity(World world, GameProfile profile) {
        super(world, new BlockPos(0, 64, 0));
        this.profile = profile;
        this.uuid = profile.getId();
    }

    /** getGameProfile */
    public GameProfile func_146103_bH() {
        return profile;
    }

    /** getName */
    public ITextComponent func_200200_C_() {
        return new StringTextComponent(profile.getName());
    }

    /** getDisplayName */
    public ITextComponent func_145748_c_() {
        // In this stub the display name is the bare name, without the team formatting and hover
        // text the game adds.
        return func_200200_C_();
    }

    /** getHeldItem */
    public ItemStack func_184586_b(Hand hand) {
        // The off hand always gives an empty stack in this stub.
        return hand == Hand.MAIN_HAND ? mainHand : ItemStack.EMPTY;
    }

    /** isCrouching */
    public boolean func_213453_ef() {
        return sneaking;
    }
}
