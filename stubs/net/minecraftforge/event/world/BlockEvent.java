// Stand-in for Forge's BlockEvent: placing a block (single or multi) and a broken block's drops.
package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event {

    public static class PlaceEvent extends BlockEvent {
        private final IBlockState placedBlock;

        public PlaceEvent(IBlockState placedBlock) {
            this.placedBlock = placedBlock;
        }

        public IBlockState getPlacedBlock() {
            return placedBlock;
        }
    }

    /**
     * Forge's also lists each replaced block snapshot; here only the placed state is kept.
     */
    public static class MultiPlaceEvent extends PlaceEvent {
        public MultiPlaceEvent(IBlockState placedBlock) {
            super(placedBlock);
        }
    }

    public static class HarvestDropsEvent extends BlockEvent {
        private final List<ItemStack> drops;

        public HarvestDropsEvent(List<ItemStack> drops) {
            this.drops = drops;
        }

        public List<ItemStack> getDrops() {
            return drops;
        }
    }
}
