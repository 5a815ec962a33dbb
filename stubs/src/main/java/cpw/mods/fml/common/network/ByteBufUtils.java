// Stand-in for the game (Minecraft 1.7.10 with Forge), not the game itself: only what the mod calls.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
    /** Seven bits a byte, low bits first; the high bit says that another byte follows. */
    public static void writeVarShort(ByteBuf buf, int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    public static int readVarShort(ByteBuf buf) {
        int value = 0;
        int shift = 0;
        int b;
        do {
            b = buf.readUnsignedByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    public static void writeTag(ByteBuf buf, NBTTagCompound tag) {
        try {
            tag.write(new DataOutputStream(new ByteBufOutputStream(buf)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static NBTTagCompound readTag(ByteBuf buf) {
        try {
            return NBTTagCompound.read(new DataInputStream(new ByteBufInputStream(buf)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
