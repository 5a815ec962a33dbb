// Stand-in for the game (Minecraft 1.7.10 with Forge), not the game itself: only what the mod calls.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;
import standin.Game;

public class TileEntity {
    private static final Map<String, Class<? extends TileEntity>> classes = new HashMap<String, Class<? extends TileEntity>>();
    private static final Map<Class<? extends TileEntity>, String> names = new HashMap<Class<? extends TileEntity>, String>();

    public World field_145850_b;
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;

    public static void func_145826_a(Class<? extends TileEntity> tileEntityClass, String id) {
        classes.put(id, tileEntityClass);
        names.put(tileEntityClass, id);
    }

    /** Makes the tile entity that a saved compound names by its "id", and loads it. */
    public static TileEntity func_145827_c(NBTTagCompound compound) {
        Class<? extends TileEntity> tileEntityClass = classes.get(compound.func_74779_i("id"));
        if (tileEntityClass == null) {
            Game.report("unknown tile entity " + compound.func_74779_i("id"));
            return null;
        }
        try {
            TileEntity entity = tileEntityClass.newInstance();
            entity.func_145839_a(compound);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * An unregistered class stores a null id here, where the game throws.
     */
    public void func_145841_b(NBTTagCompound compound) {
        compound.func_74778_a("id", names.get(getClass()));
        compound.func_74768_a("x", field_145851_c);
        compound.func_74768_a("y", field_145848_d);
        compound.func_74768_a("z", field_145849_e);
    }

    public void func_145839_a(NBTTagCompound compound) {
        field_145851_c = compound.func_74762_e("x");
        field_145848_d = compound.func_74762_e("y");
        field_145849_e = compound.func_74762_e("z");
    }

    public Packet func_145844_m() {
        return null;
    }

    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
    }

    /**
     * Empty here; the game's marks the chunk as changed so it is saved.
     */
    public void func_70296_d() {
    }
}
