// Stand-in for the game (Minecraft 1.7.10 with Forge), not the game itself: only what the mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.init.Blocks;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.chunk.Chunk;
import standin.Game;

/**
 * One world of a single player game: the server's, or the client's copy of it. What the server's
 * world changes reaches the client's with its metadata, and a tile entity's description packet
 * follows when the block is set and when it is marked for update.
 */
public class World implements IBlockAccess {
    public final boolean field_72995_K;
    private final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();
    private final Map<Long, TileEntity> tileEntities = new HashMap<Long, TileEntity>();
    private World client;

    public World(boolean remote) {
        this.field_72995_K = remote;
    }

    /** Stand-in: the client world that this server world's changes reach. */
    public void connectClient(World clientWorld) {
        this.client = clientWorld;
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
    }

    public Chunk func_72964_e(int chunkX, int chunkZ) {
        long key = key(chunkX, 0, chunkZ);
        Chunk chunk = chunks.get(key);
        if (chunk == null) {
            chunk = new Chunk(this, chunkX, chunkZ);
            chunks.put(key, chunk);
        }
        return chunk;
    }

    /** Stand-in: the chunks that blocks were ever set in. */
    public List<Chunk> loadedChunks() {
        return new ArrayList<Chunk>(chunks.values());
    }

    public Block func_147439_a(int x, int y, int z) {
        Chunk chunk = chunks.get(key(x >> 4, 0, z >> 4));
        return chunk == null || y < 0 || y > 255 ? Blocks.field_150350_a : chunk.func_150810_a(x & 15, y, z & 15);
    }

    public int func_72805_g(int x, int y, int z) {
        Chunk chunk = chunks.get(key(x >> 4, 0, z >> 4));
        return chunk == null || y < 0 || y > 255 ? 0 : chunk.func_76628_c(x & 15, y, z & 15);
    }

    public boolean func_147449_b(int x, int y, int z, Block block) {
        return func_147465_d(x, y, z, block, 0, 3);
    }

    public boolean func_147468_f(int x, int y, int z) {
        return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
    }

    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        if (y < 0 || y > 255) {
            return false;
        }
        change(x, y, z, block, meta);
        if (field_72995_K) {
            Game.print("client world: " + Block.nameOf(block) + " at " + x + " " + y + " " + z);
        } else {
            sendChange(x, y, z, flags);
        }
        return true;
    }

    /** Flag 2 sends the server's change to the client, flag 1 tells the neighbours. */
    private void sendChange(int x, int y, int z, int flags) {
        if ((flags & 2) != 0) {
            sendToClient(x, y, z);
        }
        if ((flags & 1) != 0) {
            notifyNeighbours(x, y, z, func_147439_a(x, y, z));
        }
    }

    /** Stand-in: sets the block, replacing the old one's tile entity with the new one's. */
    public void change(int x, int y, int z, Block block, int meta) {
        Block old = func_147439_a(x, y, z);
        int oldMeta = func_72805_g(x, y, z);
        func_72964_e(x >> 4, z >> 4).set(x & 15, y, z & 15, block, meta);
        if (old != block) {
            if (field_72995_K) {
                func_147475_p(x, y, z);
            } else {
                old.func_149749_a(this, x, y, z, old, oldMeta);
            }
            if (block instanceof ITileEntityProvider) {
                TileEntity entity = ((ITileEntityProvider) block).func_149915_a(this, meta);
                if (entity != null) {
                    func_147455_a(x, y, z, entity);
                }
            }
        }
    }

    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        change(x, y, z, func_147439_a(x, y, z), meta);
        if (!field_72995_K) {
            sendChange(x, y, z, flags);
        }
        return true;
    }

    private void notifyNeighbours(int x, int y, int z, Block changed) {
        int[][] offsets = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};
        for (int[] o : offsets) {
            func_147439_a(x + o[0], y + o[1], z + o[2]).func_149695_a(this, x + o[0], y + o[1], z + o[2], changed);
        }
    }

    /** Stand-in: the block and metadata reach the client world, then the tile entity's description. */
    public void sendToClient(int x, int y, int z) {
        if (client != null) {
            client.change(x, y, z, func_147439_a(x, y, z), func_72805_g(x, y, z));
            func_147471_g(x, y, z);
        }
    }

    public void func_147471_g(int x, int y, int z) {
        TileEntity entity = func_147438_o(x, y, z);
        TileEntity clientEntity = client == null ? null : client.func_147438_o(x, y, z);
        if (entity != null && clientEntity != null) {
            Packet packet = entity.func_145844_m();
            if (packet instanceof S35PacketUpdateTileEntity) {
                clientEntity.onDataPacket(new NetworkManager(), (S35PacketUpdateTileEntity) packet);
            }
        }
    }

    public TileEntity func_147438_o(int x, int y, int z) {
        return tileEntities.get(key(x, y, z));
    }

    public void func_147455_a(int x, int y, int z, TileEntity entity) {
        entity.field_145850_b = this;
        entity.field_145851_c = x;
        entity.field_145848_d = y;
        entity.field_145849_e = z;
        tileEntities.put(key(x, y, z), entity);
    }

    public void func_147475_p(int x, int y, int z) {
        tileEntities.remove(key(x, y, z));
    }

    public void func_147476_b(int x, int y, int z, TileEntity entity) {
    }

    public int func_72878_l(int x, int y, int z, int side) {
        return func_147439_a(x, y, z).func_149709_b(this, x, y, z, side);
    }

    public void func_72869_a(String name, double x, double y, double z, double vx, double vy, double vz) {
        if (field_72995_K) {
            Game.print("particle " + name + " at " + x + " " + y + " " + z);
        }
    }
}
