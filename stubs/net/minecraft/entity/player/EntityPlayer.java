// Stand-in for Minecraft's EntityPlayer: a player and their food stats.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;

public class EntityPlayer extends Entity {
    private final FoodStats foodStats = new FoodStats();

    public EntityPlayer(World world) {
        super(world);
    }

    public FoodStats func_71024_bL() {
        return foodStats;
    }
}
