// Stand-in for Forge's ItemTossEvent: a player tossed an item.
package net.minecraftforge.event.entity.item;

import net.minecraft.entity.item.ItemEntity;
import net.minecraftforge.eventbus.api.Event;

public class ItemTossEvent extends Event {
    private final ItemEntity entityItem;

    public ItemTossEvent(ItemEntity entityItem) {
        this.entityItem = entityItem;
    }

    public ItemEntity getEntityItem() {
        return entityItem;
    }
}
