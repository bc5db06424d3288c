// Stand-in for Forge's ChunkGeneratorEvent and its ReplaceBiomeBlocks.
package net.minecraftforge.event.terraingen;

import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ChunkGeneratorEvent extends Event {

    public static class ReplaceBiomeBlocks extends ChunkGeneratorEvent {
        private final ChunkPrimer primer;

        /**
         * Only the primer is kept; Forge's also carries the generator, chunk coordinates and
         * world.
         */
        public ReplaceBiomeBlocks(ChunkPrimer primer) {
            this.primer = primer;
        }

        public ChunkPrimer getPrimer() {
            return primer;
        }
    }
}
